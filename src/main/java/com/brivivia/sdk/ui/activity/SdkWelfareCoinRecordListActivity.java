/*
 * Lists welfare-coin records through the shared side-list base, using WelfareCoinRecordPresenter
 * for data, WelfareCoinRecordAdapter for rows and RecordListHelper for the empty state. initView
 * adds a "说明" title action, a balance summary, and an exchange button shown only when black-gold
 * exchange is enabled. The action shows the intent's tips text in a dialog, or a toast when there
 * is none. The balance text is set in initView and set again whenever onUserInfoChanged fires.
 * Tapping a record opens its detail page through AppContextHolder.
 */
package com.brivivia.sdk.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.presenter.WelfareCoinRecordPresenter;

import app.sdk.AppContextHolder;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.brivivia.sdk.ui.adapter.WelfareCoinRecordAdapter;

import holder.BaseEmptyHolder;

import app.pay.PayChannelUtil;

import context.AppContext;

import app.user.UserManager;

import java.lang.ref.SoftReference;

/**
 * 福利币明细
 */
public class SdkWelfareCoinRecordListActivity extends
        BaseSideListActivity<WelfareCoinRecordPresenter, WelfareCoinRecordInfo> implements
        WelfareCoinRecordPresenter.WelfareCoinRecordView {
    /**
     * Read from the "INTENT_WELFARE_TIPS" extra; it stays null when the extra is missing or
     * reading it fails.
     */
    public String tipsText;

    public LinearLayout summaryLayout;
    public TextView balanceView, frozenBalanceView;
    public Button exchangeButton;

    @Override
    public void onUserInfoChanged() {
        // Any exception here, such as balanceView not yet being bound, is caught and logged
        // instead of ending the page.
        try {
            // 用户信息修改
            // 福利币余额
            balanceView.setText(UserManager.getFormattedWelfareCoin());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        try {
            tipsText = getIntent().getStringExtra("INTENT_WELFARE_TIPS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_coin_record_title));
        setTitleText(AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_coin_record_title));
        addTitleAction(ResourceIds.IdRes2.btn_title_right, "说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty tips show a toast rather than an empty dialog.
                if (!TextUtils.isEmpty(tipsText)) {
                    AppContextHolder.showDialog(AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_coin_explain_title), tipsText, true);
                } else {
                    ToastUtil.show(AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_coin_explain_empty));
                }
            }
        });
        summaryLayout = findViewById(ResourceIds.IdRes2.layout_balance_summary);
        balanceView = findViewById(ResourceIds.IdRes2.tv_balance);
        frozenBalanceView = findViewById(ResourceIds.IdRes2.tv_frozen_balance);

        exchangeButton = findViewById(ResourceIds.IdRes2.btn_exchange);
        // Visibility is decided once, when the view is set up; a later change in the exchange
        // setting is not picked up on this screen.
        exchangeButton.setVisibility(PayChannelUtil.isBlackGoldExchangeEnabled() ? View.VISIBLE : View.GONE);
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange button opens customer service instead of an exchange page.
                AppContextHolder.openCustomerService();
            }
        });
        // The summary shows only when today's expiring amount is positive; a value of 0 or below
        // hides it.
        if (UserManager.getWelfareCoinExpiringToday() <= 0) {
            summaryLayout.setVisibility(View.GONE);
        } else {
            summaryLayout.setVisibility(View.VISIBLE);
        }
        // 福利币余额
        balanceView.setText(UserManager.getFormattedWelfareCoin());
        // 冻结福利币
        frozenBalanceView.setText(UserManager.getFormattedWelfareCoinExpiringToday());
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_welfare_coin_record_list;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<WelfareCoinRecordInfo, ?> createAdapter() {
        return new WelfareCoinRecordAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The helper's constructor reads recyclerView and listCallback from this activity, so both
        // must already be set when the base asks for the list config.
        return new RecordListHelper(this);
    }

    @Override
    public WelfareCoinRecordPresenter createPresenter() {
        return new WelfareCoinRecordPresenter(this);
    }

    @Override
    public void onItemClick(int position, WelfareCoinRecordInfo data) {
        AppContextHolder.openRecordDetail(data);
    }

    /**
     * Empty-state holder for the record list, with fixed empty text and a dark grey text color.
     */
    public static class RecordListHelper extends BaseEmptyHolder<WelfareCoinRecordInfo> {

        /**
         * A SoftReference, so the helper does not hold the activity strongly.
         */
        public final SoftReference<SdkWelfareCoinRecordListActivity> activityRef;

        public RecordListHelper(SdkWelfareCoinRecordListActivity activity) {
            super(activity.recyclerView, activity.listCallback);

            setEmptyText(AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_coin_record_empty));
            activityRef = new SoftReference<>(activity);
            setEmptyTextColor(Color.parseColor("#303030"));
        }

    }
}
