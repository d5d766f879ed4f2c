/*
 * Shows strategy entries as rows with a banner image, a title, a short description and a creation
 * time. The time is formatted with one date formatter owned by the adapter. Rows come from the
 * base adapter's getItem. A null item skips all binding, so a recycled row keeps its old content.
 */
package com.brivivia.android.ui.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Mock1ListAdapter extends BaseRecyclerAdapter<StrategyInfo, Mock1ListAdapter.ChildViewHolder> {


    /**
     * Pattern "yyyy-MM-dd HH:mm" in the zh-CN locale. SimpleDateFormat is not thread-safe, so this
     * shared instance must only be used from the binding thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale("zh", "CN"));


    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_mock1_strategy_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StrategyInfo itemInfo = getItem(position);
        if (itemInfo != null) {

            // Caches the source data on disk. The activity-image placeholder shows until the
            // banner loads.
            Glide.with(holder.mIvBanner.getContext())
                    .load(itemInfo.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_preferential_activity_default_image)
                    .into(holder.mIvBanner);

            holder.mTvIntro.setText(itemInfo.getSimpleDesc());
            // The creation time is in seconds. Multiplying by 1000L gives milliseconds as a long,
            // for example 1600000000 becomes 1600000000000.
            holder.mTvTime.setText(dateFormat.format(itemInfo.getCreateTime() * 1000L));
            holder.mTvTitle.setText(itemInfo.getTitle());

        }
    }

    /**
     * 视图持有者
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_intro)
        public TextView mTvIntro;
        @BindView(R.id.tv_time)
        public TextView mTvTime;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
