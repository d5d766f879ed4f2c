/*
 * Shows VIP privilege entries as rows, each with an icon loaded by ImageLoader from the entry's
 * icon value and a title and description rendered from HTML. The base adapter supplies the items
 * through getItem. onCreateViewHolder inflates a row and builds the loader, AppViewHolder finds
 * the row's three views, and onBindViewHolder fills them.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds.DrawableIds;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;

/**
 * 福利站列表适配器
 */
public class VipWelfareListAdapter extends BaseRecyclerAdapter<VipPrivilegeInfo, VipWelfareListAdapter.AppViewHolder> {

    /**
     * Assigned anew in each onCreateViewHolder call. It is therefore non-null once a row has been
     * created, which RecyclerView does before binding that row.
     */
    public ImageLoader imageLoader;

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.imageLoader = new ImageLoader();
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.vipWelfareItem, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VipPrivilegeInfo info = getItem(position);
        if (info != null) {
            // The same placeholder drawable is passed in both drawable slots, and the image is
            // loaded straight into the holder's icon view.
            imageLoader.loadImage(holder.icon, DrawableIds.iconPlaceholder, DrawableIds.iconPlaceholder, info.getIcon());
            // String concatenation turns the title into a String. Html.fromHtml then parses it, so
            // markup in the title shows as styling rather than as literal tags.
            holder.title.setText(Html.fromHtml("" + info.getTitle()));
            holder.desc.setText(Html.fromHtml("" + info.getDescription()));
        }
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView desc;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes2.welfareIcon);
            title = itemView.findViewById(IdRes2.welfareTitle);
            desc = itemView.findViewById(IdRes2.welfareDesc);
        }
    }
}
