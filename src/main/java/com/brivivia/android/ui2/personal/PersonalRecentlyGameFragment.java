/*
 * A paged list of the games one user plays, loaded through the generic list API on command 13102
 * and shown with the playing-game adapter; a tap opens the game detail with this page's source.
 */
package com.brivivia.android.ui2.personal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.PlayingGameAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import app.list.AppListApi;

/**
 * 个人主页的“在玩游戏”页：该用户在玩的游戏（cmd 13102，ouserid 为该用户）
 */
public class PersonalRecentlyGameFragment extends BaseListFragment<AppListApi<AppInfo>, AppInfo> {

    public String userId;

    /**
     * The page source is stored under its own key beside the user id; this class reads back only
     * the user id.
     */
    public static PersonalRecentlyGameFragment newInstance(String userId, String pageSource) {
        PersonalRecentlyGameFragment fragment = new PersonalRecentlyGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY_USER_ID", userId);
        bundle.putString("pageSource", pageSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Only the user id is read back here; a missing bundle leaves userId null.
            userId = getArguments().getString("INTENT_KEY_USER_ID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_personal_recently_game;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new PlayingGameAdapter();
    }

    @Override
    public AppListApi<AppInfo> createPresenter() {
        AppListApi<AppInfo> api = new AppListApi<>(this, AppInfo.class, 13102, false);
        // With no user id, the request goes out without ouserid rather than with an empty value.
        if (!TextUtils.isEmpty(userId)) {
            api.addParam("ouserid", userId);
        }
        return api;
    }

    @Override
    public void onItemClick(int position, AppInfo model) {
        JumpNavigator.openGameDetailWithSource(model.getAppId(), model.getAppName(), getPageSource());
    }
}
