/*
 * Renders a list of coupons in which one coupon can be shown as chosen. Each row shows the
 * coupon's value, usage condition, description and range, and its check box is ticked only when
 * the coupon's ID matches selectedCouponId. Ticking a box reports that coupon to the registered
 * listener, but the adapter does not change selectedCouponId itself: the caller sets it and
 * rebinds the list to move the tick. Coupons of the particular type also get an info icon that
 * opens a dialog about them.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core2.SdkState;

import app.dialog3.ConfirmDialog;

import stack.ActivityStack;

public class CouponChooseAdapter extends BaseRecyclerAdapter<CouponInfo, CouponChooseAdapter.CouponChooseViewHolder> {

    /**
     * Compared with each coupon's ID during bind. A null or empty value means no row is ticked.
     */
    private String selectedCouponId;

    private OnCouponChoosedListener couponListener;

    /**
     * Shared by every row's check box. A CheckBox toggles itself before onClick runs, so isChecked
     * is the new state. Only a tick is reported; unticking tells nobody, and other rows stay
     * ticked until the caller updates selectedCouponId and rebinds.
     */
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isChecked = ((CheckBox) v).isChecked();
            if (isChecked) {
                CouponInfo info = (CouponInfo) v.getTag();
                if (info != null && couponListener != null) {
                    couponListener.onCouponChoosed(info);
                }
            }
        }
    };

    /**
     * Attached only to the info icons of particular-type coupons. The dialog is shown on the top
     * activity from ActivityStack, because a dialog needs an activity window and the rows are
     * inflated with the application context.
     */
    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo info = (CouponInfo) v.getTag();
            if (info != null) {
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                ConfirmDialog dlg = new ConfirmDialog(topActivity, info.getDesc());
                // Lets the back key dismiss the dialog.
                dlg.setCancelable(true);
                dlg.setMessage(info.getTitle());
                dlg.show();
            }
        }
    };

    @Override
    public void onBindViewHolder(final CouponChooseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponInfo info = getItem(position);

        // valueText copies the whole color state list of leftValueText, so both value labels share
        // their colors in every state.
        holder.valueText.setTextColor(holder.leftValueText.getTextColors());
        holder.amountText.setTextColor(holder.amountText.getContext().getResources().getColor(ResourceIds.ColorIds.coupon_amount));

        // getType holds a numeric string. Only the particular type swaps the condition line for
        // the action text and the info icon.
        if (!TextUtils.isEmpty(info.getType())
                && Integer.parseInt(info.getType()) == CouponInfo.TYPE_PARTICULAR) {
                holder.conditionText.setVisibility(View.GONE);
                holder.actionText.setVisibility(View.VISIBLE);
                holder.iconImage.setVisibility(View.VISIBLE);
                holder.iconImage.setTag(info);
                holder.iconImage.setOnClickListener(detailClickListener);
        } else {
                holder.conditionText.setVisibility(View.VISIBLE);
                holder.actionText.setVisibility(View.GONE);
                holder.iconImage.setVisibility(View.GONE);
                holder.iconImage.setOnClickListener(null);
        }

        holder.valueText.setText(info.getFormattedValue());
        // Builds a "usable when spending at least" line; for example, a limit of 50 gives "满50可用".
        holder.conditionText.setText(String.format("满%s可用", info.getFormattedLimitValue()));
        holder.amountText.setText(info.getContent());
        holder.descText.setText(info.getDesc());

        // A null range gives empty text. Otherwise the range follows an "applicable scope" label,
        // but only when there is no share info. For example, range "All games" shows "适用范围：All
        // games" without share info and just "All games" with it.
        holder.rangeText.setText(
                info.getRange() != null
                        ? (info.getShareInfo() != null ? "" : "适用范围：")
                        + info.getRange()
                        : "");

        // TextUtils.equals is used, so a null type takes the normal branch. Type "4" gets the
        // badge and the special background.
        if (TextUtils.equals(info.getType(), "4")) {
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.backgroundView.setBackgroundResource(ResourceIds.DrawableIds.bg_coupon_special);
        } else {
            holder.badgeImage.setVisibility(View.GONE);
            holder.backgroundView.setBackgroundResource(ResourceIds.DrawableIds.bg_coupon_normal);
        }

        // Both branches set the box explicitly, because holders are reused and would otherwise
        // keep the previous row's tick.
        if (!TextUtils.isEmpty(selectedCouponId)
                && selectedCouponId.equals(info.getCouponId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // The tag tells the shared checkClickListener which coupon this box belongs to.
        holder.checkBox.setTag(info);
    }

    @Override
    public CouponChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponChooseViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.item_coupon_choose, parent, false));
    }

    /**
     * Takes effect only on rows bound afterwards, so the list must be rebound before the ticks
     * change on screen.
     */
    public void setSelectedCouponId(String couponId) {
        this.selectedCouponId = couponId;
    }

    public void setOnCouponChoosedListener(OnCouponChoosedListener listener) {
        this.couponListener = listener;
    }

    public interface OnCouponChoosedListener {
        void onCouponChoosed(CouponInfo info);
    }

    /**
     * Declared as an inner class rather than a static one, so its constructor can attach the
     * adapter's checkClickListener once per inflated view.
     */
    public class CouponChooseViewHolder extends RecyclerView.ViewHolder {
        private View backgroundView;
        private ImageView badgeImage;
        private TextView leftValueText;
        private TextView valueText;
        private TextView conditionText;
        private TextView amountText;
        private TextView descText;
        private TextView rangeText;
        private CheckBox checkBox;
        private TextView actionText;
        private ImageView iconImage;

        public CouponChooseViewHolder(View itemView) {
            super(itemView);
            backgroundView = itemView.findViewById(ResourceIds.IdRes2.view_background);
            badgeImage = itemView.findViewById(ResourceIds.IdRes2.iv_badge);
            leftValueText = itemView.findViewById(ResourceIds.IdRes2.tv_left_value);
            valueText = itemView.findViewById(ResourceIds.IdRes2.tv_coupon_value);
            conditionText = itemView.findViewById(ResourceIds.IdRes2.tv_condition);
            amountText = itemView.findViewById(ResourceIds.IdRes2.tv_amount);
            rangeText = itemView.findViewById(ResourceIds.IdRes2.tv_range);
            descText = itemView.findViewById(ResourceIds.IdRes2.tv_title);
            checkBox = itemView.findViewById(ResourceIds.IdRes2.cb_choose);
            checkBox.setOnClickListener(checkClickListener);
            actionText = itemView.findViewById(ResourceIds.IdRes2.tv_action);
            iconImage = itemView.findViewById(ResourceIds.IdRes2.iv_icon);
        }
    }
}
