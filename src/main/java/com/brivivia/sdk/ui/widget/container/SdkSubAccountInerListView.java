/*
 * Lists a player's alternate accounts as single text rows, in the base class's vertical list with
 * a divider. Each row gives the account's nickname and its cumulative top-up amount.
 * ItemCollectionView builds the layout and adapter in its constructors, and setDatas supplies the
 * AltAccountInfo items. Taps do nothing.
 */
package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AltAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 游戏子账号内列表
 */
public class SdkSubAccountInerListView extends ItemCollectionView<AltAccountInfo, SdkSubAccountInerListView.SubAccountViewHolder> {

    public SdkSubAccountInerListView(Context context) {
        super(context);
    }

    public SdkSubAccountInerListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SdkSubAccountInerListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<AltAccountInfo, SubAccountViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AltAccountInfo, SubAccountViewHolder>() {
            @NonNull
            @Override
            public SubAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SubAccountViewHolder(
                        LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutIds.subAccountItem, parent, false));
            }

            @Override
            public void onBindViewHolder(SubAccountViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                AltAccountInfo accountInfo = getItem(position);
                // The text is built by concatenation: the nickname, a full-width colon and the
                // cumulative recharge label, then the amount and the yuan unit. For example,
                // nickname "A1" and total 30 give "A1：累计充值30元". A getter that returns null prints
                // as the text "null".
                holder.getTitle().setText(accountInfo.getAltnickName() + "：累计充值" + accountInfo.getAlttotalMoney() + "元");
            }
        };
    }

    @Override
    public void onItemClick(int position, AltAccountInfo itemData) {

    }

    /**
     * Holds the single TextView of one row, looked up once when the row is inflated.
     */
    public static class SubAccountViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public SubAccountViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(ResourceIds.IdRes2.subAccountText);
        }

        public TextView getTitle() {
            return title;
        }
    }
}
