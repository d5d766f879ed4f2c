/*
 * Lists the questions asked by the user whose id the hosting MyQaActivity provides, under a header
 * that shows the total count. The base list fragment creates the presenter, the adapter and the
 * list config. The config inflates the header and hands its count TextView to the fragment, and
 * both the load and refresh callbacks write the page result's total into it. Mode value 1 is
 * passed to both QaListPresenter and MyQaListAdapter; this is what separates this list from the
 * answers list, which otherwise shares the same layout and flow.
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
 * “我的提问”列表
 */

public class MyQuestionFragment extends BaseListFragment<QaListPresenter, QaInfo>
        implements QaListPresenter.QaListView {

    // 头部显示提问条数
    public TextView countText;

    /**
     * The weak reference means a collected fragment yields no header instead of being kept alive
     * by the config.
     */
    public static class QuestionListHelper extends BaseEmptyHolder<QaInfo> {
        public final WeakReference<MyQuestionFragment> fragmentRef;

        public QuestionListHelper(MyQuestionFragment fragment) {
            super(MyQuestionFragment.getRecyclerView(fragment), MyQuestionFragment.getPageLoader(fragment));
            fragmentRef = new WeakReference<MyQuestionFragment>(fragment);
        }

        @Override
        public View createHeaderView() {
            MyQuestionFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            View headerView = View.inflate(getContext(), R.layout.app_view_header_my_qa, null);
            // countText stays null until this runs, and showQuestionCount depends on it.
            fragment.countText = (TextView) headerView.findViewById(R.id.tv_count);
            return headerView;
        }
    }

    @Override
    public QaListPresenter createPresenter() {
        // With no attached activity, the user id stays null and is still passed to the presenter.
        MyQaActivity activity = (MyQaActivity) getActivity();
        String userId = null;
        if (activity != null) {
            userId = activity.getHeUserId();
        }
        return new QaListPresenter(this, 1, userId);
    }

    @Override

    public void onLoadData(PageResult<QaInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        // Called after the base has consumed the page, so the header count follows every appended
        // page.
        showQuestionCount(data);
    }

    @Override
    public void onRefreshData(PageResult<QaInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        showQuestionCount(data);
    }

    public final void showQuestionCount(PageResult<QaInfo> data) {
        // A total of 3 becomes the digits 3 inside the fixed sentence; the value comes from
        // getTotalNum, not from the size of the page.
        String countStr = String.format("发起了 %d 次提问", data.getTotalNum());
        countText.setText(countStr);
    }

    /**
     * Static so the nested helper can read the base class's fields before its own constructor body
     * runs.
     */
    public static RecyclerView getRecyclerView(MyQuestionFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListContract.ListCallback getPageLoader(MyQuestionFragment fragment) {
        return fragment.listCallback;
    }


    public static MyQuestionFragment newInstance() {
        return new MyQuestionFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
        // Keep in step with the mode value in createPresenter.
        return new MyQaListAdapter(1);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new QuestionListHelper(this);
    }

    @Override
    public void onItemClick(int position, QaInfo item) {
        JumpNavigator.openQaDetail(item.getAppId(), item.getQaId());
    }
}
