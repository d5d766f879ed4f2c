/*
 * Lists VIP privileges, one row per VipPrivilegeInfo. Each row shows an icon loaded from the
 * item's icon value, with the default privilege drawable as both resource arguments, and a title
 * and description rendered from HTML markup. When getItem returns null for a position, the bind
 * leaves that row's views untouched, so they keep what a recycled row last showed.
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

public class SdkVipWelfareListAdapter extends BaseRecyclerAdapter<VipPrivilegeInfo, SdkVipWelfareListAdapter.AppViewHolder> {

    /**
     * Set in onCreateViewHolder before any bind uses it. Each created holder swaps in a new
     * instance.
     */
    private ImageLoader imageLoader;

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        imageLoader = new ImageLoader();
        // Inflates with the parent's context and attachToRoot false, because the RecyclerView adds
        // the row itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_vip_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        VipPrivilegeInfo info = getItem(position);
        // Guards every view update, so a null item changes nothing in the row.
        if (info != null) {
            imageLoader.loadImage(AppViewHolder.getIconImageView(holder), DrawableIds.ic_privilege_default,
                    DrawableIds.ic_privilege_default,
                    info.getIcon());
            // Appending an empty string guarantees Html.fromHtml gets a String. A null title
            // renders as the text "null".
            AppViewHolder.getTitleText(holder).setText(Html.fromHtml(info.getTitle() + ""));
            AppViewHolder.getDescText(holder).setText(Html.fromHtml(info.getDescription() + ""));
        }
    }

    /**
     * Caches the icon, title and description views found once per inflated row.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImageView;
        private TextView titleText;
        private TextView descText;

        public AppViewHolder(View itemView) {
            super(itemView);

            iconImageView = itemView.findViewById(IdRes2.iv_privilege_icon);
            titleText = itemView.findViewById(IdRes2.tv_privilege_title);
            descText = itemView.findViewById(IdRes2.tv_privilege_desc);
        }

        public static ImageView getIconImageView(AppViewHolder holder) {
            return holder.iconImageView;
        }

        public static TextView getTitleText(AppViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getDescText(AppViewHolder holder) {
            return holder.descText;
        }
    }
}
