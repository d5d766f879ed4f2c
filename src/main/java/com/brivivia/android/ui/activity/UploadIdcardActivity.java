/*
 * Lets the user pick the front and back photos of an ID card, then uploads both and returns the
 * resulting URLs to the caller. A tap on either side sets pickingHead and opens the photo picker.
 * The picker callback stores the picked path for that side, and onActivityResult redraws the
 * previews. Upload requires both paths, sends them to the presenter in head-then-back order, and
 * finishes with RESULT_OK and the URLs under the same "KEY_ID_IMG" key the screen reads on entry.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.UserPhotoPicker;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.core.LoadingDialogManager;

import app.presenter2.ImageUploadPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传身份证
 */
public class UploadIdcardActivity extends BaseTitleActivity<ImageUploadPresenter> implements ImageUploadPresenter.ImageUploadView {

    @BindView(R.id.iv_head)
    public ImageView mIvHead;

    @BindView(R.id.layout_head)
    public RelativeLayout mLayoutHead;

    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.layout_back)
    public RelativeLayout mLayoutBack;

    @BindView(R.id.btn_upload)
    public AlphaButton mBtnUpload;

    @BindView(R.id.tv_head_tips)
    public TextView mTvHeadTips;

    @BindView(R.id.tv_back_tips)
    public TextView mTvBackTips;

    // 当前选中图片
    public String headImagePath;
    public String backImagePath;
    /**
     * Paths passed in by the caller: index 0 is the head side and index 1 is the back side. It is
     * null when the extra is absent.
     */
    public List<String> imagePaths;
    public UserPhotoPicker photoPicker;
    /**
     * Records which side the next picked photo fills; it is set by the click handler just before
     * the picker opens.
     */
    public boolean pickingHead;
    public List<String> selectedImagePaths;

    @Override
    public void getIntentData() {
        imagePaths = getIntent().getStringArrayListExtra("KEY_ID_IMG");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_upload_iccard;
    }

    public final void initView() {
        // Needs at least two entries; with a null list or fewer entries, no preview is shown.
        if (imagePaths != null && imagePaths.size() > 1) {
            headImagePath = imagePaths.get(0);
            backImagePath = imagePaths.get(1);

            refreshImages();
        }
        // The preloaded paths are only displayed. Clearing them means upload proceeds only after
        // both sides are picked on this screen.
        headImagePath = null;
        backImagePath = null;

        // 图片选择器
        photoPicker = new UserPhotoPicker(false, new UserPhotoPicker.PhotoResultCallback() {
            @Override
            public void onPhotoPicked(String imagePath) {
                // Chooses the field by the side that was tapped last.
                if (pickingHead) {
                    headImagePath = imagePath;
                } else {
                    backImagePath = imagePath;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker may call the callback while it handles the result, so the previews are
        // refreshed afterwards.
        photoPicker.onActivityResultHandled(requestCode, resultCode, data);
        refreshImages();
    }

    public final void refreshImages() {
        // A null path leaves that side's tip visible. A non-null path hides the tip and loads the
        // image, and nothing here hides it again.
        if (headImagePath != null) {
            mIvHead.setVisibility(View.VISIBLE);
            mTvHeadTips.setVisibility(View.GONE);
            Glide.with(this).load(headImagePath).into(mIvHead);
        }

        if (backImagePath != null) {
            mIvBack.setVisibility(View.VISIBLE);
            mTvBackTips.setVisibility(View.GONE);
            Glide.with(this).load(backImagePath).into(mIvBack);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("上传身份证照片");
        initView();
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }

    @OnClick({
            R.id.layout_head, R.id.layout_back, R.id.btn_upload
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_head) {
            // Set before the dialog opens so the callback stores the photo on the right side.
            pickingHead = true;
            photoPicker.showPhotoDialog();

        } else if (id == R.id.layout_back) {
            pickingHead = false;
            photoPicker.showPhotoDialog();

        } else if (id == R.id.btn_upload) {
            // TextUtils.isEmpty treats both null and "" as not chosen.
            if (TextUtils.isEmpty(headImagePath)) {
                showToast("请选择身份证人像面");
                return;
            }

            if (TextUtils.isEmpty(backImagePath)) {
                showToast("请选择身份证国徽面");
                return;
            }

            // Head first, then back, matching the order read from KEY_ID_IMG at start-up.
            selectedImagePaths = new ArrayList<>();
            selectedImagePaths.add(headImagePath);
            selectedImagePaths.add(backImagePath);

            // The outcome comes back through showUploadedImages or onUploadFailed.
            presenter.uploadImages(selectedImagePaths);
        }
    }

    @Override
    public void showUploadedImages(List<String> urls) {
        // 上传成功退出即可
        LoadingDialogManager.getInstance().dismiss();
        showToast("上传成功");

        Intent data = new Intent();
        // Copied into an ArrayList because putStringArrayListExtra takes that type.
        data.putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(urls));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onUploadFailed() {
        // Only the loading dialog is closed; both chosen paths are kept, so pressing upload again
        // retries with them.
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showUploading() {
        LoadingDialogManager.getInstance().show("正在提交中...");
    }
}
