/*
 * Lists the answers of the user whose id the hosting MyQaActivity provides, under a header that
 * shows the total count. The base list fragment creates the presenter, the adapter and the list
 * config. The config's createHeaderView inflates the header and stores its count TextView on the
 * fragment, and each load or refresh callback then writes the page result's total into that view.
 * The mode value 2 goes to both QaListPresenter and MyQaListAdapter, so the two must stay on the
 * same list kind.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;

import holder.BaseEmptyHolder;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.presenter2.QaListPresenter;

import java.lang.ref.WeakReference;

/*
 * “我的回答”列表
 */

public class MyAnswerFragment extends BaseListFragment<QaListPresenter, QaInfo>
        implements QaListPresenter.QaListView {

    // 头部显示回答条数
    public TextView countText;

    /**
     * Holds the fragment weakly so the list config does not keep it alive; if it has already been
     * collected, no header is built and null is returned.
     */
    public static class AnswerListHelper extends BaseEmptyHolder<QaInfo> {
        public final WeakReference<MyAnswerFragment> fragmentRef;

        public AnswerListHelper(MyAnswerFragment fragment) {
            super(MyAnswerFragment.getRecyclerView(fragment), MyAnswerFragment.getPageLoader(fragment));
            fragmentRef = new WeakReference<MyAnswerFragment>(fragment);
        }

        @Override
        public View createHeaderView() {
            MyAnswerFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            View headerView = View.inflate(getContext(), R.layout.app_view_header_my_qa, null);
            // Publishing the TextView here is what lets showAnswerCount write into the header
            // later.
            fragment.countText = (TextView) headerView.findViewById(R.id.tv_count);
            return headerView;
        }
    }

    @Override
    public QaListPresenter createPresenter() {
        // The cast assumes the host is MyQaActivity; while detached, getActivity is null and the
        // presenter receives a null user id.
        MyQaActivity activity = (MyQaActivity) getActivity();
        String userId = null;
        if (activity != null) {
            userId = activity.getHeUserId();
        }
        return new QaListPresenter(this, 2, userId);
    }

    @Override

    public void onLoadData(PageResult<QaInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        // Runs after the base has applied the page, and expects a non-null result and a countText
        // already set by the header.
        showAnswerCount(data);
    }

    @Override
    public void onRefreshData(PageResult<QaInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        showAnswerCount(data);
    }

    public final void showAnswerCount(PageResult<QaInfo> data) {
        // %d prints the total as plain digits, so a total of 12 puts 12 into the fixed sentence.
        String countStr = String.format("共回答了 %d 条问题", data.getTotalNum());
        countText.setText(countStr);
    }

    /**
     * These static accessors let the nested helper pass the base class's recyclerView and
     * listCallback to its super constructor.
     */
    public static RecyclerView getRecyclerView(MyAnswerFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListContract.ListCallback getPageLoader(MyAnswerFragment fragment) {
        return fragment.listCallback;
    }


    public static MyAnswerFragment newInstance() {
        return new MyAnswerFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
        // Must use the same mode value as createPresenter.
        return new MyQaListAdapter(2);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new AnswerListHelper(this);
    }

    @Override
    public void onItemClick(int position, QaInfo item) {
        JumpNavigator.openQaDetail(item.getAppId(), item.getQaId());
    }
}
