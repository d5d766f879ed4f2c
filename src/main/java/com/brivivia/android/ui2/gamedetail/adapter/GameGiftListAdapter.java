/*
 * Binds each gift to an inflated row. A claimed gift shows its code in place of the remaining
 * count, and the button's text and enabled state follow the gift's type first and then its status.
 * The base adapter keys items by gift id. As in the activity list, all buttons share one listener,
 * and each carries its gift as tag.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * A game's gifts on its gift tab: name, content, what is left or the code once claimed, and a
 * button carrying its gift as tag (claim at status 1, copy at status 2, off when none are left;
 * the VIP gift, type 11, opens its list). The button's clicks go to the listener given.
 */
public class GameGiftListAdapter extends BaseRecyclerAdapter<GiftInfo, GameGiftListAdapter.GiftViewHolder> {

    public View.OnClickListener btnClickListener;

    public void setOnBtnClickListener(View.OnClickListener listener) {
        this.btnClickListener = listener;
    }

    /**
     * The gift id is the item's key; a null item gives a null key.
     */
    @Override
    public String getItemKey(GiftInfo item) {
        return item == null ? null : item.getGiftId();
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_gamedetail_gift_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftInfo gift = getItem(position);
        holder.tvTitle.setText(gift.getName());
        holder.tvContent.setText(Html.fromHtml(gift.getContent() + ""));
        // The icon view is always hidden in this list.
        holder.ivIcon.setVisibility(View.GONE);
        // A gift counts as claimed only at status 2 with a non-empty code; status 2 without a code
        // still shows the remaining count.
        boolean claimed = gift.getStatus() == 2 && !TextUtils.isEmpty(gift.getCode());
        holder.layoutCode.setVisibility(claimed ? View.VISIBLE : View.GONE);
        holder.layoutRemain.setVisibility(claimed ? View.GONE : View.VISIBLE);
        holder.tvCode.setText(claimed ? gift.getCode() : "");
        // Any positive hide flag replaces the count with a hint. Otherwise a negative count is
        // clamped, so -3 shows as 0.
        holder.tvRemain.setText(gift.getHideRemainFlag() > 0 ? "领取后到 我的礼包 界面查看"
                : "剩余 " + Math.max(gift.getRemainCount(), 0) + "个");
        // Type is checked before status, so a type 11 gift always reads "查看" and stays enabled,
        // whatever its status.
        if (gift.getType() == 11) {
            holder.btnGet.setText("查看");
            holder.btnGet.setEnabled(true);
        } else if (gift.getStatus() == 1) {
            holder.btnGet.setText("领取");
            holder.btnGet.setEnabled(true);
        } else if (gift.getStatus() == 2) {
            holder.btnGet.setText("复制");
            holder.btnGet.setEnabled(true);
        } else {
            // Any status other than 1 or 2, for example 0 or 3, shows the sold-out text and
            // disables the button.
            holder.btnGet.setText("已领完");
            holder.btnGet.setEnabled(false);
        }
        // Selection follows status alone, so a type 11 gift at status 2 is selected even though it
        // is labelled as view.
        holder.btnGet.setSelected(gift.getStatus() == 2);
        // The shared listener gets the gift, and with it the type and status, from this tag.
        holder.btnGet.setTag(gift);
        holder.btnGet.setOnClickListener(btnClickListener);
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public final TextView btnGet;
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvContent;
        public final View layoutRemain;
        public final TextView tvRemain;
        public final View layoutCode;
        public final TextView tvCode;

        public GiftViewHolder(View itemView) {
            super(itemView);
            btnGet = itemView.findViewById(R.id.btn_get);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.gift_content);
            layoutRemain = itemView.findViewById(R.id.layout_remain);
            tvRemain = itemView.findViewById(R.id.tv_remain);
            layoutCode = itemView.findViewById(R.id.layout_code);
            tvCode = itemView.findViewById(R.id.tv_code);
        }
    }
}
