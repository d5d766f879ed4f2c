/*
 * Shows a one-time full-screen promotional dialog for the first banner of a promotion config,
 * loading its icon with Glide and sizing it to the screen. The static tryShow picks the banner,
 * opens the dialog on the top activity and sets a static flag so that later calls return false.
 * Showing runs onCreate and initView and then records a page start. Tapping the image sends a
 * tracking event, dispatches the banner's jump data and dismisses; close sends its events and
 * dismisses. dismiss releases the inherited presenter and ends page tracking.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.dialog2.PresenterDialog;

import app.helper.EventBusManager;

import statistics.ActionStatistics;

import image.ImageOptions;

import stats.JumpHandler;

import log.Logger;

import stack.ActivityStack;

import java.util.List;

public class PromotionHdExitDialog extends PresenterDialog implements View.OnClickListener {

    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    /**
     * Banner that provides the icon URL, the jump data and the size scales; when it is null,
     * initView dismisses at once.
     */
    public BannerMsgInfo bannerInfo;

    public PromotionHdExitDialog(@NonNull Context context, BannerMsgInfo bannerInfo) {
        super(context, R.style.FloatDialogTheme);
        this.bannerInfo = bannerInfo;
    }

    /**
     * Static, and set only after a successful show in tryShow; nothing in this class clears it, so
     * it holds for as long as the class stays loaded.
     */
    public static boolean sShown;
    /**
     * Returns true only when it actually showed a dialog; a null config, an earlier show, a null
     * or empty item list, a null first item or no top activity all return false.
     */
    public static boolean tryShow(PromotionConfigItem config) {
        if (config == null) {
            return false;
        }
        if (sShown) {
            return false;
        }
        List<BannerMsgInfo> bannerInfos = config.getItems();
        if (bannerInfos != null && bannerInfos.size() != 0) {
            // Only the first item is used; any further banners are ignored.
            BannerMsgInfo bannerInfo = bannerInfos.get(0);
            if (bannerInfo == null) {
                return false;
            }
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return false;
            }
            PromotionHdExitDialog dlg = new PromotionHdExitDialog(activity, bannerInfo);
            dlg.show();
            // The flag is set after show returns, so a show that throws leaves it false and a
            // later call can try again.
            sShown = true;
            return true;
        }
        return false;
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
        // super.show builds the dialog through onCreate on the first show, so setup finishes
        // before the page-start event.
        super.show();
        JumpHandler.onPageStart("box_app_promotion_exit_dialog_show");
    }

    public final void initView() {
        setContentView(R.layout.app_dialog_promotion_exit_hd);
        ButterKnife.bind(this);

        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
        // The close view gets this dialog as its listener, which replaces the debounced one set by
        // ButterKnife.bind.
        mIvClose.setOnClickListener(this);
        // A null banner dismisses the dialog before setFullScreenLayout, which would dereference
        // it, and before the image listener is set.
        if (bannerInfo == null) {
            dismiss();
            return;
        }
        setFullScreenLayout();
        Glide.with(BaseApplication.getAppContext())
                .load(bannerInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .error(R.drawable.app_img_default_icon)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .into(mIvImage);

        mIvImage.setOnClickListener(this);
    }

    public final void jumpAndDismiss() {
        // Jumps only when the banner has jump data; dismisses either way.
        if (bannerInfo != null && bannerInfo.getJumpData() != null) {
            Logger.d("HomePopDialogHelper", "推广弹窗==执行跳转：");
            JumpNavigator.dispatchJump(bannerInfo.getJumpData());
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        if (presenter != null) {
            presenter.release();
        }
        JumpHandler.onPageEnd("box_app_promotion_exit_dialog_show");
        super.dismiss();
    }

    @OnClick({R.id.iv_image, R.id.iv_close})
    @Override
    public void onClick(View v) {
        // The image case sends its tracking event before jumpAndDismiss, and the close case
        // reports two events before dismissing; unlike PromotionHdDialog, neither case posts a
        // float message.
        switch (v.getId()) {
            case R.id.iv_image:
                JumpHandler.onEvent("推广挽留弹窗-转跳");
                jumpAndDismiss();
                break;
            case R.id.iv_close:
                JumpHandler.onEvent("推广挽留弹窗-关闭");
                ActionStatistics.report("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
                dismiss();
                break;
            default:
        }
    }

    public final void setFullScreenLayout() {
        // Reached only from initView after setContentView, once the window holds content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window fills the screen and the image is sized inside it.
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
        float hwScale = 1.0625f;
        float whScale ;//宽高比
        // The ratios come from the banner only when both scales are positive, which also avoids
        // dividing by zero; otherwise both are 1.0625.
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
        // Width fills the screen minus both margins, height follows the ratio, and minSpacePx is
        // kept free above and below.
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
        // Example, if dpToPx gives 50 for 20 and 190 for 76 on a 720x1280 screen with height scale
        // 4 and width scale 3: width 620, height (int)(620*1.3333334)=826, and 826+380=1206 <
        // 1280, so the image is 620x826. With scales 2 and 1 instead: height 1240 and 1620 >=
        // 1280, so h=900 and width (int)(900*0.5)=450.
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
