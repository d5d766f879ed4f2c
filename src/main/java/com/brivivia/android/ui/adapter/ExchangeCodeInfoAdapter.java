/*
 * Lists ExchangeCodeInfo entries as rows of one text and one icon. Each bind fills the text from
 * the entry's content and total, and picks the icon from a fixed table keyed by the entry's type.
 * A null item leaves the recycled row unchanged.
 */
package com.brivivia.android.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.utils.PackageUtils;

public class ExchangeCodeInfoAdapter extends
        BaseRecyclerAdapter<ExchangeCodeInfo, ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder> {
    @Override
    public @NonNull
    ExchangeCodeInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExchangeCodeInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_exchange_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeCodeInfoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExchangeCodeInfo exchangeCodeInfo = getItem(position);
        if (exchangeCodeInfo != null) {
            bindName(holder, exchangeCodeInfo);
            bindIcon(holder, exchangeCodeInfo);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindName(@NonNull ExchangeCodeInfoViewHolder holder, @NonNull ExchangeCodeInfo exchangeCodeInfo) {
        // Builds the text as the content, then " * ", then the total formatted by
        // PackageUtils.formatNumber with 3 as its second argument. For content "Card" the row
        // reads "Card * " followed by the formatted total.
        holder.mTvName.setText(exchangeCodeInfo.getContent() + " * " + PackageUtils.formatNumber(exchangeCodeInfo.getTotal(),3));
    }

    public final void bindIcon(@NonNull ExchangeCodeInfoViewHolder holder, @NonNull ExchangeCodeInfo exchangeCodeInfo) {
        // Types 1 and 8 get this same icon. Each other listed type has its own icon, and any
        // unlisted type, such as 0 or 3, falls to the coin icon. Every branch of the switch,
        // default included, assigns res.
        int res = R.drawable.app_ic_exchange_save_money_card;
        switch (exchangeCodeInfo.getType()) {
            case 1:
            case 8:
                res = R.drawable.app_ic_exchange_save_money_card;
                break;
            case 2:
                res = R.drawable.app_ic_exchange_integral;
                break;
            case 4:
                res = R.drawable.app_ic_exchange_coupons;
                break;
            case 5:
                res = R.drawable.app_ic_exchange_vip;
                break;
            case 6:
                res = R.drawable.app_ic_exchange_welfare;
                break;
            case 7:
                res = R.drawable.app_ic_exchange_dianquan;
                break;
            default:
                res = R.drawable.app_ic_exchange_coin;
                break;
        }
        holder.mIvIcon.setImageResource(res);
    }


    public static class ExchangeCodeInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        public ExchangeCodeInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
