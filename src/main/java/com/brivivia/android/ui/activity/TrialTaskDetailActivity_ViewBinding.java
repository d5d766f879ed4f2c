/*
 * Connects TrialTaskDetailActivity to its layout. The constructor finds each bound view by id in
 * source, checks its type and stores it in the activity's field, and wires the two clickable views
 * to the activity's onClick. Required lookups fail with an exception naming the field when a view
 * is missing or of the wrong type. unbind reverses this once, clearing fields and listeners, and a
 * second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrialTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public TrialTaskDetailActivity target;
    /**
     * The clickable views are kept here, so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    public View bt_trial_stateView;
    public View layout_app_itemView;

    @UiThread
    public TrialTaskDetailActivity_ViewBinding(TrialTaskDetailActivity target, View source) {
        this.target = target;

        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The trial button is first found as a plain View so it can take the listener, then cast
        // to AlphaButton for the field.
        view = Utils.findRequiredView(source, R.id.bt_trial_state, "field 'mBtTrialState' and method 'onClick'");
        target.mBtTrialState = Utils.castView(view, R.id.bt_trial_state, "field 'mBtTrialState'", AlphaButton.class);
        bt_trial_stateView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvIntegralDesc = Utils.findRequiredViewAsType(source, R.id.tv_integral_desc, "field 'mTvIntegralDesc'", TextView.class);
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_app_item, "field 'mLayoutAppItem' and method 'onClick'");
        // The app item's field is a plain View, so no type check is needed.
        target.mLayoutAppItem = view;
        layout_app_itemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrialTaskDetailActivity target = this.target;
        // A second unbind finds target null and throws, since the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder no longer holds the activity.
        this.target = null;

        target.mViewScroll = null;
        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mViewContent = null;
        target.mRecyclerView = null;
        target.mBtTrialState = null;
        target.mTvIntegralDesc = null;
        target.mTvTimer = null;
        target.mIvBg = null;
        target.mSwipeRefreshLayout = null;
        target.mLayoutAppItem = null;
        target.mTagInfosLayout = null;
        target.mTagsLayout = null;
        target.mTvClass = null;
        target.mTvFileSize = null;
        target.mIvAppIcon = null;
        target.mTvGameName = null;
        target.mBtnMagic = null;
        target.mTvWelfareTips = null;
        target.mTvScore = null;
        target.mLayoutScore = null;
        target.mTvSuffixTag = null;

        // Removing the listeners drops their references to the activity, whose onClick they call.
        bt_trial_stateView.setOnClickListener(null);
        bt_trial_stateView = null;

        layout_app_itemView.setOnClickListener(null);
        layout_app_itemView = null;

    }
}
