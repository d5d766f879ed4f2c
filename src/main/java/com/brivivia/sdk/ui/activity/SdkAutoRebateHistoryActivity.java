/*
 * Lists the user's rebate application records (PlayerRoleInfo items) using BaseSideListActivity
 * with its own adapter, presenter and empty view. The presenter reports a relation flag through
 * onRelationLoaded. When the list is empty, a click on the empty view reads that flag to choose
 * between WeChat and customer service. Item clicks do nothing.
 */
package com.brivivia.sdk.ui.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.net.model.PlayerRoleInfo;
import app.presenter.RecordListPresenter;
import app.core.JumpNavigator;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.SdkAutoRebateHistoryAdapter;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

import context.AppContext;

/**
 * @description: 申请记录
 */
public class SdkAutoRebateHistoryActivity extends BaseSideListActivity<RecordListPresenter, PlayerRoleInfo> implements RecordListPresenter.RecordListView {
    /**
     * Stays 0 until onRelationLoaded stores the presenter's value.
     */
    public int relation;

    @Override
    public void initView() {
        super.initView();
        setTitleText("申请记录");
        setBackVisible(false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<PlayerRoleInfo, ?> createAdapter() {
        return new SdkAutoRebateHistoryAdapter();
    }

    /**
     * The handler body is empty, so tapping a record has no effect.
     */
    @Override
    public void onItemClick(int position, PlayerRoleInfo item) {
    }


    @Override
    public RecordListPresenter createPresenter() {
        return new RecordListPresenter(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // Supplies the custom empty view, built around this activity.
        return new HistoryEmptyViewFactory(this);
    }

    @Override
    public void onRelationLoaded(int relation) {
        this.relation = relation;
    }

    public static class HistoryEmptyViewFactory extends BaseEmptyHolder<PlayerRoleInfo> {
        /**
         * The holder reaches the activity only through a SoftReference. If the reference is
         * cleared, createEmptyView falls back to the base empty view.
         */
        public final SoftReference<SdkAutoRebateHistoryActivity> activityRef;

        public HistoryEmptyViewFactory(SdkAutoRebateHistoryActivity activity) {
            // The constructor reads recyclerView and listCallback, so both must already be set
            // when createListConfig runs.
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SdkAutoRebateHistoryActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Inflating with attachToRoot false takes layout params from the RecyclerView without
            // adding the view to it.
            LinearLayout emptyView = (LinearLayout) LayoutInflater.from(AppContext.getContext()).inflate(ResourceIds.LayoutIds.view_auto_rebate_history_empty, activity.recyclerView, false);
            TextView hint = emptyView.findViewById(ResourceIds.IdRes2.tv_empty_hint);
            TextView tvContact = emptyView.findViewById(ResourceIds.IdRes2.tv_empty_action);
            hint.setText("暂无可申请记录，如又疑问");
            // The "contact customer service" text is underlined with an HTML <u> tag.
            tvContact.setText(Html.fromHtml("<u>请联系客服</u>"));
            // The listener reads activity.relation at click time, so a relation set by a later
            // onRelationLoaded still applies.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on the whole empty view, not just the contact text. A
                    // relation of 1 opens WeChat, and any other value opens customer service.
                    if (activity.relation == 1) {
                        SdkUtil.openWechat();
                    } else {
                        JumpNavigator.openCustomerServiceChecked();
                    }
                }
            });

            return emptyView;
        }
    }

}
