/*
 * Renders a flat list of MedalItem rows as year headers, month headers and medal entries, choosing
 * the view type from each item's type code: 10, 20 or 30. onCreateViewHolder builds the matching
 * holder, and onBindViewHolder dispatches on the holder class to fill it. The fragment's grid
 * checks the same code 30 to give medal entries one column and the header rows a full row.
 */
package com.brivivia.android.ui2.medal.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import medal.MedalItem;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemMyAllMedalBinding;
import com.brivivia.android.databinding.AppItemMyAllMedalMonthBinding;
import com.brivivia.android.databinding.AppItemMyAllMedalYearBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;

public class MyAllMedalListAdapter extends BaseRecyclerAdapter<MedalItem, RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        MedalItem medalItem = getDataList().get(position);
        if (medalItem != null) {
            if (medalItem.getType() == 10) {
                return 10;
            }
            if (medalItem.getType() == 20) {
                return 20;
            }
            if (medalItem.getType() == 30) {
                return 30;
            }
        }
        return -1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MedalItem item = getItem(position);
        if (holder instanceof YearHolder) {
            // Produces text of the form "<year> 年 · <count> 枚" from the item's year and count.
            YearHolder.getBinding((YearHolder) holder).tvYear.setText(item.getYear() + " 年 · " + item.getCount() + " 枚");
        } else if (holder instanceof MonthHolder) {
            // Both branches set the divider because holders are recycled between rows. Only rows
            // flagged isFirstOfYear hide it.
            if (item.isFirstOfYear()) {
                MonthHolder.getBinding((MonthHolder) holder).divider.setVisibility(View.GONE);
            } else {
                MonthHolder.getBinding((MonthHolder) holder).divider.setVisibility(View.VISIBLE);
            }
            MonthHolder.getBinding((MonthHolder) holder).tvMonth.setText(item.getMonth() + " 月");
        } else if (holder instanceof DataHolder) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(BaseApplication.getAppContext())
                    .load(item.getInfo().getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .placeholder(R.drawable.app_img_default_icon))
                    .into(DataHolder.getBinding((DataHolder) holder).ivIcon);
            // Name and level are joined as "<name> Lv.<level>", so level 3 ends in "Lv.3".
            DataHolder.getBinding((DataHolder) holder).tvName.setText(item.getInfo().getName() + " Lv." + item.getInfo().getLevel());
            DataHolder.getBinding((DataHolder) holder).tvTime.setText(item.getTime());

            // Entries whose getIndex is a multiple of three (0, 3, 6, …) show the divider. The
            // others hide it, so a reused holder never keeps a divider from its previous row.
            if (item.getIndex() % 3 == 0) {
                DataHolder.getBinding((DataHolder) holder).divider.setVisibility(View.VISIBLE);
            } else {
                DataHolder.getBinding((DataHolder) holder).divider.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 10 and 20 get header layouts; 30, -1 and any other code inflate the medal entry
        // layout.
        if (viewType == 10) {
            return new YearHolder(AppItemMyAllMedalYearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 20) {
            return new MonthHolder(AppItemMyAllMedalMonthBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new DataHolder(AppItemMyAllMedalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Year header holder; the static getBinding accessor is what onBindViewHolder uses to reach
     * its views.
     */
    public static class YearHolder extends RecyclerView.ViewHolder {

        public final AppItemMyAllMedalYearBinding binding;

        public YearHolder(AppItemMyAllMedalYearBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static AppItemMyAllMedalYearBinding getBinding(YearHolder yearHolder) {
            return yearHolder.binding;
        }
    }

    public static class MonthHolder extends RecyclerView.ViewHolder {

        public final AppItemMyAllMedalMonthBinding binding;

        public MonthHolder(AppItemMyAllMedalMonthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static AppItemMyAllMedalMonthBinding getBinding(MonthHolder monthHolder) {
            return monthHolder.binding;
        }
    }

    /**
     * Medal entry holder for type 30 and any unrecognised type, holding the icon, name, time and
     * divider views.
     */
    public static class DataHolder extends RecyclerView.ViewHolder {

        public final AppItemMyAllMedalBinding binding;

        public DataHolder(AppItemMyAllMedalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static AppItemMyAllMedalBinding getBinding(DataHolder holder) {
            return holder.binding;
        }
    }
}
