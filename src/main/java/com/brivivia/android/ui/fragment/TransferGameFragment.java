/*
 * Lists games from an app search presenter limited to support type "transfer" with an empty
 * keyword, shown through TransferGameListAdapter. Tapping a game opens its transfer game detail
 * with its id and name. The search bar opens a separate search screen and shows the configured hot
 * search word.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.activity.SearchTransferAppActivity;
import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.config.AppConfig;
import app.core.JumpNavigator;
import app.telbedex.AppSearchPresenter;

/**
 * The transfer centre's first tab: the games a role can be transferred into (app search of
 * support type "transfer", cmd 10251); the search bar opens the transfer game search.
 */
public class TransferGameFragment extends BaseListFragment<AppSearchPresenter, AppInfo>
        implements AppSearchPresenter.AppSearchView {

    public static TransferGameFragment newInstance() {
        return new TransferGameFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }

    @Override
    public AppSearchPresenter createPresenter() {
        AppSearchPresenter presenter = new AppSearchPresenter(this);
        // Both the support type and the keyword are set on the presenter before it is handed to
        // the base list.
        presenter.supportType = "transfer";
        presenter.setKeyword("");
        return presenter;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        View searchBar = view.findViewById(com.brivivia.android.R.id.layout_search);
        // The layout may lack the search bar or the hot key view, so each one is null-checked
        // before use.
        if (searchBar != null) {
            searchBar.setOnClickListener(v -> startActivity(new Intent(getContext(), SearchTransferAppActivity.class)));
        }
        android.widget.TextView hotKey = view.findViewById(com.brivivia.android.R.id.tv_search_hot_key);
        // The layout's own text is replaced only when a hot search word is configured.
        if (hotKey != null && !TextUtils.isEmpty(AppConfig.hotSearchApp)) {
            hotKey.setText(AppConfig.hotSearchApp);
        }
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // A null item gives no navigation.
        if (item != null) {
            JumpNavigator.openTransferGameDetail(item.getAppId(), item.getAppName());
        }
    }

    @Override
    public void onTotalCountChanged(int totalCount) {
    }
}
