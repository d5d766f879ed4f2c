/*
 * Shows a rules page in a WebView above two game lists, one for downloads and one for
 * subscriptions, chosen with a pair of tab buttons. onCreate sets up the views and both lists in
 * initView, then asks BossBillPresenter to load. showBossBill fills in the rules HTML and both
 * adapters, then returns to the downloads tab. Each tab click changes which list is visible and
 * updates the bottom tip from that list, and tapping a game opens its detail page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.JumpNavigator;
import app.core2.SdkState;
import app.presenter2.BossBillPresenter;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.BossBillGameListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 老板买单
 */
public class BossBillActivity extends BaseTitleActivity<BossBillPresenter>
        implements BossBillPresenter.BossBillView {

    public WebView rulesWebView;
    public Button recoveryButton;
    public Button downloadTabButton;
    public Button subscribeTabButton;
    public RecyclerView downloadList;
    public RecyclerView subscribeList;
    public TextView bottomTips;

    /**
     * Both adapters are created in initView before loading starts, so showBossBill can fill them
     * directly.
     */
    public BossBillGameListAdapter downloadAdapter;
    public BossBillGameListAdapter subscribeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_boss_bill;
    }

    @Override
    public BossBillPresenter createPresenter() {
        return new BossBillPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("老板买单");
        setTitleBarEnabled(true);
        // Must run before loadBossBill, because showBossBill uses the views and adapters set up
        // here.
        initView();
        presenter.loadBossBill();
    }

    public final void initView() {
        rulesWebView = findViewById(R.id.wv_activity_rules);
        recoveryButton = findViewById(R.id.btn_goto_recovery);
        downloadTabButton = findViewById(R.id.btn_game_download);
        subscribeTabButton = findViewById(R.id.btn_game_subscribe);
        downloadList = findViewById(R.id.rv_game_download);
        subscribeList = findViewById(R.id.rv_game_subscribe);
        bottomTips = findViewById(R.id.tv_bottom_tips);

        // A fully transparent background lets the layout behind the WebView show through the rules
        // content.
        rulesWebView.setBackgroundColor(0x00000000);
        // A static reference works here because the handler uses no state of the activity.
        recoveryButton.setOnClickListener(BossBillActivity::onRecoveryClick);
        downloadTabButton.setOnClickListener(this::onDownloadTabClick);
        subscribeTabButton.setOnClickListener(this::onSubscribeTabClick);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(SdkState.getAppContext());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        downloadList.setLayoutManager(layoutManager1);
        downloadAdapter = new BossBillGameListAdapter();
        downloadList.setAdapter(downloadAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(SdkState.getAppContext());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        subscribeList.setLayoutManager(layoutManager2);
        subscribeAdapter = new BossBillGameListAdapter();
        subscribeList.setAdapter(subscribeAdapter);

        downloadAdapter.setItemClickListener(this::onDownloadItemClick);
        subscribeAdapter.setItemClickListener(this::onSubscribeItemClick);

    }

    public static void onRecoveryClick(View view) {
        JumpNavigator.openRecycleAltAccount(0, 2);
    }

    private void onDownloadTabClick(View view) {
        downloadTabButton.setSelected(true);
        subscribeTabButton.setSelected(false);
        downloadList.setVisibility(View.VISIBLE);
        subscribeList.setVisibility(View.GONE);
        // The bottom tip follows whichever list is now visible: missing or empty data shows "stay
        // tuned", and anything else shows "reached the bottom".
        if (downloadAdapter != null) {
            updateBottomTips(downloadAdapter.getDataList());

        }
    }

    private void onSubscribeTabClick(View view) {
        downloadTabButton.setSelected(false);
        subscribeTabButton.setSelected(true);
        downloadList.setVisibility(View.GONE);
        subscribeList.setVisibility(View.VISIBLE);
        if (subscribeAdapter != null) {
            updateBottomTips(subscribeAdapter.getDataList());
        }
    }

    private void onDownloadItemClick(int position, Object item) {
        // The cast relies on every item being an AppInfo, which holds because this class gives
        // setData only List<AppInfo>.
        AppInfo gameApp = (AppInfo) item;
        JumpNavigator.openGameDetailWithSource(gameApp.getAppId(), gameApp.getAppName(), getPageSource());
    }

    private void onSubscribeItemClick(int position, Object item) {
        AppInfo gameApp = (AppInfo) item;
        JumpNavigator.openGameDetailWithSource(gameApp.getAppId(), gameApp.getAppName(), getPageSource());
    }

    @Override
    public void showBossBill(String content, List<AppInfo> downloads, List<AppInfo> subscribe) {
        // Empty content leaves the WebView as it was. Otherwise the HTML is loaded with a null
        // base URL, so relative links in it have nothing to resolve against.
        if (!TextUtils.isEmpty(content)) {
            rulesWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        // Every load returns to the downloads tab, in the same state onDownloadTabClick sets.
        downloadTabButton.setSelected(true);
        subscribeTabButton.setSelected(false);
        downloadList.setVisibility(View.VISIBLE);
        subscribeList.setVisibility(View.GONE);
        // A null list is replaced by an empty one, so neither adapter is ever given null.
        if (downloads != null) {
            downloadAdapter.setData(downloads);
        } else {
            downloadAdapter.setData(new ArrayList<>());
        }
        // Only the downloads list sets the tip here, because that tab is the one shown after
        // loading.
        updateBottomTips(downloads);
        if (subscribe != null) {
            subscribeAdapter.setData(subscribe);
        } else {
            subscribeAdapter.setData(new ArrayList<>());
        }
    }

    public final void updateBottomTips(List<AppInfo> list) {
        // A null or empty list shows "stay tuned", while a list of three games shows "reached the
        // bottom".
        if (list == null || (list != null && list.size() <= 0)) {
            bottomTips.setText("敬请期待");
        } else {
            bottomTips.setText("已经到底了");
        }
    }
}
