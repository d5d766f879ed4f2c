/*
 * Side panel dialog over a mask. The constructor sets up the window, builds one of four layouts
 * chosen by landscape and the cloud checks, inserts the subclass content and positions the panel
 * and arrows. The expanded state lives both in the field expanded and in
 * SdkState.sidePanelExpanded. Arrow taps update both, and each new dialog copies the shared value
 * through syncExpanded. animatePanel slides the panel by translationX and refreshes the
 * background, the content rectangle and the tabs when the animation ends. In landscape without the
 * cloud layouts, an orientation listener repeats that layout without animation when the device
 * turns between 90 and 270 degrees, and dismiss stops the listener.
 */
package app.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.brivivia.sdk.common.base.BaseSideActivity;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core2.LoadingDialogHelper;
import app.core2.SdkState;
import app.page.BaseReceiverPresenter;
import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;
import app.util2.ScreenUtils;

/**
 * 带有遮罩层的侧拉弹窗
 */
public abstract class SideDialog<P extends BaseReceiverPresenter> extends PresenterDialog<P> {

    /**
     * Read once at construction; every landscape branch below, including layout choice, tab sizing
     * and arrow margins, follows this value.
     */
    public final boolean landscape = SdkState.isConfigOrientationUndefined();
    public RelativeLayout rootLayout;
    public ViewGroup panel;
    public FrameLayout contentFrame;
    public ImageView leftArrow;
    public ImageView rightArrow;
    public View leftTab;
    public View rightTab;
    public View closeView;

    // 侧拉面板是否展开
    public boolean expanded = true;

    // 虚拟导航栏高度
    public int navBarHeight;

    /**
     * Last rotation seen by orientationListener; a different landscape rotation triggers a
     * re-layout.
     */
    public int orientation;
    public OrientationEventListener orientationListener;

    public SideDialog(@NonNull Context context) {
        this(context, ResourceIds.StyleRes2.sideDialog);
    }


    public SideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // 设置透明状态栏
        ScreenUtils.setTransparentStatusBar(getWindow());

        // 隐藏底部虚拟按键
        ScreenUtils.hideNavigationBar(getWindow());

        // usesCache runs from this constructor, so an override cannot rely on subclass fields,
        // which are not yet initialized.
        if (usesCache())
            LoadingDialogHelper.getInstance().show(context);

        // navBarHeight is 0 if the navigation bar height cannot be read. It must be set
        // before the steps below, which use it as a tab width and an extra offset. Views must
        // exist before the width, position and margin steps, which dereference them.
        try {
            navBarHeight = ScreenUtils.getNavBarHeight();
        } catch (Exception e) {
            navBarHeight = 0;
        }

        // 开启重力感应监听
        initOrientationListener();

        // 初始化界面
        initViews(context);

        // 重设面板宽度
        resetPanelWidth();

        // 同步面板位置
        syncExpanded(false);

        // 设置按钮位置
        updateMargins(true);

