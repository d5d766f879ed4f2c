/*
 * Shows a list of AppInfo entries as game rows. onCreateViewHolder inflates a row, and its holder
 * binds the row's views through ButterKnife. onBindViewHolder then fills those views from the item
 * at the given position and hands the item to the row's MagicButton before asking it to refresh.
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
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.helper.AppUtils;

public class MyGamesListAdapter extends BaseRecyclerAdapter<AppInfo, MyGamesListAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_my_games, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's per-row work runs before this row's fields are filled.
        super.onBindViewHolder(holder, position);

        AppInfo item = getItem(position);
        // When the item is null, nothing is set, so a recycled row keeps showing its previous
        // contents.
        if (item != null) {
            // Concatenating with "" turns a null name into the text "null" instead of passing null
            // to setText.
            holder.mTvGameName.setText("" + item.getAppName());
            // Glide shows the default icon until the image loads, and a new load into the same
            // view replaces a recycled row's earlier request.
            Glide.with(holder.mIvIcon.getContext())
                    .load(item.getIcon())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);

            holder.mTvClassty.setText("" + item.getClassName());
            holder.mTvFileSize.setText(AppUtils.formatFileSize(item.getSize()));

            // The tag is set before refreshState, so the refresh runs with this row's item
            // attached rather than one left over from recycling.
            holder.mBtnMagic.setTag(item);
            holder.mBtnMagic.refreshState();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.tv_classty)
        public TextView mTvClassty;

        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;

        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
