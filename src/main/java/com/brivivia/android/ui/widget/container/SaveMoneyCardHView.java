/*
 * A horizontal strip of save-money cards where one card at a time carries a highlight background.
 * The first card starts selected because selectPosition begins at 0. A tap toggles the selection
 * and refreshes, so each card's bind re-checks selectPosition. getSelectSaveMoneyCardInfo reads
 * the card at selectPosition from the adapter inherited from ItemCollectionView.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;

import app.helper.AppUtils;

public class SaveMoneyCardHView extends ItemCollectionView<SaveMoneyCardInfo, SaveMoneyCardHView.ViewHolder> {

    /**
     * 0 preselects the first card, and -1 marks no selection after the selected card is tapped
     * again.
     */
    public int selectPosition = 0;

    public SaveMoneyCardHView(Context context) {
        super(context);
    }

    public SaveMoneyCardHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SaveMoneyCardHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Prefetches up to five cards when this strip is nested inside another scrolling list.
        layoutManager.setInitialPrefetchItemCount(5);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter<SaveMoneyCardInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<SaveMoneyCardInfo, ViewHolder>() {

            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_save_money_card, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cast relies on RecyclerView giving each child RecyclerView.LayoutParams.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // Only the first card gets a 12 dp left inset, and every other card gets 0. Both
                // branches are needed because a recycled first-card holder would otherwise keep
                // its 12 dp.
                if (position == 0) {
                    layoutParams.leftMargin = AppUtils.dpToPx(12);
                } else {
                    layoutParams.leftMargin = AppUtils.dpToPx(0);
                }
                SaveMoneyCardInfo itemData = getItem(position);
                // A null or empty top tag hides the badge; otherwise the badge is shown with the
                // text, so recycled holders never show a stale tag.
                if (TextUtils.isEmpty(itemData.getTopTag())) {
                    holder.mTvTopTag.setVisibility(GONE);
                } else {
                    holder.mTvTopTag.setVisibility(VISIBLE);
                    holder.mTvTopTag.setText(itemData.getTopTag());
                }
                // The selected card gets the highlight drawable and all others have their
                // background cleared.
                if (selectPosition == position) {
                    holder.mLayoutContent.setBackgroundResource(R.drawable.app_bg_save_money_card_selected);
                } else {
                    holder.mLayoutContent.setBackground(null);
                }
                holder.mTvDayNum.setText(itemData.getName());
                holder.mTvMoney.setText(itemData.getMoneyStr());
                holder.mTvSaveMoney.setText(itemData.getValueStr());
            }
        };
    }

    @Override
    public void onItemClick(int position, SaveMoneyCardInfo data) {
        // With selectPosition 0, tapping card 0 gives -1 and no highlight, while tapping card 2
        // moves the highlight to 2.
        if (position == selectPosition) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        super.refresh();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Puts 5 dp transparent gaps between the cards.
        return new LinearDivider(LinearLayout.HORIZONTAL, AppUtils.dpToPx(5), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    /**
     * 获取选中节省金卡
     */
    public SaveMoneyCardInfo getSelectSaveMoneyCardInfo() {
        // Passes selectPosition as it is, so after a deselect the index is -1 and the result is
        // whatever the adapter's getItem gives for it.
        return (SaveMoneyCardInfo) adapter.getItem(selectPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_num)
        public TextView mTvDayNum;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;
        @BindView(R.id.tv_top_tag)
        public TextView mTvTopTag;
        @BindView(R.id.tv_save_money)
        public TextView mTvSaveMoney;
        @BindView(R.id.layout_content)
        public LinearLayout mLayoutContent;
        @BindView(R.id.view_card)
        public CardView mViewCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
