/*
 * Binds one row per AppInfo: the game's icon, name and gift count, then one inflated sub-row per
 * GiftInfo added to a LinearLayout inside the row. The sub-rows are rebuilt on every bind, and
 * each gift's button reads the gift's status at click time. The optional GiftCodeMessagePresenter
 * decides how a claim is made: with it the gift code is requested in place, without it the claim
 * goes to the gift detail page.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import app.core.JumpNavigator;
import app.presenter2.GiftCodeMessagePresenter;
import app.user.UserManager;
import util.ToastUtil;

/**
 * Games with their gifts: all gifts (cmd 10502, claimed through the presenter, cmd 602) and the
 * user's gifts (cmd 10503, codes copied). A gift row opens its detail; its button claims a gift of
 * status 1, copies the code of status 2 and is off when none are left.
 */
public class AppGiftListAdapter extends BaseRecyclerAdapter<AppInfo, AppGiftListAdapter.AppViewHolder> {

    /**
     * May be null, as with the no-argument constructor; createGiftRow then sends claims to the
     * gift detail page instead.
     */
    public final GiftCodeMessagePresenter presenter;

    public AppGiftListAdapter() {
        this(null);
    }

    public AppGiftListAdapter(GiftCodeMessagePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The gift list of an app was changed in place (a gift claimed); rows are rebound.
     */
    public void updateGifts(List<GiftInfo> gifts) {
        notifyDataSetChanged();
    }

    @Override
    public String getItemKey(AppInfo item) {
        // Rows are keyed by app id, and a null item gives a null key.
        return item == null ? null : item.getAppId();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_app_gift_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AppInfo appInfo = getItem(position);
        if (appInfo == null) {
            return;
        }
        holder.tvName.setText(appInfo.getAppName());
        Glide.with(holder.itemView.getContext()).load(appInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
        List<GiftInfo> gifts = appInfo.getGiftInfos();
        // A null gift list counts as zero gifts, so the label reads "0个礼包" and no sub-rows are
        // added.
        int count = gifts == null ? 0 : gifts.size();
        holder.tvGiftNum.setText(count + "个礼包");
        // Tapping the game header opens the game's detail page with this adapter's page source.
        holder.layoutApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
            }
        });
        // Old gift rows are removed first because the holder may be recycled from another game;
        // without this the gifts would pile up.
        holder.layoutGifts.removeAllViews();
        for (int i = 0; i < count; i++) {
            holder.layoutGifts.addView(createGiftRow(holder.layoutGifts, appInfo, gifts.get(i)));
        }
    }

    public final View createGiftRow(ViewGroup parent, final AppInfo appInfo, final GiftInfo gift) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_app_gift_list_gift, parent, false);
        ((TextView) row.findViewById(R.id.tv_gift_name)).setText(gift.getName());
        ((TextView) row.findViewById(R.id.tv_gift_content)).setText(Html.fromHtml(gift.getContent() + ""));
        TextView button = row.findViewById(R.id.btn_get);
        int status = gift.getStatus();
        // Status 1 reads as claim, 2 as copy, and any other value as all claimed with the button
        // disabled; for example status 0 or 3 shows the last label and cannot be clicked.
        button.setText(status == 1 ? "领取" : status == 2 ? "复制" : "已领完");
        button.setEnabled(status == 1 || status == 2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying needs no login; a claim needs login first, then goes through the
                // presenter when there is one and to the detail page otherwise.
                if (gift.getStatus() == 2) {
                    SdkUtil.copyToClipboard(gift.getCode());
                    ToastUtil.show("已复制");
                } else if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    JumpNavigator.openLogin();
                } else if (presenter != null) {
                    presenter.requestGiftCode(gift.getGiftId());
                } else {
                    JumpNavigator.openGiftBagDetail(gift, appInfo);
                }
            }
        });
        // A tap anywhere else on the gift row opens its detail, whatever the status.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openGiftBagDetail(gift, appInfo);
            }
        });
        return row;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final View layoutApp;
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvGiftNum;
        public final LinearLayout layoutGifts;

        public AppViewHolder(View itemView) {
            super(itemView);
            layoutApp = itemView.findViewById(R.id.layout_app);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGiftNum = itemView.findViewById(R.id.tv_gift_num);
            layoutGifts = itemView.findViewById(R.id.layout_gifts);
        }
    }
}
