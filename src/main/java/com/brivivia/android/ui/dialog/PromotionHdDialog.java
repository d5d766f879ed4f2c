/*
 * Shows a full-screen promotional dialog built around one banner image, loaded with Glide, with a
 * close button and a "do not remind" checkbox. The first show creates the dialog and runs
 * initView. initView binds the views, sizes the image against the screen through
 * setFullScreenLayout and adjustImageSize, and attaches the listeners. Tapping the image
 * dispatches the banner's jump data and dismisses, while close only dismisses; both then post the
 * same float message on EventBus. dismiss releases the inherited presenter when there is one and
 * ends the page tracking that show started, using the same page key.
 */
package com.brivivia.android.ui.dialog;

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

import androidx.annotation.NonNull;

import app.bus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.core.PromptPreference;

import app.dialog2.PresenterDialog;

import app.helper.EventBusManager;

import statistics.ActionStatistics;

import image.ImageOptions;

import stats.JumpHandler;

import log.Logger;

public class PromotionHdDialog extends PresenterDialog implements View.OnClickListener {

    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.ppx_cb_no_remind)
    public CheckBox mCheckBoxNoRemind;
    @BindView(R.id.layout_no_remind)
    public RelativeLayout mLayoutNoRemind;

    /**
     * Banner that supplies the icon URL, the jump data and the height and width scales; initView
     * dismisses at once when it is null, and adjustImageSize reads it without a null check.
     */
    public BannerMsgInfo bannerInfo;
    /**
     * Put on the image view just before the Glide request for the banner icon starts.
     */
    public Drawable imageDrawable;

    public PromotionHdDialog(@NonNull Context context, BannerMsgInfo bannerInfo, Drawable imageDrawable) {
        super(context, R.style.FloatDialogTheme);
        this.bannerInfo = bannerInfo;
        this.imageDrawable = imageDrawable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setCanceledOnTouchOutside(false);
        EventBusManager.getInstance().register(this, true);
    }


    @Override
    public void show() {
        // super.show builds the dialog through onCreate on the first show, so the view setup in
        // initView finishes before the page-start event.
        super.show();
        JumpHandler.onPageStart("box_app_promotion_home_unlogin_dialog_show");
    }

    public final void initView() {
        setContentView(R.layout.app_dialog_promotion_hd);
        ButterKnife.bind(this);
        // getWindow can return null, so the animation style is applied only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.PromotionHdDialogAnim);
        }

        // Re-reads the three views by id after ButterKnife.bind; the close view then gets this
        // dialog as its listener, which replaces the debounced listener the binding set.
        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        // Without a banner there is nothing to size or load, and adjustImageSize would dereference
        // it, so the dialog dismisses and skips the rest of setup, including the image and
        // checkbox listeners.
        if (bannerInfo == null) {
            dismiss();
            return;
        }
        setFullScreenLayout();
        mIvImage.setImageDrawable(imageDrawable);
        Glide.with(BaseApplication.getAppContext())
                .load(bannerInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .error(R.drawable.app_img_default_icon)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .into(mIvImage);

        mIvImage.setOnClickListener(this);

        // Each check change, whether it comes from the box itself or from the no-remind text in
        // onClick, is written straight to the promotion preference.
        mCheckBoxNoRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PromptPreference.getInstance().setPromotionHdNoRemind(isChecked);
            }
        });
    }

    public final void jumpAndDismiss() {
        // The jump is dispatched only when both the banner and its jump data exist; the dialog is
        // dismissed either way.
        if (bannerInfo != null && bannerInfo.getJumpData() != null) {
            Logger.d("HomePopDialogHelper", "推广弹窗==执行跳转：");
            JumpNavigator.dispatchJump(bannerInfo.getJumpData());
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // presenter is inherited from PresenterDialog and may be null; it is released before the
        // page-end event and the real dismiss.
        if (presenter != null) {
            presenter.release();
        }
        JumpHandler.onPageEnd("box_app_promotion_home_unlogin_dialog_show");
        super.dismiss();
    }

    @OnClick({R.id.iv_image, R.id.iv_close, R.id.ppx_tv_no_remind})
    @Override
    public void onClick(View v) {
        // Image and close both dismiss and post MSG_SHOW_PROMOTION_HD_FLOAT with true, but they
        // send different tracking and only the image runs the banner jump; the no-remind text only
        // flips the checkbox, which fires its change listener.
        switch (v.getId()) {
            case R.id.iv_image:
                jumpAndDismiss();
                JumpHandler.onEvent("盒子未登录建联弹窗");
                EventBus.post("MSG_SHOW_PROMOTION_HD_FLOAT", true);
                break;
            case R.id.iv_close:
                ActionStatistics.report("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
                dismiss();
                JumpHandler.onEvent("未登录建联弹窗" + "-关闭");
                EventBus.post("MSG_SHOW_PROMOTION_HD_FLOAT", true);
                break;
            case R.id.ppx_tv_no_remind:
                mCheckBoxNoRemind.setChecked(!mCheckBoxNoRemind.isChecked());
                break;
            default:
        }
    }

    public final void setFullScreenLayout() {
        // Called from initView after setContentView, when the dialog's window is in place.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window spans the whole screen and the image is sized inside it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        //适应图片大小
        DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
        adjustImageSize(outMetrics.widthPixels, outMetrics.heightPixels);
    }

    /**
     *  //调整图片大小与显示
     *
     * @param parentWidth PX
     * @param parentHeight PX
     */
    public final void adjustImageSize(int parentWidth, int parentHeight){
        //对话框左右边距大小，px
        int dialogMarginLeft = PackageUtils.dpToPx(20f);
        int dialogMarginRight = dialogMarginLeft;
        //留给对话框上下的最小空间，px
        int minSpacePx = PackageUtils.dpToPx(76f)*2;
        // The ratios come from the banner only when both scales are positive, which also keeps the
        // divisions away from zero; otherwise both fall back to 1.0625.
        float hwScale = 1.0625f;
        float whScale ;//宽高比
        if (bannerInfo.getImgHeightScale() > 0 && bannerInfo.getImgWidthScale() > 0){
            hwScale = bannerInfo.getImgHeightScale() *1f / bannerInfo.getImgWidthScale();
            whScale = bannerInfo.getImgWidthScale() *1f / bannerInfo.getImgHeightScale();
        }else {
            hwScale = 1.0625f;
            whScale = 1.0625f;
        }

        ViewGroup.MarginLayoutParams lpFrame = (ViewGroup.MarginLayoutParams)mFrameLayoutBase.getLayoutParams();
        lpFrame.leftMargin = dialogMarginLeft;
        lpFrame.rightMargin = dialogMarginRight;

        ViewGroup.LayoutParams lp =  mIvImage.getLayoutParams();
        // Image width is the screen width minus both side margins, height follows from the ratio,
        // and minSpacePx is the room kept free above and below.
        int width = parentWidth - dialogMarginLeft - dialogMarginRight;
        int height =  (int)(width*hwScale);
        //图片高度 + 占据高度
        int height2 = height+minSpacePx;
        Logger.d("HomePopDialogHelper", "parentWidth="+parentWidth+",parentHeight"+parentHeight);
        Logger.d("HomePopDialogHelper", "接口getIcon："+bannerInfo.getIcon());
        Logger.d("HomePopDialogHelper", "接口HeightScale："+bannerInfo.getImgHeightScale()
                +",WidthScale："+bannerInfo.getImgWidthScale());
        Logger.d("HomePopDialogHelper", "计算 hwScale："+hwScale+",whScale2："+whScale);
        Logger.d("HomePopDialogHelper", "计算 图片宽高 width："+width+",height："+height);
        Logger.d("HomePopDialogHelper", "显示的高度是否大于屏幕高度，布局height="+height2+",parentHeight="+parentHeight);
        // Example, if dpToPx gives 60 for 20 and 228 for 76 on a 1080x2340 screen with no banner
        // scales: width 960, height (int)(960*1.0625)=1020, and 1020+456=1476 < 2340, so the image
        // is 960x1020. With height scale 3 and width scale 1: height 2880 and 3336 >= 2340, so
        // h=2340-456=1884 and width (int)(1884/3)=628.
        if (height2 < parentHeight){
            Logger.d("HomePopDialogHelper", "正常显示");
            lp.width = width;
            lp.height = height;
            mIvImage.setLayoutParams(lp);
        }else {
            /** 显示的高度 大于 屏幕高度，修改宽高值**/
            int h = parentHeight - minSpacePx;
            Logger.d("HomePopDialogHelper", "显示的高度 大于 屏幕高度，新h="+h);
            lp.height = h;
            lp.width = (int)(h * whScale);
            mIvImage.setLayoutParams(lp);
        }
    }
}
