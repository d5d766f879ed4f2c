/*
 * Binds each game activity to an inflated row. The tag, price, extra text and button are each
 * hidden when their text is empty. Every button gets its row's activity as tag and the same shared
 * listener, so one listener serves all rows by reading the tag back. The button is enabled only
 * for status 2.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GameActivityInfo;

/**
 * A game's activities (cmd 10912): tag, title, price and extra text, and the server's button,
 * which carries its activity as tag and is on only for status 2 (claim through the link or the
 * service centre); its clicks go to the listener given.
 */
public class GameActivityListAdapter extends BaseRecyclerAdapter<GameActivityInfo, GameActivityListAdapter.ActivityViewHolder> {

    /**
     * One listener shared by every row's button. It is read at bind time, so rows already bound
     * keep whatever listener was set when they were bound.
     */
    public View.OnClickListener btnClickListener;

    public void setOnBtnClickListener(View.OnClickListener listener) {
        this.btnClickListener = listener;
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_game_detail_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GameActivityInfo info = getItem(position);
        holder.tvTitle.setText(info.getTitle());
        // Tag info may be missing; a null tag counts as empty and hides the tag view.
        String tag = info.getTagInfo() == null ? null : info.getTagInfo().getTag();
        holder.tvTag.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        holder.tvTag.setText(tag);
        holder.tvPrice.setVisibility(TextUtils.isEmpty(info.getPrice()) ? View.GONE : View.VISIBLE);
        holder.tvPrice.setText(info.getPrice());
        holder.tvExtra.setVisibility(TextUtils.isEmpty(info.getExtraData()) ? View.GONE : View.VISIBLE);
        // The view is already hidden when the extra data is empty, so this concatenated text is
        // only seen when there is data.
        holder.tvExtra.setText(Html.fromHtml(info.getExtraData() + ""));
        holder.btnAction.setVisibility(TextUtils.isEmpty(info.getButtonText()) ? View.GONE : View.VISIBLE);
        holder.btnAction.setText(info.getButtonText());
        // Any other status leaves a visible but disabled button; for example, status 1 shows the
        // server's text greyed out.
        holder.btnAction.setEnabled(info.getStatus() == 2);
        // The shared listener has no position, so it gets the row's activity from this tag.
        holder.btnAction.setTag(info);
        holder.btnAction.setOnClickListener(btnClickListener);
    }

    /**
     * Finds the row's views once at inflation so binding does no lookups.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTag;
        public final TextView tvTitle;
        public final TextView tvPrice;
        public final TextView tvExtra;
        public final TextView btnAction;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvExtra = itemView.findViewById(R.id.tv_extra);
            btnAction = itemView.findViewById(R.id.btn_action);
        }
    }
}
