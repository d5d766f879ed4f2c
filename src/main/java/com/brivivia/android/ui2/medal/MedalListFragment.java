/*
 * Shows one category of a user's medals as a three-column grid. The category and user id arrive
 * through fragment arguments and are forwarded to MedalListPresenter. Tapping a medal opens its
 * detail page for the same user. The nested MedalListAdapter provides the list configuration: a
 * transparent background, the grid layout manager, and an empty view built in code. It falls back
 * to the base empty view when the fragment has been collected, is detached from its activity, or
 * the build throws.
 */
package com.brivivia.android.ui2.medal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.JumpNavigator;
import app.helper.AppUtils;

import com.brivivia.android.R;
import com.brivivia.android.ui2.medal.adapter.MedalWallAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.MedalInfo;

import holder.BaseEmptyHolder;

import context.AppContext;

import ui.medal.MedalListPresenter;

import java.lang.ref.SoftReference;

/**
 * 模块：勋章牆列表，成就勋章 / 活动勋章
 * 描述：展示用户成就勋章、活动勋章列表，并展示空页面
 */
public class MedalListFragment extends BaseListFragment<MedalListPresenter, MedalInfo>
        implements MedalListPresenter.MedalListView{

    public String userId;

    /**
     * newInstance passes 1 for achievement medals and 2 for activity medals; the value is 0 when
     * the argument is absent.
     */
    public int type;

    /**
     * Pass type 1 for achievement medals and 2 for activity medals; the keys must match
     * readArguments.
     */
    public static MedalListFragment newInstance(String userId, int type) {
        MedalListFragment fragment = new MedalListFragment();
        Bundle args = new Bundle();
        args.putString("INTENT_KEY_USER_ID", userId);
        args.putInt("INTENT_KEY_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("INTENT_KEY_USER_ID");
            // Missing arguments leave userId null and type 0. createPresenter passes both on, so
            // they must be read before the presenter is created.
            type = arguments.getInt("INTENT_KEY_TYPE" , 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_medal_list;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // Returns the nested empty-view holder as the list configuration; it also supplies the
        // layout manager.
        return new MedalListAdapter(this);
    }

    @Nullable
    @Override
    public MedalWallAdapter createAdapter() {
        return new MedalWallAdapter();
    }

    @Override
    public MedalListPresenter createPresenter() {
        return new MedalListPresenter(this, userId, type);
    }


    @Override
    public void onItemClick(int position, MedalInfo data) {
        // Opens the detail page for this grid's userId, which need not be the signed-in user, with
        // the tapped medal.
        JumpNavigator.openMedalDetail(userId, data);
    }

    // 空页面 模块内嵌类
    public static class MedalListAdapter extends BaseEmptyHolder<MedalInfo> {
        // 使用软引用持有 Fragment，避免内存泄漏
        public final SoftReference<MedalListFragment> fragmentRef;

        public MedalListAdapter(MedalListFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            // The constructor reads recyclerView and listCallback from the fragment, so both must
            // already exist when createListConfig runs.
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public int getBackgroundColorRes() {
            return android.R.color.transparent;
        }

        @Override
        public View getEmptyView() {
            // 检查 Fragment 是否为空或是否已经不再存在
            MedalListFragment fragment = fragmentRef.get();
            // 如果软引用已经为空，返回默认实现
            if (fragment == null) {
                return super.getEmptyView();
            }
            // The activity is only checked here, not used; the view itself is built from the
            // application context.
            Activity activity = fragment.getActivity();
            if(activity == null){
                return super.getEmptyView();
            }
            LinearLayout emptyView = buildEmptyView();
            if (emptyView != null) {
                return emptyView;
            } else {
                return super.getEmptyView();
            }
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Three columns, built from the application context rather than from the fragment.
            return new GridLayoutManager(AppContext.getContext(), 3);
        }


        @Nullable
        public static LinearLayout buildEmptyView() {
            try {
                Context context = AppContext.getContext();
                // Every view here uses the application context. Any exception yields null, and
                // getEmptyView then falls back to the default empty view.
                LinearLayout emptyLayout = new LinearLayout(context);

                emptyLayout.setOrientation(LinearLayout.VERTICAL);
                emptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                emptyLayout.setBackgroundResource(android.R.color.transparent);

                // 添加ImageView
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.app_ic_medal_empty);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                       AppUtils.dpToPx(120),
                       AppUtils.dpToPx(90));
                // The image is 120 by 90 dp with 80 dp above it; the text sits 8 dp below it.
                imgParams.topMargin = AppUtils.dpToPx(80);
                emptyLayout.addView(imageView, imgParams);


                // 添加TextView
                TextView tv = new TextView(context);
                tv.setText("努力筹备中，尽情期待");
                // The size is in dip, not sp, so the text does not follow the user's font-scale
                // setting.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.ppx_text_white_36));
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tvParams.topMargin = AppUtils.dpToPx(8);
                emptyLayout.addView(tv, tvParams);



                // 设置emptyLayout的布局参数
                emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return emptyLayout;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String getEmptyText() {
            // The text is non-empty but blank; the visible message comes from buildEmptyView.
            return "  ";
        }
    }

}
