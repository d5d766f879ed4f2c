/*
 * Loads the configured floating banner image with Glide and shows it above the home bottom bar,
 * then shrinks it away when the user taps close or drags vertically. All state is static and
 * shared across the process. bind stores weak references to the banner binding and the anchor view
 * and starts the load. The load callback passes the drawable to showFloatBanner, which sets
 * bannerReady and shown and then calls show. show, hideBannerIfShown, dismissWithAnimation,
 * hideBanner and handleTouch all read shown and the weak binding, and show keeps the banner hidden
 * while PromotionBannerHelper reports a promotion banner. init clears the flags and references,
 * and bind needs that before it can load again.
 */
package app.home;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.AppConfig;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppViewHomePopBannerBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import context.AppContext;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import log.Logger;

import stat.StatReporter;

import java.lang.ref.WeakReference;

/**
 * 首页底部浮层banner加载
 */
public class FloatBannerController {

    /**
     * Set just before the Glide request and cleared in both the ready and the failed callback, so
     * bind skips a second request while one is in flight.
     */
    public static boolean loading = false;
    /**
     * Set once a drawable has been applied; after that bind returns early until init clears it.
     */
    public static boolean bannerReady = false;
    /**
     * True from the moment the banner is filled until a dismissal or hideBanner; show, handleTouch
     * and dismissWithAnimation do nothing while it is false.
     */
    public static boolean shown = false;
    /**
     * Weak, so the static field does not keep the view hierarchy alive; every method reads it
     * again and returns if the view has been collected.
     */
    public static WeakReference<AppViewHomePopBannerBinding> bannerBinding;
    /**
     * Bottom bar view that the dismiss animation shrinks toward; if it is null or collected, a
     * fixed pivot is used instead.
     */
    public static WeakReference<View> anchorView;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, reset to 0 on ACTION_UP; handleTouch
     * measures move distances from here.
     */
    public static float downRawX;
    public static float downRawY;
    /**
     * Page and id passed to every StatReporter.report call; they stay null until setPage runs.
     */
    public static String reportPage;
    public static String reportId;

