/*
 * Lists the user's rebate application records, and tapping one opens its detail screen. An empty
 * list shows a custom view built by IntroEmptyProvider. That view includes an intro tip from the
 * global rebate config, rendered as HTML when present. The provider holds the activity through a
 * soft reference and writes the intro TextView back into the activity's introText field.
 */
package com.brivivia.android.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.JumpNavigator;
import holder.BaseEmptyHolder;
import app.presenter2.RebateRecordListPresenter;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.RebateHistoryAdapter;

import java.lang.ref.SoftReference;

public class AppRebateHistoryActivity extends BaseListActivity<RebateRecordListPresenter, RebateRecordInfo> implements
        RebateRecordListPresenter.RebateRecordListView {
    /**
     * Set only when the empty view is built, so it stays null while records exist.
     */
    public TextView introText;

    @Override
    public RebateRecordListPresenter createPresenter() {
        return new RebateRecordListPresenter(this);
    }

    @Override
    public void initView() {
        // The base setup runs first, then the title and service icon are added.
        super.initView();
        setTitleText("申请记录");
        showTitleIcon(ResourceIds.IdRes2.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openServiceCenter(getPageName());
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateRecordInfo, ?> createAdapter() {
        return new RebateHistoryAdapter();
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo data) {
        // The tapped record is handed on to the detail screen.
        JumpNavigator.openRebateApplyDetail(data);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new IntroEmptyProvider(this);
    }


    /**
     * Builds the empty-list view with an optional intro tip from the global config.
     */
    public static class IntroEmptyProvider extends BaseEmptyHolder<RebateRecordInfo> {
        /**
         * A soft reference, so the provider does not keep the activity alive. If the reference has
         * been cleared, the base empty view is used instead.
         */
        public final SoftReference<AppRebateHistoryActivity> activityRef;

        public IntroEmptyProvider(AppRebateHistoryActivity activity) {
            // Reads the activity's recyclerView and listCallback when the provider is constructed,
            // that is, when createListConfig runs.
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无申请记录");
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            AppRebateHistoryActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // With a null parent, the root's layout_* attributes in this layout are not applied at
            // inflation.
            View emptyView = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.layout_rebate_history_empty, null);

            activity.introText = emptyView.findViewById(ResourceIds.IdRes2.tv_rebate_intro);
            RebateIntroInfo introInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
            // The tip is shown only when the config exists and its record tip is non-empty;
            // otherwise the view is hidden.
            if (introInfo != null && !TextUtils.isEmpty(introInfo.getRecordTip())) {
                activity.introText.setVisibility(View.VISIBLE);
                activity.introText.setText(Html.fromHtml(introInfo.getRecordTip()));
            } else {
                activity.introText.setVisibility(View.GONE);
            }
            return emptyView;
        }
    }
}
