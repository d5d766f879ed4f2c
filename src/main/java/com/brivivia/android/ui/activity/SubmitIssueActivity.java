/*
 * Collects an issue report through a form whose fields the presenter loads for the typeId passed
 * in the intent. initView starts the load, and LoadingHelper switches the scroll area between
 * loading, content and error while the loaded configs fill IssueConfigListAdapter. On submit, each
 * field value is read from the adapter. A required blank stops the submit and shows the field's
 * placeholder; otherwise the values are split into plain and image maps for submitIssue. Results
 * with request code 3 return a selected option, and all other results go to the photo picker,
 * whose paths join the adapter's image list.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.common.helper.UserPhotoPicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.adapter.IssueConfigListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.LoadingDialogManager;

import app.sdk.LoadingHelper;

import java.util.HashMap;
import java.util.List;

import app.presenter2.IssueFormPresenter;

/**
 * 提交问题反馈
 */
public class SubmitIssueActivity extends BaseTitleActivity<IssueFormPresenter>
        implements IssueFormPresenter.IssueFormView {

    @BindView(R.id.view_scroll)
    public ScrollView mViewScroll;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;
    @BindView(R.id.view_recycler)
    public RecyclerView mViewRecycler;

    public String typeId;
    public String title;
    public LoadingHelper stateLayout;

    public IssueConfigListAdapter configAdapter;

    public GridImageAdapter imageAdapter;
    public UserPhotoPicker imagePicker;


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_issue;
    }

    @Override
    public IssueFormPresenter createPresenter() {
        return new IssueFormPresenter(this, this.typeId);
    }

    @Override
    public void getIntentData() {
        typeId = getIntent().getStringExtra("KEY_TYPE_ID");
        title = getIntent().getStringExtra("KEY_TITLE");
    }

    public final void initView() {
        // This wraps the scroll view so load states can replace its content. It is created before
        // loadIssueConfig because the form callbacks skip their UI change while it is null.
        stateLayout = new LoadingHelper(mViewScroll);

        presenter.loadIssueConfig();

        // Nested scrolling is turned off so the list moves with the outer ScrollView instead of
        // scrolling on its own.
        mViewRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mViewRecycler.setLayoutManager(manager);
        configAdapter = new IssueConfigListAdapter(this);
        mViewRecycler.setAdapter(configAdapter);

        imageAdapter = new GridImageAdapter(this, () -> {
            openPicker();
        });
        // The grid and the picker both use the list from configAdapter.getImagePaths(), so photos
        // are stored with the form adapter and not in this activity.
        imageAdapter.setImages(configAdapter.getImagePaths());
        imageAdapter.setMaxCount(9);

        imagePicker = new UserPhotoPicker(false, new UserPhotoPicker.PhotoResultCallback() {
            @Override
            public void onPhotoPicked(String imagePath) {
                configAdapter.getImagePaths().add(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, including results meant for the picker.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:
                // Request code 3 carries the chosen option, which is written into the row at the
                // adapter's current position; a missing extra leaves that row unchanged.
                IssueSelectInfo selectInfo = data.getParcelableExtra("KEY_SELECT_VAL");
                if (selectInfo != null) {
                    configAdapter.updateSelectValue(configAdapter.getCurrentPosition(), selectInfo.getTitle(), selectInfo.getVal());
                }
                break;
            default:
                imagePicker.onActivityResultHandled(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent title replaces the default only when it is non-empty, and it is set before
        // initView.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        initView();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:

                // Keys without a config entry are skipped. A required field with an empty value
                // shows its placeholder and nothing is sent, while optional empty values are still
                // put in a map. For example, a field whose form type is "image" goes to imageMap
                // and every other field goes to straightMap, under the same key.
                HashMap<String, String> straightMap = new HashMap<>();
                HashMap<String, String> imageMap = new HashMap<>();
                List<String> keyList = configAdapter.getKeys();
                for (String key : keyList) {
                    IssueConfigInfo configInfo = configAdapter.getConfigMap().get(key);
                    if (configInfo == null) {
                        continue;
                    }
                    String value = configAdapter.getFieldValue(key);

                    if (TextUtils.isEmpty(value) && configInfo.getRequired()) {
                        this.showToast(configInfo.getPlaceholder());
                        return;
                    }

                    if (TextUtils.equals("image", configInfo.getFormType())) {
                        imageMap.put(key, value);
                    } else {
                        straightMap.put(key, value);
                    }
                }

                presenter.submitIssue(typeId, straightMap, imageMap);
                break;
        }
    }

    private void openPicker() {
        this.imagePicker.showPhotoDialog();
    }

    @Override
    public void showFormLoading() {
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
    }

    private void onRetry(View view) {
        presenter.loadIssueConfig();
    }

    @Override
    public void onFormConfigLoaded(List<IssueConfigInfo> configList) {
        // A result that arrives after the activity is no longer alive is ignored; otherwise the
        // adapter gets the whole list and a full redraw.
        if (SdkUtil.isAlive(this)) {
            if (stateLayout != null) {
                stateLayout.showContent();
            }
            if (configAdapter != null) {
                configAdapter.setData(configList);
                configAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFormLoadFailed() {
        if (stateLayout != null) {
            // The error view's retry calls loadIssueConfig again.
            stateLayout.showError(v -> {
                onRetry(v);
            });
        }
    }

    @Override
    public void showSubmitLoading() {
        LoadingDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onIssueSubmitted() {
        LoadingDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onIssueSubmitFailed() {
        // A failure only closes the dialog; the form stays filled so the user can try again.
        LoadingDialogManager.getInstance().dismiss();
    }
}
