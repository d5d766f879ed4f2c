/*
 * Shows a paged ranking of games for one rank type, with the first apps shown as a three-slot
 * header above the list. newInstance stores the type in the arguments, and createPresenter reads
 * it back to build the presenter. The presenter calls back with the header apps, the category
 * filter and the pages. onAppsLoaded keeps the header app count, and each page load then uses that
 * count to decide whether the list has data. RankHeaderHolder builds the header and passes slot
 * clicks back to this fragment through onClick, which reads the AppInfo that bindHeaderApps stored
 * on each slot view.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.adapter.AppRankAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.presenter2.AppListPresenter;

import holder.BaseEmptyHolder;

import report.ActionReporter;

import java.lang.ref.WeakReference;
import java.util.List;

import image.ImageOptions;

public class GameRankListFragment extends BaseListFragment<AppListPresenter, AppInfo> implements AppListPresenter.AppListView, View.OnClickListener {

    public static GameRankListFragment newInstance(int type, String pageName, String pageSource) {
        GameRankListFragment fragment = new GameRankListFragment();
        // initArguments supplies the Bundle that already holds the page name and source, and the
        // rank type is added to that same Bundle.
        Bundle args = fragment.initArguments(pageName, pageSource);
        // Stored next to the page name and source arguments. It is read back in createPresenter and
        // setUserVisibleHint.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AppListPresenter createPresenter() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, rankType keeps its default of 0 when the presenter is built.
            rankType = bundle.getInt("type");
        }
        return new AppListPresenter(this, rankType);
    }

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public int rankType;
    public int appCount;
    /**
     * Created by createListConfig, so it is null until the list setup asks for its config.
     */
    public RankHeaderHolder headerHolder = null;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new AppRankAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The fragment is passed as the click listener for the header's three slots.
        headerHolder = new RankHeaderHolder(recyclerView, listCallback, this);
        return headerHolder;
    }

    @Override
    public void onAppsLoaded(List<AppInfo> list) {
        // Reset on every call, so a null or empty list clears the count from earlier loads.
        appCount = 0;
        if (list != null && list.size() > 0) {
            appCount = list.size();
        }
        if (headerHolder != null) {
            headerHolder.bindHeaderApps(list);
        }
    }

    @Override
    public void onClassesLoaded(List<ClassInfo> classList) {
        // Inserts an entry with class id "0" and name "全部" at index 0 of the list it receives,
        // which changes the caller's list; a null list leaves the filter view as it is.
        if (classList != null) {
            ClassInfo info = new ClassInfo();
            info.setClassId("0");
            info.setClassName("全部");
            classList.add(0, info);
            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(classList);
            // Choosing a category hands its class id to the presenter.
            mViewSortType.setSortTypeAction(classInfo -> onSortTypeSelected(classInfo));
        }
    }

    @Override
    public void onLoadData(PageResult<AppInfo> result, boolean isLastPage) {
        // Sets the has-data flag before the base class handles the page.
        updateHasItems(result);
        super.onLoadData(result, isLastPage);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> result, boolean isLastPage) {
        updateHasItems(result);
        super.onRefreshData(result, isLastPage);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.layout_first || viewId == R.id.layout_second || viewId == R.id.layout_third) {
            // bindHeaderApps stores the AppInfo under the view's own id as the key, so the same
            // key reads it back; a slot that has never been bound gives null and is ignored.
            AppInfo data = (AppInfo) v.getTag(v.getId());
            if (data != null) {
                JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageSource());
            }
        }
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item != null) {
            JumpNavigator.openGameDetailWithSource(item.getAppId(), item.getAppName(), getPageSource());
            // Header slot clicks open the same detail page but send no report; only list rows send
            // this action.
            ActionReporter.report("ACTION_CLICK_GAME_HUB_RANKING_ITEM", item.getAppId());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Re-reads the type when rankType is still below 1, for example when this runs before
            // createPresenter has filled it in.
            if (rankType < 1) {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    rankType = bundle.getInt("type");
                }
            }
            // Type 1 reports the sell-well event, type 4 the new-game event, and any other value,
            // including 0, the download event.
            ActionReporter.report(rankType == 1 ? "OPEN_GAME_SELL_WELL_RANKING" : rankType == 4 ? "OPEN_GAME_NEW_GAME_RANKING" : "OPEN_GAME_DOWNLOAD_RANKING");
        }
    }

    private void onSortTypeSelected(ClassInfo data) {
        presenter.setClassId(data.getClassId());
    }

    public final void updateHasItems(PageResult<AppInfo> result) {
        if (result != null) {
            // Uses the header app count instead of the page's size, so with 3 header apps the list
            // counts as having data even if the page is empty; a null result changes nothing.
            listController.setHasData(appCount > 0);
        }
    }

    /**
     * 游戏列表头部布局的Holder
     */
    public static class RankHeaderHolder extends BaseEmptyHolder<AppInfo> {
        /**
         * A weak reference, so the holder does not keep the fragment alive; if the fragment has
         * been collected by the time the header is built, the slots get a null listener.
         */
        public final WeakReference<View.OnClickListener> listenerRef;
        public View headerView;

        public ImageView ivIcon1;
        public TextView tvName1;
        public TextView tvClass1;
        public MagicButton btnMagic1;

        public ImageView ivIcon2;
        public TextView tvName2;
        public TextView tvClass2;
        public MagicButton btnMagic2;

        public ImageView ivIcon3;
        public TextView tvName3;
        public TextView tvClass3;
        public MagicButton btnMagic3;

        public ViewGroup layoutFirst;
        public ViewGroup layoutSecond;
        public ViewGroup layoutThird;

        public View headerContent;

        public RankHeaderHolder(RecyclerView recyclerView, ListContract.ListCallback<AppInfo> callback, View.OnClickListener listener) {
            super(recyclerView, callback);
            listenerRef = new WeakReference<>(listener);
        }

        public final void initHeaderView() {
            // Inflated without a parent; the header view is reused after it is built once.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_header_game_ranking, null);
            headerContent = headerView.findViewById(R.id.ll_headerview_content);

            layoutFirst = (ViewGroup) headerView.findViewById(R.id.layout_first);
            ivIcon1 = (ImageView) headerView.findViewById(R.id.iv_app_icon1);
            tvName1 = (TextView) headerView.findViewById(R.id.tv_app_name1);
            tvClass1 = (TextView) headerView.findViewById(R.id.tv_class1);
            btnMagic1 = (MagicButton) headerView.findViewById(R.id.btn_magic1);

            layoutSecond = (ViewGroup) headerView.findViewById(R.id.layout_second);
            ivIcon2 = (ImageView) headerView.findViewById(R.id.iv_app_icon2);
            tvName2 = (TextView) headerView.findViewById(R.id.tv_app_name2);
            tvClass2 = (TextView) headerView.findViewById(R.id.tv_class2);
            btnMagic2 = (MagicButton) headerView.findViewById(R.id.btn_magic2);

            layoutThird = (ViewGroup) headerView.findViewById(R.id.layout_third);
            ivIcon3 = (ImageView) headerView.findViewById(R.id.iv_app_icon3);
            tvName3 = (TextView) headerView.findViewById(R.id.tv_app_name3);
            tvClass3 = (TextView) headerView.findViewById(R.id.tv_class3);
            btnMagic3 = (MagicButton) headerView.findViewById(R.id.btn_magic3);

            View.OnClickListener listener = listenerRef.get();
            layoutFirst.setOnClickListener(listener);
            layoutSecond.setOnClickListener(listener);
            layoutThird.setOnClickListener(listener);
            // The static flag hides all three download buttons when the header is built, and
            // bindHeaderApps hides each bound slot's button again.
            if (MockActivity.dontShowDownload) {
                btnMagic1.setVisibility(View.GONE);
                btnMagic2.setVisibility(View.GONE);
                btnMagic3.setVisibility(View.GONE);
            }
        }

        @Override
        public View createHeaderView() {
            // Builds the header only on the first call, so the slot fields are set once and stay
            // set.
            if (headerView == null) {
                initHeaderView();
            }
            return headerView;
        }

        public void bindHeaderApps(List<AppInfo> list) {
            if (headerView == null) {
                // bindHeaderApps can be called before the list asks for the header, so it builds
                // the header first to make sure the slot fields are not null.
                createHeaderView();
            }
            // INVISIBLE keeps each slot's space; with 2 apps, the first and second slots are shown
            // and the third stays a blank space.
            layoutFirst.setVisibility(View.INVISIBLE);
            layoutSecond.setVisibility(View.INVISIBLE);
            layoutThird.setVisibility(View.INVISIBLE);

            if (list != null && list.size() > 0) {
                headerContent.setVisibility(View.VISIBLE);
                AppInfo appInfo;
                // Only indices 0 to 2 match a case, so a list of 10 fills three slots and the
                // other seven are skipped.
                for (int i = 0; i < list.size(); i++) {
                    appInfo = list.get(i);
                    switch (i) {
                        case 0:
                            layoutFirst.setVisibility(View.VISIBLE);
                            // Keyed by the slot's id so that onClick can read this app back with
                            // v.getTag(v.getId()).
                            layoutFirst.setTag(layoutFirst.getId(), appInfo);
                            Glide.with(BaseApplication.getAppContext())
                                    .load(appInfo.getIcon())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)
                                    .placeholder(R.drawable.app_img_default_icon)
                                    .into(ivIcon1);
                            tvName1.setText(appInfo.getAppName());
                            tvClass1.setText(appInfo.getMargeName());
                            if (MockActivity.dontShowDownload) {
                                btnMagic1.setVisibility(View.GONE);
                            } else {
                                // The button reads the app from its plain tag to update its state.
                                btnMagic1.setTag(appInfo);
                                btnMagic1.refreshState();
                            }
                            break;
                        case 1:
                            layoutSecond.setVisibility(View.VISIBLE);
                            layoutSecond.setTag(layoutSecond.getId(), appInfo);
                            Glide.with(BaseApplication.getAppContext())
                                    .load(appInfo.getIcon())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)
                                    .placeholder(R.drawable.app_img_default_icon)
                                    .into(ivIcon2);
                            tvName2.setText(appInfo.getAppName());
                            tvClass2.setText(appInfo.getMargeName());
                            if (MockActivity.dontShowDownload) {
                                btnMagic2.setVisibility(View.GONE);
                            } else {
                                btnMagic2.setTag(appInfo);
                                btnMagic2.refreshState();
                            }
                            break;
                        case 2:
                            layoutThird.setVisibility(View.VISIBLE);
                            layoutThird.setTag(layoutThird.getId(), appInfo);
                            Glide.with(BaseApplication.getAppContext())
                                    .load(appInfo.getIcon())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)
                                    .placeholder(R.drawable.app_img_default_icon)
                                    .into(ivIcon3);
                            tvName3.setText(appInfo.getAppName());
                            tvClass3.setText(appInfo.getMargeName());
                            if (MockActivity.dontShowDownload) {
                                btnMagic3.setVisibility(View.GONE);
                            } else {
                                btnMagic3.setTag(appInfo);
                                btnMagic3.refreshState();
                            }
                            break;
                    }

                }

            } else {
                // With a null or empty list, the whole header content is hidden.
                headerContent.setVisibility(View.GONE);
            }


        }

    }

}
