/*
 * Wires the views of R.layout.app_activity_gift_vip_all_list into one object. inflate loads the
 * layout without attaching it, adds it to a parent on request, and hands the root to bind. bind
 * looks up each required child by its resource id in a fixed order and builds the nested title bar
 * binding through AppViewTitleBarSubBinding. It constructs the instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the id that was not found. The
 * views are exposed as public final fields, and getRoot returns the root ConstraintLayout.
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
 * Every field is final and set once by the constructor, so a re-inflated view tree needs a new
 * binding object.
 */
public final class AppActivityGiftVipAllListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView btnGotoHistory;
    @NonNull
    public final TextView btnRuleItem;
    @NonNull
    public final ImageView ivContentBg;
    @NonNull
    public final ImageView ivTopImg;
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final LinearLayout layoutContentTop;
    @NonNull
    public final StateListenerNestedScrollView layoutNestedScroller;
    @NonNull
    public final SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final ConstraintLayout layoutTimeTips;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is a nested binding, not a View: it wraps the included title bar found under
     * R.id.title_bar_layout, and its own fields reach that bar's children.
     */
    @NonNull
    public final AppViewTitleBarSubBinding titleBar;
    @NonNull
    public final TextView tvTimeTips;
    @NonNull
    public final TextView tvTimeTips2;

    @NonNull
    public final ImageView ivHeadIcon;

    @NonNull
    public final View viewHeadHolder;

    /**
     * Stores the given views without checking them; bind is the path that verifies each one is
     * non-null before calling this.
     */
    public AppActivityGiftVipAllListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGotoHistory, @NonNull TextView btnRuleItem, @NonNull ImageView ivContentBg, @NonNull ImageView ivTopImg, @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutContentTop, @NonNull StateListenerNestedScrollView layoutNestedScroller, @NonNull SwipeRefreshLayout layoutRefresh, @NonNull ConstraintLayout layoutTimeTips, @NonNull RecyclerView recyclerView, @NonNull AppViewTitleBarSubBinding titleBar, @NonNull TextView tvTimeTips, @NonNull TextView tvTimeTips2, @NonNull ImageView ivHeadIcon, @NonNull View viewHeadHolder) {
        this.rootView = rootView;
        this.btnGotoHistory = btnGotoHistory;
        this.btnRuleItem = btnRuleItem;
        this.ivContentBg = ivContentBg;
        this.ivTopImg = ivTopImg;
        this.layoutContent = layoutContent;
        this.layoutContentTop = layoutContentTop;
        this.layoutNestedScroller = layoutNestedScroller;
        this.layoutRefresh = layoutRefresh;
        this.layoutTimeTips = layoutTimeTips;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvTimeTips = tvTimeTips;
        this.tvTimeTips2 = tvTimeTips2;
        this.ivHeadIcon = ivHeadIcon;
        this.viewHeadHolder = viewHeadHolder;
    }

    /**
     * Walks the required ids one at a time, and id always holds the id looked up last, so every
     * throw reports the first view that was not found. For example, if btn_rule_item is absent, id
     * equals R.id.btn_rule_item when control falls out of the nesting to the final throw.
     */
    @NonNull
    public static AppActivityGiftVipAllListBinding bind(@NonNull View view) {
        // Holds the raw title bar view so it can be null-checked and then passed to
        // AppViewTitleBarSubBinding.bind.
        View findChildViewById;
        int id = R.id.btn_goto_history;
        TextView btnGotoHistory = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnGotoHistory != null) {
            id = R.id.btn_rule_item;
            TextView btnRuleItem = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnRuleItem != null) {
                id = R.id.iv_content_bg;
                ImageView ivContentBg = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivContentBg != null) {
                    id = R.id.iv_top_img;
                    ImageView ivTopImg = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivTopImg != null) {
                        id = R.id.layout_content;
                        FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutContent != null) {
                            id = R.id.layout_content_top;
                            LinearLayout layoutContentTop = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutContentTop != null) {
                                id = R.id.layout_nested_scroller;
                                StateListenerNestedScrollView layoutNestedScroller = (StateListenerNestedScrollView) ViewBindings.findChildViewById(view, id);
                                if (layoutNestedScroller != null) {
                                    id = R.id.layout_refresh;
                                    SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                    if (layoutRefresh != null) {
                                        id = R.id.layout_time_tips;
                                        ConstraintLayout layoutTimeTips = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (layoutTimeTips != null) {
                                            id = R.id.recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            // The assignment to id sits inside the && and runs
                                            // only after recyclerView is found. When recyclerView
                                            // is null, id still equals R.id.recycler_view, and the
                                            // error names it rather than the title bar.
                                            if (recyclerView != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.title_bar_layout))) != null) {
                                                AppViewTitleBarSubBinding titleBar = AppViewTitleBarSubBinding.bind(findChildViewById);
                                                id = R.id.tv_time_tips;
                                                TextView tvTimeTips = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvTimeTips != null) {
                                                    id = R.id.tv_time_tips2;
                                                    TextView tvTimeTips2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvTimeTips2 != null) {
                                                        id = R.id.iv_head_icon;
                                                        // Unlike the earlier lookups, this one and the next
                                                        // throw at once instead of nesting, using the same
                                                        // message format.
                                                        ImageView ivHeadIcon = ViewBindings.findChildViewById(view, id);
                                                        if (ivHeadIcon == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                                        }
                                                        id = R.id.view_head_holder;
                                                        View viewHeadHolder = ViewBindings.findChildViewById(view, id);
                                                        if (viewHeadHolder == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                                        }
                                                        // The root is cast to ConstraintLayout, so bind must
                                                        // receive the root of this layout. A root of another
                                                        // type fails with ClassCastException even after all
                                                        // children were found.
                                                        return new AppActivityGiftVipAllListBinding((ConstraintLayout) view, btnGotoHistory, btnRuleItem, ivContentBg, ivTopImg, layoutContent, layoutContentTop, layoutNestedScroller, layoutRefresh, layoutTimeTips, recyclerView, titleBar, tvTimeTips, tvTimeTips2, ivHeadIcon, viewHeadHolder);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message, so a
        // missing view is identified by name rather than by an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterward, so bind receives the
     * inflated root itself rather than the parent that LayoutInflater returns when it attaches.
     * When viewGroup is given, it still supplies layout params for the root. If attachToParent is
     * true, viewGroup must be non-null, because addView is called on it.
     */
    @NonNull
    public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.app_activity_gift_vip_all_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
