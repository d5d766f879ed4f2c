/*
 * Shows the available rebates, one row each with a remotely loaded icon, a title, a subtitle and
 * an action button. Binding stores the row's RebateInfo as the button's tag. A single shared click
 * listener reads that tag back and asks the RebateInfoPresenter given at construction to
 * queryCombineRebate for it. The hosting Activity is captured from the first parent and used to
 * inflate every row.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.presenter.RebateInfoPresenter;

/**
 * 返利列表适配器
 */

public class RebateListAdapter extends BaseRecyclerAdapter<RebateInfo, RebateListAdapter.AppViewHolder> {

    public ImageLoader imageLoader;
    public Activity activity;
    /**
     * Presenter that receives queryCombineRebate when a row's action button is tapped.
     */
    public RebateInfoPresenter presenter;

    /**
     * A null presenter is allowed; button taps are then ignored by the click listener.
     */
    public RebateListAdapter(RebateInfoPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImageLoader();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RebateInfo info = getItem(position);
        String icon = info.getIcon();

        // The same default drawable serves as both placeholder and error image. The icon URL is
        // passed through unchecked.
        imageLoader.loadImage(AppViewHolder.getIcon(holder), ResourceIds.DrawableIds.bb_sdk_img_default, ResourceIds.DrawableIds.bb_sdk_img_default, icon);

        AppViewHolder.getTitle(holder).setText(info.getTitle());
        AppViewHolder.getSubtitle(holder).setText(info.getSubtitle());
        // The tag must be a RebateInfo, because the shared listener casts it back to that type.
        AppViewHolder.getActionButton(holder).setTag(info);
        // Every row gets the same listener instance. It was created by the field initializer,
        // which runs before the constructor body and so before any bind.
        AppViewHolder.getActionButton(holder).setOnClickListener(clickListener);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first created holder sets the Activity; the cast fails with ClassCastException
        // if the parent's context is not an Activity.
        if (this.activity == null) {
            this.activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.bb_sdk_item_rebate_list, parent, false));
    }

    /**
     * Lets the anonymous listener read the current presenter at click time rather than capturing
     * it once.
     */
    public static RebateInfoPresenter getPresenter(RebateListAdapter adapter) {
        return adapter.presenter;
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title, subtitle;
        public AlphaButton actionButton;
        public View container;

        public AppViewHolder(View itemView) {
            super(itemView);
            actionButton = itemView.findViewById(ResourceIds.IdRes2.bb_btn_action);
            icon = itemView.findViewById(ResourceIds.IdRes2.bb_iv_app_icon);
            title = itemView.findViewById(ResourceIds.IdRes2.bb_tv_name);
            subtitle = itemView.findViewById(ResourceIds.IdRes2.bb_tv_subtitle);
            // The container is looked up but has no getter, and bind never uses it.
            container = itemView.findViewById(ResourceIds.IdRes2.bb_layout_jump);
        }

        public static ImageView getIcon(AppViewHolder holder) {
            return holder.icon;
        }

        public static TextView getTitle(AppViewHolder holder) {
            return holder.title;
        }

        public static TextView getSubtitle(AppViewHolder holder) {
            return holder.subtitle;
        }

        public static AlphaButton getActionButton(AppViewHolder holder) {
            return holder.actionButton;
        }
    }


    /**
     * Turns a tap into a presenter call, using whatever presenter is set at the moment of the
     * click.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast expects the tag set during bind. A view with no tag is ignored, and a
            // missing presenter also makes the tap a no-op.
            RebateInfo info = (RebateInfo) v.getTag();
            if (info != null) {
                if (getPresenter(RebateListAdapter.this) != null) {
                    getPresenter(RebateListAdapter.this).queryCombineRebate(info);
                }

            }
        }
    };
}
