/*
 * Lists a game's open-server entries through BaseListActivity, under a header that shows the
 * game's icon, name, suffix tag and a button. The game id comes from the intent extra and is
 * passed to ServerListPresenter. HeaderViewFactory inflates the header and stores its views on the
 * activity. onAppInfoLoaded later fills those views and gives the adapter the AppInfo and a
 * current time. Item clicks are ignored.
 */
package com.brivivia.android.ui2.gamedetail;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.adapter.GameDetailOpenServerAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import app.helper.TextViewBinder;

import java.lang.ref.SoftReference;


import holder.BaseEmptyHolder;
import app.presenter2.ServerListPresenter;

public class GameServerListActivity extends BaseListActivity<ServerListPresenter, ServerInfo> implements ServerListPresenter.ServerListView {

    /**
     * Kept as its concrete type so onAppInfoLoaded can pass appInfo and the time to it.
     */
    public GameDetailOpenServerAdapter serverAdapter;
    public String gameId;
    /**
     * iconView, titleView, magicButton and suffixView stay null until
     * HeaderViewFactory.createHeaderView assigns them.
     */
    public ImageView iconView;
    /**
     * This field hides the base class's titleView, which onCreate reaches through super.titleView.
     */
    public TextView titleView;
    public BigMagicButton magicButton;
    public TextView suffixView;

    public AppInfo appInfo;

    @Nullable
    @Override
    public BaseRecyclerAdapter<ServerInfo, ?> createAdapter() {
        serverAdapter = new GameDetailOpenServerAdapter();
        return serverAdapter;
    }

    @Override
    public ServerListPresenter createPresenter() {
        return new ServerListPresenter(this, gameId);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new HeaderViewFactory(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate runs, so any base-class setup that reads gameId already sees
        // it.
        gameId = getIntent().getStringExtra("intent_key_id");
        super.onCreate(savedInstanceState);
        setTitleText("开服信息");
        // Bolds the page title owned by the base class, not the header's name view.
        super.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.ppx_view_bg_f9));
    }

    @Override
    public void onItemClick(int position, ServerInfo serverInfo) {
        //不做处理
    }

    @Override
    public void onAppInfoLoaded(AppInfo appInfo, long now) {
        this.appInfo = appInfo;
        serverAdapter.setAppInfo(appInfo);
        serverAdapter.setCurrentTime(now);
        titleView.setText(appInfo.getAppName() + "");
        TextViewBinder.setSuffixTag(suffixView, appInfo.getGameSuffixLabel());
        // The AppInfo is placed on the button's tag before refreshState is called.
        magicButton.setTag(appInfo);
        magicButton.refreshState();
        // 设置游戏图标
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(iconView);
    }

    /**
     * Builds the list header and, as a side effect, stores its views on the activity for
     * onAppInfoLoaded. It holds the activity softly and falls back to the default header if the
     * activity is gone.
     */
    public static class HeaderViewFactory extends BaseEmptyHolder<ServerInfo> {

        public final SoftReference<GameServerListActivity> activityRef;

        public HeaderViewFactory(GameServerListActivity activity) {
            // Gives the base holder the activity's recyclerView and listCallback, as they are when
            // the factory is built.
            super(activity.recyclerView, activity.listCallback);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            GameServerListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated with no parent view.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_game_server_list, null);
            activity.iconView = headerView.findViewById(R.id.iv_icon);
            activity.titleView = headerView.findViewById(R.id.tv);
            activity.magicButton = headerView.findViewById(R.id.magic_button);
            activity.suffixView = headerView.findViewById(R.id.tv_suffix_tag);
            return headerView;
        }
    }
}
