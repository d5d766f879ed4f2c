/*
 * Shows CouponInfo entries as a horizontal row of coupon cards inflated from a layout. Each card
 * binds the amount with a yuan sign, the use condition and the title. The showVip flag decides
 * whether every card shows the member mark; it is read during binding, so it should be set through
 * setShowVip before the list binds. Taps do nothing.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * The newbie coupon bundle, a horizontal row of coupon cards (amount, the spend it needs, what it
 * is for); with showVip each card carries the member mark.
 */
public class NewbieCouponListHView extends ItemCollectionView<CouponInfo, NewbieCouponListHView.ViewHolder> {

    /**
     * Read on every bind and applied to all cards; because setShowVip does not rebind, a change
     * reaches only cards bound after it.
     */
    public boolean showVip;

    public NewbieCouponListHView(Context context) {
        super(context);
    }

    public NewbieCouponListHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewbieCouponListHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Horizontal and not reversed.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // No decoration, so spacing between cards comes from the card layout.
        return null;
    }

    @Override
    public BaseRecyclerAdapter<CouponInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<CouponInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_newbie_coupon, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CouponInfo info = getItem(position);
                // The yuan sign is put in front of the formatted value, so a formatted value of
                // "5" shows as ¥5.
                holder.valueView.setText("¥" + info.getFormattedValue());
                holder.condView.setText(info.getUseCond());
                holder.titleView.setText(info.getCouponTitle());
                // Visibility is set on every bind, not only when true, so a recycled card shows
                // the mark exactly when showVip is set.
                holder.vipView.setVisibility(showVip ? View.VISIBLE : View.GONE);
            }
        };
    }

    @Override
    public void onItemClick(int position, CouponInfo data) {
    }

    /**
     * Finds the card's four text views once per inflation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView valueView;
        public final TextView condView;
        public final TextView titleView;
        public final TextView vipView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.tv_value);
            condView = itemView.findViewById(R.id.tv_cond);
            titleView = itemView.findViewById(R.id.tv_title);
            vipView = itemView.findViewById(R.id.tv_vip);
        }
    }
}
