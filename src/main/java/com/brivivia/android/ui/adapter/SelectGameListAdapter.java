/*
 * Lists AppInfo entries for choosing a game, each row showing an icon, a title and a suffix tag.
 * Rows inflate app_item_select_game and ButterKnife fills the holder fields. onBindViewHolder then
 * copies one item's icon, title and suffix label into them.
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
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.core2.SdkState;

import app.helper.TextViewBinder;

public class SelectGameListAdapter extends BaseRecyclerAdapter<AppInfo, SelectGameListAdapter.AppViewHolder> {

    @Override
    public SelectGameListAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the context that SdkState.getAppContext returns rather than from
        // parent, so the row views are created with that context.
        return new SelectGameListAdapter.AppViewHolder(LayoutInflater.from(SdkState.getAppContext())
                .inflate(R.layout.app_item_select_game, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        // Glide is tied to the application context from BaseApplication rather than to the row,
        // and shows the default icon until the image arrives. The item is read without a null
        // check.
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(image.ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvAppIcon);
        holder.mTvAppName.setText(appInfo.getGameTitle());
        TextViewBinder.setSuffixTag(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;
        @BindView(R.id.view_divider)
        public View mViewDivider;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
