/*
 * Lists BankInfo rows by bank name and highlights the one whose name equals selectedName, with the
 * selected state and a blue text color instead of dark gray. Callers set the name through
 * setSelectedName and must rebind the list themselves, because the setter does not notify the
 * adapter.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 可选的结算银行，当前选中的一项高亮
 */
public class CashAccountTypeAdapter extends BaseRecyclerAdapter<BankInfo, CashAccountTypeAdapter.ViewHolder> {

    public String selectedName;

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_cash_account_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BankInfo item = getItem(position);
        if (item == null) {
            return;
        }
        // Matching is by bank name: an empty or null selection selects nothing, and two banks with
        // the same name would both be highlighted.
        boolean selected = !TextUtils.isEmpty(selectedName) && selectedName.equals(item.getBankName());
        holder.nameText.setText(item.getBankName());
        holder.nameText.setSelected(selected);
        holder.nameText.setTextColor(selected ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_bank_name);
        }
    }
}
