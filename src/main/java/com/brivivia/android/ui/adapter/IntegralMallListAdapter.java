/*
 * Binds the points-mall goods rows and keeps each row's countdown text in step with the goods'
 * endTime. setData and addData first copy originEndTime into endTime, so every loaded goods starts
 * from the server's seconds. bindCountdown renders endTime on each bind. A change notified with
 * the "updateView" payload redraws only the countdown. markExpired finds a goods by its id key and
 * redraws that row as ended.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.agreement.ExchangeDialog;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The points-mall goods cards: picture, name, cost and the time left to exchange. Goods loaded
 * start their countdown from the seconds the server gave (endTime); a goods whose time ran out is
 * marked with endTime -1.
 */
public class IntegralMallListAdapter extends BaseRecyclerAdapter<IntegralGoodsInfo, IntegralMallListAdapter.GoodsHolder> {

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_integral_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IntegralGoodsInfo info = getItem(position);
        Glide.with(holder.itemView.getContext()).load(info.getImgurl()).into(holder.iconView);
        holder.titleView.setText(info.getTitle());
        holder.costView.setText(info.getCost() + "积分");
        holder.statusView.setText(info.getStatusTxt());
        bindCountdown(holder, info);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the countdown is redrawn for this payload. Any other payload, or none, falls back
        // to the full bind, which also reloads the picture through Glide.
        if (payloads.contains("updateView")) {
            bindCountdown(holder, getItem(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * An endTime of 0 hides the countdown; INVISIBLE keeps its space in the layout. A positive
     * value shows the remaining time formatted by ExchangeDialog.formatSeconds, so 90 shows "剩余 "
     * followed by the formatted 90 seconds. A negative value, such as the -1 set by markExpired,
     * shows "已结束".
     */
    public final void bindCountdown(GoodsHolder holder, IntegralGoodsInfo info) {
        long seconds = info.getEndTime();
        holder.countdownView.setVisibility(seconds != 0 ? View.VISIBLE : View.INVISIBLE);
        holder.countdownView.setText(seconds > 0 ? "剩余 " + ExchangeDialog.formatSeconds(seconds) : "已结束");
    }

    @Override
    public void setData(List<IntegralGoodsInfo> list) {
        // The reset runs before the base class takes the list, so rows bound from it already read
        // the server's seconds.
        startCountdown(list);
        super.setData(list);
    }

    @Override
    public void addData(List<IntegralGoodsInfo> list) {
        startCountdown(list);
        super.addData(list);
    }

    /**
     * Static and null-tolerant. It overwrites endTime with originEndTime on every goods, so
     * loading a list again restarts its countdowns and drops any earlier -1 mark.
     */
    public static void startCountdown(List<IntegralGoodsInfo> list) {
        if (list != null) {
            for (IntegralGoodsInfo info : list) {
                info.setEndTime(info.getOriginEndTime());
            }
        }
    }

    @Override
    public String getItemKey(IntegralGoodsInfo item) {
        // The id as text is the key that findItemByKey and findPosition match in markExpired.
        return String.valueOf(item.getId());
    }

    /**
     * The goods with this id can no longer be exchanged.
     */
    public void markExpired(String goodsId) {
        // An id not in the list changes nothing.
        IntegralGoodsInfo info = findItemByKey(goodsId);
        if (info != null) {
            info.setEndTime(-1);
            // findPosition gives the index in the data list; adding headerCount turns it into the
            // adapter position when header rows come first.
            notifyItemChanged(findPosition(goodsId) + headerCount);
        }
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView costView;
        public final TextView statusView;
        public final TextView countdownView;

        public GoodsHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            titleView = view.findViewById(R.id.tv_title);
            costView = view.findViewById(R.id.tv_cost);
            statusView = view.findViewById(R.id.tv_status);
            countdownView = view.findViewById(R.id.tv_countdown);
        }
    }
}