        // 背景
        setPanelBackground(expanded);
    }

    /**
     * 初始化界面
     */
    public final void initViews(final Context context) {
        // 视图
        if (landscape) {
            // Each of the four layouts must hold the arrows, panel, close view and content frame,
            // which are used below without null checks.
            if (CloudGameHelper.checkCustomCloudId() || CloudHookHelper.checkCustomHookId())
                setContentView(ResourceIds.LayoutIds.sideDialogLandCloud);
            else
                setContentView(ResourceIds.LayoutIds.sideDialogLand);
        } else {
            if (CloudGameHelper.checkCustomCloudId() || CloudHookHelper.checkCustomHookId())
                setContentView(ResourceIds.LayoutIds.sideDialogPortCloud);
            else
                setContentView(ResourceIds.LayoutIds.sideDialogPort);
        }
        rootLayout = findViewById(ResourceIds.IdRes2.sideRoot);
        contentFrame = findViewById(ResourceIds.IdRes2.sideContent);
        rightArrow = findViewById(ResourceIds.IdRes2.sideRightArrow);
        leftArrow = findViewById(ResourceIds.IdRes2.sideLeftArrow);
        panel = findViewById(ResourceIds.IdRes2.sidePanel);
        closeView = findViewById(ResourceIds.IdRes2.sideClose);
        leftTab = findViewById(ResourceIds.IdRes2.sideLeftTab);
        rightTab = findViewById(ResourceIds.IdRes2.sideRightTab);

        // Arrows start disabled, so taps do nothing until setButtonsEnabled(true) is called.
        rightArrow.setEnabled(false);
        leftArrow.setEnabled(false);

        // A value of 0 or less keeps what the layout put in contentFrame; otherwise the inflated
        // view replaces it.
        if (getContentLayoutId() > 0) {
            View view = View.inflate(context, getContentLayoutId(), null);
            contentFrame.removeAllViews();
            contentFrame.addView(view);
        }

        // 监听
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrow taps also write the state to SdkState.sidePanelExpanded, which
                // syncExpanded compares against when a later dialog is built. The first argument
                // of animatePanel is true when expanded.
                if (v.getId() == ResourceIds.IdRes2.sideRightArrow) {
                    expanded = true;
                    SdkState.sidePanelExpanded = true;
                    animatePanel(expanded, true, false);
                } else if (v.getId() == ResourceIds.IdRes2.sideLeftArrow) {
                    expanded = false;
                    SdkState.sidePanelExpanded = false;
                    animatePanel(expanded, true, false);
                } else if (v.getId() == ResourceIds.IdRes2.sideClose) {
                    dismiss();
                }
            }
        };
        // The listener makes the panel clickable, so taps on it are consumed; its id matches no
        // branch, so they do nothing.
        panel.setOnClickListener(listener);
        leftArrow.setOnClickListener(listener);
        rightArrow.setOnClickListener(listener);

        // With isCloseable false, neither the close view nor a touch outside the window dismisses
        // the dialog, and only code can call dismiss.
        if (isCloseable()) {
            closeView.setOnClickListener(listener);
            setCanceledOnTouchOutside(true);
        } else {
            closeView.setOnClickListener(null);
            setCanceledOnTouchOutside(false);
        }

        // Runs on every layout pass and is never removed, so SdkState keeps the latest content
        // rectangle with the current expanded flag.
        contentFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SdkState.captureViewRect(contentFrame, expanded);
            }
        });
    }

    /**
     * 重设面板宽度
     */
    public final void resetPanelWidth() {
        // Only the landscape non-cloud layout uses the tabs as navigation bar spacers. Both get
        // navBarHeight as width, so a height of 0 gives them zero width, and rightTab starts
        // hidden.
        if (landscape && !CloudGameHelper.checkCustomCloudId() && !CloudHookHelper.checkCustomHookId()) {
            ViewGroup.LayoutParams layoutParams = leftTab.getLayoutParams();
            layoutParams.width = navBarHeight;
            leftTab.setLayoutParams(layoutParams);

            layoutParams = rightTab.getLayoutParams();
            layoutParams.width = navBarHeight;
            rightTab.setLayoutParams(layoutParams);
            rightTab.setVisibility(View.GONE);
        }
    }

    /**
     * 同步面板位置
     */
    public void syncExpanded(boolean fromUser) {
        // expanded flips only after animatePanel returns, so the updateMargins call inside it
        // still sees the old value. The constructor's later updateMargins(true) sees the new one.
        if (SdkState.sidePanelExpanded != this.expanded) {
            animatePanel(!this.expanded, false, fromUser);

            this.expanded = !this.expanded;
        }
    }

    public abstract int getContentLayoutId();

    /**
     * 切换面板显示位置
     */
    public final void animatePanel(final boolean expand, final boolean animate, final boolean fromUser) {
        // Guards calls made before initViews has set panel.
        if (panel == null)
            return;

        panel.clearAnimation();
        // Expanded shows leftArrow, which collapses; collapsed shows rightArrow, which expands.
        rightArrow.setVisibility(expand ? View.INVISIBLE : View.VISIBLE);
        leftArrow.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);

        int targetTranslationX;
        float[] translationValues;
        int panelWidthDp = 290;
        ObjectAnimator objectAnimator;

        if (CloudGameHelper.checkCustomCloudId() || CloudHookHelper.checkCustomHookId())
            panelWidthDp = landscape ? BaseSideActivity.landscapePanelWidth : BaseSideActivity.portraitPanelWidth;

        // Example: a first screen-size value of 2400 px at density 3 gives 2400 - 870 = 1530 px
        // for the default 290 dp width.
        targetTranslationX = PackageUtils.getScreenSize()[0] - PackageUtils.dpToPx(panelWidthDp);

        // Expanded animates from the current position to 0. Collapsed restarts at 0 and slides to
        // the offset. In non-user landscape that is not reversed, navBarHeight is subtracted from
        // the offset.
        if (expand) {
            translationValues = new float[]{0};
        } else {
            if (landscape && !fromUser) {
                if (ScreenUtils.isReverseLandscape())
                    // 向右偏移
                    translationValues = new float[]{0, targetTranslationX};
                else
                    translationValues = new float[]{0, targetTranslationX - navBarHeight};
            } else
                translationValues = new float[]{0, targetTranslationX};
        }

        // A duration of 0 moves the panel to its final value without a visible slide, as
        // syncExpanded and the orientation listener request.
        if (animate) {
            objectAnimator = ObjectAnimator.ofFloat(panel, "translationX", translationValues).setDuration(300);
            objectAnimator.start();
        } else {
            objectAnimator = ObjectAnimator.ofFloat(panel, "translationX", translationValues).setDuration(0);
            objectAnimator.start();
        }

        // 监听动画结束
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 背景
                updateBackground(expand);

                SdkState.captureViewRect(contentFrame, expand);

                // 按钮
                updateTabVisibility();
            }
        });

        // 设置按钮位置
        updateMargins(false);
    }

    /**
     * 设置按钮位置
     */
    public final void updateMargins(boolean force) {
        // Arrow margins are set only in landscape without cloud layouts, once panel exists.
        if (!landscape || CloudGameHelper.checkCustomCloudId() || CloudHookHelper.checkCustomHookId()
                || panel == null)
            return;

        RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams) leftArrow.getLayoutParams();
        RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams) rightArrow.getLayoutParams();
        int newMargins = PackageUtils.dpToPx(295);

        if (CloudGameHelper.checkCustomCloudId() || CloudHookHelper.checkCustomHookId())
            newMargins = PackageUtils.dpToPx(355);

        // In reverse landscape the extra navBarHeight goes into the left arrow's margin; otherwise
        // it goes into the right arrow's. Example: navBarHeight 126 px plus dp2px(295) = 885 at
        // density 3 gives 1011.
        if (ScreenUtils.isReverseLandscape()) {
            if (rightTab != null)
                rightTab.setVisibility(View.GONE);

            leftLayoutParams.leftMargin = navBarHeight + newMargins;
            rightLayoutParams.rightMargin = newMargins;

            // With force true this side's tab keeps its visibility and only the opposite tab is
            // hidden, as in the constructor call.
            if (expanded) {
                if (!force && leftTab != null)
                    leftTab.setVisibility(View.INVISIBLE);
            } else {
                if (!force && leftTab != null)
                    leftTab.setVisibility(View.GONE);
            }
        } else {
            if (leftTab != null)
                leftTab.setVisibility(View.GONE);

            rightLayoutParams.rightMargin = navBarHeight + newMargins;
            leftLayoutParams.leftMargin = newMargins;

            if (expanded) {
                if (!force && rightTab != null)
                    rightTab.setVisibility(View.GONE);
            } else {
                if (!force && rightTab != null)
                    rightTab.setVisibility(View.INVISIBLE);
            }
        }

        // Setting the params again is what applies the new margins in layout.
        leftArrow.setLayoutParams(leftLayoutParams);
        rightArrow.setLayoutParams(rightLayoutParams);
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * 侧拉面板
     */
    public ViewGroup getPanel() {
        return panel;
    }

    /**
     * Override to false to stop the close view and outside touches from dismissing the dialog.
     */
    public boolean isCloseable() {
        return true;
    }

    /**
     * Override to true to show the shared loading dialog while this dialog is built.
     */
    public boolean usesCache() {
        return false;
    }

    /**
     * 初始化重力感应监听
     */
    public final void initOrientationListener() {
        // Only the landscape non-cloud layout follows rotation; a failure while creating or
        // enabling the listener leaves no listener, and the panel then keeps its placement.
        if (landscape && !CloudGameHelper.checkCustomCloudId() && !CloudHookHelper.checkCustomHookId()) {
            try {
                orientation = ScreenUtils.getRotation();
                orientationListener = new OrientationEventListener(getContext()) {
                    @Override
                    public void onOrientationChanged(int orientationY) {
                        // Only 90 and 270 count, so passing through 0 or 180 keeps the recorded
                        // value. A switch between the two landscape sides re-runs animatePanel
                        // without animation in the current state, which recomputes the collapsed
                        // offset and swaps the arrow margins.
                        if (ScreenUtils.getRotation() == 270 || ScreenUtils.getRotation() == 90) {
                            if (ScreenUtils.getRotation() != orientation) {
                                orientation = ScreenUtils.getRotation();
                                animatePanel(expanded, false, false);
                            }
                        }
                    }
                };
                orientationListener.enable();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 设置面板背景
     */
    public void setPanelBackground(boolean expand) {
        // Backgrounds change only outside landscape; landscape layouts keep their own.
        if (!landscape)
            panel.setBackgroundResource(expand ? ResourceIds.DrawableIds.sidePanelBgExpanded : ResourceIds.DrawableIds.sidePanelBgCollapsed);
    }

    /**
     * 设置按钮是否可操作
     */
    public void setButtonsEnabled(boolean isEnabled) {
        rightArrow.setEnabled(isEnabled);
        leftArrow.setEnabled(isEnabled);
    }

    /**
     * 控制展开和收缩按钮
     */
    public final void updateTabVisibility() {
        // On the reverse side leftTab shows while expanded; on the normal side rightTab shows
        // while collapsed, and the other tab is always gone.
        if (ScreenUtils.isReverseLandscape()) {
            if (rightTab != null)
                rightTab.setVisibility(View.GONE);
            if (leftTab != null)
                if (expanded)
                    leftTab.setVisibility(View.VISIBLE);
                else
                    leftTab.setVisibility(View.GONE);
        } else {
            if (leftTab != null)
                leftTab.setVisibility(View.GONE);

            if (rightTab != null)
                if (expanded)
                    rightTab.setVisibility(View.GONE);
                else
                    rightTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 动画结束后刷新面板背景
     */
    public final void updateBackground(boolean expand) {
        setPanelBackground(expand);
    }

    @Override
    public void dismiss() {
        // super.dismiss releases the presenter first, and then the orientation listener stops, so
        // no later rotation re-runs animatePanel.
        super.dismiss();

        if (orientationListener != null)
            orientationListener.disable();
    }
}
