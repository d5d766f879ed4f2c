/*
 * Binds AppInfo rows for the boss bill game list: icon, score, title, suffix tag, category, file
 * size, rebate tags and a BaseMagicButton that receives the item as its tag. Rows are keyed by app
 * id, and unlike the best-game list there is no scroll or video handling.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import image.ImageOptions;

import app.helper.AppUtils;
import app.helper.TextViewBinder;

public class BossBillGameListAdapter extends BaseRecyclerAdapter<AppInfo, BossBillGameListAdapter.AppViewHolder> {
    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_boss_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null item skips all binding, so the recycled row keeps its earlier content.
        AppInfo appInfo = getItem(position);
        if (appInfo != null) {
            // Glide is started with the application context and shows the default icon until the
            // image loads.
            RequestBuilder<Drawable> requestOptions = Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon);
            requestOptions.into(holder.mIvAppIcon);

            // Score layout and text are both handed to TextViewBinder.bindScore along with the
            // whole item.
            TextViewBinder.bindScore(holder.mLayoutScore, holder.mTvScore, appInfo);

            holder.mTvGameName.setText(appInfo.getGameTitle());
            TextViewBinder.setSuffixTag(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());
            // The tag info layout is hidden on every bind; this adapter sets nothing else on it.
            holder.mTagInfosLayout.setVisibility(View.GONE);

            // Category is hidden for a null or empty merge name; the text is set either way.
            holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.mTvClass.setText(appInfo.getMargeName());
            // Sizes below 1 hide the size view, so 0 shows nothing while 1 or more is shown as
            // text from AppUtils.formatSizeMb.
            holder.mTvFileSize.setVisibility(appInfo.getSize() < 1 ? View.GONE : View.VISIBLE);
            holder.mTvFileSize.setText(AppUtils.formatSizeMb(appInfo.getSize()));

            holder.mTagsLayout.setTags(appInfo.getRebateTag());

            // When MockActivity.dontShowDownload is set the button is hidden; otherwise it gets
            // the item as its tag before refreshState is called.
            if (MockActivity.dontShowDownload) {
                holder.mBtnMagic.setVisibility(View.GONE);
            } else {
                holder.mBtnMagic.setTag(appInfo);
                holder.mBtnMagic.refreshState();
            }
        }
    }


    @Override
    public String getItemKey(AppInfo appInfo) {
        // Rows are identified by app id.
        return appInfo.getAppId();
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding and are null when the
     * layout lacks an id.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;

        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;

        @BindView(R.id.tv_score)
        public TextView mTvScore;

        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;

        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        @BindView(R.id.tv_class)
        public TextView mTvClass;

        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;

        @BindView(R.id.btn_magic)
        public BaseMagicButton mBtnMagic;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
