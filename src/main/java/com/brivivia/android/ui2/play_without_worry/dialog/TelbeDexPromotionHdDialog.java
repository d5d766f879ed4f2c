/*
 * Shows a full-screen promotional dialog with one banner image, a close button and a "no reminder
 * today" checkbox. onCreate runs initViews, which binds the views, applies the window animation,
 * sizes the window and image from the screen size and the banner's aspect ratio, loads the banner
 * icon with Glide and wires the listeners. Tapping the image dispatches the banner's jump data and
 * dismisses, tapping close only dismisses, and tapping the reminder text toggles the checkbox,
 * whose listener stores the choice in PromptPreference. show and dismiss each report an analytics
 * event, and dismiss also releases the inherited presenter.
 */
package com.brivivia.android.ui2.play_without_worry.dialog;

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
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import app.core.JumpNavigator;
import app.core.PromptPreference;

import image.ImageOptions;

import stats.JumpHandler;

import log.Logger;

/**
 * 无忧试玩悬浮广告详情窗口
 */
public class TelbeDexPromotionHdDialog extends PresenterDialog implements View.OnClickListener {

    /**
     * Outer container whose left and right margins adjustImageSize sets, so its layout params must
     * be margin-capable.
     */
    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;

    @BindView(R.id.iv_image)
    public ImageView mIvImage;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    /**
     * Its checked state is written to PromptPreference on every change, whether it is tapped
     * directly or toggled through the text.
     */
    @BindView(R.id.ppx_cb_no_remind)
    public CheckBox mCheckBoxNoRemind;

    @BindView(R.id.layout_no_remind)
    public RelativeLayout mLayoutNoRemind;

    @BindView(R.id.ppx_tv_no_remind)
    public TextView mTvNoRemind;


    /**
     * Supplies the icon URL, the size ratio and the jump data; when null, initViews dismisses
     * before any sizing or loading.
     */
    public BannerMsgInfo bannerInfo;

    /**
     * Only stores the banner and a preloaded drawable; views exist only after setContentView in
     * onCreate, so nothing is touched here.
     */
    public TelbeDexPromotionHdDialog(@NonNull Context context, BannerMsgInfo bannerInfo, Drawable imageDrawable) {
        super(context, R.style.FloatDialogTheme);
        this.bannerInfo = bannerInfo;
        this.imageDrawable = imageDrawable;
    }

    /**
     * Shown in the image view before the Glide request for the banner icon is issued.
     */
    public Drawable imageDrawable;

