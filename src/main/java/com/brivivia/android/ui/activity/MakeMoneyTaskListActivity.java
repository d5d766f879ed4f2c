/*
 * Shows a list of earning tasks for one task type, which is read from an intent extra and passed
 * to the presenter. A header holder inflates the header and stores its views in the activity, and
 * the presenter callbacks later fill them. Tapping an unfinished task dispatches its jump. If the
 * jump data has type 1, the activity schedules contentRunnable to submit the stored content after
 * a delay, and onResume cancels that submission if the user comes back first. After a later
 * resume, and after feedback succeeds, the list refreshes following a short delay, with
 * progressDialog shared by the loading and submission callbacks.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.ui.adapter.MakeMoneyTaskListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.JumpNavigator;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.presenter2.IntegralTaskPresenter;

public class MakeMoneyTaskListActivity extends
		BaseListActivity<IntegralTaskPresenter, MakeMoneyTaskInfo> implements
		IntegralTaskPresenter.IntegralTaskView, View.OnClickListener {

	/**
	 * Holds the activity only through a SoftReference; if that reference has been cleared,
	 * createHeaderView falls back to the base header and no activity fields are set.
	 */
	public static class MakeMoneyTaskHeaderHolder extends
			BaseEmptyHolder<MakeMoneyTaskInfo> {

		public final SoftReference<MakeMoneyTaskListActivity> activityRef;

		public MakeMoneyTaskHeaderHolder(MakeMoneyTaskListActivity activity) {
			super(activity.recyclerView,
					activity.listCallback);
			activityRef = new SoftReference<MakeMoneyTaskListActivity>(activity);
		}

		@Override
		public View createHeaderView() {
			MakeMoneyTaskListActivity activity = activityRef.get();
			if (activity == null) {
				return super.createHeaderView();
			}
			View headerView = LayoutInflater.from(activity).inflate(
					R.layout.app_view_header_make_money_task, null);

			// The header's widgets are written into the activity's fields. showRuleInfo uses them
			// without null checks, so it expects this header to have been created first.
			activity.tvRule = (TextView) headerView.findViewById(R.id.tv_rule);
			activity.tvTime = (TextView) headerView.findViewById(R.id.tv_time);
			activity.tvMyIntegral = (TextView) headerView.findViewById(R.id.tv_myintegral);
			activity.btnIntegralMall = (AlphaButton) headerView.findViewById(R.id.btn_integral_mall);
			// The activity itself handles the mall button click; its onClick checks the id
			// btn_integral_mall.
			activity.btnIntegralMall.setOnClickListener(activity);

			return headerView;
		}

	}

	/**
	 * Defaults to 1 and is replaced in createPresenter by the "INTENT_KEY_TYPE" extra, which also
	 * falls back to 1.
	 */
	public int taskType = 1;
	
	public TextView tvRule;
	public TextView tvTime;
	public TextView tvMyIntegral;
	public AlphaButton btnIntegralMall;

	public boolean isFirstResume = true;
	public ProgressDialog progressDialog;
	public String content;

	@Override
	public IntegralTaskPresenter createPresenter() {
		taskType = getIntent().getIntExtra(
				"INTENT_KEY_TYPE",
				1);
		return new IntegralTaskPresenter(this, taskType);
	}

	@Nullable
	@Override
	public BaseRecyclerAdapter<MakeMoneyTaskInfo, ?> createAdapter() {
		return new MakeMoneyTaskListAdapter(presenter);
	}

	@Override
	public ListContract.EmptyViewProvider createListConfig() {
		return new MakeMoneyTaskHeaderHolder(this);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recyclerView.setBackgroundResource(R.color.ppx_view_bg);
		String title = "";
		// Types 3, 2, 4 and 1 each map to a fixed title; any other value leaves the title empty.
		switch (taskType) {
			case 3:
			{
				title = "新手任务";
				break;
			}
			case 2:
			{
				title = "每日任务";
				break;
			}
			case 4:
			{
				title = "成就任务";
				break;
			}
			case 1:
			{
				title = "限时活动";
				break;
			}
		}
		this.setTitleText(title);
		// The dialog is made non-cancelable so the user cannot dismiss it while a request runs.
		// showLoading, showSubmitting and the feedback callbacks all reuse this single instance.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
	}

	@Override
	public void showRuleInfo(String rule, String time, long integral) {
		// The rule text is rendered as HTML, and the time row is hidden when the time string is
		// empty.
		tvRule.setText(Html.fromHtml(rule));
		tvTime.setText(time);
		tvMyIntegral.setText("我的积分：" + integral);
		tvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onItemClick(int position, MakeMoneyTaskInfo info) {
		if (info == null) {
			return;
		}

		// The jump is dispatched for every non-null item; only items in STATE_UN_FINISH continue
		// to the delayed feedback logic.
		JumpNavigator.dispatchJump(info.getJumpInfo());

        if (info.getState() != MakeMoneyTaskInfo.STATE_UN_FINISH) {
            return;
        }

		// A type-1 task loads its content after the delay given in the jump data
		if (info.getJumpInfo() != null && !TextUtils.isEmpty(info.getJumpInfo().getData())) {
            try {
                JSONObject jsonObject = new JSONObject(info.getJumpInfo().getData());
                // For example, the data {"type":1,"content":"c","time":3} stores "c" and posts
                // contentRunnable 3000 ms later. A missing time defaults to 5 s, and a negative
                // time schedules nothing. content is stored even when type is not 1.
                int type = jsonObject.optInt("type");
                this.content = jsonObject.optString("content");
                int time = jsonObject.optInt("time", 5);
                if (time >= 0) {
					if (type == 1){
						// Removing any pending run first means only the latest eligible click gets
						// submitted.
						recyclerView.removeCallbacks(this.contentRunnable);
						recyclerView.postDelayed(this.contentRunnable, time * 1000L);
					}
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        // A resume before the delay ends cancels the pending submission, so it only fires if the
        // user stays away for the full delay.
        recyclerView.removeCallbacks(this.contentRunnable);
		// The first resume follows creation directly and skips the automatic refresh.
		if (isFirstResume) {
			isFirstResume = false;
			return;
		}

		// 自动刷新
		if (swipeRefreshLayout != null && presenter != null) {
			// The spinner shows right away, but presenter.refresh runs only 2000 ms later.
			swipeRefreshLayout.setRefreshing(true);
			swipeRefreshLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					presenter.refresh();
				}
			}, 2000);
		}
	}

	@Override
	public void showLoading() {
		// Both the null check and SdkUtil.isAlive must pass before the dialog is touched.
		if (progressDialog != null && SdkUtil.isAlive(this)) {
			progressDialog.setMessage("完成任务，正在向服务器反馈任务状态");
			progressDialog.show();
		}
	}

	@Override
	public void hideLoading() {
		if (progressDialog != null && SdkUtil.isAlive(this)) {
			progressDialog.dismiss();
		}
	}

	// 获取任务奖励
	@Override
	public void showTaskReward(long integral, String msg, MakeMoneyTaskInfo info, int position) {
		// Everything is skipped when the activity is no longer alive, including the dialog
		// dismissal and the list update.
		if (SdkUtil.isAlive(this)) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			this.showToast((!TextUtils.isEmpty(msg)) ? msg : "积分领取成功");
			onUserIntegralChanged(integral);

			// A position must be below the item count: with 5 items, position 4 is updated and
			// position 5 is ignored. A non-null info replaces the row, and a null info removes it.
			if (adapter != null && adapter.getItemCount() > position) {
				if (info != null) {
					adapter.getDataList().set(position, info);
				} else {
					adapter.getDataList().remove(position);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onUserIntegralChanged(long integral) {
		if (tvMyIntegral != null) {
			tvMyIntegral.setText("我的积分：" + integral);
		}
	}

	@Override
	public void showSubmitting() {
		if (SdkUtil.isAlive(this)) {
			progressDialog.setMessage("正在请求服务器...");
			progressDialog.show();
		}
	}

	@Override
	public void onFeedbackFailed() {
		progressDialog.dismiss();
	}

	@Override
	public void onFeedbackSucceeded() {
		// The dialog stays visible for 3000 ms, and then the list refreshes, but only if the
		// activity is still alive.
		recyclerView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!SdkUtil.isAlive(MakeMoneyTaskListActivity.this)) {
					return;
				}
				progressDialog.dismiss();
				swipeRefreshLayout.setRefreshing(true);
				presenter.refresh();
			}
		}, 3000);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_integral_mall) {
			JumpNavigator.openIntegralMall();
		}
	}

	/**
	 * content is read when the runnable runs rather than when it is posted, so a later click that
	 * overwrites content changes what gets submitted; empty content submits nothing.
	 */
	public final Runnable contentRunnable = new Runnable() {
		@Override
		public void run() {
			if (!TextUtils.isEmpty(content)) {
				presenter.submitTaskFeedback(content);
			}
		}
	};

}
