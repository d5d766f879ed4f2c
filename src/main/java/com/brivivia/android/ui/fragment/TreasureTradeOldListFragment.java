/*
 * Shows the past draw records for one product and issue as a list. newInstance stores productId
 * and openIssue in the arguments, and createPresenter copies them into the public fields and hands
 * them to the presenter. The nested TreasureTradeEmptyViewFactory supplies the list's empty and
 * error views and holds the fragment only weakly. Its error view retries through the fragment's
 * listController. Becoming visible sends a report event.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.TreasureTradeOldListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;

import app.helper.AppUtils;

import app.sdk.LoadingHelper;

import holder.BaseEmptyHolder;

import app.presenter2.SeizeTreasureIssuePresenter;

import report.ActionReporter;

import util.ToastUtil;

import java.lang.ref.WeakReference;

/*
* 往期揭晓记录列表
* */
public class TreasureTradeOldListFragment extends BaseListFragment<SeizeTreasureIssuePresenter, SeizeTreasureBaseInfo>
        implements SeizeTreasureIssuePresenter.SeizeTreasureIssueView {

    /* 往期揭晓商品id */
    public int productId;

    /* 往期揭晓商品期号 */
    public int openIssue;

    /**
     * The two ints are read back under the same keys in createPresenter, so the keys must stay in
     * step.
     */
    public static TreasureTradeOldListFragment newInstance(final int productId, final int openIssue) {
        TreasureTradeOldListFragment fragment = new TreasureTradeOldListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        bundle.putInt("openIssue", openIssue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SeizeTreasureIssuePresenter createPresenter() {
        // Without arguments both fields keep their default 0, and the presenter is built with
        // product 0 and issue 0. Bundle.getInt also yields 0 for a missing key. If reading throws,
        // a toast is shown and the presenter is still created with whatever was read.
        if (getArguments() != null) {
            try {
                this.productId = getArguments().getInt("productId");
                this.openIssue = getArguments().getInt("openIssue");
            } catch (Exception ex) {
                ToastUtil.show("往期揭晓记录，参数错误");
            }
        }
        return new SeizeTreasureIssuePresenter(this, productId, openIssue);
    }

    /**
     * Before createPresenter has run, presenter is null and the call does nothing.
     */
    public void reloadData(){
        if (presenter !=null){
            presenter.refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    /**
     * Tapping a record does nothing.
     */
    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo data) {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        return new TreasureTradeOldListAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new TreasureTradeEmptyViewFactory(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 如果可见，则发送上报事件
            ActionReporter.report("OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
        }
    }

    public static class TreasureTradeEmptyViewFactory extends BaseEmptyHolder<SeizeTreasureBaseInfo> {

        /**
         * Held weakly so the factory does not keep a destroyed fragment alive. get() then returns
         * null and each method falls back.
         */
        public final WeakReference<TreasureTradeOldListFragment> fragmentRef;

        public TreasureTradeEmptyViewFactory(TreasureTradeOldListFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * 创建空视图
         */
        @Override
        public View createEmptyView() {
            // Once the fragment is gone, the base class's own empty view is used.
            if (fragmentRef.get() == null) {
                return super.createEmptyView();
            }
            // Type 1 builder with a 30dp top margin and a fixed tip.
            return LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(fragmentRef.get().recyclerView)
                    .setMarginTop(AppUtils.dpToPx(30))
                    .setTip("暂无夺宝记录")
                    .build();
        }

        /**
         * 创建错误视图
         */
        @Override
        public View createErrorView() {
            // With the fragment gone this calls createEmptyView, which also finds it gone, so the
            // base empty view stands in for the error view.
            if (fragmentRef.get() == null) {
                return createEmptyView();
            }

            return LoadingHelper.EmptyViewBuilder.create(2)
                    .setTip(getErrorMessage())
                    .setMarginTop(AppUtils.dpToPx(30))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reference is read again at tap time, because the fragment may
                            // have been collected after the view was built.
                            TreasureTradeOldListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }

                            fragment.listController.refresh();
                        }
                    })
                    .build();
        }
    }
}
