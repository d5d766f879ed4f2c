/*
 * Binds the game's tools with a fold state kept on each ToolBoxInfo. The item click listener set
 * in the constructor flips that flag and rebinds the one row. Binding then reads the flag to
 * choose the description's line limit, the fold label, and whether to show and load the picture.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.gamedetail.bean.ToolBoxInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The game's tools (cloud app, clicker, accelerator) on its toolbox tab: icon, title, and the
 * description folded to two lines with its picture hidden until the row is tapped (a tap folds
 * it again).
 */
public class GameToolBoxListAdapter extends BaseRecyclerAdapter<ToolBoxInfo, GameToolBoxListAdapter.ToolViewHolder> {

    public GameToolBoxListAdapter() {
        // The flag lives on the item, not the holder, so it survives recycling and scrolling;
        // every bind reads it again.
        setItemClickListener((position, info) -> {
            info.setHadUnfold(!info.isHadUnfold());
            // Adapter positions count headers, so the item index is shifted; with one header, item
            // 0 is row 1.
            notifyItemChanged(position + getHeaderCount());
        });
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_game_toolbox, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ToolBoxInfo info = getItem(position);
        boolean unfold = info.isHadUnfold();
        holder.tvTitle.setText(info.getTitle());
        holder.tvDesc.setText(info.getDescription());
        // A folded description stops at two lines, and an unfolded one has no limit.
        holder.tvDesc.setMaxLines(unfold ? Integer.MAX_VALUE : 2);
        holder.tvUnfold.setText(unfold ? "收起" : "展开");
        // The icon is loaded on every bind, with the default icon shown until it arrives.
        Glide.with(holder.itemView.getContext()).load(info.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
        // The picture is fetched only for unfolded rows with a thumbnail URL, so folded rows never
        // load it, and recycled rows hide it.
        boolean showThumb = unfold && !TextUtils.isEmpty(info.getMediaThumbH());
        holder.ivThumb.setVisibility(showThumb ? View.VISIBLE : View.GONE);
        if (showThumb) {
            Glide.with(holder.itemView.getContext()).load(info.getMediaThumbH()).into(holder.ivThumb);
        }
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvUnfold;
        public final TextView tvDesc;
        public final ImageView ivThumb;

        public ToolViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUnfold = itemView.findViewById(R.id.tv_unfold);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
        }
    }
}
