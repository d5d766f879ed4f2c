/*
 * Binds each AppInfo a role can move to into an app_item_sale_app row. Glide loads the icon, the
 * title falls back to the app name, and TextViewBinder fills the suffix and class tags. getItemKey
 * gives the base adapter the app id as each row's key, so rows are told apart by id rather than by
 * position.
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

import app.helper.TextViewBinder;

/**
 * The games a role can be transferred into: icon, name, suffix label and class.
 */
public class TransferGameListAdapter extends BaseRecyclerAdapter<AppInfo, TransferGameListAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sale_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        // A null slot binds nothing, and the recycled row keeps whatever it showed before.
        if (appInfo == null) {
            return;
        }
        Glide.with(holder.iconView.getContext()).load(appInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        // Only a null game title falls back to the app name. An empty title is shown as empty
        // text.
        holder.nameView.setText(appInfo.getGameTitle() != null ? appInfo.getGameTitle() : appInfo.getAppName());
        // The suffix label and the class name go through the same helper, so both tags follow one
        // display rule.
        TextViewBinder.setSuffixTag(holder.suffixView, appInfo.getGameSuffixLabel());
        TextViewBinder.setSuffixTag(holder.classView, appInfo.getClassName());
    }

    @Override
    public String getItemKey(AppInfo item) {
        // A null item has a null key rather than throwing.
        return item == null ? null : item.getAppId();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView suffixView;
        public final TextView classView;

        public AppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_app_name);
            suffixView = view.findViewById(R.id.tv_suffix_tag);
            classView = view.findViewById(R.id.tv_class_name);
        }
    }
}
