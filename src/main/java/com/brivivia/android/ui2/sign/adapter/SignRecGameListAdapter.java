package com.brivivia.android.ui2.sign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import image.ImageOptions;

/**
 * The games recommended on the sign centre: icon, name and one line of description.
 */
public class SignRecGameListAdapter extends BaseRecyclerAdapter<AppInfo, SignRecGameListAdapter.GameHolder> {

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sign_rec_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo app = getItem(position);
        if (app == null) {
            return;
        }
        Glide.with(holder.icon).load(app.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon).into(holder.icon);
        holder.name.setText(app.getAppName());
        holder.desc.setText(app.getSimpleIntro());
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView desc;

        public GameHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            desc = view.findViewById(R.id.tv_desc);
        }
    }
}
