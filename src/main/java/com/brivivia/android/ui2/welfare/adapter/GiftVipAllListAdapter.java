/*
 * Shows one row per VIP gift entry: app header fields taken from the entry's AppInfo, plus a
 * nested vertical list of that entry's gifts. Each holder owns a GiftVipAllListGiftAdapter. bind
 * links every gift to the app and hands the list to that adapter. The click listener set here
 * reaches each gift's button only through holders created after it was set.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGiftVipAllBinding;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.bumptech.glide.Glide;

import app.helper.TextViewBinder;
import image.ImageOptions;

import java.util.List;

public class GiftVipAllListAdapter extends BaseRecyclerAdapter<GiftVipAppEntity, GiftVipAllListAdapter.AppViewHolder> {

    /**
     * Captured by each holder at creation, so setOnGiftClickListener must be called before rows
     * are first created.
     */
    public View.OnClickListener clickListener;

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemGiftVipAllBinding binding = AppItemGiftVipAllBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    public void setOnGiftClickListener(View.OnClickListener giftClickListener) {
        this.clickListener = giftClickListener;
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemGiftVipAllBinding binding;
        public final GiftVipAllListGiftAdapter giftAdapter;

        public AppViewHolder(@NonNull AppItemGiftVipAllBinding binding, View.OnClickListener giftClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder has its own inner adapter, which bind refills for whichever entry the
            // holder currently shows.
            giftAdapter = new GiftVipAllListGiftAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.binding.recyclerView.setLayoutManager(layoutManager);
            this.binding.recyclerView.setHasFixedSize(false);
            // The inner list does not scroll by itself and its height follows the gift count, so
            // it grows inside the outer row.
            this.binding.recyclerView.setNestedScrollingEnabled(false);
            this.binding.recyclerView.setAdapter(giftAdapter);
            giftAdapter.setOnGiftClickListener(giftClickListener);
        }

        public void bind(GiftVipAppEntity item) {
            // An entry without AppInfo is skipped entirely, because every header field is read
            // from it. The recycled views keep their old content.
            if (item == null || item.getAppInfo() == null) {
                return;
            }
            AppInfo appInfo =  item.getAppInfo();

            binding.tvName.setText(appInfo.getAppName());
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivIcon);

            if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
                binding.tvSuffixLabel.setVisibility(View.VISIBLE);
                binding.tvSuffixLabel.setText(appInfo.getGameSuffixLabel());
            } else {
                binding.tvSuffixLabel.setVisibility(View.GONE);
            }
            binding.tvMargeName.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            binding.tvMargeName.setText(appInfo.getMargeName());
            TextViewBinder.bindLabels(binding.viewLabel, binding.tvLabel, appInfo);
            TextViewBinder.bindTags(binding.layoutTags, appInfo.getTagList(), appInfo.getFreeverTagStr());
            binding.rebateTagView.setRebateTag(appInfo.getRebateTag());

            // 礼包
            List<GiftInfo> giftInfoList = item.getGiftList();
            // Linking each gift to the app lets the click listener reach the app through the gift
            // stored in the button tag. A null or empty list skips the loop.
            if (giftInfoList != null && giftInfoList.size() > 0) {
                for (GiftInfo giftInfo : giftInfoList) {
                    giftInfo.setAppInfo(appInfo);
                }
            }
            // The list is passed on even when null or empty; what happens then depends on the base
            // adapter's setData.
            giftAdapter.setData(item.getGiftList());
        }
    }
}
