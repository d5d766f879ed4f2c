/*
 * Lets the user ask for a game they want to play by entering a name, a description, contact info
 * and up to nine pictures, with the name optionally filled in from the launching intent. Activity
 * results go to UserPhotoPicker, which hands each chosen path to addImagePath. Submit checks the
 * input and passes it to FindWannaPlayPresenter, which calls back through the FindWannaPlayView
 * methods to show or hide the loading dialog and to report success.
 */
package com.brivivia.android.ui2.jingang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import util.ToastUtil;

import com.brivivia.android.common.helper.UserPhotoPicker;
import com.brivivia.android.databinding.ActivityFindWannaPlayBinding;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.LoadingDialog;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core2.SdkState;

import app.helper.AppUtils;

import java.util.ArrayList;
import java.util.List;

import findgame.FindWannaPlayPresenter;

public class FindWannaPlayGameActivity
        extends BaseTitleActivity<FindWannaPlayPresenter>
        implements FindWannaPlayPresenter.FindWannaPlayView {

    public ActivityFindWannaPlayBinding binding;
    public LoadingDialog loadingDialog;

    /**
     * Paths of the picked images in pick order; submitted with the form as they stand.
     */
    public final List<String> imagePaths = new ArrayList<>();
    public GridImageAdapter imageAdapter;
    /**
     * Prefill for the name field. It becomes null if the intent lacks the extra, and the isEmpty
     * check in initView handles that.
     */
    public String gameName = "";

    public UserPhotoPicker imagePicker;

    @Override
    public View createContentView() {
        binding = ActivityFindWannaPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public FindWannaPlayPresenter createPresenter() {
        return new FindWannaPlayPresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            gameName = intent.getStringExtra("INTENT_FIND_GAME_NAME");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void initView() {
        // The dialog cannot be dismissed by back or by an outside tap, so it stays up until
        // hideLoading or onSubmitSuccess closes it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        setTitleBarEnabled(true);
        setTitleText("找你想玩");
        GridLayoutManager layoutManager = new GridLayoutManager(SdkState.getAppContext(), 3);
        binding.imgRecyclerView.setLayoutManager(layoutManager);

        binding.imgRecyclerView.addItemDecoration(new GridDivider(
                AppUtils.dpToPx(5.0f), AppUtils.dpToPx(5.0f)));
        // The adapter gets openImagePicker as its callback, and setMaxCount(9) sets its limit of
        // nine images.
        imageAdapter = new GridImageAdapter(this, this::openImagePicker);
        imageAdapter.setImages(imagePaths);
        imageAdapter.setMaxCount(9);
        binding.imgRecyclerView.setAdapter(imageAdapter);
        // The picker's result callback appends each chosen path through addImagePath.
        imagePicker = new UserPhotoPicker(false, this::addImagePath);
        binding.btnCancel.setOnClickListener(this::onCloseClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        if (!TextUtils.isEmpty(gameName)) {
            binding.etGameName.setText(gameName);
        }

    }

    /**
     * Refreshes the whole grid after each added path.
     */
    private void addImagePath(String path) {
        imagePaths.add(path);
        imageAdapter.notifyDataSetChanged();
    }

    private void onSubmitClick(View view) {
        String name = binding.etGameName.getText().toString();
        String desc = binding.etGameDesc.getText().toString();
        String info = binding.etContactInfo.getText().toString();

        // At least one of name, description or image is required. Contact info alone, for example,
        // shows the toast and nothing is sent.
        if (TextUtils.isEmpty(desc)
                && TextUtils.isEmpty(name)
                && imagePaths.size() == 0) {
            ToastUtil.show("请至少输入一项游戏信息");
            return;
        }
        presenter.submit(name, desc, imagePaths, info);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onSubmitSuccess() {
        // Dismisses the dialog before finishing, so the dialog does not outlive the activity's
        // window.
        loadingDialog.dismiss();
        finish();
        ToastUtil.show("提交成功，我们会在完成处理后通过个人消息通知您");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the picker; this is how picked photos reach it.
        imagePicker.onActivityResultHandled(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the activity is destroyed before initView has
        // created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void openImagePicker() {
        imagePicker.showPhotoDialog();
    }

    private void onCloseClick(View view) {
        finish();
    }

}
