/*
 * Lists SaleAppInfo entries as rows with an icon, title, suffix tag, class tag and description.
 * Each row inflates app_item_sale_app and ButterKnife binds its fields. onBindViewHolder then
 * copies one item's values into those fields, with the item list and getItem coming from
 * BaseRecyclerAdapter.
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
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.helper.TextViewBinder;

public class SearchSaleAppAdapter extends BaseRecyclerAdapter<SaleAppInfo, SearchSaleAppAdapter.AppViewHolder> {

    @Override
    public SearchSaleAppAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchSaleAppAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.app_item_sale_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SaleAppInfo appInfo = getItem(position);
        // The icon loads with the row's own context, shows the default icon until loading
        // finishes, and is center-cropped to the view. The item is used without a null check, so
        // getItem must return an entry for every bound position.
        Glide.with(holder.itemView.getContext())
                .load(appInfo.getIconUrl())
                .diskCacheStrategy(image.ImageOptions.DEFAULT)
                .placeholder(R.drawable.ppx_img_default_icon)
                .centerCrop()
                .into(holder.ivIcon);
        holder.tvAppName.setText(appInfo.getGameTitle());
        TextViewBinder.setSuffixTag(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());
        // Both tags are set through TextViewBinder rather than directly, which leaves how they
        // appear to that helper; 40 is passed through as given.
        TextViewBinder.setClassTag(holder.tvClassName, appInfo.getClassName(), 40);
        holder.tvDesc.setText(appInfo.getDesc());
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_class_name)
        public TextView tvClassName;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;
        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
