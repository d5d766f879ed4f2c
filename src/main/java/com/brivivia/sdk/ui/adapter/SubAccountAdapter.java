/*
 * Lists a user's sub-accounts in one of two modes fixed at construction. Manage mode applies when
 * the top activity is not ChooseSubAccountActivity; choose mode applies otherwise. In manage mode,
 * while AgreementState.isAgreed() is false, each row shows its own switch and edit buttons, and
 * taps go to switchClickListener and editClickListener. In every other case those buttons are
 * hidden, and setSwitchClickListener hands the listener to the base adapter's item click instead.
 * Only status 1 permits switching and renaming. Status 2 and 3 label a row with a sale state in a
 * different color.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds.ColorIds;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;

import app.sdk.AgreementState;
import app.user.UserManager;
import stack.ActivityStack;

/**
 * 子账号列表适配器
 */
public class SubAccountAdapter extends BaseRecyclerAdapter<SubAccountInfo, SubAccountAdapter.AppViewHolder> {
    /**
     * Decided once in the constructor from whichever activity is on top at that moment. It does
     * not change afterwards.
     */
    private boolean isManageMode;
    /**
     * Captured at construction. A later change of the current sub-account is not reflected until a
     * new adapter is made.
     */
    private String currentAccountId;
    private OnEditClickListener editClickListener;
    private BaseRecyclerAdapter.OnItemClickListener<SubAccountInfo> switchClickListener;

