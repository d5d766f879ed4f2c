/*
 * Binds the rows of a personal message list. Each row shows a header icon, a title, a time and
 * HTML content, followed by one of three action areas: a nested list of buttons, a nested list of
 * app entries, or a single jump link. Click handling comes from outside: the one listener passed
 * to the constructor is handed to whichever nested adapter is built and is also set on the jump
 * text, whose tag carries the message's JumpInfo. The hosting Activity is captured from the first
 * parent view group and reused for inflation and for the nested layout managers. The view holder
 * looks up its views once, and binding reaches them through static getters.
 */
package com.brivivia.sdk.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.MsgAppInfo;
import com.brivivia.sdk.common.entity.MsgButtonInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.LinkTextView;

import java.util.List;

/**
 * 个人消息列表适配器
 */

public class PersonalMsgAdapter extends BaseRecyclerAdapter<MessageInfo, PersonalMsgAdapter.AppViewHolder> {
    /**
     * Shared by every clickable part of a row: it goes to the nested button or app adapter, and it
     * is set on the jump text, whose tag then holds a JumpInfo.
     */
    public View.OnClickListener clickListener;
    /**
     * Filled in by onCreateViewHolder from the parent's context. The cast requires the
     * RecyclerView to sit in an Activity context; any other context throws ClassCastException.
     */
    public Activity activity;
    public ImageLoader imageLoader;

    public PersonalMsgAdapter(View.OnClickListener clickListener){
        this.clickListener = clickListener;
        // One loader per adapter, used on every bind to fetch the header icon.
        imageLoader = new ImageLoader();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the first created holder sets the Activity, so every later row inflates with that
        // same Activity.
        if (this.activity == null) {
            this.activity = (Activity) viewGroup.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(this.activity).inflate(getLayoutId(), viewGroup, false));
    }

