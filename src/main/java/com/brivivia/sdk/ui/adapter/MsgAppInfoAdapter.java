/*
 * Lists the apps attached to messages: each row shows the app name, its icon and, when present, a
 * label. onCreateViewHolder captures the Activity from the parent and inflates the row.
 * onBindViewHolder reads the AppInfo and JumpInfo out of each MsgAppInfo. One ImageLoader is
 * created per adapter and used for every icon. Row clicks go to the caller's listener, with the
 * JumpInfo set as the row's tag.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MsgAppInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * app列表适配器
 */
public class MsgAppInfoAdapter extends BaseRecyclerAdapter<MsgAppInfo, MsgAppInfoAdapter.AppViewHolder> {

    /**
     * Set from the first parent context seen; the cast throws ClassCastException if that context
     * is not an Activity.
     */
    public Activity activity;
    public final ImageLoader imageLoader;
    public final View.OnClickListener clickListener;

    public MsgAppInfoAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.imageLoader = new ImageLoader();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.itemMsgApp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MsgAppInfo data = getItem(position);
        // A null item or a null AppInfo returns before any view or click handling is updated for
        // this holder.
        if (data == null) return;
        AppInfo appInfo = data.getAppInfo();
        if (appInfo == null) return;
        // 标题
        AppViewHolder.getNameText(holder).setText(appInfo.getAppName());
        // 图片
        imageLoader.loadImage(AppViewHolder.getIconView(holder), ResourceIds.DrawableIds.defaultAppIcon, ResourceIds.DrawableIds.defaultAppIcon, appInfo.getIcon());
        // 游戏标签
        if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
            // Visibility is set in both branches, so a recycled row never keeps a label from an
            // app that had one.
            AppViewHolder.getSubtitleText(holder).setVisibility(View.VISIBLE);
            AppViewHolder.getSubtitleText(holder).setText(appInfo.getGameSuffixLabel());
        } else {
            AppViewHolder.getSubtitleText(holder).setVisibility(View.GONE);
        }
        // 跳转
        JumpInfo jumpInfo = data.getJumpInfo();
        // When JumpInfo is null, no tag or listener is set here, and the row keeps whatever an
        // earlier bind gave it.
        if (jumpInfo != null) {
            holder.itemView.setTag(jumpInfo);
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * Caches the icon, name and label views by id; the fields are final and set once in the
     * constructor.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public final TextView nameText;
        public final TextView subtitleText;

        public static TextView getSubtitleText(AppViewHolder viewHolder) {
            return viewHolder.subtitleText;
        }

        public static ImageView getIconView(AppViewHolder viewHolder) {
            return viewHolder.iconView;
        }

        public static TextView getNameText(AppViewHolder viewHolder) {
            return viewHolder.nameText;
        }

        public AppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(ResourceIds.IdRes2.ivAppIcon);
            this.nameText = view.findViewById(ResourceIds.IdRes2.tvAppName);
            subtitleText = view.findViewById(ResourceIds.IdRes2.tvAppLabel);
        }
    }

}
