/*
 * Binds game activity entries into rows that show a price and an optional colored tag. The row
 * layout is chosen once per holder, at creation, from SdkUtil.isFromApp, so both layouts must
 * define the same three IDs. During bind, the tag background takes its color from the tag's color
 * string whenever that string parses.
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
import com.brivivia.sdk.common.utils.SdkUtil;

public class GameActivityListAdapter extends BaseRecyclerAdapter<GameActivityInfo, GameActivityListAdapter.ChildViewHolder> {
    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and the row is inflated with the RecyclerView's own context.
        if (SdkUtil.isFromApp()) {
            return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.item_game_activity_app, parent, false));
        }
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.item_game_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(GameActivityListAdapter.ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GameActivityInfo activityInfo = getItem(position);
        // A null entry leaves the holder's views as they were.
        if (activityInfo != null){
            ChildViewHolder.getBgView(holder).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Appending "" makes the price a String, so setText shows it as text; an int would
            // otherwise be taken as a string resource ID.
            ChildViewHolder.getPriceText(holder).setText(activityInfo.getPrice() + "");
            TagInfo tagInfo = activityInfo.getTagInfo();
            if (tagInfo != null){
                ChildViewHolder.getTagText(holder).setText(tagInfo.getTag()+"");
                // An empty color string keeps the tag background's existing color.
                if (!TextUtils.isEmpty(tagInfo.getColor())){
                    // Color.parseColor accepts forms such as "#FF5722". A malformed string, or a
                    // background that is not a GradientDrawable, throws here; the exception is
                    // caught and the color stays unchanged.
                    try{
                        ((GradientDrawable)(ChildViewHolder.getTagText(holder).getBackground())).setColor(Color.parseColor(tagInfo.getColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tagText;
        private TextView priceText;
        private View bgView;
        public ChildViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(ResourceIds.IdRes2.tv_tag);
            priceText = itemView.findViewById(ResourceIds.IdRes2.tv_activity_price);
            bgView = itemView.findViewById(ResourceIds.IdRes2.view_activity_bg);
        }

        /**
         * Static accessors over the private fields, called from onBindViewHolder.
         */
        protected static View getBgView(ChildViewHolder viewHolder){
            return viewHolder.bgView;
        }

        protected static TextView getPriceText(ChildViewHolder viewHolder){
            return viewHolder.priceText;
        }

        protected static TextView getTagText(ChildViewHolder viewHolder){
            return viewHolder.tagText;
        }
    }
}
