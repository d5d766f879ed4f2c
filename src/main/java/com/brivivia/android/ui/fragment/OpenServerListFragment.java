/*
 * Lists game servers as AppInfo items through a ServerListPresenter whose type comes from the
 * fragment arguments. newInstance writes the server type, readArguments reads it back into
 * serverType, and createPresenter maps it to the presenter's type. hasLoaded records that a load
 * or refresh result has arrived, and setUserVisibleHint uses it to start loading when the fragment
 * is shown before any page has come in. Inside MainActivity the title bar shows a fixed title
 * without a back button; elsewhere the bar is hidden.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.GameServerListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import holder.BaseEmptyHolder;

import server.ServerListPresenter;

public class OpenServerListFragment extends BaseListFragment<ServerListPresenter, AppInfo> {

    /**
     * Bound by OpenServerListFragment_ViewBinding as optional views, and cleared again when it
     * unbinds.
     */
    @BindView(R.id.layout_titlebar)
    public RelativeLayout mLayoutTitleBar;//标题栏

    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mIvBack;//返回按钮

    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;//标题文本

    /**
     * Set to true by the first load or refresh result and never reset in this class.
     */
    public boolean hasLoaded = false;
    /**
     * Values 0 and 1 reach the presenter unchanged; any other value becomes 2.
     */
    public int serverType = 0; // 服务器类型

    public static OpenServerListFragment newInstance(int serverType, String pageName, String pageSource) {
        OpenServerListFragment fragment = new OpenServerListFragment();
        // The page bundle from initArguments is extended with the server type, then set as the
        // arguments.
        Bundle args = fragment.initArguments(pageName, pageSource);
        // Stored under key_server_type, the key readArguments reads back.
        args.putInt("key_server_type", serverType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Bundle.getInt returns 0 when the key is absent, which gives the same presenter type as
        // serverType 0.
        serverType = args.getInt("key_server_type");
    }

    @Override
    public void onLoadData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        hasLoaded = true;
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        hasLoaded = true;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        adapter = new GameServerListAdapter();
        return adapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The empty view is built on the list view with the list callback and starts with the
        // fragment's current user-visible hint.
        ListContract.EmptyViewProvider emptyViewProvider = new BaseEmptyHolder<>(recyclerView, listCallback);
        emptyViewProvider.setUserVisible(getUserVisibleHint());
        return emptyViewProvider;
    }

    @Override
    public ServerListPresenter createPresenter() {
        int type;
        // For example serverType 7 matches neither 0 nor 1, so the presenter is built with type 2;
        // the presenter is also kept in the presenter field.
        if (serverType == 0)
            type = 0;
        else if (serverType == 1)
            type = 1;
        else
            type = 2;
        presenter = new ServerListPresenter(this, type);
        return presenter;
    }

    @Override
    public void onItemClick(int position, AppInfo itemData) {
        JumpNavigator.openGameDetailWithSource(itemData.getAppId(), itemData.getAppName(), getPageSource());
    }

    public ServerListPresenter presenter;
    public GameServerListAdapter adapter;

    /**
     * Jumps straight to the first row without animation; does nothing before the list view exists.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Within MainActivity the bar, title and fixed title text are shown and the back button
        // hidden; any other host hides the whole bar.
        if (getActivity() instanceof MainActivity) {
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            mTvTitlebarName.setVisibility(View.VISIBLE);
            mTvTitlebarName.setText("开服");
        } else {
            mLayoutTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads each time the fragment becomes visible until the first page arrives; the
        // listController null check covers calls made before the list is set up.
        if (isVisibleToUser) {
            if (listController != null && !hasLoaded) {
                listController.load();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_title_common_list;
    }
}
