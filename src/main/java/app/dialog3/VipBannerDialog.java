/*
 * Abstract base for a promotional dialog built from the VIP service settings in global config;
 * subclasses supply the layout and decide whether the banner comes from a local file.
 * downloadAndShow fetches the banner URL into the image cache on a background thread.
 * createAndShow then builds a VipPromoDialog on the main thread with that file path, and
 * showIfAllowed shows it only when canShowDialog passes, marking today as reminded. Views,
 * listeners and the enter animation are set up inside the constructor, and the close button plays
 * the exit animation, which dismisses the dialog when it ends. The do-not-remind checkbox writes
 * its state to SdkSettings immediately.
 */
package app.dialog3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import util.ToastUtil;
import app.core2.SdkState;
import log.Logger;
import app.sdk.AsyncHelper;
import stats.JumpHandler;
import app.util2.BitmapUtils;
import app.util2.CacheBase;
import app.util2.SdkSettings;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.io.File;

public abstract class VipBannerDialog extends Dialog implements DialogInterface.OnDismissListener {

    /**
     * Read only once, in initViews during construction; a value set after the constructor has no
     * effect on the top image.
     */
    public boolean showTopImage;
    public ImageView topImage;

    public VipServiceConfigInfo vipConfig;

    // 勾选框 - 是否不再提醒
    public CheckBox noRemindCheck;
    // 勾选文字
    public TextView toggleText;
    // 滑动面板容器
    public FrameLayout slidePanel;
    // 内容面板容器
    public FrameLayout contentPanel;
    // 关闭按钮
    public ImageView closeButton;
    // 横幅图片区域
    public ImageView bannerImage;

    /**
     * Null during construction, so the constructor's loadBanner call returns early; createAndShow
     * sets the path and then calls loadBanner again.
     */
    public String imagePath;

    // 图片加载器
    public ImageLoader imageLoader = new ImageLoader();

    public VipBannerDialog(Context context) {
        super(context, ResourceIds.StyleRes2.vipBannerDialogTheme);
        initViews();
    }

    public VipBannerDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * 判断是否可以显示弹窗
     */
    public static boolean canShowDialog() {
        // Null when either the scattered config or its VIP part is missing, and null means the
        // dialog is not shown.
        VipServiceConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null ? SdkGlobalConfig.getInstance()
                .getOtherScatteredConfigInfo().getVipServiceConfigInfo() : null;
        Logger.log("sdkdialoghelper" ,"====余量信息,img="+(configInfo != null ? configInfo.getBannerUrl() : "无") +",当天"
                +",是否可以显示："+SdkSettings.getAppInstance().isBuildConnectionVipTodayReminderNeeded()+",三天"
                +",是否可以显示："+SdkSettings.getAppInstance().isBuildConnectionVipReminderNeeded());
        // All of these must hold: a config with a non-empty banner URL, and both reminder checks
        // from SdkSettings, which the log labels as the daily and the three-day check.
        return configInfo != null && !TextUtils.isEmpty(configInfo.getBannerUrl()) &&
                SdkSettings.getAppInstance().isBuildConnectionVipTodayReminderNeeded()&&
                SdkSettings.getAppInstance().isBuildConnectionVipReminderNeeded()

                ;
    }

    /**
     * The main screen offers the balance connection pop-up when the global config carries one,
     * else the VIP connection pop-up.
     */
    public static boolean isBalanceConnectEnabled() {
        return SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
                && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getBalanceConnectInfo() != null;
    }

