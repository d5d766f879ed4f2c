/*
 * Shows a guide page for getting an invite code, built from an InterceptRegisterGuideInfo taken
 * from the launching intent; each text falls back to a built-in default when the info or the field
 * is missing. onCreate calls initView, which loads the banner image, wires the two title icons and
 * shows the top-right hint only on the first visit. Tapping the image, or choosing the jump in the
 * back dialog, sets wechatLaunched, and the next onResume finishes the page. Choosing to give up
 * in that dialog finishes it at once.
 */
package com.brivivia.android.ui2.intercept_register;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityInterceptRegisterGuideBinding;
import com.brivivia.android.ui2.intercept_register.bean.InterceptRegisterGuideInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.bumptech.glide.Glide;

import app.dialog4.LoginGuideDialog;
import app.dialog4.RegisterCodeTipsDialog;
import image.ImageOptions;
import app.sdk.AppContextHolder;
import app.core.InterceptPrefs;
import app.page.BaseReceiverPresenter;
import stats.JumpHandler;
import app.lifecycle.NoviceGuideTracker;

public class AppInterceptRegisterGuideActivity
        extends BaseTitleActivity
        implements LoginGuideDialog.DialogListener {

    /**
     * Inflated in createContentView; initView and the image callback dereference it, so neither
     * may run before inflation.
     */
    public AppActivityInterceptRegisterGuideBinding binding;
    /**
     * Null when the intent has no "INTENT_INFO" extra; every reader below checks for null before
     * use, then falls back to a default.
     */
    public InterceptRegisterGuideInfo guideInfo;
    /**
     * Set by onWechatLaunch and read in onResume, so the page finishes only after coming back from
     * WeChat.
     */
    public boolean wechatLaunched = false;

    @Override
    public void getIntentData() {
        super.getIntentData();
        guideInfo = getIntent().getParcelableExtra("INTENT_INFO");
    }

    @Override
    public View createContentView() {
        binding = AppActivityInterceptRegisterGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    public final void initView() {
        setTitleText("领取邀请码");
        showTitleIcon(R.id.btn_titlebar_back,
                this::onBackClick);
        showTitleIcon(R.id.iv_title_question,
                this::showInviteCodeTips);
        // Loads into a CustomTarget instead of straight into the view, so the code can read the
        // drawable's intrinsic size and resize the banner before swapping out the default image.
        Glide.with(BaseApplication.getAppContext())
                .load(guideInfo != null ? guideInfo.getImg() : null)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        // A ready drawable replaces the default image; otherwise the default image
                        // is made visible.
                        if (resource != null) {
                            binding.ivImage.setImageDrawable(resource);
                            resizeBanner(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            binding.ivDefultImage.setVisibility(View.GONE);

                        } else {
                            binding.ivDefultImage.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        binding.ivImage.setOnClickListener(this::onGuideImageClick);
        String rightTips = "了解为什么需要邀请码";
        if (guideInfo != null && !TextUtils.isEmpty(guideInfo.getTipsRight())) {
            rightTips = guideInfo.getTipsRight();
        }
        binding.tvRightTopTips.setText(rightTips);
        // The flag is checked here and set to true just below, so the hint shows on the first
        // visit only and every later open hides it.
        if (InterceptPrefs.getInstance().isAlreadyShowedConnectionGuidePage()) {
            binding.layoutRightTopTips.setVisibility(View.GONE);
        } else {
            binding.layoutRightTopTips.setVisibility(View.VISIBLE);
        }
        InterceptPrefs.getInstance().setAlreadyShowedConnectionGuidePage(true);
        NoviceGuideTracker.reportFirstServiceGuide();
        JumpHandler.onEvent("box_app_promotion_login_page_second_show");
    }

    // Scales the image to the screen width, keeping its aspect ratio.
    public final void resizeBanner(int width, int height) {
        int screenWidth = PackageUtils.getScreenSize()[0];
        // The integer math runs before the float factor. With width 750 and height 300 on a
        // 1080-wide screen, 300*1080/750 gives 432, and the trailing 1.0f only converts that whole
        // number.
        int newHeight = (int) (height * screenWidth / width * 1.0f);
        ViewGroup.LayoutParams params = binding.ivImage.getLayoutParams();
        params.width = screenWidth;
        params.height = newHeight;
        binding.ivImage.setLayoutParams(params);
    }

    private void onGuideImageClick(View view) {
        // Passes the jump URL, or null when the info or its jump data is missing, then marks the
        // launch so that onResume closes the page on return.
        AppContextHolder.launchWechatUrl(guideInfo != null && guideInfo.getJumpData() != null ? guideInfo.getJumpData().getUrl() : null,
                "正在为您拉起微信，请稍后");
        NoviceGuideTracker.reportGuideImageClick();
        onWechatLaunch();
    }

    private void showInviteCodeTips(View view) {
        String tipsTitle = "为什么需要邀请码";
        String tipsContent = "您的隐私和安全是我们最关心的。邀请码作为一种身份验证方式，能有效减少不良用户和机器人的干扰，保护您的个人信息不被泄露。同时您将享受到独特的资源和体验，与一群志同道合的朋友共同成长。";
        if (guideInfo != null) {
            if (!TextUtils.isEmpty(guideInfo.getBottomTitle())) {
                tipsTitle = guideInfo.getBottomTitle();
            }
            if (!TextUtils.isEmpty(guideInfo.getBottomContent())) {
                tipsContent = guideInfo.getBottomContent();
            }
        }
        RegisterCodeTipsDialog.showTips(tipsTitle,
                tipsContent);
        // Once the tips dialog has been opened, the top-right hint stays hidden for the rest of
        // this visit.
        binding.layoutRightTopTips.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Super is not called, so back never closes the page directly. It opens a confirmation dialog,
     * and that dialog's callbacks onGiveUp and onWechatLaunch decide what happens next.
     */
    @Override
    public void onBackPressed() {
        String title = "尊敬的勇者，成功找到福利官可领取豪华福利，确定要放弃？";
        JumpInfo jumpData = null;
        if (guideInfo != null) {
            if (!TextUtils.isEmpty(guideInfo.getReturnContent())) {
                title = guideInfo.getReturnContent();
            }
            jumpData = guideInfo.getJumpData();
        }
        NoviceGuideTracker.reportMessageDialogDiscard();
        // Passes this activity as the dialog listener, which is how onGiveUp and onWechatLaunch
        // below get called.
        LoginGuideDialog.showDialog(title, jumpData, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JumpHandler.onEvent("box_app_promotion_login_page_second_show");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Close the page once the user returns from the jump target.
        if (wechatLaunched) {
            finish();
        }
    }

    @Override
    public void onGiveUp() {
        // Picked in the back dialog; closes the page without waiting for a resume.
        finish();
    }

    @Override
    public void onWechatLaunch() {
        // Only sets the flag. The finish is deferred to onResume, so the page stays open until the
        // user comes back.
        wechatLaunched = true;
    }
}
