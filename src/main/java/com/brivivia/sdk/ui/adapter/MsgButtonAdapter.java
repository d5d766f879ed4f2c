/*
 * Renders the buttons at the bottom of a message, one row per MsgButtonInfo. Each title is parsed
 * as HTML, and the last button gets its own background. The JumpInfo is tagged onto the label view
 * so a single shared listener can tell which target was tapped.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MsgButtonInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 消息底部按钮
 *
 */
public class MsgButtonAdapter extends BaseRecyclerAdapter<MsgButtonInfo, MsgButtonAdapter.AppViewHolder> {

    /**
     * Taken from the first parent's context and cast to Activity; a context that is not an
     * Activity throws ClassCastException.
     */
    public Activity activity;
    public View.OnClickListener clickListener;

    public MsgButtonAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.itemMsgButton, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The last position is found from the current item count. With three buttons, positions 0
        // and 1 get bgMsgButton and position 2 gets bgMsgButtonLast.
        AppViewHolder.getLabelView(holder).setBackgroundResource(position == getItemCount() - 1 ?
                ResourceIds.DrawableIds.bgMsgButtonLast : ResourceIds.DrawableIds.bgMsgButton);
        MsgButtonInfo data = getItem(position);
        // The title goes through Html.fromHtml, so markup such as font tags styles the label
        // instead of showing as text.
        AppViewHolder.getLabelView(holder).setText(Html.fromHtml(data.getTitle()));
        JumpInfo jumpInfo = data.getJumpInfo();
        // Without a JumpInfo, no tag or listener is set for this bind.
        if (jumpInfo != null) {
            // 跳转地址
            AppViewHolder.getLabelView(holder).setTag(jumpInfo);
            AppViewHolder.getLabelView(holder).setOnClickListener(clickListener);
        }
    }

    /**
     * Holds the single button label view, found by id once per holder.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView labelView;

        public static TextView getLabelView(AppViewHolder viewHolder) {
            return viewHolder.labelView;
        }

        public AppViewHolder(View view) {
            super(view);
            labelView = view.findViewById(ResourceIds.IdRes2.tvButton);
        }
    }

}
