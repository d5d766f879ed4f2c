/*
 * Lists coin claim records, one row per entry with a title, time, amount and a divider line. Rows
 * are inflated through getItemLayoutId using the context held by SdkState. onBindViewHolder hides
 * the divider under the last row only.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;

import app.core2.SdkState;

/**
 * 会员领取通兑币记录适配器
 */
public class WelfareCoinRecordAdapter extends BaseRecyclerAdapter<WelfareCoinRecordInfo, WelfareCoinRecordAdapter.ViewHolder> {

	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		WelfareCoinRecordInfo info = getItem(position);
		if (info != null) {
			// Both branches set visibility because holders are recycled. With 5 items, position 4
			// hides the divider, and a holder reused later for position 1 must show it again.
			if (position == getItemCount() - 1) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
			holder.titleText.setText(info.getTitle());
			holder.timeText.setText(info.getTime());
			holder.amountText.setText(info.getCoin());
		}
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with the context from SdkState rather than the parent's. Because attach is
		// false, parent only supplies layout parameters.
		return new ViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(getItemLayoutId(), parent, false));
	}


	/**
	 * onCreateViewHolder reads the layout through this method, so a subclass overriding it changes
	 * every row's layout.
	 */
	public int getItemLayoutId() {
		return LayoutIds.welfareCoinRecordItem;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public TextView titleText;
		public TextView timeText;
		public TextView amountText;

		public View divider;

		public ViewHolder(View view) {
			super(view);

			titleText = view.findViewById(IdRes2.coinRecordTitle);
			timeText = view.findViewById(IdRes2.coinRecordTime);
			amountText = view.findViewById(IdRes2.coinRecordAmount);
			divider = view.findViewById(IdRes2.coinRecordDivider);
		}
	}
}
