/*
 * Lets the user pick one AccountRoleInfo for the game passed in the intent's AppInfo. It loads
 * through AccountRoleListPresenter, keyed by appId and roleType. The header shows a sale tip and,
 * once onAppInfoLoaded runs, the game's icon and name. The chosen row is tracked in the adapter
 * and in selectedRole, and it enables the done button. Done broadcasts SELECT_GAME_ROLE_DONE with
 * the app and the role, then closes.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config.AppConfig;
import app.helper.TextViewBinder;
import app.presenter2.AccountRoleListPresenter;

import util.BroadcastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.adapter.SelectRoleListAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import holder.BaseEmptyHolder;

import image.ImageOptions;

import java.lang.ref.SoftReference;

public class SelectRoleListActivity extends BaseListActivity<AccountRoleListPresenter, AccountRoleInfo> implements AccountRoleListPresenter.AccountRoleListView {

    public static class SelectRoleListProvider extends BaseEmptyHolder<AccountRoleInfo> {

        public final SoftReference<SelectRoleListActivity> activityRef;

        public SelectRoleListProvider(SelectRoleListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setRefreshEnabled(false);
            setLoadMoreEnabled(false);
            setEmptyText("无可申请卖号的小号");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            SelectRoleListActivity roleListActivity = activityRef.get();
            if (roleListActivity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(roleListActivity).inflate(R.layout.app_view_header_select_role, roleListActivity.recyclerView, false);
            // headerHolder exists only after the header is built, and onAppInfoLoaded dereferences
            // it.
            roleListActivity.headerHolder = new HeaderViewHolder(headerView);
            roleListActivity.headerHolder.mTvContent.setText(AppConfig.tradingGoodsSaleTip);

            // roleType 1 hides the tip even when tradingGoodsSaleTip has text.
            if (roleListActivity.roleType == 1) {
                roleListActivity.headerHolder.mTvContent.setVisibility(View.GONE);
            }
            return headerView;
        }
    }

    public static class HeaderViewHolder {
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;
        @BindView(R.id.iv_arrow_right)
        public ImageView mIvArrowRight;
        @BindView(R.id.view_divider)
        public View mViewDivider;

        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    @BindView(R.id.btn_done)
    public TextView mBtnDone;

    public AccountRoleInfo selectedRole;
    /**
     * Extra key under which callers put the AppInfo parcel.
     */
    public static String appInfoKey = "KEY_APP_INFO";
    public AppInfo appInfo;
    public HeaderViewHolder headerHolder;
    public int roleType;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_select_role;
    }

    @Override
    public AccountRoleListPresenter createPresenter() {
        // Uses an empty appId when no AppInfo arrived in the intent.
        String appId = appInfo == null ? "" : appInfo.getAppId();
        return new AccountRoleListPresenter(this, appId, roleType);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AccountRoleInfo, ?> createAdapter() {
        return new SelectRoleListAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new SelectRoleListProvider(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            appInfo = intent.getParcelableExtra(appInfoKey);
            // Skipped when there is no intent, leaving roleType at 0 and appInfo null.
            roleType = getIntent().getIntExtra("KEY_TYPE", 0);
        }
    }

    @Override
    public void onItemClick(int position, AccountRoleInfo item) {
        selectedRole = item;
        if (item != null) {
            // A role with a non-empty transfer description only shows that text. The adapter
            // selection and the done button's enabled state stay unchanged.
            if (!TextUtils.isEmpty(selectedRole.getTransferDesc())) {
                showToast(selectedRole.getTransferDesc());
                return;
            } else {
                SelectRoleListAdapter adapter = (SelectRoleListAdapter) this.adapter;
                // indexOf locates the tapped role in the adapter, and the done button is enabled
                // only when that index is 0 or more. notifyDataSetChanged redraws every row so the
                // previous highlight is cleared.
                adapter.setSelectedPosition(adapter.indexOf(selectedRole));
                adapter.notifyDataSetChanged();
                mBtnDone.setEnabled(adapter.getSelectedPosition() >= 0);
            }
        }
        // Keeps the background in step with the enabled state. This also runs when item is null.
        mBtnDone.setBackgroundResource(mBtnDone.isEnabled() ? R.drawable.ppx_bg_theme_18 : R.drawable.ppx_bg_radius18_disable);
    }

    @Override
    public void onAppInfoLoaded(AppInfo appInfo) {
        // A null AppInfo leaves the header as it was. Otherwise the icon loads with a placeholder,
        // and the arrow is hidden because the game here is fixed.
        if (appInfo != null) {
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(headerHolder.mIvAppIcon);
            headerHolder.mTvAppName.setText(appInfo.getAppName());
            TextViewBinder.setSuffixTag(headerHolder.mTvSuffixTag, appInfo.getGameSuffixLabel());
            headerHolder.mIvArrowRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择小号");
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
    }

    @OnClick({R.id.btn_done})
    public void onViewClicked() {
        // Does nothing until a role has been picked. The receiver reads the extras under the keys
        // "appInfo" and "roleInfo".
        if (selectedRole != null) {
            Intent intent = new Intent(Actions.SELECT_GAME_ROLE_DONE);
            intent.putExtra("appInfo", appInfo);
            intent.putExtra("roleInfo", selectedRole);
            BroadcastHelper.send(intent);
            finish();
        }
    }
}
