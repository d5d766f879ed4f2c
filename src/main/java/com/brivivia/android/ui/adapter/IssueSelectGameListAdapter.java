/*
 * Binds the games offered for an issue's app select and highlights the one whose val equals
 * selectedVal. setSelectedVal only stores the value; rows repaint on their next bind, so the
 * caller has to notify the adapter.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The games an issue can be about (icon, name, a mark on recently played ones); the chosen one
 * is highlighted.
 */
public class IssueSelectGameListAdapter extends BaseRecyclerAdapter<IssueSelectInfo, IssueSelectGameListAdapter.GameHolder> {

    /**
     * The val of the chosen game; null or empty means no row is highlighted.
     */
    public String selectedVal;

    public IssueSelectGameListAdapter(String selectedVal) {
        this.selectedVal = selectedVal;
    }

    public void setSelectedVal(String selectedVal) {
        this.selectedVal = selectedVal;
    }

    @Override
    public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_issue_select_game, parent, false));
    }

    @Override
    public void onBindViewHolder(GameHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IssueSelectInfo item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvRecent.setVisibility(item.getRecent() ? View.VISIBLE : View.GONE);
        // The matching row gets the tinted background and accent title colour, and every other row
        // gets white and dark grey again, so a recycled holder drops a highlight it showed before.
        boolean selected = !TextUtils.isEmpty(selectedVal) && selectedVal.equals(item.getVal());
        holder.itemView.setBackgroundColor(selected ? 0xFFFFF1E6 : 0xFFFFFFFF);
        holder.tvTitle.setTextColor(selected ? 0xFFFF7A1A : 0xFF333333);
        // An empty icon skips Glide, so the ImageView keeps whatever it last showed.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(holder.ivIcon.getContext()).load(item.getIcon()).into(holder.ivIcon);
        }
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvRecent;

        public GameHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvRecent = itemView.findViewById(R.id.tv_recent);
        }
    }
}
