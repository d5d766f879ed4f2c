/*
 * Lists StrategyAppInfo entries, each wrapping an AppInfo and a login flag, using the base class's
 * default layout. The adapter fills the name, class name and icon, and labels the button from the
 * flag. Button taps go through the same onItemClick as row taps, so both choose the same
 * destination. A flag of 1 opens the strategy form; any other value opens the game detail tagged
 * with this view's page source.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

/**
 * The games that call for strategies (cmd 10914) on the strategy collection page. A game the user
 * has logged in to opens the strategy form ("去投稿"); any other opens the game's detail.
 */
public class CollectStrategyRecGameVView extends ItemCollectionView<StrategyAppInfo, CollectStrategyRecGameVView.ViewHolder> {

    public CollectStrategyRecGameVView(Context context) {
        super(context);
    }

    public CollectStrategyRecGameVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectStrategyRecGameVView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<StrategyAppInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<StrategyAppInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.app_item_collect_rec_game, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final StrategyAppInfo item = getItem(position);
                AppInfo appInfo = item.getAppInfo();
                // Without an AppInfo only the button is bound; the text and icon are left
                // untouched.
                if (appInfo != null) {
                    holder.tvName.setText(appInfo.getAppName());
                    holder.tvDesc.setText(appInfo.getClassName());
                    Glide.with(getContext()).load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
                }
                // Only the value 1 counts as logged in; any other value, for example 0, gets the
                // play label.
                holder.btnSubmit.setText(item.getHasLogin() == 1 ? "去投稿" : "去玩游戏");
                // Each bind sets a new listener, replacing the one left from the row's previous
                // item.
                holder.btnSubmit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because the row may have moved since
                        // binding; the item is the one captured at bind.
                        onItemClick(holder.getAdapterPosition(), item);
                    }
                });
            }
        };
    }

    @Override
    public void onItemClick(int position, StrategyAppInfo data) {
        // A null entry and an entry without AppInfo both stop here, since both destinations need
        // the app id.
        AppInfo appInfo = data == null ? null : data.getAppInfo();
        if (appInfo == null) {
            return;
        }
        // Same rule as the button label: hasLogin 1 goes to the form, while hasLogin 0 opens the
        // detail.
        if (data.getHasLogin() == 1) {
            JumpNavigator.openSubmitStrategy(appInfo.getAppId());
        } else {
            // getPageSource comes from the base view and tags where the detail was opened from.
            JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
        }
    }

    /**
     * Holds the row's icon, name, class and button views, found once per inflation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvDesc;
        public final TextView btnSubmit;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            btnSubmit = itemView.findViewById(R.id.btn_submit);
        }
    }
}