    public final void initViews() {
        setContentView(R.layout.app_dialog_play_without_worry_promotion_hd);
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.PromotionHdDialogAnim); // 设置动画
        }

        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = findViewById(R.id.iv_image);


        // 关闭
        mIvClose = findViewById(R.id.iv_close);
        // Replaces the debouncing listener set by the binding, so close clicks reach onClick
        // directly.
        mIvClose.setOnClickListener(this);
        // Without banner data nothing can be sized or loaded, so the dialog closes and the rest of
        // setup is skipped.
        if (bannerInfo == null) {
            dismiss();
            return;
        }


        // Sizing reads the banner's scales, so it must come after the null check.
        setupWindow();

        mIvImage.setImageDrawable(imageDrawable);
        // Uses the application context, so the request follows the app's lifecycle rather than
        // this dialog's; the default icon serves as both placeholder and error image.
        Glide.with(BaseApplication.getAppContext())
                .load(bannerInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .error(R.drawable.app_img_default_icon)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .into(mIvImage);
        mIvImage.setOnClickListener(this);

        // 选择框
        mTvNoRemind.setText("今日不再提示");
        // The preference is written at once on each toggle, so unchecking after checking reverts
        // it before the dialog closes.
        mCheckBoxNoRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PromptPreference.getInstance().setTelbeDexPromotionToday(isChecked);
            }
        });

    }

    /**
     * Makes the window fill the screen, centred, then sizes the image from the display's pixel
     * size; it is called from initViews once the content view is set.
     */
    public final void setupWindow() {
        // 设置窗口显示参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        adjustImageSize(dm.widthPixels, dm.heightPixels);

    }

    /**
     * 动态设置图片大小
     *
     * @param parentWidth  屏幕宽
     * @param parentHeight 屏幕高
     */
    public final void adjustImageSize(int parentWidth, int parentHeight) {

        // 设置距离屏幕两边的间距
        int leftRightMargin = PackageUtils.dpToPx(20f);
        // The vertical margin is reserved twice, above and below the image, as extraHeight.
        int topBottomMargin = PackageUtils.dpToPx(76f);
        int extraHeight = topBottomMargin * 2;

        // 计算图片的高宽比
        float hwScale = 1.0625f;
        // Both ratios fall back to 1.0625 unless the banner gives positive height and width
        // scales; casting to float before dividing keeps the fraction, so scales 16 and 9 give
        // hwScale 1.778 and whScale 0.5625.
        float whScale = 1.0625f;
        if (bannerInfo.getImgHeightScale() > 0 && bannerInfo.getImgWidthScale() > 0) {
            hwScale = (float) bannerInfo.getImgHeightScale() / bannerInfo.getImgWidthScale();
            whScale = (float) bannerInfo.getImgWidthScale() / bannerInfo.getImgHeightScale();
        }

        // 设置ui布局左右间距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFrameLayoutBase.getLayoutParams();
        // The container is narrowed by the same side margins that are subtracted from the image
        // width below.
        layoutParams.leftMargin = leftRightMargin;
        layoutParams.rightMargin = leftRightMargin;

        // 根据屏幕宽和图片比例，设置图片的宽高
        ViewGroup.LayoutParams params = mIvImage.getLayoutParams();
        // Width is the screen width minus both side margins, and height follows the ratio: 60 px
        // margins on a 1080 px screen give width 960, and at 1.0625 a height of 1020.
        int width = parentWidth - leftRightMargin * 2;
        int height = (int) (width * hwScale);
        int layoutHeight = height + extraHeight;


        Logger.d("TelbeDexPromotionHdDialog", "parentWidth=" + parentWidth + ",parentHeight" + parentHeight);
        Logger.d("TelbeDexPromotionHdDialog", "接口getIcon：" + bannerInfo.getIcon());
        Logger.d("TelbeDexPromotionHdDialog", "接口HeightScale：" + bannerInfo.getImgHeightScale() + ",WidthScale：" + bannerInfo.getImgWidthScale());
        Logger.d("TelbeDexPromotionHdDialog", "计算 hwScale：" + hwScale + ",whScale2：" + whScale);
        Logger.d("TelbeDexPromotionHdDialog", "计算 图片宽高 width：" + width + ",height：" + height);
        Logger.d("TelbeDexPromotionHdDialog", "显示的高度是否大于屏幕高度，布局height=" + layoutHeight + ",parentHeight=" + parentHeight);
        // If the image plus the top and bottom reserve fits the screen height, the width-based
        // size is kept; otherwise the height becomes the screen minus the reserve and the width
        // follows whScale, e.g. extraHeight 456 on a 1400 px screen gives h 944 and width 1003.
        if (layoutHeight < parentHeight) {
            // 正常显示
            Logger.d("TelbeDexPromotionHdDialog", "正常显示");
            params.width = width;
            params.height = height;

            mIvImage.setLayoutParams(params);

        } else {
            // 大于屏幕，缩小到屏幕


            int h = parentHeight - extraHeight;
            Logger.d("TelbeDexPromotionHdDialog", "显示的高度 大于 屏幕高度，新h=" + h);

            params.height = h;
            params.width = (int) (h * whScale);// 按宽高比计算新宽

            mIvImage.setLayoutParams(params);
        }

    }


    /**
     * 跳转广告
     */
    public final void jumpToPromotion() {
        // With no banner or no jump data nothing is dispatched, but the dialog is still closed.
        if (bannerInfo != null && bannerInfo.getJumpData() != null) {
            Logger.d("TelbeDexPromotionHdDialog", "无忧试玩页建联弹窗==执行跳转：");
            JumpNavigator.dispatchJump(bannerInfo.getJumpData());
        }
        dismiss();
    }


    @Override
    public void dismiss() {

        // presenter is inherited from PresenterDialog and is released on every dismiss path,
        // including the early one in initViews.
        if (presenter != null) {
            presenter.release();
        }

        JumpHandler.onEvent("box_app_promotion_wuyou_detail_dialog_show");
        super.dismiss();

    }

    @Override
    @OnClick({R.id.iv_image, R.id.iv_close, R.id.ppx_tv_no_remind})
    public void onClick(View v) {
        int id = v.getId();
        // Close dismisses first and then reports its event; the image branch reports after
        // jumpToPromotion has dispatched and dismissed.
        if (id == R.id.iv_close) {
            // 关闭
            dismiss();
            JumpHandler.onEvent("无忧试玩详情页建联弹窗-关闭");

        } else if (id == R.id.iv_image) {
            // 点击跳转
            jumpToPromotion();
            JumpHandler.onEvent("无忧试玩详情页建联弹窗-转跳");

        } else if (id == R.id.ppx_tv_no_remind) {
            // setChecked fires the checkbox listener, so a tap on the text updates
            // PromptPreference just as a direct tap does.
            mCheckBoxNoRemind.setChecked(!mCheckBoxNoRemind.isChecked());

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        // Outside taps do not close the dialog, which leaves the close and image taps as the
        // handled ways out.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void show() {
        // On the first show, Dialog runs onCreate inside super.show(), so the views are set up
        // before the event is reported.
        super.show();
        JumpHandler.onEvent("box_app_promotion_wuyou_detail_dialog_show");
    }


}
