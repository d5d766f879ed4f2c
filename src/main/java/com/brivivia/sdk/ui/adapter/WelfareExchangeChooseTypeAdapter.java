/*
 * Shows exchange type choices as text rows, one per IndexedLabel, each taking its text from
 * getLabel. Items come from the base adapter through getItem. The ViewHolder also looks up a line
 * view, which binding leaves as the layout defines it.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;

import app.net.model.IndexedLabel;

/**
 * 选择福利兑换类型适配器
 */
public class WelfareExchangeChooseTypeAdapter extends BaseRecyclerAdapter<IndexedLabel, WelfareExchangeChooseTypeAdapter.ViewHolder> {
	
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.welfareExchangeTypeItem, parent, false));
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		IndexedLabel info = getItem(position);
		if (info != null) {
			holder.labelText.setText(info.getLabel());
		}
	}
	
	/**
	 * Declared static, so holders keep no reference to the adapter instance.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView labelText;
		public View lineView;
		
		public ViewHolder(View itemView) {
			super(itemView);
			labelText = itemView.findViewById(IdRes2.exchangeTypeLabel);
			lineView = itemView.findViewById(IdRes2.exchangeTypeLine);
		}
	}
}
