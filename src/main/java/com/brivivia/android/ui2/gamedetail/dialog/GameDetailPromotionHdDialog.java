/*
 * Shows a full-screen dialog with a promotional image built from a BannerMsgInfo. onCreate
 * inflates and binds the views. When banner info is present, it stretches the window to the
 * screen, fits the image inside it and loads the banner icon over the supplied placeholder.
 * Tapping the image dispatches the banner's jump data and closes the dialog, and tapping the close
 * icon just closes it. Each show and each dismiss logs the same stats event, and dismiss also
 * releases the presenter.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.bumptech.glide.Glide;

import app.dialog2.PresenterDialog;

import image.ImageOptions;

import stats.JumpHandler;

import log.Logger;

import app.core.JumpNavigator;

public class GameDetailPromotionHdDialog extends PresenterDialog implements View.OnClickListener {

    @BindView(R.id.ppx_cb_no_remind)
    public CheckBox mCheckBoxNoRemind;
    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.layout_no_remind)
    public RelativeLayout mLayoutNoRemind;

    /**
     * May be null; initViews then dismisses at once, and adjustImageSize dereferences it without a
     * check, so it is only reached after that null test.
     */
    public BannerMsgInfo bannerInfo;
    /**
     * Shown in mIvImage before the Glide request starts; Glide's own placeholder and error images
     * are the fixed default icon.
     */
    public Drawable placeholderDrawable;


    public GameDetailPromotionHdDialog(@NonNull Context context, BannerMsgInfo bannerInfo, Drawable placeholderDrawable) {
        super(context, R.style.FloatDialogTheme);
        this.bannerInfo = bannerInfo;
        this.placeholderDrawable = placeholderDrawable;
    }


    /**
     * Called from onCreate; setContentView must come first because ButterKnife.bind and
     * findViewById only find views after the layout is inflated.
     */
    public final void initViews() {
        setContentView(R.layout.app_dialog_game_detail_promotion_hd);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.PromotionHdDialogAnim); // 应用动画样式
        }

        // These lookups reassign fields the binder already filled; mLayoutNoRemind is set only by
        // the binder, so bind must stay for the call at the end.
        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
        // Replaces the debounced listener ButterKnife installed, so close clicks reach onClick
        // directly without debouncing; the same happens for the image below.
        mIvClose.setOnClickListener(this);
        // With no banner the dialog dismisses during onCreate and skips window sizing and image
        // loading.
        if (bannerInfo == null) {
            dismiss();
            return;
        }
        configureWindow();

        mIvImage.setImageDrawable(placeholderDrawable);
        // Uses the application context, so the load is not tied to the dialog's activity
        // lifecycle.
        Glide.with(BaseApplication.getAppContext())
                .load(bannerInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .error(R.drawable.app_img_default_icon)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .into(mIvImage);
        mIvImage.setOnClickListener(this);
        // The no-remind row is hidden in every case, so the checkbox is never shown.
        mLayoutNoRemind.setVisibility(View.GONE);
    }

    /**
     * Dispatches only when both the banner and its jump data are non-null, and dismisses in every
     * case.
     */
    public final void jumpToTarget() {
        if (bannerInfo != null) {
            if (bannerInfo.getJumpData() != null) {
                Logger.log("GameDetailActivityTAG", "游戏详情页建联弹窗==执行跳转：");
                JumpNavigator.dispatchJump(bannerInfo.getJumpData());
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Releases the presenter before the window closes, then logs the same event name that show
        // uses.
        if (presenter != null) {
            presenter.release();
        }
        JumpHandler.onEvent("box_app_promotion_game_detail_dialog_show");
        super.dismiss();
    }


    @OnClick({R.id.iv_image, R.id.iv_close})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            // The close event is logged after the dialog has already been dismissed.
            dismiss();
            JumpHandler.onEvent("游戏详情页建联弹窗-关闭");
        } else if (viewId == R.id.iv_image) {
            // 点击跳转
            jumpToTarget();
            JumpHandler.onEvent("游戏详情页建联弹窗-转跳");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built on the first show; outside touches are ignored, so only the close icon
        // or image closes it.
        initViews();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // Logged after super.show, which has already run onCreate, so the event fires even when a
        // missing banner made onCreate dismiss.
        super.show();
        JumpHandler.onEvent("box_app_promotion_game_detail_dialog_show");
    }


    /**
     * 图片尺寸处理逻辑
     * 左右间距 20
     * 上下预留 76
     * <p>
     * 1.图片宽度=屏幕宽度 - 20*2
     * 2.正常情况：图片高度=图片宽度 * hwScale       布局高度=图片高度+76*2
     * 3.布局高度不小于屏幕高度：图片高度=屏幕高度-76*2       图片宽度=图片高度 * whScale
     *
     * @param parentWidth  显示容器布局宽度
     * @param parentHeight 显示容器布局高度
     */
    public final void adjustImageSize(int parentWidth, int parentHeight) {
        // Example at density 3 on a 1080x2340 screen: space is 60 and fixedHeight is 456. With the
        // default 17/16 ratio, width is 960 and height is 1020, and 1020+456=1476 is under 2340,
        // so the image is 960x1020.
        int space = PackageUtils.dpToPx(20.0f);
        int fixedHeight = PackageUtils.dpToPx(76.0f) * 2;
        float hwScale = 17f / 16f;
        float whScale = 17f / 16f;
        // 接口宽高
        if (bannerInfo.getImgHeightScale() > 0 && bannerInfo.getImgWidthScale() > 0) {
            hwScale = (float) bannerInfo.getImgHeightScale() / bannerInfo.getImgWidthScale();
            whScale = (float) bannerInfo.getImgWidthScale() / bannerInfo.getImgHeightScale();
        }

        // 获取 FrameLayout 的 LayoutParams 对象
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFrameLayoutBase.getLayoutParams();
        // 设置左边距和右边距
        layoutParams.leftMargin = space;
        layoutParams.rightMargin = space;

        ViewGroup.LayoutParams params = mIvImage.getLayoutParams();
        // 容器内部留边
        // 图片 宽高
        int width = parentWidth - space * 2;
        // The cast truncates toward zero, for example 960*1.0625=1020.0 stays 1020.
        int height = (int) (width * hwScale);
        int topfoot = height + fixedHeight;
        Logger.log("GameDetailActivityTAG", "parentWidth=" + parentWidth + ",parentHeight" + parentHeight);
        Logger.log("GameDetailActivityTAG", "接口getIcon：" + bannerInfo.getIcon());
        Logger.log("GameDetailActivityTAG", "接口HeightScale：" + bannerInfo.getImgHeightScale() + ",WidthScale：" + bannerInfo.getImgWidthScale());
        Logger.log("GameDetailActivityTAG", "计算 hwScale：" + hwScale + ",whScale2：" + whScale);
        Logger.log("GameDetailActivityTAG", "计算 图片宽高 width：" + width + ",height：" + height);
        Logger.log("GameDetailActivityTAG", "显示的高度是否大于屏幕高度，布局height=" + topfoot + ",parentHeight=" + parentHeight);
        // A total exactly equal to parentHeight takes the height-limited branch.
        if (topfoot < parentHeight) {
            // 显示的高度<屏幕高度，正常显示
            Logger.log("GameDetailActivityTAG", "正常显示");
            params.width = width;
            params.height = height;
            mIvImage.setLayoutParams(params);
        } else {
            // 显示的高度 大于 屏幕高度，以高度为准。重新计算宽度
            int h = parentHeight - fixedHeight;
            Logger.log("GameDetailActivityTAG", "显示的高度 大于 屏幕高度，新h=" + h);
            params.height = h;
            params.width = (int) (h * whScale);
            mIvImage.setLayoutParams(params);
        }
    }

    /**
     * The window is made full-screen and centred, and then the image is sized against the whole
     * display's pixel size.
     */
    public final void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // 获取屏幕尺寸
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // 调整图片宽高
        adjustImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
}
