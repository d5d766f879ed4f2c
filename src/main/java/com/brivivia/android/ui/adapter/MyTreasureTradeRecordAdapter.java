/*
 * Binds the user's treasure records and wires two clicks per row. The codes link opens
 * MyTreasureCodeDialog with the record's bought codes. The result link is shown only for drawn
 * records (status 2 or 3) and hands the record to RecordCallback. Both listeners are set again on
 * every bind, so a recycled holder acts on its current record.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.dialog.MyTreasureCodeDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The user's treasure records: the prize, the issue, the codes bought (shown in MyTreasureCodeDialog)
 * and the state (1 running, 2 won, 3 not won); a drawn record's result goes to the callback.
 */
public class MyTreasureTradeRecordAdapter extends BaseRecyclerAdapter<SeizeTreasureBaseInfo, MyTreasureTradeRecordAdapter.RecordHolder> {

    /**
     * Receives the record whose result link was tapped.
     */
    public interface RecordCallback {
        void onShowResult(SeizeTreasureBaseInfo seizeTreasureBaseInfo);
    }

    /**
     * May be null; result clicks then do nothing.
     */
    public final RecordCallback callback;

    public MyTreasureTradeRecordAdapter(RecordCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_my_treasure_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final SeizeTreasureBaseInfo info = getItem(position);
        Glide.with(holder.itemView.getContext()).load(info.getProductIcon())
                .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        holder.nameView.setText(info.getProductName());
        // For example, openIssue 12 and buyCount 3 give "第12期  参与3次".
        holder.issueView.setText("第" + info.getOpenIssue() + "期  参与" + info.getBuyCount() + "次");
        holder.timeView.setText(info.getBuyTime());
        // 2 is won and 3 is not won; any other status, 1 included, shows as running.
        holder.statusView.setText(info.getStatus() == 2 ? "已中奖" : info.getStatus() == 3 ? "未中奖" : "进行中");
        holder.codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] codes = info.getBuyCodes();
                // The view's context is cast to Activity, which holds when the list sits directly
                // in an activity. Null codes open the dialog with an empty array.
                new MyTreasureCodeDialog((Activity) v.getContext(), codes != null ? codes : new int[0]).show();
            }
        });
        // The result listener is set even when the link is hidden; a GONE view receives no taps.
        boolean drawn = info.getStatus() == 2 || info.getStatus() == 3;
        holder.resultView.setVisibility(drawn ? View.VISIBLE : View.GONE);
        holder.resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onShowResult(info);
                }
            }
        });
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView issueView;
        public final TextView timeView;
        public final TextView statusView;
        public final TextView codeView;
        public final TextView resultView;

        public RecordHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_name);
            issueView = view.findViewById(R.id.tv_issue);
            timeView = view.findViewById(R.id.tv_time);
            statusView = view.findViewById(R.id.tv_status);
            codeView = view.findViewById(R.id.tv_my_code);
            resultView = view.findViewById(R.id.tv_result);
        }
    }
}
