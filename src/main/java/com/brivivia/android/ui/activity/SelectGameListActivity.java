/*
 * Lists AppInfo games from RoleSelectPresenter filtered by gameType, which comes from the KEY_TYPE
 * intent extra and defaults to 0. Refresh and load-more are off, so the list comes from a single
 * load. A header tip, when present, opens a one-button dialog with the full sale text. Tapping a
 * game opens the role list with the same gameType, and this screen closes when the presenter
 * reports a selected role. createPresenter reads gameType, so the presenter gets the right filter
 * only if getIntentData has already run.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;
import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import app.presenter2.RoleSelectPresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SelectGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

public class SelectGameListActivity extends BaseListActivity<RoleSelectPresenter, AppInfo> implements RoleSelectPresenter.RoleSelectView {

    /**
     * Holds the activity through a SoftReference and falls back to the base header once it is
     * cleared.
     */
    public static class SelectGameListProvider extends BaseEmptyHolder<AppInfo> {

        public final SoftReference<SelectGameListActivity> activityRef;

        public SelectGameListProvider(SelectGameListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setRefreshEnabled(false);
            setLoadMoreEnabled(false);
            setEmptyText("无可申请卖号的游戏");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            SelectGameListActivity listActivity = activityRef.get();
            if (listActivity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(listActivity).inflate(R.layout.app_view_header_simple_text, listActivity.recyclerView, false);
            listActivity.tipText = headerView.findViewById(R.id.tv_content);
            // Hidden when the tip text is empty. The gameType check below overrides this and hides
            // it for type 1 regardless of the text.
            listActivity.tipText.setVisibility(TextUtils.isEmpty(AppConfig.tradingGoodsSaleTip) ? View.GONE : View.VISIBLE);
            listActivity.tipText.setBackgroundResource(R.color.ppx_view_bg);
            listActivity.tipText.setText(AppConfig.tradingGoodsSaleTip);
            listActivity.tipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listActivity == null) {
                        return;
                    }
                    // The dialog shows tradingGoodsSaleTxt, not the shorter tip text shown in the
                    // header.
                    MessageDialog dialog = new MessageDialog(listActivity, AppConfig.tradingGoodsSaleTxt);
                    dialog.setSingleButton(true);
                    dialog.setTitle("提示");
                    dialog.setConfirmText("确定");
                    dialog.show();
                }
            });
            if (listActivity.gameType == 1) {
                listActivity.tipText.setVisibility(View.GONE);
            }
            return headerView;
        }
    }

    public int gameType;
    public TextView tipText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择游戏");
    }

    @Override
    public RoleSelectPresenter createPresenter() {
        return new RoleSelectPresenter(this, gameType);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new SelectGameListAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new SelectGameListProvider(this);
    }

    @Override
    public void getIntentData() {
        gameType = getIntent().getIntExtra("KEY_TYPE", 0);
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item != null) {
            // Passes gameType on so the role list applies the same type filter.
            JumpNavigator.openSelectRoleList(item, gameType);
        }
    }

    @Override
    public void onRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo) {
        finish();
    }
}
