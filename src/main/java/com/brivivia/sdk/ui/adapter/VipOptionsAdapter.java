/*
 * Displays VIP purchase options in a RecyclerView and remembers one highlighted row. Views are
 * inflated from the SDK application context, and the ImageLoader is created along with each
 * holder. Each bind fills a row from its VipOptionInfo and sets its selected state by comparing
 * the position with selectedPosition. A tap reads the position stored in the select view's tag,
 * saves it, and rebinds every row. getSelectedItem then returns the item at that position.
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
import app.user.UserManager;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 会员列表适配器
 */
public class VipOptionsAdapter extends BaseRecyclerAdapter<VipOptionInfo, VipOptionsAdapter.AppViewHolder> {
    /**
     * Created in onCreateViewHolder, which runs before any bind. A new instance replaces it each
     * time a holder is created.
     */
    private ImageLoader imageLoader;
    /**
     * Defaults to 0, so the first row is highlighted until the user taps another.
     * itemClickListener is its only writer.
     */
    private int selectedPosition;

    /**
     * Yields getItem's result for selectedPosition, which is null whenever getItem returns null
     * there.
     */
    public VipOptionInfo getSelectedItem() {
        if (getItem(selectedPosition) != null)
            return getItem(selectedPosition);
        return null;
    }


    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // No null check follows, so every bound position must have an item.
        final VipOptionInfo info = getItem(position);

        AppViewHolder.getNameText(holder).setText(info.getTitle());
        // The empty-string concatenation converts the value to a String. A null money string shows
        // as "null".
        AppViewHolder.getMoneyText(holder).setText(info.getMoneyStr()+"");
        AppViewHolder.getRebateCoinText(holder).setText(info.getRebateCoin()+"");
        // The key is the select view's own id, the same key itemClickListener passes to getTag.
        // Changing one requires changing the other.
        AppViewHolder.getSelectView(holder).setTag(AppViewHolder.getSelectView(holder).getId(), position);
        // All rows share this listener and tell themselves apart by the position in the tag.
        AppViewHolder.getSelectView(holder).setOnClickListener(itemClickListener);
        // Because a tap triggers a full rebind, this line both clears the previous row's highlight
        // and sets the new one.
        AppViewHolder.getSelectView(holder).setSelected(position == selectedPosition);
        AppViewHolder.getBadgeImageView(holder).setVisibility(info.isDiscount() ? View.VISIBLE : View.GONE);
        AppViewHolder.getCornerImageView(holder).setVisibility(info.isRecommend() ? View.VISIBLE : View.GONE);
        // The old-price view disappears when the old price is null or empty.
        AppViewHolder.getStrikeText(holder).setVisibility(TextUtils.isEmpty(info.getOldPrice()) ? View.GONE : View.VISIBLE);
        AppViewHolder.getStrikeText(holder).setText(info.getOldPrice()+"");
        // setFlags overwrites every paint flag, leaving just strike-through and anti-aliasing set.
        AppViewHolder.getStrikeText(holder).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The grade icon appears only for a non-zero getShowVipIcon(). The resource derived from the
        // user type fills both fallback arguments.
        if (UserManager.getShowVipIcon() != 0){
            AppViewHolder.getIconImageView(holder).setVisibility(View.VISIBLE);
            imageLoader.loadImage(AppViewHolder.getIconImageView(holder),SdkUtil.getStateTextRes(UserManager.getUserType()),SdkUtil.getStateTextRes(UserManager.getUserType()),info.getVipGradeIcon());
        }else {
            AppViewHolder.getIconImageView(holder).setVisibility(View.GONE);
        }

    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        imageLoader = new ImageLoader();
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext())
                .inflate(LayoutIds.item_vip_option, parent, false));
    }

    /**
     * Finds every child view once when the row is inflated. Binds go through the static getters
     * afterwards.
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
            // Unboxes the Integer set during bind. It holds the position from the row's most
            // recent bind.
            int position = (int) v.getTag(v.getId());
            selectedPosition = position;
            // Rebinds all rows, so the highlight leaves the old row and lands on the tapped one
            // together.
            notifyDataSetChanged();
        }
    };

}
