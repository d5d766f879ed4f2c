/*
 * Presents a cloud-game search screen as a translucent sheet that slides in from the bottom, with
 * a header block above a paged result list. Typing a keyword and confirming it, either with the
 * button or the keyboard action, passes the keyword to the presenter and refreshes it; emptying
 * the field resets the presenter to an empty keyword. The presenter calls showPlayedGames to fill
 * the header list and onSearchLoaded to show or hide header sections. Taps from both adapters
 * reach onAppClick. When the intent reported devices, it posts the chosen game with the device id
 * and position on the event bus and closes; otherwise it offers a purchase dialog.
 */
package com.brivivia.android.ui2.cloud;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cloud2.CloudAppSearchPresenter;
import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import app.helper.AppUtils;
import app.lifecycle.CloudAppController;
import app.sdk.LoadingHelper;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityCloudSearchBinding;
import com.brivivia.android.databinding.AppCloudSearchListHeaderBinding;
import com.brivivia.android.ui2.cloud.adapter.CloudAppSearchAdapter;
import com.brivivia.android.ui2.cloud.bean.CloudBindGameDeviceBusInfo;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;
import java.util.List;

import app.bus.EventBus;
import app.statis.KuaishouStats;

public class CloudAppSearchActivity extends BaseListActivity<CloudAppSearchPresenter, AppInfo>
        implements CloudAppSearchPresenter.CloudAppSearchView,
        CloudAppSearchAdapter.OnAppClickListener {

    /**
     * Inflated in createContentView; every other use, including initRecyclerView called from
     * onCreate, needs that to have run first.
     */
    public AppActivityCloudSearchBinding searchBinding;
    /**
     * Inflated alongside the main layout but attached to the list only through
     * SearchEmptyStateAdapter.createHeaderView, which returns its root.
     */
    public AppCloudSearchListHeaderBinding headerBinding;
    public CloudAppSearchAdapter headerAdapter;
    /**
     * Read in getIntentData; decides in onAppClick between posting the selection and showing the
     * purchase dialog.
     */
    public boolean hasDevices = false;
    /**
     * Starts as an empty string, but getIntentData overwrites it with the extra, which is null
     * when the extra is absent.
     */
    public String selectedDeviceId = "";
    /**
     * Defaults to 0 and is copied unchanged into the posted bus info.
     */
    public int selectedPos;

    // ========== 空态列表 ==========
    public static class SearchEmptyStateAdapter extends BaseEmptyHolder<AppInfo> {
        /**
         * Soft reference so the holder does not keep the activity strongly reachable; each
         * override falls back to the base view once it is cleared.
         */
        public final SoftReference<CloudAppSearchActivity> activityRef;

        /**
         * Reads recyclerView and listCallback from the activity, so both must already be set when
         * createListConfig builds this holder.
         */
        public SearchEmptyStateAdapter(CloudAppSearchActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            this.activityRef = new SoftReference<>(activity);
            setEmptyText("暂无游戏");
        }

        @Override
        public View createHeaderView() {
            CloudAppSearchActivity activity = activityRef.get();
            if (activity == null)
                return super.createHeaderView();
            // Returns the activity's header root, so the played and hot sections sit at the top of
            // the result list.
            return activity.headerBinding.getRoot();
        }

        @Override
        public View createEmptyView() {
            if (activityRef == null || activityRef.get() == null)
                return super.createEmptyView();

            // Builds the empty view for the activity's list with the search-empty icon and the
            // empty text set in the constructor.
            View view = LoadingHelper.EmptyViewBuilder.create(1,
                    getContext())
                    .setRecyclerView(activityRef.get().recyclerView)
                    .setIcon(R.drawable.app_ic_group_chat_search_empty)
                    .setTip(getEmptyText())
                    .build();
            // Resizes the icon to 120x90 dp after the builder runs; a missing image keeps the
            // builder's size, and any failure is only logged so the view is still returned.
            try {
                ImageView img = view.findViewById(ResourceIds.IdRes2.emptyImage);
                if (img != null) {
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.width = AppUtils.dpToPx(120.0f);
                    layoutParams.height = AppUtils.dpToPx(90.0f);
                    img.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same bottom-in/bottom-out pair is applied again in finish, onBackPressed and
        // onDestroy.
        overridePendingTransition(R.anim.app_dialog_bottom_in, R.anim.app_dialog_bottom_out);

        // Transparent background so only the content layout is drawn over the previous screen; 0.2
        // is the window dim amount on a 0 to 1 scale.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0.2f);

        // Reads headerBinding, so it only works once createContentView has inflated it.
        initRecyclerView();

        bindListeners();
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        try {
            // If reading fails partway, fields already assigned keep their new values and the rest
            // keep their defaults; the exception is only logged.
            hasDevices = getIntent().getBooleanExtra("INTENT_KEY_HAS_DEVICES", false);
            selectedDeviceId = getIntent().getStringExtra("INTENT_KEY_SELECTED_DEVICE_ID");
            selectedPos = getIntent().getIntExtra("INTENT_KEY_SELECTED_POS", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createContentView() {
        searchBinding = AppActivityCloudSearchBinding.inflate(getLayoutInflater());
        headerBinding = AppCloudSearchListHeaderBinding.inflate(getLayoutInflater());
        return searchBinding.getRoot();
    }

    @Override
    public CloudAppSearchPresenter createPresenter() {
        return new CloudAppSearchPresenter(this);
    }

    // ======================
    // 绑定事件
    // ======================
    public final void bindListeners() {
        searchBinding.keywordInput.setOnEditorActionListener(this::onEditorAction);
        searchBinding.keywordInput.setOnClickListener(this::onSearchFieldClick);
        searchBinding.backButton.setOnClickListener(this::onBackButtonClick);

        searchBinding.keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: the delete icon shows only for non-empty text, and emptying
                // the field by backspace or the delete icon resets the keyword to "" and
                // refreshes, with no toast and no history entry.
                searchBinding.deleteIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s) && presenter != null) {
                    presenter.setKeyword("");
                    presenter.refresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchBinding.deleteIcon.setOnClickListener(this::onClearTextClick);
        searchBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // UNSPECIFIED also covers an Enter key that carries no IME action; returning false leaves
        // the event unconsumed so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            performSearch();
        }
        return false;
    }

    private void onSearchFieldClick(View v) {
        // Clearing focus and then re-requesting it on a posted message makes the field go through
        // a focus change even when it already had focus.
        searchBinding.keywordInput.clearFocus();
        searchBinding.keywordInput.post(this::requestSearchFocus);
    }

    private void onBackButtonClick(View v) {
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        finish();
    }

    private void requestSearchFocus() {
        searchBinding.keywordInput.requestFocus();
    }

    public final void performSearch() {
        // The text is not trimmed, so a keyword of only spaces passes the empty check, is searched
        // and is stored in history.
        String keyword = searchBinding.keywordInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show("请输入关键字");
            return;
        }
        // History is recorded before the presenter null check, so the keyword is saved even when
        // no refresh runs.
        CloudAppController.addKeywordHistory(keyword);
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        if (presenter != null) {
            presenter.setKeyword(keyword);
            presenter.refresh();
        }
    }

    private void onClearTextClick(View v) {
        searchBinding.keywordInput.setText("");
    }

    public final void initRecyclerView() {
        // 创建不可纵向滚动的 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        headerBinding.topRecyclerView.setLayoutManager(layoutManager);

        // true marks the header instance; both this adapter and createAdapter's send taps back to
        // this activity through onAppClick.
        headerAdapter = new CloudAppSearchAdapter(true, headerBinding.topRecyclerView, this);
        headerBinding.topRecyclerView.setAdapter(headerAdapter);
    }

    @Override
    public void showPlayedGames(List<AppInfo> list) {
        // A null or empty list leaves the header adapter's previous items in place instead of
        // clearing them.
        if (list != null && list.size() > 0 && headerAdapter != null) {
            headerAdapter.clear();
            headerAdapter.addData(list);
        }
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new SearchEmptyStateAdapter(this);
    }

    @Override
    @Nullable
    public CloudAppSearchAdapter createAdapter() {
        return new CloudAppSearchAdapter(false, recyclerView, this);
    }

    /**
     * Keyword search: only the bottom view shows. Otherwise the hot title shows and the bottom
     * view hides. The played title and header list change only on page 1: shown if
     * hasPlayedGames, hidden if not. Any other page leaves them as they were.
     */
    @Override
    public void onSearchLoaded(boolean isKeywordSearch, boolean hasPlayedGames, int pageIndex) {
        if (isKeywordSearch) {
            headerBinding.tvPlayedTitle.setVisibility(View.GONE);
            headerBinding.viewBottom.setVisibility(View.VISIBLE);
            headerBinding.topRecyclerView.setVisibility(View.GONE);
            headerBinding.tvHotTitle.setVisibility(View.GONE);
        } else {
            headerBinding.tvHotTitle.setVisibility(View.VISIBLE);
            headerBinding.viewBottom.setVisibility(View.GONE);
            if (pageIndex == 1) {
                if (hasPlayedGames) {
                    headerBinding.topRecyclerView.setVisibility(View.VISIBLE);
                    headerBinding.tvPlayedTitle.setVisibility(View.VISIBLE);
                } else {
                    headerBinding.topRecyclerView.setVisibility(View.GONE);
                    headerBinding.tvPlayedTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemClick(int pos, AppInfo item) {

    }

    @Override
    public void onAppClick(AppInfo appInfo) {
        // A null item closes the screen without recording or posting anything.
        if (appInfo == null) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(appInfo.getAppId())) {
            // Only items with an app id are added to app history; the selection is handled either
            // way.
            CloudAppController.addAppHistory(appInfo.getAppId());
        }
        if (hasDevices) {
            // 发送通知，通知选择好了 游戏和设备
            CloudBindGameDeviceBusInfo busInfo = new CloudBindGameDeviceBusInfo();
            busInfo.setAppInfo(appInfo);
            busInfo.setDeviceId(selectedDeviceId);
            busInfo.setPos(selectedPos);
            // Posted under this key with the tapped app plus the device id and position taken from
            // the intent, then the screen closes.
            EventBus.post("BUS_SELECT_CLOUD_GAME_AND_DEVICEID", busInfo);
            finish();
        } else {
            // 提示用户没有可用的设备
            showNoDeviceDialog();
        }
    }

    @Override
    public void onDestroy() {
        overridePendingTransition(R.anim.app_dialog_bottom_in, R.anim.app_dialog_bottom_out);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.app_dialog_bottom_in, R.anim.app_dialog_bottom_out);
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.app_dialog_bottom_in, R.anim.app_dialog_bottom_out);
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page to the stats helper each time it returns to the foreground.
        KuaishouStats.onPageResume(this);
    }

    public void showNoDeviceDialog() {
        MessageDialog dialog = new MessageDialog(this, "您还没有设备，请先购买");
        dialog.setTitle("温馨提示");
        dialog.setContentGravity(Gravity.CENTER);
        // Confirm records the buy click with this page's name and id, opens the device purchase
        // screen and closes this search; the cancel button only gets its label here.
        dialog.setConfirmButton("前往购买", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudAppController.trackBuyClick(getPageName(), getPageId());
                JumpNavigator.openCloudBuyDevice();
                finish();
            }
        });
        dialog.setCancelText("取消");
        dialog.show();
    }
}