    /**
     * Returns the row layout used by onCreateViewHolder, so overriding it changes the layout of
     * every row.
     */
    public int getLayoutId() {
        return ResourceIds.LayoutIds.bb_sdk_view_personal_msg_item;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        super.onBindViewHolder(appViewHolder, position);

        // The header icon is the same for all rows and is read from the global channel config on
        // each bind. If the config or its icon URL is missing or empty, the built-in message
        // drawable is used instead, and that drawable is also the placeholder and error image
        // while a URL loads.
        ChlConfInfo chlConfInfo = SdkGlobalConfig.getInstance().getChlConfInfo();
        if (chlConfInfo != null && !TextUtils.isEmpty(chlConfInfo.getMsgHeaderIcon())) {
            String imgUrl = chlConfInfo.getMsgHeaderIcon();
            imageLoader.loadImage(AppViewHolder.getIcon(appViewHolder), ResourceIds.DrawableIds.bb_sdk_message, ResourceIds.DrawableIds.bb_sdk_message, imgUrl);
        } else {
            AppViewHolder.getIcon(appViewHolder).setImageResource(ResourceIds.DrawableIds.bb_sdk_message);
        }

        MessageInfo msgInfo = getItem(position);

        AppViewHolder.getTitle(appViewHolder).setText(msgInfo.getTitle());
        AppViewHolder.getDate(appViewHolder).setText(msgInfo.getTimeStr());
        // Content is parsed as HTML so markup in the message renders as styled text. Null or empty
        // content skips setText entirely.
        if (!TextUtils.isEmpty(msgInfo.getContent())) {
            AppViewHolder.getContent(appViewHolder).setText(Html.fromHtml(msgInfo.getContent()));
        }

        // Buttons take priority. If the message has any buttons, its app entries are ignored.
        // Otherwise non-empty app entries are shown, and if neither exists the nested list is
        // hidden. A new nested adapter and LinearLayoutManager are built on every bind, so a
        // recycled row never shows an earlier message's items.
        List<MsgButtonInfo> msgBtnList = msgInfo.getMsgButtons();
        if (msgBtnList != null && msgBtnList.size() > 0) {
            AppViewHolder.getButtonList(appViewHolder).setVisibility(View.VISIBLE);
            BaseRecyclerAdapter adapter = new MsgButtonAdapter(clickListener);
            adapter.addData(msgBtnList);
            AppViewHolder.getButtonList(appViewHolder).setLayoutManager(new LinearLayoutManager(this.activity));
            AppViewHolder.getButtonList(appViewHolder).setHasFixedSize(false);
            // With nested scrolling off, vertical drags scroll the outer message list instead of
            // being consumed by the inner one.
            AppViewHolder.getButtonList(appViewHolder).setNestedScrollingEnabled(false);
            AppViewHolder.getButtonList(appViewHolder).setAdapter(adapter);
        } else {
            List<MsgAppInfo> msgAppList = msgInfo.getMsgAppInfos();
            if (msgAppList != null && msgAppList.size() > 0) {
                AppViewHolder.getButtonList(appViewHolder).setVisibility(View.VISIBLE);
                BaseRecyclerAdapter adapter = new MsgAppInfoAdapter(clickListener);
                adapter.addData(msgAppList);
                AppViewHolder.getButtonList(appViewHolder).setLayoutManager(new LinearLayoutManager(this.activity));
                // Unlike the button branch, this one declares a fixed size, telling RecyclerView
                // that changes to the nested adapter's content do not change the view's own size.
                AppViewHolder.getButtonList(appViewHolder).setHasFixedSize(true);
                AppViewHolder.getButtonList(appViewHolder).setNestedScrollingEnabled(false);
                AppViewHolder.getButtonList(appViewHolder).setAdapter(adapter);
            } else {
                AppViewHolder.getButtonList(appViewHolder).setVisibility(View.GONE);
            }

        }

        // The visibility set just above decides this branch. The jump link appears only when the
        // nested list ended up GONE and the message has an actObj. For example, a message with two
        // buttons and a JumpInfo shows the buttons and hides the link.
        JumpInfo jumpInfo = msgInfo.getActObj();
        if (AppViewHolder.getButtonList(appViewHolder).getVisibility() == View.GONE && jumpInfo != null) {
            AppViewHolder.getJumpLayout(appViewHolder).setVisibility(View.VISIBLE);
            AppViewHolder.getJumpText(appViewHolder).setVisibility(View.VISIBLE);
            // The shared listener recovers the target from this tag when the link is tapped.
            AppViewHolder.getJumpText(appViewHolder).setTag(jumpInfo);
            AppViewHolder.getJumpText(appViewHolder).setOnClickListener(clickListener);

            // Custom button text is rendered as HTML. Null or empty text falls back to a fixed
            // default label.
            if (!TextUtils.isEmpty(msgInfo.getButtonTxt())) {
                AppViewHolder.getJumpText(appViewHolder).setText(Html.fromHtml(msgInfo.getButtonTxt()));
            } else {
                AppViewHolder.getJumpText(appViewHolder).setText("点击查看");
            }
        }else{
            // Both views are hidden explicitly because a recycled holder may have shown the link
            // for a previous message.
            AppViewHolder.getJumpLayout(appViewHolder).setVisibility(View.GONE);
            AppViewHolder.getJumpText(appViewHolder).setVisibility(View.GONE);
        }
    }

    /**
     * Finds the icon, title, date, content, nested list and jump views once, when the row is
     * inflated.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title, date;
        public LinkTextView content;
        public RecyclerView buttonList;
        public TextView jumpText;
        public View jumpLayout;

        public AppViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(ResourceIds.IdRes2.bb_iv_icon);
            this.title = view.findViewById(ResourceIds.IdRes2.bb_tv_title);
            this.date = view.findViewById(ResourceIds.IdRes2.bb_tv_date);
            this.content = view.findViewById(ResourceIds.IdRes2.bb_tv_content);
            this.jumpLayout = view.findViewById(ResourceIds.IdRes2.bb_layout_jump);
            this.jumpText = view.findViewById(ResourceIds.IdRes2.bb_btv_jump);
            this.buttonList = view.findViewById(ResourceIds.IdRes2.bb_rv_personal_message);
        }

        public static ImageView getIcon(AppViewHolder viewHolder) {
            return viewHolder.icon;
        }

        public static TextView getTitle(AppViewHolder viewHolder) {
            return viewHolder.title;
        }

        public static TextView getDate(AppViewHolder viewHolder) {
            return viewHolder.date;
        }

        public static LinkTextView getContent(AppViewHolder viewHolder) {
            return viewHolder.content;
        }

        public static RecyclerView getButtonList(AppViewHolder viewHolder) {
            return viewHolder.buttonList;
        }

        public static View getJumpLayout(AppViewHolder viewHolder) {
            return viewHolder.jumpLayout;
        }

        public static TextView getJumpText(AppViewHolder viewHolder) {
            return viewHolder.jumpText;
        }

    }

}
