/*
 * Shows game activity notices as a RecyclerView list, one row per GameActivityInfo, each with a
 * title and an optional colored tag. onCreateViewHolder inflates the notice row, and
 * ChildViewHolder looks up the card, tag and title views once. onBindViewHolder then fills those
 * cached views from the item at that position. The tag background is recolored at bind time from
 * the color string carried in TagInfo.
 */
package com.brivivia.sdk.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.TagInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 公告适配器
 *
 */
public class GameActivityNoticeListAdapter extends BaseRecyclerAdapter<GameActivityInfo, GameActivityNoticeListAdapter.ChildViewHolder> {

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.itemGameActivityNotice, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GameActivityInfo data = getItem(position);
        // A null item returns before any view is touched, so the holder's views are not updated
        // for this position.
        if (data == null) return;
        // 关闭硬件加速
        ChildViewHolder.getCardView(holder).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 内容
        ChildViewHolder.getTitleText(holder).setText(data.getTitle() + "");
        TagInfo tagInfo = data.getTagInfo();
        // When there is no TagInfo, the tag view's text and background are left as they were.
        if (tagInfo != null) {
            ChildViewHolder.getTagText(holder).setText(tagInfo.getTag() + "");
            if (!TextUtils.isEmpty(tagInfo.getColor())) {
                try {
                    // The cast needs the tag view's background to be a GradientDrawable.
                    // Color.parseColor accepts strings such as "#FF5722" or "#80FF5722". A wrong
                    // drawable type or an unparsable color string throws, which is caught here, so
                    // the background keeps its previous color.
                    GradientDrawable gradientDrawable = (GradientDrawable) ChildViewHolder.getTagText(holder).getBackground();
                    gradientDrawable.setColor(Color.parseColor(tagInfo.getColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the three row views found by id, so binding does not search the layout again; the
     * static getters just return these fields.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        public View cardView;
        public TextView tagText;
        public TextView titleText;

        public static TextView getTagText(ChildViewHolder viewHolder) {
            return viewHolder.tagText;
        }

        public static TextView getTitleText(ChildViewHolder viewHolder) {
            return viewHolder.titleText;
        }

        public static View getCardView(ChildViewHolder viewHolder) {
            return viewHolder.cardView;
        }

        public ChildViewHolder(View view) {
            super(view);
            tagText = view.findViewById(ResourceIds.IdRes2.tvTag);
            titleText = view.findViewById(ResourceIds.IdRes2.tvTitle);
            cardView = view.findViewById(ResourceIds.IdRes2.layoutCard);
        }
    }

}
