/*
 * Lists rebates the user can apply for, driven by RebateInfoPresenter, and starts the apply flow.
 * After each refresh, and after a load that leaves the adapter with exactly one item, the first
 * rebate's id is recorded. It goes into SdkSettings when SdkRebateMainActivity is on top and into
 * the static pendingRebateId otherwise. RebateEmptyViewFactory builds the empty view and hands the
 * fragment its tips views, which onRebateHeaderLoaded then fills, so those views must be created
 * first. onCombineRebate either asks in a dialog whether to merge rebates or applies at once, and
 * each path ends in AppContextHolder.openApplyRebate.
 */
package com.brivivia.sdk.ui.fragment;

import android.app.Activity;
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
import com.brivivia.sdk.ui.activity.SdkRebateMainActivity;
import com.brivivia.sdk.ui.adapter.SdkRebateListAdapter;
import com.brivivia.sdk.ui.widget.container.RebateTipsCollectionView;

import app.dialog3.ConfirmDialog;

import holder.BaseEmptyHolder;

import app.net.model.PageResult;

import app.presenter.RebateInfoPresenter;

import app.sdk.AppContextHolder;

import stack.ActivityStack;

import app.util2.SdkSettings;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 返利列表
 */
public class SdkRebateListFragment extends BaseListFragment<RebateInfoPresenter, RebateInfo>
        implements RebateInfoPresenter.RebateInfoView {

    /**
     * Assigned only in RebateEmptyViewFactory.createEmptyView from the inflated empty layout, and
     * null before that runs.
     */
    public TextView tipsTextView;
    public RebateTipsCollectionView tipsCollectionView;

    /**
     * Static, so the id outlives this fragment instance; it is only written when the list loads
     * while SdkRebateMainActivity is not the top activity.
     */
    public static String pendingRebateId;

    @Override
    public void onLoadData(PageResult<RebateInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        // The check runs after the base class has handled the page, and only an adapter count of
        // exactly one leads to recording; any other count skips it.
        if (adapter.getItemCount() == 1) {
            rememberFirstRebateId(result.getList());
        }

    }

    @Override
    public void onRefreshData(PageResult<RebateInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        // Every refresh records the first id of the new page, with no item-count check.
        rememberFirstRebateId(result.getList());
    }

    @Override
    public void onRebateHeaderLoaded(ArrayList<String> rebateTips) {
        // The intro text comes from SdkGlobalConfig, not from the callback argument; a missing
        // config or empty content hides the text view.
        RebateIntroInfo rebateIntroInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
        if (rebateIntroInfo == null || TextUtils.isEmpty(rebateIntroInfo.getContent())) {
            tipsTextView.setVisibility(View.GONE);
        } else {
            tipsTextView.setVisibility(View.VISIBLE);
            // The content is rendered as HTML.
            tipsTextView.setText(Html.fromHtml(rebateIntroInfo.getContent()));
        }
        if (tipsCollectionView == null || rebateTips == null || rebateTips.size() <= 0) {
            tipsCollectionView.setVisibility(View.GONE);
        } else {
            tipsCollectionView.setVisibility(View.VISIBLE);
            tipsCollectionView.setDatas(rebateTips);
        }
    }

    @Override
    public void onCombineRebate(int state, final RebateInfo currentRebate, RebateInfo combineRebate) {
        // Only state 1 asks whether to combine rebates. Any other state applies currentRebate
        // directly with combine 0.
        if (state == 1) {
            // Starts as a plain pronoun; when the tag has a class name, that name is wrapped in a
            // font tag with the highlight colour, which is why the dialog turns HTML on.
            String userName = "您";
            if (currentRebate.getTag() != null) {
                if (!TextUtils.isEmpty(currentRebate.getTag().getClassName())) {
                    userName = "<font color='" + getResources().getColor(ResourceIds.ColorIds.sdk_text_highlight) +
                            "'>" + currentRebate.getTag().getClassName() + "</font>";
                }
            }
            String tips = "检测到" + userName + "当天在《%s》中有多笔可申请的返利，是否合并一起申请返利？";
            // The dialog is attached to the top activity from ActivityStack rather than this
            // fragment's activity, and the game name fills the %s.
            ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), String.format(tips, currentRebate.getGameName()));
            confirmDialog.setHtmlEnabled(true);
            confirmDialog.setNegativeButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining applies only the current rebate, with combine flag 0.
                    applyRebate(currentRebate, 0);
                }
            });
            confirmDialog.setConfirmButton("合并申请", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Merging applies combineRebate instead, with combine flag 1.
                    applyRebate(combineRebate, 1);
                }
            });
            confirmDialog.show();
        } else {
            applyRebate(currentRebate, 0);
        }
    }

    public static SdkRebateListFragment newInstance() {
        return new SdkRebateListFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateInfo, ?> createAdapter() {
        return new SdkRebateListAdapter(presenter);
    }

    @Override
    public void onItemClick(int position, RebateInfo data) {

    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new RebateEmptyViewFactory(this);
    }

    @Override
    public RebateInfoPresenter createPresenter() {
        return new RebateInfoPresenter(this);
    }

    public void applyRebate(RebateInfo rebateInfo, int combine) {
        AppContextHolder.openApplyRebate(rebateInfo, combine);
    }

    /**
     * A null or empty list records nothing; otherwise only element 0 is used.
     */
    public final void rememberFirstRebateId(List<RebateInfo> rebateInfos) {
        if (rebateInfos != null && rebateInfos.size() > 0) {
            RebateInfo rebateInfo = rebateInfos.get(0);
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity instanceof SdkRebateMainActivity) {
                // String.valueOf turns a null id into the text "null" before it is stored.
                SdkSettings.getAppInstance().setRebateListLastPayTime(String.valueOf(rebateInfo.getRebateId()));
            } else {
                pendingRebateId = rebateInfo.getRebateId();
            }
        }
    }

    public static class RebateEmptyViewFactory extends BaseEmptyHolder<RebateInfo> {

        /**
         * A soft reference keeps this holder from holding the fragment in memory; if it has been
         * cleared, createEmptyView falls back to the base empty view.
         */
        public final SoftReference<SdkRebateListFragment> fragmentRef;

        public RebateEmptyViewFactory(SdkRebateListFragment fragment) {
            // The fragment's recyclerView and listCallback are read as they are at construction
            // time.
            super(fragment.recyclerView, fragment.listCallback);
            setEmptyText("暂无可申请的返利");
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            SdkRebateListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }

            Activity activity = fragment.getActivity();
            // A detached fragment has no activity to inflate with, so the base empty view is used.
            if (activity == null) {
                return super.createEmptyView();
            }
            View emptyView = LayoutInflater.from(activity)
                    .inflate(ResourceIds.LayoutIds.sdk_view_rebate_list_empty, null);
            // These assignments are the only place the fragment's tips views are set, so
            // onRebateHeaderLoaded can fill them only after this has run.
            fragment.tipsTextView = emptyView.findViewById(ResourceIds.IdRes2.tv_rebate_intro);
            fragment.tipsCollectionView = emptyView.findViewById(ResourceIds.IdRes2.view_rebate_tips);
            return emptyView;
        }
    }
}
