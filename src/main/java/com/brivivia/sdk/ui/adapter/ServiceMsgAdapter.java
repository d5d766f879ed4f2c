/*
 * Binds service messages into rows showing a time, HTML content and an optional action link. When
 * a message carries a JumpInfo, the action text becomes visible, holds that JumpInfo as its tag,
 * and routes taps to the listener given to the constructor. That listener can read the target from
 * the clicked view's tag. Without a JumpInfo, the link container and action text are both hidden.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.ui.widget.LinkTextView;

import app.core2.SdkState;

public class ServiceMsgAdapter extends BaseRecyclerAdapter<MessageInfo, ServiceMsgAdapter.AppViewHolder> {

    /**
     * Supplied by the owner and shared by every row's action text. It tells rows apart only
     * through each view's tag.
     */
    private View.OnClickListener clickListener;

    public ServiceMsgAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The single row layout that onCreateViewHolder inflates for every view type.
     */
    public int getItemLayoutId() {
        return LayoutIds.item_service_msg;
    }
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        MessageInfo info = getItem(position);
        // info is used without a null check, so each bound position needs a message.
        AppViewHolder.getTimeText(holder).setText(info.getTimeStr());
        //消息内容
        if (!TextUtils.isEmpty(info.getContent())) {
            // Html.fromHtml turns the message markup into styled text for the LinkTextView.
            AppViewHolder.getContentText(holder).setText(Html.fromHtml(info.getContent()));
        }

        JumpInfo jumpInfo = info.getActObj();
        if (jumpInfo != null) {
            AppViewHolder.getLinkContainer(holder).setVisibility(View.VISIBLE);
            AppViewHolder.getActionText(holder).setVisibility(View.VISIBLE);
            // The tag carries the JumpInfo itself, so the click handler needs no position lookup.
            AppViewHolder.getActionText(holder).setTag(jumpInfo);
            AppViewHolder.getActionText(holder).setOnClickListener(clickListener);
            // Uses the message's own button label when present. Otherwise it falls back to the
            // fixed label "点击查看".
            if (!TextUtils.isEmpty(info.getButtonTxt())) {
                AppViewHolder.getActionText(holder).setText(Html.fromHtml(info.getButtonTxt()));
            }else {
                AppViewHolder.getActionText(holder).setText("点击查看");
            }
        } else {
            // Both views are hidden explicitly, so a recycled row that last showed a link does not
            // keep it.
            AppViewHolder.getLinkContainer(holder).setVisibility(View.GONE);
            AppViewHolder.getActionText(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from getItemLayoutId and is inflated with the SDK application context
        // rather than the parent's.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext())
                .inflate(getItemLayoutId(), parent, false));
    }

    /**
     * Exposes its views both as public fields and through static getters. The adapter uses the
     * getters.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public LinkTextView contentText;
        public View linkContainer;
        public TextView actionText;

        public AppViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(IdRes2.tv_time);
            contentText = itemView.findViewById(IdRes2.tv_content);
            linkContainer = itemView.findViewById(IdRes2.layout_link);
            actionText = itemView.findViewById(IdRes2.tv_action);
        }

        public static TextView getTimeText(AppViewHolder holder) {
            return holder.timeText;
        }

        public static LinkTextView getContentText(AppViewHolder holder) {
            return holder.contentText;
        }

        public static View getLinkContainer(AppViewHolder holder) {
            return holder.linkContainer;
        }

        public static TextView getActionText(AppViewHolder holder) {
            return holder.actionText;
        }
    }
}
