/*
 * Shows one status tab of the user's treasure draw records. newInstance stores the status in the
 * arguments, readArguments copies it into the status field, and createPresenter hands that value
 * to TreasureStatusList. The arguments must therefore be read before the presenter is built.
 * Tapping a row opens the product detail for that row's issue, and the adapter's result callback
 * opens a TreasureResultDialog. When the list is empty, the nested helper inflates a custom empty
 * view with vertical margins and app colors.
 */
package com.brivivia.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter;
import com.brivivia.android.ui.dialog.TreasureResultDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.PackageUtils;

import holder.BaseEmptyHolder;

import app.core.JumpNavigator;

import java.lang.ref.WeakReference;

import app.presenter2.TreasureStatusList;

public class MyTreasureRecordFragment extends BaseListFragment<TreasureStatusList, SeizeTreasureBaseInfo> implements TreasureStatusList.TreasureStatusView, MyTreasureTradeRecordAdapter.RecordCallback {

    /**
     * Stays 0 when there are no arguments at all, and falls back to STATUS_UNKNOWN when the bundle
     * lacks the key.
     */
    public int status;

    public static MyTreasureRecordFragment newInstance(int statusType) {
        MyTreasureRecordFragment fragment = new MyTreasureRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", statusType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            status = args.getInt("status", TreasureStatusList.STATUS_UNKNOWN);
        }
    }

    @Override
    public TreasureStatusList createPresenter() {
        // Uses whatever value readArguments stored; the presenter is given the status once and
        // does not see later changes.
        return new TreasureStatusList(this, status);
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo item) {
        // Null rows are ignored rather than navigated.
        if (item != null) {
            JumpNavigator.openSeizeTreasureDetail(item.getProductId(), item.getOpenIssue(), true);
        }
    }

    @Override
    public void onShowResult(SeizeTreasureBaseInfo seizeTreasureBaseInfo) {
        if (seizeTreasureBaseInfo != null) {
            // Reached through the RecordCallback passed to the adapter; a null record shows
            // nothing.
            new TreasureResultDialog(getActivity(), seizeTreasureBaseInfo).show();
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        return new MyTreasureTradeRecordAdapter(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new TreasureRecordListHelper(this);
    }

    /**
     * The empty message is set in the constructor, before any empty view is built.
     */
    public static class TreasureRecordListHelper extends BaseEmptyHolder<SeizeTreasureBaseInfo> {

        public final WeakReference<MyTreasureRecordFragment> fragmentRef;

        public TreasureRecordListHelper(MyTreasureRecordFragment fragment) {
            super(MyTreasureRecordFragment.getRecyclerView(fragment), MyTreasureRecordFragment.getPageLoader(fragment));
            fragmentRef = new WeakReference<>(fragment);
            setEmptyText("你没有相关的夺宝记录");
        }

        @Override
        public View createEmptyView() {
            // Returns null when the fragment has been collected or is detached, since there is
            // then no context to inflate with.
            MyTreasureRecordFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            Context context = fragment.getActivity();
            if (context == null) {
                return null;
            }
            // Inflating against the recycler with attachToRoot false makes RecyclerView generate
            // the LayoutParams, which extend MarginLayoutParams, so the cast on the next line
            // holds. The top and bottom margins are 20dp each, converted with dpToPx.
            View view = LayoutInflater.from(context).inflate(R.layout.app_view_load_empty, MyTreasureRecordFragment.getListContainer(fragment), false);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, PackageUtils.dpToPx(20), 0, PackageUtils.dpToPx(20));
            // Both side lines and the text take their colors from the app palette.
            view.findViewById(R.id.view_left).setBackgroundColor(context.getResources().getColor(R.color.ppx_view_line_app));
            view.findViewById(R.id.view_right).setBackgroundColor(context.getResources().getColor(R.color.ppx_view_line_app));
            ((TextView) view.findViewById(R.id.tv_content)).setTextColor(context.getResources().getColor(R.color.ppx_text_hint));
            return view;
        }
    }

    public static RecyclerView getRecyclerView(MyTreasureRecordFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListContract.ListCallback getPageLoader(MyTreasureRecordFragment fragment) {
        return fragment.listCallback;
    }

    /**
     * Returns the same recyclerView as getRecyclerView; within this class it is used only as the
     * inflate parent.
     */
    public static RecyclerView getListContainer(MyTreasureRecordFragment fragment) {
        return fragment.recyclerView;
    }
}
