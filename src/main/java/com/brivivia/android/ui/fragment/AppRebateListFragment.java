/*
 * Lists rebates the user can apply for, using a custom empty view that also holds an intro text
 * and a tips strip. When the empty view is created, its provider passes those views back into the
 * fragment's fields, and onRebateHeaderLoaded later fills them from the global rebate intro config
 * and the loaded tip list. The id of the first rebate is kept in a static field on each refresh
 * and on each load of page 1. onCombineRebate either applies directly or first asks in a dialog
 * whether to merge two rebates.
 */
package com.brivivia.android.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.RebateListAdapter;
import com.brivivia.sdk.ui.widget.container.RebateTipsCollectionView;

import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import holder.BaseEmptyHolder;
import stack.ActivityStack;
import app.net.model.PageResult;
import app.presenter.RebateInfoPresenter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏返利列表页
 */
public class AppRebateListFragment extends BaseListFragment<RebateInfoPresenter, RebateInfo>
        implements RebateInfoPresenter.RebateInfoView {

    /**
     * These three fields are set only by RebateEmptyViewProvider.createEmptyView and stay null
     * until that view has been created.
     */
    public TextView introView;
    public RebateTipsCollectionView tipsView;
    public View tipsContainer;
    //本次列表页第一条返利信息
    public static String firstRebateId;

    public static AppRebateListFragment newInstance() {
        return new AppRebateListFragment();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new RebateEmptyViewProvider(this);
    }

    public static class RebateEmptyViewProvider extends BaseEmptyHolder<RebateInfo> {
        /**
         * A SoftReference lets the provider reach the fragment without holding it strongly. If the
         * reference has been cleared, or the fragment has no activity, the default empty view is
         * used and the fragment's header fields are left unchanged.
         */
        public final SoftReference<AppRebateListFragment> fragmentRef;

        public RebateEmptyViewProvider(AppRebateListFragment fragment) {
            // The fragment's recyclerView and listCallback are read when the provider is built,
            // during createListConfig.
            super(fragment.recyclerView, fragment.listCallback);
            setEmptyText("暂无可申请的返利");
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            AppRebateListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            if (fragment.getActivity() == null) {
                return super.createEmptyView();
            }
            // Inflated without a parent, so the layout's root layout params are not applied from a
            // container here.
            View view = LayoutInflater.from(fragment.getActivity()).inflate(ResourceIds.LayoutIds.rebateEmptyView, null);
            TextView introView = view.findViewById(ResourceIds.IdRes2.tvRebateIntro);
            RebateTipsCollectionView tipsView = view.findViewById(ResourceIds.IdRes2.viewRebateTips);
            View tipsContainerView = view.findViewById(ResourceIds.IdRes2.layoutRebateTips);

            fragment.introView = introView;
            fragment.tipsView = tipsView;
            fragment.tipsContainer = tipsContainerView;

            return view;
        }
    }

    @Override
    public void onItemClick(int position, RebateInfo itemData) {
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateInfo, ?> createAdapter() {
        return new RebateListAdapter(presenter);
    }

    @Override
    public RebateInfoPresenter createPresenter() {
        return new RebateInfoPresenter(this);
    }

    public void applyRebate(RebateInfo info, int combineType) {
        JumpNavigator.openApplyRebate(info, combineType);
    }

    @Override
    public void onLoadData(PageResult<RebateInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        // Only page 1 updates the id, because later pages add items after the first one.
        if (listController.currentPage == 1) {
            //记录第一条返利信息
            rememberFirstRebateId(result.getList());
        }
    }

    @Override
    public void onRefreshData(PageResult<RebateInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        //记录第一条返利信息
        rememberFirstRebateId(result.getList());
    }

    public final void rememberFirstRebateId(List<RebateInfo> list) {
        //记录第一条返利信息
        if (list != null && list.size() > 0) {
            firstRebateId = list.get(0).getRebateId();
        }
    }

    @Override
    public void onRebateHeaderLoaded(ArrayList<String> tipList) {
        RebateIntroInfo rebateIntroInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
        // The intro is shown, parsed as HTML, only when the config exists and its content is
        // non-empty; otherwise it is hidden.
        if (rebateIntroInfo != null && !TextUtils.isEmpty(rebateIntroInfo.getContent())) {
            introView.setVisibility(View.VISIBLE);
            introView.setText(Html.fromHtml(rebateIntroInfo.getContent()));
        } else {
            introView.setVisibility(View.GONE);
        }

        // The tips strip and its container are shown together only when tipsView exists and the
        // tip list has at least one entry.
        if (tipsView != null && tipList != null && tipList.size() > 0) {
            tipsView.setVisibility(View.VISIBLE);
            tipsContainer.setVisibility(View.VISIBLE);
            tipsView.setDatas(tipList);
        } else {
            tipsView.setVisibility(View.GONE);
            tipsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCombineRebate(int combineType, final RebateInfo currentInfo, final RebateInfo combineInfo) {
        // Only combineType 1 asks the user. Any other value applies the current rebate with
        // combine type 0.
        if (combineType == 1) {
            String appName = "您";
            if (currentInfo.getShareInfo() != null && !TextUtils.isEmpty(currentInfo.getShareInfo().getApp())) {
                // The app name is wrapped in a font tag colored with the highlight color resource.
                // Without a share app name, the message uses "您".
                appName = "<font color='" + getResources().getColor(ResourceIds.ColorIds.highlightText) + "'>"
                        + currentInfo.getShareInfo().getApp() + "</font>";
            }
            final MessageDialog dialog = new MessageDialog(
                    ActivityStack.getInstance().getTopActivity(),
                    String.format("检测到" + appName + "当天在《%s》中有多笔可申请的返利，是否合并一起申请返利？", currentInfo.getGameName()));
            dialog.setCanceledOnTouchOutside(true);
            // "否" applies only the current rebate with type 0, while "合并申请" applies combineInfo
            // with type 1. Touching outside the dialog closes it without applying either.
            dialog.setNegativeButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyRebate(currentInfo, 0);
                }
            });
            dialog.setConfirmButton("合并申请", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyRebate(combineInfo, 1);
                }
            });
            dialog.show();
        } else {
            applyRebate(currentInfo, 0);
        }
    }

}
