/*
 * Shows VIP purchase options as RecyclerView rows and tracks one selected row. onCreateViewHolder
 * inflates each row from the SDK application context and creates the ImageLoader. onBindViewHolder
 * fills a row from its VipOptionInfo and marks it selected when its position equals
 * selectedPosition. Tapping a row's select view stores that row's position, taken from the view's
 * tag, in selectedPosition and rebinds every row. getSelectedItem returns the item at the stored
 * position.
 */
package com.brivivia.sdk.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.SdkState;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.user.UserManager;

/**
 * 会员列表适配器
 */
public class SdkVipOptionsAdapter extends BaseRecyclerAdapter<VipOptionInfo, SdkVipOptionsAdapter.AppViewHolder> {
    /**
     * Assigned in onCreateViewHolder, so it exists before any bind reads it. Each new holder
     * replaces it with a fresh instance.
     */
    private ImageLoader imageLoader;
    /**
     * Starts at 0, so the first option shows as selected before any tap. Only itemClickListener
     * changes it.
     */
    private int selectedPosition;

    /**
     * Returns whatever getItem gives for selectedPosition, including null when getItem yields null
     * for that index.
     */
    public VipOptionInfo getSelectedItem() {
        if (getItem(selectedPosition) != null)
            return getItem(selectedPosition);
        return null;
    }


    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The code reads from info with no null check, so every bound position needs a non-null
        // item.
        final VipOptionInfo info = getItem(position);

        AppViewHolder.getNameText(holder).setText(info.getTitle());
        // Concatenating with an empty string turns any value into a String for setText. A null
        // money string becomes the text "null".
        AppViewHolder.getMoneyText(holder).setText(info.getMoneyStr()+"");
        AppViewHolder.getRebateCoinText(holder).setText(info.getRebateCoin()+"");
        // Stores the position under the view's own id as the tag key. The click listener reads it
        // back with the same key, so the two lines must use the same key.
        AppViewHolder.getSelectView(holder).setTag(AppViewHolder.getSelectView(holder).getId(), position);
        // One listener is shared by all rows; the position in the tag tells it which row was
        // tapped.
        AppViewHolder.getSelectView(holder).setOnClickListener(itemClickListener);
        // After a tap, notifyDataSetChanged rebinds every row. This line then clears the old row's
        // selected state and sets the new one's.
        AppViewHolder.getSelectView(holder).setSelected(position == selectedPosition);
        AppViewHolder.getBadgeImageView(holder).setVisibility(info.isDiscount() ? View.VISIBLE : View.GONE);
        AppViewHolder.getCornerImageView(holder).setVisibility(info.isRecommend() ? View.VISIBLE : View.GONE);
        // An empty or null old price hides the crossed-out price entirely.
        AppViewHolder.getStrikeText(holder).setVisibility(TextUtils.isEmpty(info.getOldPrice()) ? View.GONE : View.VISIBLE);
        AppViewHolder.getStrikeText(holder).setText(info.getOldPrice()+"");
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // remain on.
        AppViewHolder.getStrikeText(holder).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The grade icon shows only when getShowVipIcon() is non-zero. The state resource for the
        // user type fills both fallback arguments.
        if (UserManager.getShowVipIcon() != 0){
            AppViewHolder.getIconImageView(holder).setVisibility(View.VISIBLE);
            imageLoader.loadImage(AppViewHolder.getIconImageView(holder),SdkUtil.getStateTextRes(UserManager.getUserType()),SdkUtil.getStateTextRes(UserManager.getUserType()),info.getVipGradeIcon());
        }else {
            AppViewHolder.getIconImageView(holder).setVisibility(View.GONE);
        }

    }

    @Override
    public SdkVipOptionsAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        imageLoader = new ImageLoader();
        // Passing false for attachToRoot leaves adding the row to the RecyclerView itself. The
        // parent still supplies layout params for the inflation.
        return new SdkVipOptionsAdapter.AppViewHolder(LayoutInflater.from(SdkState.getAppContext())
                .inflate(LayoutIds.sdk_item_vip_option, parent, false));
    }

    /**
     * Looks up each child view once at creation. Binds then reach the views through the static
     * getters instead of searching again.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private View selectView;
        private TextView nameText;
        private TextView rebateCoinText;
        private TextView moneyText;
        private ImageView badgeImageView;
        private ImageView cornerImageView;
        private TextView strikeText;
        private ImageView iconImageView;

        public AppViewHolder(View itemView) {
            super(itemView);
            selectView = itemView.findViewById(IdRes2.layout_item);
            nameText = itemView.findViewById(IdRes2.tv_title);
            rebateCoinText = itemView.findViewById(IdRes2.tv_rebate_coin);
            moneyText = itemView.findViewById(IdRes2.tv_money);
            cornerImageView = itemView.findViewById(IdRes2.iv_recommend);
            strikeText = itemView.findViewById(IdRes2.tv_old_price);
            iconImageView = itemView.findViewById(IdRes2.iv_vip_grade);
            badgeImageView = itemView.findViewById(IdRes2.iv_discount);
        }

        public static TextView getNameText(AppViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getMoneyText(AppViewHolder holder) {
            return holder.moneyText;
        }

        public static TextView getRebateCoinText(AppViewHolder holder) {
            return holder.rebateCoinText;
        }

        public static View getSelectView(AppViewHolder holder) {
            return holder.selectView;
        }

        public static ImageView getBadgeImageView(AppViewHolder holder) {
            return holder.badgeImageView;
        }

        public static ImageView getCornerImageView(AppViewHolder holder) {
            return holder.cornerImageView;
        }

        public static TextView getStrikeText(AppViewHolder holder) {
            return holder.strikeText;
        }

        public static ImageView getIconImageView(AppViewHolder holder) {
            return holder.iconImageView;
        }

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast unboxes the Integer stored during bind. The tag always holds the position
            // of the row's latest bind.
            int position = (int) v.getTag(v.getId());
            selectedPosition = position;
            // Rebinds every row, not only the two whose selection changed, so the highlight moves
            // in one pass.
            notifyDataSetChanged();
        }
    };

}
