/*
 * Shows a list of account roles, one row per role, with a name, a total paid amount and a check
 * mark on the selected row. The selected index lives in selectedPosition, and onBindViewHolder
 * compares each position to it. A caller can turn a role object into an index with indexOf and
 * then pass it to setSelectedPosition.
 */
package com.brivivia.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AccountRoleInfo;

import app.core2.SdkState;

import app.util2.PriceFormatter;

/**
 * 区服角色列表适配器
 */
public class SelectRoleListAdapter extends BaseRecyclerAdapter<AccountRoleInfo, SelectRoleListAdapter.AppViewHolder> {

    // 当前选中项的position
    public int selectedPosition = -1;

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = SdkState.getAppContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the row's layout params.
        View view = inflater.inflate(R.layout.app_item_select_role, parent, false);
        return new AppViewHolder(view);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_state) public View mViewState;
        @BindView(R.id.tv_name) public TextView mTvName;
        @BindView(R.id.tv_pay_money) public TextView mTvPayMoney;
        @BindView(R.id.view_divider) public View mViewDivider;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AccountRoleInfo item = getItem(position);
        // 处理底部分割线，最后一个分割线不显示
        holder.mViewDivider.setVisibility((position == getItemCount() - 1) ? View.GONE : View.VISIBLE);
        // 显示状态
        if (position == selectedPosition) {
            // Both branches set a background, so a recycled holder that was checked before is
            // reset when it shows another row.
            holder.mViewState.setBackgroundResource(R.drawable.ppx_checkbox_selected);
        } else {
            holder.mViewState.setBackgroundResource(R.color.ppx_view_transparent);
        }
        // 显示角色名
        holder.mTvName.setText(item.getRoleName());
        // 显示总消费
        String payMoney = PriceFormatter.format(item.getTotalPayMoneyReal()) + "元";
        // With 3 items, rows 0 and 1 keep their divider and row 2, the last, hides it.
        holder.mTvPayMoney.setText(payMoney);
    }

    /**
     * 设置选中项的position
     * @param selectedPosition 选中项的position
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index and redraws nothing, so rows already on screen keep their old
        // check state until the adapter rebinds them. -1 means no row is selected.
        this.selectedPosition = selectedPosition;
    }

    /**
     * 获取选中项的position
     * @return selectedPosition
     */
    /**
     * The row of this role (the same alt id), or -1.
     */
    public int indexOf(AccountRoleInfo role) {
        // A null role ends the loop at once and gives -1. Otherwise the first row that is the same
        // object or has an equal role id wins, and TextUtils.equals treats two null ids as equal.
        // For ids a, b and c, a different object with id b gives 1.
        for (int i = 0; role != null && i < getItemCount(); i++) {
            AccountRoleInfo item = getItem(i);
            if (item == role || (item != null && android.text.TextUtils.equals(item.getRoleId(), role.getRoleId()))) {
                return i;
            }
        }
        return -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
