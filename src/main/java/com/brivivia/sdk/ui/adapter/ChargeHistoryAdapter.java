/*
 * Binds charge records into rows that expand and collapse. Each bind writes the record's text
 * fields and applies its expanded or collapsed state. Tapping a row flips the checked flag stored
 * on the PayRecordInfo itself and redraws only that row, so a recycled holder shows the right
 * state when it is bound again. Titles are split onto separate lines at each space.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.PayRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core2.SdkState;

public class ChargeHistoryAdapter extends BaseRecyclerAdapter<PayRecordInfo, ChargeHistoryAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null item returns early, so the holder keeps the content and click listener from its
        // last bind.
        final PayRecordInfo info = getItem(position);
        if (info == null) {
            return;
        }

        // Applies this record's own expansion, replacing whatever a recycled holder showed for the
        // record it held before.
        updateCheckState(info, holder);

        // Every space becomes a line break, so a title such as "Monthly Card" shows as "Monthly"
        // above "Card".
        holder.titleText.setText(info.getTitle().replaceAll(" ", "\n"));
        holder.subtitleText.setText(info.getSubtitle());
        holder.priceText.setText(info.getPrice());
        holder.dateText.setText(info.getDate());
        holder.remarkText.setText(info.getRemark());
        // The order number follows a fixed Chinese "order number" label.
        holder.orderNoText.setText(String.format("订单号：%s", info.getOrderNo()));

        holder.rootLayout.setTag(holder);
        // A new listener is made on each bind and captures this record and holder. It toggles the
        // flag and updates the row directly, without notifying the adapter.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.setChecked(!info.isChecked());
                updateCheckState(info, holder);
            }
        });
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with SdkState's application context rather than the parent's. attachToRoot is
        // false because RecyclerView attaches the row itself.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.item_charge_history, parent, false));
    }

    /**
     * Unchecked means collapsed: the detail is set to GONE so it takes no space, and the collapsed
     * arrow is shown. Checked shows the detail and the expanded arrow.
     */
    private void updateCheckState(PayRecordInfo info, AppViewHolder holder) {
        if (!info.isChecked()) {
            holder.detailLayout.setVisibility(View.GONE);
            holder.checkIcon.setImageResource(ResourceIds.DrawableIds.ic_arrow_collapsed);
        } else {
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(ResourceIds.DrawableIds.ic_arrow_expanded);
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        private TextView subtitleText;

        private TextView priceText;

        private TextView dateText;

        private TextView remarkText;

        private TextView orderNoText;

        private RelativeLayout rootLayout;

        /**
         * Switched between GONE and VISIBLE by updateCheckState, together with checkIcon.
         */
        private LinearLayout detailLayout;

        private ImageView checkIcon;

        /**
         * Every ID must exist in item_charge_history. A lookup that finds nothing leaves its field
         * null, and the first bind that touches that field throws.
         */
        public AppViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(ResourceIds.IdRes2.layout_item);
            titleText = itemView.findViewById(ResourceIds.IdRes2.tv_title);
            subtitleText = itemView.findViewById(ResourceIds.IdRes2.tv_subtitle);
            priceText = itemView.findViewById(ResourceIds.IdRes2.tv_price);
            dateText = itemView.findViewById(ResourceIds.IdRes2.tv_date);
            checkIcon = itemView.findViewById(ResourceIds.IdRes2.iv_arrow);
            detailLayout = itemView.findViewById(ResourceIds.IdRes2.layout_detail);
            remarkText = itemView.findViewById(ResourceIds.IdRes2.tv_remark);
            orderNoText = itemView.findViewById(ResourceIds.IdRes2.tv_order_no);
        }
    }
}
