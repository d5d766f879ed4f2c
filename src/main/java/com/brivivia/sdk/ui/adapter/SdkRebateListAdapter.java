/*
 * Binds rebate game entries into rows with an icon, title and subtitle, and routes each row's
 * action button to the presenter. One shared click listener serves every row: binding stores the
 * row's RebateInfo as the button's tag, and a click reads the tag back and passes it to
 * queryCombineRebate. The Activity used for inflation is taken from the first parent seen when a
 * holder is created.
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
 * 返利游戏列表Adapter
 */
public class SdkRebateListAdapter extends BaseRecyclerAdapter<RebateInfo,
        SdkRebateListAdapter.AppViewHolder> {

    private Activity activity;
    private ImageLoader imageLoader;
    private RebateInfoPresenter presenter;

    public SdkRebateListAdapter(RebateInfoPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImageLoader();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RebateInfo info = getItem(position);
        String iconUrl = info.getIcon();
        imageLoader.loadImage(holder.getIconView(), ResourceIds.DrawableIds.ic_game_icon_default,
                ResourceIds.DrawableIds.ic_game_icon_default, iconUrl);
        holder.getTitleText().setText(info.getTitle());
        holder.getSubtitleText().setText(info.getSubtitle());
        // The tag is set on every bind because holders are recycled; the shared listener acts on
        // whichever RebateInfo was bound last to this button.
        holder.getActionButton().setTag(info);
        holder.getActionButton().setOnClickListener(clickListener);
    }

    // 点击事件监听
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RebateInfo rebateInfo = (RebateInfo) v.getTag();
            if (rebateInfo != null && presenter != null) {
                presenter.queryCombineRebate(rebateInfo);
            }
        }
    };

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is cast to Activity, so a RecyclerView hosted in a non-Activity
        // context makes this throw ClassCastException; later holders reuse the first activity
        // found.
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(activity)
                .inflate(ResourceIds.LayoutIds.item_rebate, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleText;
        private TextView subtitleText;
        private AlphaButton actionButton;
        private View divider;

        public AppViewHolder(View itemView) {
            super(itemView);
            actionButton = itemView.findViewById(ResourceIds.IdRes2.btn_action);
            iconView = itemView.findViewById(ResourceIds.IdRes2.iv_icon);
            titleText = itemView.findViewById(ResourceIds.IdRes2.tv_title);
            subtitleText = itemView.findViewById(ResourceIds.IdRes2.tv_subtitle);
            divider = itemView.findViewById(ResourceIds.IdRes2.view_line);
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getSubtitleText() {
            return subtitleText;
        }

        public AlphaButton getActionButton() {
            return actionButton;
        }
    }
}