    public SubAccountAdapter() {
        // Construct the adapter while the screen that will host it is the top activity, or the
        // mode will be wrong.
        isManageMode = !(ActivityStack.getInstance().getTopActivity() instanceof ChooseSubAccountActivity);
        currentAccountId = UserManager.getSubAccountId();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final SubAccountInfo info = getItem(position);
        // Labels are 1-based: the row at position 0 reads "小号1", and the row at position 2 reads
        // "小号3".
        AppViewHolder.getIndexText(holder).setText(String.format("小号%d", position + 1));
        AppViewHolder.getNameText(holder).setText(info.getNickName());
        AppViewHolder.getStatusText(holder).setText(isManageMode ? "当前使用" : "上次登录");
        // In manage mode the label marks the row whose alt id matches the current account.
        // TextUtils.equals also treats two nulls as a match.
        if (isManageMode) {
            AppViewHolder.getStatusText(holder)
                    .setVisibility(TextUtils.equals(currentAccountId, info.getAltId()) ? View.VISIBLE : View.GONE);
        } else {
            // In choose mode only the first row can show the label, and only when its last login
            // time is above 0. A row at position 0 with time 0 stays hidden.
            AppViewHolder.getStatusText(holder)
                    .setVisibility((position == 0 && info.getLastLoginTime() > 0L) ? View.VISIBLE : View.GONE);
        }
        // This is the same condition setSwitchClickListener checks, so the buttons shown here
        // match where the listener was stored.
        if (isManageMode && !AgreementState.isAgreed()) {
            // 管理模式下，增加编辑功能
            AppViewHolder.getSwitchImageView(holder).setVisibility(View.GONE);
            AppViewHolder.getEditLayout(holder).setVisibility(info.getStatus() == 1 ? View.VISIBLE : View.GONE);
            // 当前使用的切换号不能切换
            int switchVisibility = TextUtils.equals(currentAccountId, info.getAltId()) ? View.GONE : View.VISIBLE;
            // Shown only for a row that is not the current account and has status 1. For example,
            // the current account's row is hidden whatever its status, and another row with status
            // 2 is hidden too.
            AppViewHolder.getSwitchLayout(holder).setVisibility(switchVisibility == View.VISIBLE ? info.getStatus() == 1 ? View.VISIBLE : View.GONE : View.GONE);
        } else {
            // INVISIBLE hides the icon for non-1 statuses but still reserves its layout space,
            // unlike GONE.
            AppViewHolder.getSwitchImageView(holder).setVisibility(info.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
            AppViewHolder.getEditLayout(holder).setVisibility(View.GONE);
            AppViewHolder.getSwitchLayout(holder).setVisibility(View.GONE);
        }

        // Listeners are attached again on every bind, so a recycled row acts on its current item
        // and position. The status check repeats the visibility rule at click time.
        AppViewHolder.getSwitchLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getStatus() != 1) {
                    ToastUtil.show("该小号正在交易中，不支持登录");
                    return;
                }
                if (switchClickListener != null) {
                    // The position passed is the one captured at this bind. It can be stale if
                    // items move without a rebind.
                    switchClickListener.onItemClick(position, info);
                }
            }
        });

        AppViewHolder.getEditLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getStatus() != 1) {
                    ToastUtil.show("该小号正在交易中，不支持更改名称");
                    return;
                }
                if (editClickListener != null) {
                    editClickListener.onEditClick(position, info);
                }
            }
        });

        // Any status other than 2 or 3, including 1, leaves the sale label empty.
        String saleStatusText = "";
        int status = info.getStatus();
        if (status == 2) {
            saleStatusText = "出售中";
        } else if (status == 3) {
            saleStatusText = "已出售";
        }
        AppViewHolder.getSaleStatusText(holder).setText(saleStatusText);
        // Status 1 uses the normal text color; every other status uses the trading color.
        AppViewHolder.getSaleStatusText(holder).setTextColor(AppViewHolder.getSaleStatusText(holder).getContext().getResources().getColor(info.getStatus() == 1 ? ColorIds.text_normal : ColorIds.text_trading));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_sub_account, parent, false));
    }

    /**
     * Call this after construction. It routes the listener with the mode and agreement state at
     * call time, matching what onBindViewHolder shows.
     */
    public void setSwitchClickListener(BaseRecyclerAdapter.OnItemClickListener<SubAccountInfo> switchClickListener) {
        if (isManageMode && !AgreementState.isAgreed()) {
            // 管理模式下，增加编辑功能
            this.switchClickListener = switchClickListener;
        } else {
            // Outside manage-without-agreement mode, taps on the whole row go to this listener
            // through the base adapter.
            setItemClickListener(switchClickListener);
        }
    }

    public void setEditClickListener(OnEditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    /**
     * Receives the row position and item when the edit button of a status-1 row is tapped.
     */
    public interface OnEditClickListener {
        void onEditClick(int pos, SubAccountInfo info);
    }

    /**
     * Caches the row's views once per inflation. itemContainer and optionView are looked up but
     * have no getter.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private View itemContainer;
        private TextView indexText;
        private TextView nameText;
        private TextView statusText;
        private TextView saleStatusText;
        private ImageView switchImageView;

        private View optionView;
        private LinearLayout editLayout;
        private LinearLayout switchLayout;

        public AppViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(IdRes2.layout_item);
            indexText = itemView.findViewById(IdRes2.tv_index);
            statusText = itemView.findViewById(IdRes2.tv_status);

            nameText = itemView.findViewById(IdRes2.tv_nick_name);
            saleStatusText = itemView.findViewById(IdRes2.tv_sale_status);

            optionView = itemView.findViewById(IdRes2.view_option);
            switchImageView = itemView.findViewById(IdRes2.iv_switch);
            editLayout = itemView.findViewById(IdRes2.layout_edit);
            switchLayout = itemView.findViewById(IdRes2.layout_switch);
        }

        public static TextView getIndexText(AppViewHolder holder) {
            return holder.indexText;
        }

        public static TextView getNameText(AppViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getStatusText(AppViewHolder holder) {
            return holder.statusText;
        }

        public static ImageView getSwitchImageView(AppViewHolder holder) {
            return holder.switchImageView;
        }

        public static LinearLayout getEditLayout(AppViewHolder holder) {
            return holder.editLayout;
        }

        public static LinearLayout getSwitchLayout(AppViewHolder holder) {
            return holder.switchLayout;
        }

        public static TextView getSaleStatusText(AppViewHolder holder) {
            return holder.saleStatusText;
        }
    }
}
