/*
 * Binds each AppInfo of the playing-games list to a row inflated from app_item_playing_game. The
 * app name and class name go into two text views and Glide loads the icon. The holder looks its
 * views up once, so each bind only sets values.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * 在玩游戏列表：图标、游戏名和类型
 */
public class PlayingGameAdapter extends BaseRecyclerAdapter<AppInfo, PlayingGameAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_playing_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        // A null slot returns after the super call, so nothing is bound and the recycled row keeps
        // its earlier values.
        if (item == null) {
            return;
        }
        holder.nameText.setText(item.getAppName());
        holder.descText.setText(item.getClassName());
        // Glide.with on the view's context ties the load to that screen's lifecycle. into()
        // replaces any earlier request on this ImageView, so a rebound row never shows the
        // previous app's icon once loading ends.
        Glide.with(holder.iconImage.getContext()).load(item.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;
        public final TextView descText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }
}