    /**
     * 下载并显示图片
     */
    public static void downloadAndShow(final String url) {
        final ImageLoader loader = new ImageLoader();
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                if (loader == null) {
                    return;
                }
                // The cache file name comes from the URL, so later calls for the same URL reuse
                // the file. An empty existing file counts as missing and is downloaded again.
                String savePath = CacheBase.imageCachePath + SdkUtil.getFileName(url);
                File file = new File(savePath);
                if (file.exists() && file.length() > 0) {
                    VipBannerDialog.showMessage(savePath);
                } else {
                    loader.download(url, savePath, new ImageLoader.DownloadCallback() {
                        @Override
                        public void onSuccess(String imgPath) {
                            VipBannerDialog.showMessage(imgPath);
                        }

                        // A failed download shows nothing and is not retried.
                        @Override
                        public void onFail(String imgPath) {
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取布局资源ID
     */
    public abstract int getLayoutId();


    @Override
    public void dismiss() {
        // Logs the three-day event whenever the dialog closes with the box checked. The setting
        // itself was already saved by the checkbox listener.
        if (noRemindCheck.isChecked()) {
            JumpHandler.onEvent("3天不再弹出");
        }
        super.dismiss();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // getLayoutId is called while the base constructor runs, so a subclass implementation
        // cannot rely on its own field initializers.
        setContentView(getLayoutId());

        noRemindCheck = findViewById(ResourceIds.IdRes2.noRemindCheck);
        toggleText = findViewById(ResourceIds.IdRes2.noRemindText);
        slidePanel = findViewById(ResourceIds.IdRes2.slidePanel);
        contentPanel = findViewById(ResourceIds.IdRes2.contentPanel);
        closeButton = findViewById(ResourceIds.IdRes2.closeButton);
        topImage = findViewById(ResourceIds.IdRes2.topImage);
        bannerImage = findViewById(ResourceIds.IdRes2.vipBannerImage);

        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            vipConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
        }

        // When the config or its VIP part is missing, vipConfig stays null and the dialog
        // dismisses itself before any listener is attached.
        setOnDismissListener(this);
        if (vipConfig == null) {
            dismiss();
            return;
        }

        // 关闭按钮点击事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithAnimation(VipBannerDialog.this);
                JumpHandler.onEvent("点击关闭");
            }
        });
        // 勾选状态变化
        noRemindCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SdkSettings.getAppInstance().setBuildConnectionVipDialogNoReminder(isChecked);
            }
        });
        // 文字点击切换勾选
        toggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static getters reach the outer dialog's fields from the anonymous listeners.
                if (getNoRemindCheck(VipBannerDialog.this) != null) {
                    getNoRemindCheck(VipBannerDialog.this).setChecked(!getNoRemindCheck(VipBannerDialog.this).isChecked());
                }
            }
        });
        // 横幅图片点击事件
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVipConfig(VipBannerDialog.this) == null) {
                    return;
                }
                // A WeChat link is preferred. Otherwise the WeChat ID is copied and a toast
                // confirms it; with neither, only the click event is logged.
                if (!TextUtils.isEmpty(getVipConfig(VipBannerDialog.this).getServiceWxLink())) {
                    SdkUtil.openWechatUrl(getVipConfig(VipBannerDialog.this).getServiceWxLink());
                } else if (!TextUtils.isEmpty(getVipConfig(VipBannerDialog.this).getServiceWx())) {
                    SdkUtil.copyToClipboard(getVipConfig(VipBannerDialog.this).getServiceWx());
                    ToastUtil.show("已复制微信号");
                }
                JumpHandler.onEvent("点击跳转");
            }
        });

        if (showTopImage) {
            topImage.setVisibility(View.VISIBLE);
            // -1 is passed as both the placeholder and the error image for the QR background.
            imageLoader.loadImage(topImage, -1, -1, vipConfig.getServiceNewQrBackground());
        } else {
            topImage.setVisibility(View.GONE);
        }

        // Subclasses choose between the local file in imagePath and loading the banner URL
        // directly.
        if (shouldShowBanner()) {
            loadBanner();
        } else {
            imageLoader.loadImage(bannerImage, -1, -1, vipConfig.getBannerUrl());
        }


        // First run here in the constructor; showIfAllowed plays it again right after show.
        playEnterAnimation();
    }

    /**
     * 加载横幅图片
     */
    public void loadBanner() {
        if (bannerImage == null) {
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // The file is decoded again on every call. A null or recycled bitmap leaves the current
        // image unchanged.
        Bitmap bitmap = BitmapUtils.decodeFile(imagePath);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bannerImage.setImageBitmap(bitmap);
    }

    /**
     * 播放进入动画
     */
    public void playEnterAnimation() {
        // The panel slides from 1000 px right of its place back to 0 while the content fades from
        // transparent to opaque, both over 400 ms and together in one set.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(slidePanel, "translationX", 1000.0F, 0.0F);
        slideIn.setDuration(400L);
        slideIn.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(contentPanel, "alpha", 0.0F, 1.0F);
        fadeIn.setDuration(400L);
        fadeIn.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideIn).with(fadeIn);
        animatorSet.start();
    }

    /**
     * 播放退出动画
     */
    public final void playExitAnimation() {
        // The reverse of the enter animation; the dialog closes only after it ends, so the panel
        // stays visible while it slides out.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(slidePanel, "translationX", 0.0F, 1000.0F);
        slideOut.setDuration(400L);
        slideOut.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(contentPanel, "alpha", 1.0F, 0.0F);
        fadeOut.setDuration(400L);
        fadeOut.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideOut).with(fadeOut);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
        animatorSet.start();
    }

    @Override
    public void show() {
        super.show();
        // The display event is logged only after super.show() returns without an exception.
        JumpHandler.onEvent("界面显示");
    }



    /**
     * 是否从本地图片路径加载横幅（抽象方法）
     */
    public abstract boolean shouldShowBanner();





    // 内部工具方法
    public static void showMessage(String path) {
        createAndShow(path);
    }

    public static void showIfAllowed(final VipBannerDialog dialog) {
        // Posted to the main looper, so a background caller can use it. It skips a null dialog,
        // one already showing, or one canShowDialog rejects, and marks today as reminded only
        // after show succeeds.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (dialog == null || dialog.isShowing()) {
                    return;
                }
                if (!VipBannerDialog.canShowDialog()) {
                    return;
                }
                try {
                    dialog.show();
                    // 标记当天已提醒
                    SdkSettings.getAppInstance().setBuildConnectionVipDialogNoReminderToday(true);
                    dialog.playEnterAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void createAndShow(final String path) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity activity = SdkState.getCurrentActivity();
                    if (activity == null) {
                        return;
                    }
                    // Always builds VipPromoDialog on the current activity; with no activity
                    // nothing is built.
                    VipBannerDialog dialog = new VipPromoDialog(activity);
                    dialog.setImagePath(path);
                    // showIfAllowed posts another task, so the dialog is shown after this one
                    // finishes. The loadBanner call below therefore runs before show, with
                    // imagePath already set.
                    VipBannerDialog.showIfAllowed(dialog);
                    // Same check showIfAllowed makes, so the banner is not decoded for a dialog
                    // that will not be shown.
                    if (!VipBannerDialog.canShowDialog()) {
                        return;
                    }
                    dialog.loadBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Getter 和 Setter 方法
    public static void exitWithAnimation(VipBannerDialog dialog) {
        dialog.playExitAnimation();
    }

    public static CheckBox getNoRemindCheck(VipBannerDialog dialog) {
        return dialog.noRemindCheck;
    }

    public static VipServiceConfigInfo getVipConfig(VipBannerDialog dialog) {
        return dialog.vipConfig;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
