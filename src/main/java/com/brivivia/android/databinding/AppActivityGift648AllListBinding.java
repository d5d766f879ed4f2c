/*
 * Binds the 648 welfare list screen. The layout has a ConstraintLayout root with history and rule
 * buttons, background and header images, a refresh layout, a nested scroller, a time tips bar, a
 * RecyclerView and an included sub title bar. inflate builds the tree from
 * R.layout.app_activity_gift_648_all_list and calls bind. bind looks up fifteen children in a
 * fixed order, wraps the title bar in its own AppViewTitleBarSubBinding and passes everything to
 * the constructor. The first child that is not found stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;

/**
 * 648福利
 */
public final class AppActivityGift648AllListBinding implements ViewBinding {

    /**
     * Root of the tree: the same view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    // 历史优惠券
    @NonNull
    public final TextView historyCouponButton;

    // 历史福利
    @NonNull
    public final TextView historyGiftButton;

    // 规则
    @NonNull
    public final TextView ruleButton;

    // 背景图
    @NonNull
    public final ImageView contentBgImage;

    // 顶部图片
    @NonNull
    public final ImageView topImage;

    /**
     * FrameLayout found by R.id.layout_content.
     */
    @NonNull
    public final FrameLayout contentLayout;

    // 内容上层
    @NonNull
    public final LinearLayout contentTopLayout;

    // 视图滚动父
    @NonNull
    public final StateListenerNestedScrollView nestedScroller;

    // 视图刷新
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    // 时间提示
    @NonNull
    public final ConstraintLayout timeTipsLayout;

    /**
     * List found by R.id.recycler_view. This binding only holds it; no adapter or layout manager
     * is set here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    // 时间提示文本
    @NonNull
    public final TextView timeTipsText;

    /**
     * Nested binding built from the view under R.id.title_bar_layout, so its own bind has already
     * checked that view's children before this binding exists.
     */
    @NonNull
    public final AppViewTitleBarSubBinding titleBarBinding;

    /**
     * Image found by R.id.iv_head_icon.
     */
    @NonNull
    public final ImageView ivHeadIcon;

    /**
     * Plain View found by R.id.view_head_holder; typed only as View, so callers get no subclass
     * methods from it.
     */
    @NonNull
    public final View viewHeadHolder;

    /**
     * Parameter order differs from field order: titleBarBinding comes before timeTipsText here.
     * bind passes its arguments in this constructor order, so adding a view means changing both
     * lists in step.
     */
    public AppActivityGift648AllListBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull TextView historyCouponButton,
                                            @NonNull TextView historyGiftButton,
                                            @NonNull TextView ruleButton,
                                            @NonNull ImageView contentBgImage,
                                            @NonNull ImageView topImage,
                                            @NonNull FrameLayout contentLayout,
                                            @NonNull LinearLayout contentTopLayout,
                                            @NonNull StateListenerNestedScrollView nestedScroller,
                                            @NonNull SwipeRefreshLayout refreshLayout,
                                            @NonNull ConstraintLayout timeTipsLayout,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull AppViewTitleBarSubBinding titleBarBinding,
                                            @NonNull TextView timeTipsText, @NonNull ImageView ivHeadIcon, @NonNull View viewHeadHolder) {
        this.rootLayout = rootLayout;
        this.historyCouponButton = historyCouponButton;
        this.historyGiftButton = historyGiftButton;
        this.ruleButton = ruleButton;
        this.contentBgImage = contentBgImage;
        this.topImage = topImage;
        this.contentLayout = contentLayout;
        this.contentTopLayout = contentTopLayout;
        this.nestedScroller = nestedScroller;
        this.refreshLayout = refreshLayout;
        this.timeTipsLayout = timeTipsLayout;
        this.recyclerView = recyclerView;
        this.titleBarBinding = titleBarBinding;
        this.timeTipsText = timeTipsText;
        this.ivHeadIcon = ivHeadIcon;
        this.viewHeadHolder = viewHeadHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppActivityGift648AllListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityGift648AllListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so root is the layout's own ConstraintLayout; attachToParent true
        // then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.app_activity_gift_648_all_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityGift648AllListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup sets id first, so after a break id still holds the ID that failed. For
            // example, if layout_refresh is missing, the eight lookups before it succeed, id
            // equals R.id.layout_refresh, and the message names it.
            id = R.id.btn_goto_history_coupon;
            TextView historyCouponButton = ViewBindings.findChildViewById(rootView, id);
            if (historyCouponButton == null) {
                break missingId;
            }

            id = R.id.btn_goto_history_gift;
            TextView historyGiftButton = ViewBindings.findChildViewById(rootView, id);
            if (historyGiftButton == null) {
                break missingId;
            }

            id = R.id.btn_rule_item;
            TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
            if (ruleButton == null) {
                break missingId;
            }

            id = R.id.iv_content_bg;
            ImageView contentBgImage = ViewBindings.findChildViewById(rootView, id);
            if (contentBgImage == null) {
                break missingId;
            }

            id = R.id.iv_top_img;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.layout_content;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.layout_content_top;
            LinearLayout contentTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentTopLayout == null) {
                break missingId;
            }

            id = R.id.layout_nested_scroller;
            // findChildViewById returns the requested type through a generic, so a view of another
            // class under this ID fails with ClassCastException at this assignment.
            StateListenerNestedScrollView nestedScroller = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroller == null) {
                break missingId;
            }

            id = R.id.layout_refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.layout_time_tips;
            ConstraintLayout timeTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeTipsLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar_layout;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested bind throws with its own missing ID if the title bar's inner views are
            // absent, and it does so before tv_time_tips and the later views are checked.
            AppViewTitleBarSubBinding titleBarBinding = AppViewTitleBarSubBinding.bind(titleBar);

            id = R.id.tv_time_tips;
            TextView timeTipsText = ViewBindings.findChildViewById(rootView, id);
            if (timeTipsText == null) {
                break missingId;
            }

            // The last two lookups follow the same break-on-null rule as the others, so neither
            // iv_head_icon nor view_head_holder is optional.
            id = R.id.iv_head_icon;
            ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadIcon == null) {
              break missingId;
            }
            id = R.id.view_head_holder;
            View viewHeadHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewHeadHolder == null) {
              break missingId;
            }
            // rootView is cast to ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new AppActivityGift648AllListBinding((ConstraintLayout) rootView, historyCouponButton,
                    historyGiftButton, ruleButton, contentBgImage, topImage,
                    contentLayout, contentTopLayout, nestedScroller, refreshLayout,
                    timeTipsLayout, recyclerView, titleBarBinding, timeTipsText, ivHeadIcon, viewHeadHolder);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
