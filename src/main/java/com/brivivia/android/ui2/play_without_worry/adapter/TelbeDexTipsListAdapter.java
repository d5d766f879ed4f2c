/*
 * Shows a list of TelbeDexTipsItemInfo entries, each with an HTML-formatted title and description
 * and an icon, in one of two row layouts chosen by isDialogStyle. onCreateViewHolder inflates both
 * layouts for every holder but uses only the chosen root as the item view. The style is copied
 * into each holder when it is created, so the holder's getters pick views from the same binding
 * whose root was chosen.
 */
package com.brivivia.android.ui2.play_without_worry.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemTelbeDexTipsBinding;
import com.brivivia.android.databinding.AppItemTelbeDexTipsDialogBinding;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexTipsItemInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class TelbeDexTipsListAdapter extends BaseRecyclerAdapter<TelbeDexTipsItemInfo, TelbeDexTipsListAdapter.AppViewHolder> {

    public boolean isDialogStyle;

    /**
     * The flag is public. Changing it later affects only holders created afterwards, because
     * existing holders keep their own copy.
     */
    public TelbeDexTipsListAdapter(boolean isDialogStyle) {
        this.isDialogStyle = isDialogStyle;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemTelbeDexTipsBinding binding = AppItemTelbeDexTipsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        AppItemTelbeDexTipsDialogBinding dialogBinding = AppItemTelbeDexTipsDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Both bindings are kept on the holder, but only this root is passed on as the item view,
        // and the other layout is not attached here.
        RelativeLayout group = isDialogStyle ? dialogBinding.getRoot() : binding.getRoot();
        return new AppViewHolder(binding, dialogBinding, group, isDialogStyle);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final TelbeDexTipsItemInfo data = getItem(position);
        if (data != null) {
            try {
                // Appending an empty string turns a null title or description into the text "null"
                // before HTML parsing, instead of passing null.
                holder.getTitleView().setText(Html.fromHtml(data.getTitle() + ""));
                holder.getDescriptionView().setText(Html.fromHtml(data.getDescription() + ""));
                // The icon goes into whichever ImageView the holder's style selects, and the
                // default icon shows while loading.
                Glide
                        .with(BaseApplication.getAppContext())
                        .load(data.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.getIconView());
            } catch (Exception e) {
            }
        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemTelbeDexTipsBinding binding;

        public boolean isDialogStyle;

        public AppItemTelbeDexTipsDialogBinding dialogBinding;

        public AppViewHolder(AppItemTelbeDexTipsBinding binding,
                             AppItemTelbeDexTipsDialogBinding dialogBinding,
                             View itemView, boolean isDialogStyle) {
            super(itemView);
            this.binding = binding;
            this.dialogBinding = dialogBinding;
            this.isDialogStyle = isDialogStyle;
        }

        public ImageView getIconView() {
            // Each of these getters chooses between the two bindings with the flag stored at
            // creation, so all three return views from the same layout.
            return isDialogStyle ? dialogBinding.ivIcon : binding.ivIcon;
        }

        public TextView getTitleView() {
            return isDialogStyle ? dialogBinding.tvTitle : binding.tvTitle;
        }

        public TextView getDescriptionView() {
            return isDialogStyle ? dialogBinding.tvDescription : binding.tvDescription;
        }
    }
}