    /**
     * 首页底部浮层banner加载
     */
    public static void bind(AppViewHomePopBannerBinding viewBinding, View bottomBarView) {
        if (viewBinding == null) {
            return;
        }
        // These guards stop a second load: a request in flight, a banner already filled, a binding
        // kept from an earlier bind, or a banner already on screen. Only init clears the flags and
        // the reference these checks read.
        if (loading) {
            return;
        }
        if (bannerReady) {
            return;
        }
        if (bannerBinding != null) {
            return;
        }
        if (viewBinding.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        HomeFloatInfo floatInfo = AppConfig.floatBanner;
        // Nothing is loaded unless the config has both a jump target, used by the banner click,
        // and an image URL.
        if (floatInfo == null || floatInfo.getJumpInfo() == null || TextUtils.isEmpty(floatInfo.getImgUrl())) {
            return;
        }
        //加载
        loading = true;
        // The references are stored before the load starts, so the callback can reach the binding.
        // They stay set even if the load fails, and bind then returns at the bannerBinding check
        // until init runs.
        bannerBinding = new WeakReference<>(viewBinding);
        anchorView = new WeakReference<>(bottomBarView);
        // The application context ties the request to the application rather than an activity;
        // DATA caches the downloaded source bytes on disk.
        Glide.with(BaseApplication.getAppContext())
                .load(floatInfo.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        onDrawableReady(resource);
                        loading = false;
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loading = false;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }


    private static void onDrawableReady(Drawable drawable) {
        showFloatBanner(drawable);
    }

    /**
     * Public, so it can be called with any drawable, but it needs bind to have stored the binding
     * first; without it, it returns without changing any state.
     */
    public static void showFloatBanner(Drawable resource) {
        if (bannerBinding == null) {
            return;
        }
        AppViewHomePopBannerBinding viewBinding = bannerBinding.get();
        if (viewBinding == null) {
            return;
        }
        if (resource == null) {
            return;
        }
        // Both flags must be set before show, because show returns early while shown
        // is false.
        bannerReady = true;
        shown = true;
        //设置图片
        viewBinding.ivBanner.setImageDrawable(resource);
        //设置点击事件
        viewBinding.ivClose.setOnClickListener(p -> onCloseClick(p));
        viewBinding.ivBanner.setOnClickListener(v -> onBannerClick(v));
        //展示
        show();
        //展示统计埋点
        StatReporter.report(reportPage, reportId, "悬浮banner");
    }

    private static void onBannerClick(View v) {
        HomeFloatInfo floatInfo = AppConfig.floatBanner;
        if (floatInfo == null) {
            return;
        }
        // Reads the config again at click time, so the jump follows whatever AppConfig.floatBanner
        // holds then, not the value seen in bind.
        JumpNavigator.dispatchJump(floatInfo.getJumpInfo());
        StatReporter.report(reportPage, reportId, "悬浮banner", "点击跳转");
    }

    private static void onCloseClick(View v) {
        // Type 1 marks a close-button dismissal in the statistics report.
        dismissWithAnimation(1);
    }

    /**
     * type为1时是点击关闭，否则是滚动关闭
     */
    public static void dismissWithAnimation(int type) {
        if (bannerBinding == null) {
            return;
        }
        // Returns while shown is false, so a second dismissal, such as a drag right after a close
        // tap, starts no new animation and sends no second report.
        if (!shown) {
            return;
        }
        AppViewHomePopBannerBinding viewBinding = bannerBinding.get();
        if (viewBinding == null) {
            return;
        }
        //做缩小动画
        int pivotY = AppUtils.dpToPx(35);
        // The default pivot is 35dp in from the root's right edge and 35dp down from its top. With
        // an anchor, Y becomes the anchor's vertical center measured from the root's top: anchor
        // at screen y 1800 with height 100 and root at y 1500 gives 300 + 50 = 350. X becomes the
        // anchor's on-screen left plus half its width.
        int pivotX = viewBinding.getRoot().getWidth() - pivotY;
        if (anchorView != null) {
            View viewAnchor = anchorView.get();
            if (viewAnchor != null) {
                int[] anchorLocation = new int[2];
                viewAnchor.getLocationOnScreen(anchorLocation);
                int[] rootLocation = new int[2];
                viewBinding.getRoot().getLocationOnScreen(rootLocation);
                pivotY = (anchorLocation[1] - rootLocation[1]) + viewAnchor.getHeight() / 2;
                pivotX = (anchorLocation[0]) + (viewAnchor.getWidth() / 2);
            }
        }
        // Shrinks both axes from full size to zero around the pivot, which is given in pixels.
        Animation animation = new ScaleAnimation(
                1f, 0f,
                1f, 0f, pivotX, pivotY);
        // Runs 500 ms with a linear curve; the view is hidden only in onAnimationEnd, so it stays
        // visible while it shrinks.
        animation.setDuration(500);
        animation.setInterpolator(viewBinding.getRoot().getContext(), android.R.anim.linear_interpolator);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //隐藏
                onDismissAnimEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // shown is cleared right after the animation starts, not when it ends, so touches and
        // repeated dismissals are ignored while it runs.
        viewBinding.getRoot().startAnimation(animation);
        //隐藏标志
        shown = false;
        //关闭点击
        if (type == 1) {
            StatReporter.report(reportPage, reportId, "悬浮banner", "点击关闭");
        } else {
            StatReporter.report(reportPage, reportId, "悬浮banner", "滚动关闭");
        }
    }

    private static void onDismissAnimEnd() {
        hideBanner();
    }

    /**
     * 滚动时关闭悬浮banner
     */
    public static void dismissOnScroll() {
        //存在首页运营中心，不需要滚动关闭
        if (PromotionBannerHelper.hasPromotionBanner()) {
            return;
        }
        // Any type other than 1 is reported as a scroll close.
        dismissWithAnimation(2);
    }

    /**
     * Only visibility changes here. shown stays true, so a later show can make the banner
     * visible again.
     */
    public static void hideBannerIfShown() {
        if (bannerBinding == null) {
            return;
        }
        AppViewHomePopBannerBinding viewBinding = bannerBinding.get();
        if (viewBinding == null) {
            return;
        }
        if (!shown) {
            return;
        }
        viewBinding.getRoot().setVisibility(View.GONE);
    }

    public static void show() {
        //首页底部运营中心的公告位展示,则不显示活动banner
        if (PromotionBannerHelper.hasPromotionBanner()) {
            Logger.log("setPromotionBannerView", "不显示活动banner");
            // The promotion banner takes the same place, so the float banner is hidden with shown
            // left true; a later show, once no promotion banner exists, makes it visible again.
            hideBannerIfShown();
            return;
        }
        if (bannerBinding == null) {
            return;
        }
        AppViewHomePopBannerBinding viewBinding = bannerBinding.get();
        if (viewBinding == null) {
            return;
        }
        if (!shown) {
            return;
        }
        // Has an effect only after showFloatBanner has set shown; an earlier call leaves the
        // banner as it is.
        viewBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public static void hideBanner() {
        if (bannerBinding == null) {
            return;
        }
        AppViewHomePopBannerBinding viewBinding = bannerBinding.get();
        if (viewBinding == null) {
            return;
        }
        viewBinding.getRoot().setVisibility(View.GONE);
        // Unlike hideBannerIfShown, this clears shown, so show will not bring the banner
        // back.
        shown = false;
    }

    /**
     * Clears every flag and reference so the next bind can load again; the report page, id and
     * touch coordinates are kept.
     */
    public static void init() {
        shown = false;
        bannerReady = false;
        loading = false;
        bannerBinding = null;
        anchorView = null;
    }

    public static void setPage(String page, String id) {
        reportPage = page;
        reportId = id;
    }

    /**
     * Only a vertical drag away from the screen edges dismisses the banner, and only while it is
     * shown.
     */
    public static void handleTouch(MotionEvent event) {
        if (!shown) {
            return;
        }
        // UP resets the start point and falls through, DOWN records it and returns, so only MOVE
        // reaches the checks below.
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            downRawX = 0;
            downRawY = 0;
        } else if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            return;
        }
        if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
            float rawY = event.getRawY();
            float dx = Math.abs(event.getRawX() - downRawX);
            float dy = Math.abs(rawY - downRawY);

            // No movement from the down point is ignored.
            if (dx == 0 && dy == 0) {
                //不动,不处理
            } else {
                // When dx is over 30 px or dy is under 30 px, a mostly horizontal move is ignored.
                // For example, dx 40 and dy 10 returns here; dx 5 and dy 20 goes on because dy is
                // larger; dx 10 and dy 100 skips this test.
                if (dx > 30 || dy < 30) {
                    //移动距离大于30，或者没有达到30的移动偏移量
                    if (dx > dy) {
                        return;
                    }
                }
                int[] screenSize = AppUtils.getScreenSize();
                // The top band is 44dp plus the status bar height; the bottom band is the lowest
                // 48dp of the screen.
                float topThreshold = AppUtils.dpToPx(44) + SdkUtil.getStatusBarHeight(AppContext.getContext());
                float bottomThreshold = AppUtils.dpToPx(48);
                // A finger inside either band does nothing, so drags at the top edge or over the
                // bottom bar don't dismiss.
                boolean isHitBorder = rawY <= topThreshold || rawY >= screenSize[1] - bottomThreshold;
                if (!isHitBorder) {
                    if (bannerBinding != null) {
                        AppViewHomePopBannerBinding viewBinding = bannerBinding.get();
                        if (viewBinding != null) {
                            int viewHeight = viewBinding.getRoot().getHeight();
                            // The bottom band grows by the banner's height, so a drag over the
                            // banner itself does not dismiss it. On a 2000 px screen where 48dp is
                            // 144 px, a 300 px banner makes any rawY from 1556 down to the bottom
                            // return.
                            bottomThreshold = bottomThreshold + viewHeight;
                            if (rawY >= screenSize[1] - bottomThreshold) {
                                return;
                            }
                        }
                    }
                    FloatBannerController.dismissOnScroll();
                }
            }
        }
    }
}
