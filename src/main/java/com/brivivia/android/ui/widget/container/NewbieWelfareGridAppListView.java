/*
 * A three-column game grid in which at most one gift can be chosen. Tapping a row toggles the
 * choice when selection is enabled, and otherwise only shows a toast. onItemClick keeps
 * selectPosition and selectedGift in step, then refreshes so the adapter's bind marks the chosen
 * row with the tip text and a checked box. After that it tells the callback. A caller enables
 * choosing with setCanSelect(true) and reads the result through getSelectGiftId or the
 * SelectChangeCallback.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

/**
 * 新手礼包——选择游戏列表view
 */
public class NewbieWelfareGridAppListView extends ItemCollectionView<AppGiftInfo, NewbieWelfareGridAppListView.ViewHolder> {

    /**
     * -1 means nothing is selected, and it is always changed together with selectedGift.
     */
    public int selectPosition = -1;
    /**
     * Defaults to false, so until setCanSelect(true) is called every tap only shows the toast.
     */
    public boolean canSelect;
    public AppGiftInfo selectedGift;
    public SelectChangeCallback selectCallback;

    public NewbieWelfareGridAppListView(Context context) {
        super(context);
    }

    public NewbieWelfareGridAppListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewbieWelfareGridAppListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, which is why setOrientation can be called
        // on it; the grid has three columns and scrolls vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter<AppGiftInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppGiftInfo, ViewHolder>() {

            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_newbie_welfare_grid_game_list, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppGiftInfo itemData = getItem(position);
                // Icon and name are filled only for a non-null item, but the selection styling
                // below is applied either way.
                if (itemData != null) {
                    Glide.with(holder.mIvIcon.getContext()).load(itemData.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.mIvIcon);
                    holder.mTvGameName.setText(itemData.getName());
                }
                // Both branches set the visibility and the checked state because holders are
                // reused; without the else branch, a recycled row could keep a previous row's tip
                // and checkmark.
                if (selectPosition == position) {
                    holder.mTvSelectTips.setVisibility(VISIBLE);
                    holder.mCbChoose.setChecked(true);
                } else {
                    holder.mTvSelectTips.setVisibility(GONE);
                    holder.mCbChoose.setChecked(false);
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, AppGiftInfo data) {
        if (canSelect) {
            // Tapping the chosen row clears the selection, and any other row replaces it. For
            // example, with selectPosition 2, tapping 2 gives -1 and null, while tapping 4 gives 4
            // and that row's gift.
            if (position == selectPosition) {
                selectPosition = -1;
                selectedGift = null;
            } else {
                selectPosition = position;
                selectedGift = data;
            }
            // The refresh rebinds the rows so the old choice loses its mark and the new one gains
            // it; the callback then gets the new gift, or null after a deselect.
            super.refresh();
            if (selectCallback != null) {
                selectCallback.onSelectChanged(selectedGift);
            }
        } else {
            ToastUtil.show("已领取，不可选择");
        }
    }

    /**
     * 设置是否可选
     */
    public void setCanSelect(boolean canSelect){
        // Turning selection off does not clear a choice that was already made.
        this.canSelect = canSelect;
    }

    /**
     * 获取选择礼包ID
     */
    public String getSelectGiftId(){
        // Returns null while nothing is selected.
        if (selectedGift != null) {
            return selectedGift.getGiftId();
        }
        return null;
    }

    /**
     * 设置选中回调
     */
    public void setOnSelectChangeCallback(SelectChangeCallback selectChangeCallback){
        selectCallback = selectChangeCallback;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_select_tips)
        public TextView mTvSelectTips;
        @BindView(R.id.cb_choose)
        public CheckBox mCbChoose;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 选中变化回调
     */
    public interface SelectChangeCallback{
        /**
         * Gets null when the user taps the selected row again to clear it.
         */
        void onSelectChanged(AppGiftInfo selectedInfo);
    }
}
