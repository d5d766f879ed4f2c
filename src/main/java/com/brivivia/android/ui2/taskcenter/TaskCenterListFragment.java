/*
 * Shows one list of money-making tasks in a RecyclerView and reacts to what its presenter reports.
 * newInstance stores the list type in the arguments, readArguments reads it back, and
 * createPresenter hands it to the presenter; onViewCreated builds the adapter around that
 * presenter and starts a refresh. Load and refresh results replace the whole list, while claim
 * results patch one row and push the new integral to the hosting activity. A click dispatches the
 * task's jump and, for an unfinished task whose extra JSON asks for it, schedules a feedback
 * submission after a delay; one progress dialog serves both the claim request and the feedback.
 */
package com.brivivia.android.ui2.taskcenter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.JumpNavigator;
import app.net.model.PageResult;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.SdkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCenterListFragment extends BaseMvpFragment<TaskCenterPresenter> implements TaskCenterPresenter.TaskCenterView, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.layout_bottom)
    public LinearLayout mLayoutBottom;

    @BindView(R.id.tv_task_tips)
    public TextView mTvTaskTips;

    public ProgressDialog progressDialog;

    public NewTaskListAdapter adapter;

    public String tipsContent;

    /**
     * List type sent with the presenter's task-list request; it stays 1 when the fragment has no
     * arguments.
     */
    public int type = 1;

    public static TaskCenterListFragment newInstance(int type) {
        TaskCenterListFragment taskCenterFragment = new TaskCenterListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one readArguments reads.
        bundle.putInt("INTENT_KEY_TYPE", type);
        taskCenterFragment.setArguments(bundle);
        return taskCenterFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_task_center_list;
    }

    @Override
    public void onLoadData(PageResult<MakeMoneyTaskInfo> result, boolean isLastPage) {
        // isLastPage is not read: every result replaces the whole list, as on a refresh.
        adapter.clear();
        adapter.addData(result.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default 2 applies only when a bundle exists without the key; with no bundle at
            // all type keeps 1.
            type = bundle.getInt("INTENT_KEY_TYPE", 2);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置背景
        mRecyclerView.setBackgroundResource(R.color.ppx_view_bg);

        // One non-cancelable dialog is reused with different messages for the claim request and
        // the feedback submission.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The refresh is started only after the adapter is attached, so its results have a list to
        // fill.
        adapter = new NewTaskListAdapter(presenter);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        presenter.refresh();

    }

    @Override
    public TaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter(this, type);
    }

    @Override
    public void showCompleteProgress() {
        // The dialog is shown only when it exists and SdkUtil.isAlive reports the fragment alive.
        if (progressDialog != null && SdkUtil.isAlive(this)) {

            progressDialog.setMessage("完成任务，正在向服务器反馈任务状态");
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && SdkUtil.isAlive(this)) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFeedbackSucceeded() {
        // Waits 3000 ms before dismissing and refreshing; the check inside runs at that later time
        // because the fragment may have closed during the wait.
        mRecyclerView.postDelayed(() -> {
            if (!SdkUtil.isAlive(TaskCenterListFragment.this)){
                return;
            }
            progressDialog.dismiss();

            presenter.refresh();
        }, 3000);
    }


    @Override
    public void onFeedbackFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void showRequestProgress() {
        if (SdkUtil.isAlive(this)) {

            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void onTaskReceived(long currentIntegral, String message, MakeMoneyTaskInfo updatedInfo, int pos) {
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Falls back to a fixed success text when the server message is empty.
        showToast(TextUtils.isEmpty(message) ? "积分领取成功" : message);

        updateIntegral(currentIntegral);

        // Rows are patched only when pos is below the item count: a returned task replaces that
        // row, a null one removes it, and the whole list is redrawn. Example: with 5 rows, pos 2
        // replaces the third row, while pos 5 changes nothing.
        if (adapter != null && adapter.getItemCount() > pos) {
            if (updatedInfo != null) {
                adapter.getDataList().set(pos, updatedInfo);
            } else {
                adapter.getDataList().remove(pos);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateIntegral(long currentIntegral) {
        // Only a TaskCenterActivity host receives the value; any other host drops it.
        if (getActivity() != null && getActivity() instanceof TaskCenterActivity) {
            ((TaskCenterActivity) getActivity()).showIntegral(currentIntegral);
        }
    }

    @Override
    public void showTaskTips(String title, String content, long currentIntegral) {
        // Only title is used here, rendered as HTML; an empty title hides the bottom bar, and
        // content and currentIntegral are ignored.
        if (!TextUtils.isEmpty(title)) {
            mTvTaskTips.setText(Html.fromHtml(title));
            mLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            mLayoutBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Reads tipsContent when it runs, not when it was posted, so a later click's content replaces
     * an earlier one; nothing is sent while the content is empty.
     */
    public final Runnable tipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(tipsContent)) {
                presenter.submitTaskFeedback(tipsContent);
            }
        }
    };

    @Override
    public void onItemClick(int position, Object data) {
        if (data == null) {
            return;
        }
        MakeMoneyTaskInfo item = (MakeMoneyTaskInfo) data;
        // The jump is dispatched for every clicked task, before and regardless of the feedback
        // check below.
        JumpNavigator.dispatchJump(item.getJumpInfo());
        if (item.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH
                && item.getJumpInfo() != null
                && !TextUtils.isEmpty(item.getJumpInfo().getExt())) {
            try {
                // Ext is a JSON object: type 1 enables the feedback, content is the text to
                // submit, and time is the delay in seconds, default 5. Example: type 1 with time 3
                // posts the runnable 3000 ms later.
                JSONObject object = new JSONObject(item.getJumpInfo().getExt());
                int type = object.optInt("type");
                // tipsContent is overwritten even when type is not 1, so a submission still
                // pending from an earlier click sends this newer content.
                tipsContent = object.optString("content");
                int time = object.optInt("time", 5);
                if (time >= 0 && type == 1) {
                    // Removing first keeps at most one pending submission, so repeated clicks
                    // restart the countdown instead of sending several.
                    mRecyclerView.removeCallbacks(tipsRunnable);
                    mRecyclerView.postDelayed(tipsRunnable, 1000L * time);
                }
            } catch (JSONException e) {
                // Malformed ext is only logged; the jump has already been dispatched.
                e.printStackTrace();
            }
        }
    }


    public RecyclerView getRecyclerView() {
        return mRecyclerView != null ? mRecyclerView : null;
    }

    /**
     * This fragment shows no refresh indicator, load error or empty state, so these callbacks do
     * nothing.
     */
    @Override
    public void setRefreshing(boolean isRefresh) {
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshData(PageResult<MakeMoneyTaskInfo> result, boolean isLastPage) {
        // Refresh results replace the list in the same way as load results.
        adapter.clear();
        adapter.addData(result.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(int currentPage) {
    }

    @Override
    public void onNoData() {
    }
}
