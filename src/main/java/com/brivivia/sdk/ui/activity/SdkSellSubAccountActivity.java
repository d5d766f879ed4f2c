/*
 * Shows a list of OpAltAccountInfo rows loaded by an AppListApi presenter and drawn by
 * SdkSubAccountCommonAdapter in mode 0, under the title "出售小号". Tapping a row does nothing. When
 * the list is empty, EmptyStateProvider inflates the shared empty-state layout and replaces only
 * its link text, and a tap on the view dispatches a type-42 JumpInfo.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.SdkSubAccountCommonAdapter;

import context.AppContext;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

import java.lang.ref.SoftReference;

import app.list.AppListApi;
import holder.BaseEmptyHolder;

import stats.JumpHandler;

public class SdkSellSubAccountActivity extends BaseSideListActivity<AppListApi<OpAltAccountInfo>, OpAltAccountInfo> {
    @Nullable
    @Override
    public BaseRecyclerAdapter<OpAltAccountInfo, ?> createAdapter() {
        SdkSubAccountCommonAdapter adapter = new SdkSubAccountCommonAdapter();
        // The recycle page builds the same adapter class with mode 1, so this 0 is the only
        // adapter setting that differs between the two pages.
        adapter.setMode(0);
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("出售小号");
        setTitleBarShadow(false);
    }

    @Override
    public AppListApi<OpAltAccountInfo> createPresenter() {
        // OpAltAccountInfo.class gives the presenter the row type to build from each response, and
        // 816 and true are passed to AppListApi as they are.
        return new AppListApi<>(this, OpAltAccountInfo.class, 816, true);
    }

    @Override
    public void onItemClick(int position, OpAltAccountInfo itemData) {
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyStateProvider(this);
    }

    /**
     * Static, and it holds the activity through a SoftReference, so a pending empty view does not
     * keep the activity alive.
     */
    public static class EmptyStateProvider extends BaseEmptyHolder<OpAltAccountInfo> {
        public final SoftReference<SdkSellSubAccountActivity> activityRef;

        public EmptyStateProvider(SdkSellSubAccountActivity activity) {
            // The base constructor reads recyclerView and listCallback right away, so both must be
            // set before createListConfig is called.
            super(activity.recyclerView, activity.listCallback);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SdkSellSubAccountActivity activity = activityRef.get();
            // A cleared reference falls back to the base class's default empty view.
            if (activity == null) {
                return super.createEmptyView();
            }
            // The view is inflated with recyclerView as parent for layout params only
            // (attachToRoot false), and the cast needs the layout's root to be a LinearLayout.
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(AppContext.getContext())
                    .inflate(ResourceIds.LayoutIds.emptyStateLayout, activity.recyclerView, false);
            // Only the link text is replaced here, so the title keeps whatever text the layout
            // itself gives it.
            TextView link = contentView.findViewById(ResourceIds.IdRes2.emptyLinkView);
            link.setText(Html.fromHtml("<u>前往APP了解账号交易规则，立即前往>></u>"));
            // The whole empty view is clickable, not just the link line.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The JumpInfo is dispatched and then passed to JumpHandler.onEvent, so the
                    // same type-42 object is both followed and recorded.
                    JumpInfo jumpInfo = new JumpInfo();
                    jumpInfo.setType(42);
                    JumpNavigator.dispatchJump(jumpInfo);
                    JumpHandler.onEvent(jumpInfo);
                }
            });
            return contentView;
        }
    }
}
