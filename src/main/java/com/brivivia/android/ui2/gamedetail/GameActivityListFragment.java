/*
 * Shows a paged list of game activities for one app, loaded through AppListApi with an app id and
 * a data type taken from the fragment arguments. After each load or refresh it checks whether the
 * adapter is empty. If so, it posts a bus event naming which kind of list came back empty, so the
 * host activity can drop that tab. Button taps on a row go through FragmentClickListener and act
 * only for status 2 activities. Row taps forward the item's jump info.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bus.EventBus;

import com.google.gson.Gson;
import com.brivivia.android.R;
import com.brivivia.android.ui2.gamedetail.adapter.GameActivityListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.list.AppListApi;

import java.lang.ref.WeakReference;

/**
 * 游戏活动列表Fragment
 */

public class GameActivityListFragment extends BaseListFragment<AppListApi<GameActivityInfo>, GameActivityInfo> {

    public static final String INTENT_KEY_ID = "appId";
    public static final String INTENT_KEY_MODE = "dataType";

    public String appId;
    public int dataType;

    /**
     * The id and type are added to the bundle built by initArguments under INTENT_KEY_ID and
     * INTENT_KEY_MODE, which readArguments reads back.
     */
    public static GameActivityListFragment newInstance(String id, int type, String title, String pageJumpTitle) {
        GameActivityListFragment instance = new GameActivityListFragment();
        Bundle bd = instance.initArguments(title, pageJumpTitle);
        bd.putString(INTENT_KEY_ID, id);
        bd.putInt(INTENT_KEY_MODE, type);
        instance.setArguments(bd);
        return instance;
    }

    @Override
    public void onLoadData(PageResult<GameActivityInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        showEmptyHint();
    }

    @Override
    public void onRefreshData(PageResult<GameActivityInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        showEmptyHint();
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            appId = getArguments().getString(INTENT_KEY_ID);
            dataType = getArguments().getInt(INTENT_KEY_MODE);
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GameActivityInfo, ?> createAdapter() {
        GameActivityListAdapter adapter = new GameActivityListAdapter();
        adapter.setOnBtnClickListener(new FragmentClickListener(this));
        return adapter;
    }

    @Override
    public AppListApi<GameActivityInfo> createPresenter() {
        // Both params are strings built from appId and dataType as they stand when this runs, so
        // readArguments must already have filled them; a null appId becomes the text null.
        AppListApi<GameActivityInfo> api = new AppListApi<GameActivityInfo>(this, GameActivityInfo.class, 10912, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", "" + appId);
        params.put("type", "" + dataType);
        api.setParams(params);
        return api;
    }

    public static class FragmentClickListener implements View.OnClickListener {

        /**
         * Holding the fragment weakly keeps the adapter's listener from keeping a destroyed
         * fragment reachable. A cleared or dead fragment turns the click into a no-op.
         */
        public final WeakReference<GameActivityListFragment> fragmentRef;

        public FragmentClickListener(GameActivityListFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onClick(View v) {
            GameActivityListFragment fragment = fragmentRef.get();
            if (!SdkUtil.isAlive(fragment)) {
                return;
            }
            // The clicked view's tag must be the row's GameActivityInfo; without a tag nothing
            // happens.
            GameActivityInfo activityInfo = (GameActivityInfo) v.getTag();
            if (activityInfo == null) {
                return;
            }
            if (activityInfo.getStatus() == 2) {
                if (TextUtils.isEmpty(activityInfo.getUrl())) {
                    JumpNavigator.openServiceCenter(fragment.getPageName());
                } else if (activityInfo.getUrl().contains("http")) {
                    SdkUtil.openWechatUrl(activityInfo.getUrl());
                } else {
                    String url = "https://" + activityInfo.getUrl();
                    SdkUtil.openWechatUrl(url);
                }
            }
        }
    }

    public final void showEmptyHint() {
        // dataType 1 reports the limited list as empty. Any other value, such as the 0 used for
        // long-term activities, reports the long list.
        if (this.adapter.getItemCount() <= 0) {
            if (dataType == 1) {
                EventBus.post(GameActivityListV2Activity.BUS_ACTIVITY_NO_DATA_TIME);
            } else {
                EventBus.post(GameActivityListV2Activity.BUS_ACTIVITY_NO_DATA_LONG);
            }
        }
    }

    @Override
    public void onItemClick(int position, GameActivityInfo item) {
        JumpInfo jumpInfo = item.getJumpInfo();
        // Items without jump info do nothing. Otherwise the whole item is attached as JSON, with
        // its type and this page as the source, before dispatch.
        if (jumpInfo != null) {
            jumpInfo.setLocalExtType("GameActivityInfo");
            jumpInfo.setLocalExt(new Gson().toJson(item));
            jumpInfo.setLocalSource(getPageName());
            JumpNavigator.dispatchJump(jumpInfo);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.color.ppx_view_bg_f9);
    }
}
