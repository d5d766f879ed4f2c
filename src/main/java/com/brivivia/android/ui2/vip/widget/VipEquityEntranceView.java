/*
 * A RecyclerView that supplies its own grid: the constructor sets a four-column GridLayoutManager
 * and an inline adapter that draws each VipEquityItem. The selection is stored on the items
 * themselves. A tap changes it only when isAllowClick is on, and binding shows it only then, so
 * turning the flag off hides the selection without clearing it. Callers feed data through setDatas
 * and hear of taps through the callback, which fires whether or not clicks are allowed.
 */
package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemVipEquityEntranceViewBinding;
import com.brivivia.android.ui2.vip.bean.VipEquityItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The grid of VIP equities (four a row): icon, name and a tag with the tips. A tap tells the
 * OnClickCallback; where clicks are allowed the tapped equity is also marked selected.
 */
public class VipEquityEntranceView extends RecyclerView {

    public interface OnClickCallback {
        void onClick(VipEquityItem item);
    }

    /**
     * When null, a tap only updates the selection.
     */
    public OnClickCallback clickCallback;
    public boolean isAllowClick;
    public final BaseRecyclerAdapter<VipEquityItem, ViewHolder> adapter = new BaseRecyclerAdapter<VipEquityItem, ViewHolder>() {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(AppItemVipEquityEntranceViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            VipEquityItem item = getItem(position);
            if (item == null) {
                return;
            }
            // Glide loads the icon into the image and shows the default icon while it loads.
            Glide.with(holder.binding.image.getContext()).load(item.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into(holder.binding.image);
            holder.binding.titleText.setText(item.getName());
            holder.binding.tagText.setText(item.getTips());
            holder.binding.tagLayout.setVisibility(TextUtils.isEmpty(item.getTips()) ? View.GONE : View.VISIBLE);
            // The selected look needs both the flag and the item's own selected mark.
            holder.binding.rootLayout.setSelected(isAllowClick && item.isSelected());
        }
    };

    public VipEquityEntranceView(Context context) {
        this(context, null);
    }

    public VipEquityEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
        adapter.setItemClickListener((position, item) -> {
            if (isAllowClick) {
                // Exactly one item ends up selected, matched by reference; the whole list is then
                // rebound, since any item's look may have changed.
                for (VipEquityItem equityItem : adapter.getDataList()) {
                    equityItem.setSelected(equityItem == item);
                }
                adapter.notifyDataSetChanged();
            }
            if (clickCallback != null) {
                clickCallback.onClick(item);
            }
        });
    }

    public void setDatas(List<VipEquityItem> datas) {
        adapter.setData(datas);
    }

    public void setIsAllowClick(boolean isAllowClick) {
        this.isAllowClick = isAllowClick;
        // Rebinds everything so the selected look appears or vanishes at once.
        adapter.notifyDataSetChanged();
    }

    public void setOnClickCallback(OnClickCallback callback) {
        this.clickCallback = callback;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemVipEquityEntranceViewBinding binding;

        public ViewHolder(AppItemVipEquityEntranceViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
