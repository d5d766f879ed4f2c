/*
 * Shows AppInfo items as small vertical tiles built in code with no layout file: a 48dp icon over
 * a single-line name. onCreateViewHolder creates the views and hands them to the ViewHolder.
 * onBindViewHolder fills them and, when no item click listener is set, makes a tap open the game's
 * detail page with the page source.
 */
package com.brivivia.android.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.helper.AppUtils;
import image.ImageOptions;

/**
 * The H5 games the user has been playing, side by side over the H5 list: icon and name; a tap
 * opens the game.
 */
public class H5GamePlayingListAdapter extends BaseRecyclerAdapter<AppInfo, H5GamePlayingListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding, icon size and name width are given in dp and converted with AppUtils.dpToPx, so
        // tiles keep the same size across screen densities.
        int padding = AppUtils.dpToPx(8f);
        layout.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(parent.getContext());
        layout.addView(icon, new LinearLayout.LayoutParams(AppUtils.dpToPx(48f), AppUtils.dpToPx(48f)));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(12);
        name.setSingleLine(true);
        // A 64dp cap equals the icon plus its side padding (48 + 8 + 8), so together with the
        // single line a long name can't widen the tile.
        name.setMaxWidth(AppUtils.dpToPx(64f));
        name.setTextColor(parent.getContext().getResources().getColor(R.color.ppx_text_title));
        layout.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The root gets RecyclerView.LayoutParams, the params type the list uses for its children,
        // and is sized to its content.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(layout, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        if (appInfo == null) {
            return;
        }
        holder.name.setText(appInfo.getAppName());
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.icon);
        // When a listener is present, this method leaves the row's click alone. The lambda
        // captures this bind's appInfo, so a recycled tile opens the game it currently shows.
        if (itemClickListener == null) {
            holder.itemView.setOnClickListener(v -> JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource()));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        /**
         * Takes the views directly because they are created in code and have no ids to look up.
         */
        public ViewHolder(@NonNull LinearLayout itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
