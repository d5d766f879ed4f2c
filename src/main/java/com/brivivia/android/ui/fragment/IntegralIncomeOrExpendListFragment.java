/*
 * Shows a paged list of IntegralInfo records for either the income side or the expenditure side,
 * chosen by an int argument. newInstance stores that argument in the fragment's Bundle, and
 * readArguments copies it into listType. listType then picks both the request parameter sent by
 * the list API and the label shown in the list's header view.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralInfo;
import com.brivivia.android.ui.adapter.IntegralIncomeOrExpendListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;

import java.util.Map;

public class IntegralIncomeOrExpendListFragment extends BaseListFragment<app.list.AppListApi<IntegralInfo>, IntegralInfo> {

    /**
     * 0 selects income and any other value selects expenditure. It stays 0 when no arguments were
     * set.
     */
    public int listType = 0;

    public static class IntegralHeader extends holder.BaseEmptyHolder<IntegralInfo> {
        public final int type;

        /**
         * type follows the same rule as listType and stays fixed for the life of the header.
         */
        public IntegralHeader(RecyclerView v, ListContract.ListCallback<IntegralInfo> listCallback, int type) {
            super(v, listCallback);
            this.type = type;
        }

        @SuppressLint("InflateParams")
        @Override
        public View createHeaderView() {
            // The layout is inflated without a parent, so layout attributes on its root element
            // are not applied.
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_header_integral_income_or_expend, null);
            final TextView tvTip = headerView.findViewById(R.id.tv_tip);
            // Type 0 gets the first label and every other value gets the second.
            tvTip.setText(type == 0 ? "积分收入" : "积分支出");
            return headerView;
        }
    }

    /**
     * Returns a fragment whose Bundle carries type under KEY_TYPE, the same key that readArguments
     * reads.
     */
    public static IntegralIncomeOrExpendListFragment newInstance(int type) {
        IntegralIncomeOrExpendListFragment intent = new IntegralIncomeOrExpendListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        intent.setArguments(bundle);
        return intent;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so a Bundle without KEY_TYPE also yields the
            // income list.
            listType = bundle.getInt("KEY_TYPE");
        }
    }

    @Override
    public app.list.AppListApi<IntegralInfo> createPresenter() {
        // list type 0 requests type 1 (income), otherwise type 2 (expenditure)
        int type = listType == 0 ? 1 : 2;
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", type);
        // The parameter map and the page size of 15 are applied to the api before the base list
        // receives it.
        app.list.AppListApi api = new app.list.AppListApi(this, IntegralInfo.class, 11104, false);
        api.setParams(map);
        api.setPageSize(15);
        return api;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IntegralInfo, ?> createAdapter() {
        return new IntegralIncomeOrExpendListAdapter();
    }

    @Override
    public void onItemClick(int position, IntegralInfo data) {

    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // Passes the current listType, so the header label and the requested type always agree.
        return new IntegralHeader(recyclerView, listCallback, listType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
