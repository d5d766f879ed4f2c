/*
 * Shows related games as rows with an icon, a name and an optional welfare tip, and forwards row
 * clicks to a listener the caller supplies. The caller also sets margin, which is applied as the
 * tip's right margin on each bind. Each bind stores the AppInfo on the root layout, using the
 * root's own view id as the tag key. itemClickListener can therefore read the game with getTag of
 * that id.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

public class GameDetailRelativeListAdapter extends BaseRecyclerAdapter<AppInfo, GameDetailRelativeListAdapter.ViewHolder> {

    public int margin;
    public View.OnClickListener itemClickListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_relative_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The margin is applied before the null-item check, so even a row with no item gets it.
        // The cast requires the tip to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mTvWelfareTips.getLayoutParams();
        params.rightMargin = margin;

        AppInfo appInfo = getItem(position);
        if (appInfo == null) {
            return;
        }

        holder.mTvGameName.setText(appInfo.getAppName() + "");
        // Glide shows the default icon until the game's icon loads.
        Glide.with(holder.mIvIcon.getContext())
                .load(appInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);

        holder.mTvWelfareTips.setText(appInfo.getSimpleCouponIntro() + "");
        // The tip is hidden when the intro is null or empty. Its text is still set, and reads
        // "null" for a null intro.
        holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleCouponIntro()) ? View.GONE : View.VISIBLE);

        holder.mLlRootview.setTag(holder.mLlRootview.getId(), appInfo);
        holder.mLlRootview.setOnClickListener(itemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.ll_rootview)
        public RelativeLayout mLlRootview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
