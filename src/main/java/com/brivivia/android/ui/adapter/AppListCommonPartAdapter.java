/*
 * onBindViewHolder fills the views shared by every game row from the AppInfo at the position, and
 * the holder's @BindView fields are assigned by the matching ButterKnife binding class, which
 * looks each one up by id. Subclasses supply the holder and its creation and extend the bind.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.helper.AppUtils;

/**
 * The common part of a game row in the game lists: icon, name, class, file size, the download
 * button, and a count and a welfare tip that each list fills or hides. Subclasses add their own
 * views and text after calling super.onBindViewHolder.
 */
public abstract class AppListCommonPartAdapter<VH extends AppListCommonPartAdapter.CommonViewHolder> extends BaseRecyclerAdapter<AppInfo, VH> {

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        // A null item returns before any view is set, so the row keeps whatever it showed last.
        if (item == null) {
            return;
        }
        holder.mTvGameName.setText(item.getAppName());
        Glide.with(holder.mIvIcon.getContext())
                .load(item.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);
        holder.mTvClassty.setText(item.getClassName());
        holder.mTvFileSize.setText(AppUtils.formatFileSize(item.getSize()));
        // The tag must be set before refreshState is called, since the tag is the only place this
        // code hands the game to the button.
        holder.mBtnMagic.setTag(item);
        holder.mBtnMagic.refreshState();
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon) public ImageView mIvIcon;
        @BindView(R.id.tv_game_name) public TextView mTvGameName;
        @BindView(R.id.tv_classty) public TextView mTvClassty;
        @BindView(R.id.tv_file_size) public TextView mTvFileSize;
        @BindView(R.id.tv_num) public TextView mTvNum;
        @BindView(R.id.tv_welfare_tips) public TextView mTvWelfareTips;
        @BindView(R.id.btn_magic) public MagicButton mBtnMagic;

        public CommonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
