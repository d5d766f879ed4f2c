/*
 * Shows a list of OpAltAccountInfo rows loaded by an AppListApi presenter and drawn by
 * SdkSubAccountCommonAdapter in mode 1, under the title "回收小号". Tapping a row does nothing. When
 * the list is empty, EmptyStateProvider shows a custom view with a message and an underlined link,
 * and a tap anywhere on that view dispatches a type-63 JumpInfo.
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

public class SdkRecycleSubAccountActivity extends BaseSideListActivity<AppListApi<OpAltAccountInfo>, OpAltAccountInfo> {
    @Nullable
    @Override
    public BaseRecyclerAdapter<OpAltAccountInfo, ?> createAdapter() {
        // The sell page builds the same adapter class, so setMode is the only thing that changes
        // what it shows; this page passes 1 and the sell page passes 0.
        SdkSubAccountCommonAdapter adapter = new SdkSubAccountCommonAdapter();
        adapter.setMode(1);
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("回收小号");
        setTitleBarShadow(false);
    }

    @Override
    public AppListApi<OpAltAccountInfo> createPresenter() {
        // OpAltAccountInfo.class gives the presenter the row type to build from each response, and
        // 817 and true are passed to AppListApi as they are.
        return new AppListApi<>(this, OpAltAccountInfo.class, 817, true);
    }

    /**
     * Left empty on purpose, so rows react to no taps; the only click action on this page is on
     * the empty view.
     */
    @Override
    public void onItemClick(int position, OpAltAccountInfo itemData) {
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyStateProvider(this);
    }

    /**
     * Static, and it holds the activity only through a SoftReference, so the provider does not
     * keep the activity alive.
     */
    public static class EmptyStateProvider extends BaseEmptyHolder<OpAltAccountInfo> {
        public final SoftReference<SdkRecycleSubAccountActivity> activityRef;

        public EmptyStateProvider(SdkRecycleSubAccountActivity activity) {
            // recyclerView and listCallback are read here, at construction, so both must already
            // be set when createListConfig runs.
            super(activity.recyclerView, activity.listCallback);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SdkRecycleSubAccountActivity activity = activityRef.get();
            // If the activity has been collected, the base class's default empty view is returned
            // instead.
            if (activity == null) {
                return super.createEmptyView();
            }
            // The layout is inflated against recyclerView with attachToRoot false, so it gets that
            // parent's layout params but is not added to it. The cast needs the layout's root to
            // be a LinearLayout.
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(AppContext.getContext())
                    .inflate(ResourceIds.LayoutIds.emptyStateLayout, activity.recyclerView, false);
            TextView title = contentView.findViewById(ResourceIds.IdRes2.emptyTitleView);
            TextView link = contentView.findViewById(ResourceIds.IdRes2.emptyLinkView);
            title.setText("您暂无可回收的小号");
            // Html.fromHtml turns the <u> tag into an underline span, so the link text shows
            // underlined.
            link.setText(Html.fromHtml("<u>前往APP了解小号回收规则，立即前往>></u>"));
            // The listener sits on the whole content view, so a tap on the title or on blank space
            // jumps too, not only a tap on the link.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same JumpInfo object is dispatched first and then handed to
                    // JumpHandler.onEvent, so the event records exactly the jump that was made.
                    JumpInfo jumpInfo = new JumpInfo();
                    jumpInfo.setType(63);
                    JumpNavigator.dispatchJump(jumpInfo);
                    JumpHandler.onEvent(jumpInfo);
                }
            });
            return contentView;
        }
    }
}
