/*
 * Lists entrances, each row showing a title and an icon. The constructor registers a click
 * listener on the base adapter. When a row is tapped, the listener passes that item's jump info to
 * JumpNavigator.dispatchJump. pageName and unreadCount are only stored by the code here. The page
 * name is fixed at construction, and the count is set through setUnreadCount.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.EntranceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

public class MineEntrancesAdapter extends BaseRecyclerAdapter<EntranceInfo, MineEntrancesAdapter.ChildViewHolder> {

    /**
     * Page the entrances are shown on.
     */
    public String pageName;

    /**
     * The unread message count the page passes on.
     */
    public int unreadCount;

    public MineEntrancesAdapter(String pageName) {
        this.pageName = pageName;
        // Registered in the constructor, so every instance dispatches jumps without extra setup.
        setItemClickListener(new OnItemClickListener<EntranceInfo>() {
            @Override
            public void onItemClick(int position, EntranceInfo item) {
                // Items without jump info are ignored, so tapping them does nothing.
                if (item == null || item.getJumpInfo() == null) {
                    return;
                }
                JumpNavigator.dispatchJump(item.getJumpInfo());
            }
        });
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.app_item_mine_entrances, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EntranceInfo itemInfo = getItem(position);
        // A null item leaves the recycled row showing its previous content.
        if (itemInfo != null) {
            // Appending "" turns a null title into the text "null" instead of passing null.
            holder.mTvTitle.setText(itemInfo.getTitle() + "");
            // No disk cache strategy is set, so Glide's default caching applies. The placeholder
            // shows until the icon loads.
            Glide.with(holder.mIvIcon.getContext()).load(itemInfo.getIcon()).placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);
        }
    }

    /**
     * 视图持有者
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
