/*
 * Lists rebate tip strings, each shown as an icon followed by HTML-formatted text, in the base
 * class's vertical list with a divider. SdkUtil.isFromApp decides the look. In app mode the app
 * layout is inflated and used as is. Otherwise the SDK layout is inflated, and each bind shrinks
 * the icon to 12dp, swaps its image and sets 10sp text. Taps are ignored.
 */
package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 折扣返利文案列表
 */
public class RebateTipsCollectionView extends ItemCollectionView<String, RebateTipsCollectionView.RebateTipViewHolder> {

    public RebateTipsCollectionView(Context context) {
        super(context);
    }

    public RebateTipsCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RebateTipsCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<String, RebateTipViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<String, RebateTipViewHolder>() {
            @Override
            public RebateTipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                int layoutId = ResourceIds.LayoutIds.rebateTipItemForApp;
                if (! SdkUtil.isFromApp()) {
                    layoutId = ResourceIds.LayoutIds.rebateTipItemForSdk;
                }
                return new RebateTipViewHolder(
                        LayoutInflater.from(getContext())
                                .inflate(layoutId, parent, false));
            }

            @Override
            public void onBindViewHolder(RebateTipViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                String data = getItem(position);
                if (! SdkUtil.isFromApp()) {
                    // The layout params are edited in place and then set back, so the icon is laid
                    // out again as a 12dp square.
                    ViewGroup.LayoutParams lp = holder.getIcon().getLayoutParams();
                    lp.width = lp.height = PackageUtils.dpToPx(12);

                    holder.getIcon().setLayoutParams(lp);
                    holder.getIcon().setImageResource(ResourceIds.DrawableIds.rebateTipIconForSdk);

                    // setTextSize with a plain number uses scaled pixels, so this is 10sp.
                    holder.getTitle().setTextSize(10);
                }

                // Each tip string is parsed as HTML, so tags in it format the text, and a
                // character such as < must be escaped to appear literally.
                holder.getTitle().setText(Html.fromHtml(data));
            }
        };
    }

    @Override
    public void onItemClick(int position, String itemData) {

    }


    public static class RebateTipViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public RebateTipViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(ResourceIds.IdRes2.rebateTipIcon);
            title = itemView.findViewById(ResourceIds.IdRes2.rebateTipText);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }
    }
}
