/*
 * Shows the user's rebate application records in the shared side-list layout;
 * RebateRecordPresenter loads them and SdkRebateHistoryAdapter draws them. Tapping a record opens
 * its detail, and a title icon opens customer service. When the list is empty,
 * RebateHistoryEmptyView inflates a custom layout. Its intro text shows the configured record tip
 * as HTML, or is hidden when there is no tip.
 */
package com.brivivia.sdk.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.presenter.RebateRecordPresenter;
import app.sdk.AppContextHolder;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.SdkRebateHistoryAdapter;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

/**
 * 功能描述：申请记录
 */
public class SdkRebateHistoryActivity extends BaseSideListActivity<RebateRecordPresenter, RebateRecordInfo> implements RebateRecordPresenter.RebateRecordView{
    /**
     * Set by RebateHistoryEmptyView each time it builds the empty view, and null until then.
     */
    public TextView introText;
    @Override
    public void initView() {
        super.initView();
        setTitleText("申请记录");
        setCloseButtonVisible(false);
        addTitleIcon(ResourceIds.IdRes2.SERVICE_ICON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContextHolder.openCustomerService();
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateRecordInfo, ?> createAdapter() {
        return new SdkRebateHistoryAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new RebateHistoryEmptyView(this);
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo data) {
        AppContextHolder.openRebateDetail(data);
    }

    @Override
    public RebateRecordPresenter createPresenter() {
        return new RebateRecordPresenter(this);
    }

    public static class RebateHistoryEmptyView extends BaseEmptyHolder<RebateRecordInfo> {
        /**
         * Held softly so that the holder does not by itself keep the activity in memory. The
         * reference may be cleared, and createEmptyView handles that case.
         */
        public final SoftReference<SdkRebateHistoryActivity> activityRef;

        public RebateHistoryEmptyView(SdkRebateHistoryActivity activity) {
            // Takes the activity's recyclerView and listCallback as they stand when this holder is
            // constructed.
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无申请记录");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SdkRebateHistoryActivity activity = activityRef.get();
            // If the activity has been released, the base holder's empty view is returned instead
            // of the custom layout.
            if (activity == null) {
                return super.createEmptyView();
            }
            View view = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.REBATE_HISTORY_EMPTY, null);
            activity.introText = view.findViewById(ResourceIds.IdRes2.INTRO_TEXT);
            RebateIntroInfo introInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
            // Only a non-empty tip is shown, parsed as HTML so its markup renders. A null config
            // or an empty tip hides the text view.
            if (introInfo != null && !TextUtils.isEmpty(introInfo.getRecordTip())){
                activity.introText.setVisibility(View.VISIBLE);
                activity.introText.setText(Html.fromHtml(introInfo.getRecordTip()));
            } else {
                activity.introText.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
