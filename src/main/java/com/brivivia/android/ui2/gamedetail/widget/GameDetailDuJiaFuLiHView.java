/*
 * Lists welfare rows through an adapter whose row layout is built in code. The message list, the
 * index and the rolling flag are shared between binding and the nextMessage runnable. Every three
 * seconds the runnable advances the index and rebinds, so the chat row shows the next message.
 * updateChatMessages loads a new list and restarts the cycle; resume and pause start and stop it,
 * and release stops it and drops the messages. Taps on the two local jump types go to the
 * listener; all other jumps are dispatched.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.DuJiaFuLiInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.net.model.ChatMessage;

/**
 * The game's exclusive welfare rows (icon, title, description, button). The group chat row turns
 * through the group's latest messages in place of its description. A tap on a group chat or trial
 * play row goes to the page's OnDuJiaItemClicked with that jump type; other rows open their jump.
 */
public class GameDetailDuJiaFuLiHView extends ItemCollectionView<DuJiaFuLiInfo, GameDetailDuJiaFuLiHView.ViewHolder> {

    public interface OnDuJiaItemClicked {
        void onItemClicked(int type);
    }

    /**
     * Local jump types (outside the server's range) that the page handles itself.
     */
    public static final int JUMP_TYPE_GROUP_CHAT = 10001;
    /**
     * With the group chat type, intercepted in onItemClick and never dispatched as a jump.
     */
    public static final int JUMP_TYPE_TRIAL_PLAY = 10002;
    /**
     * Milliseconds between message changes; it is also the wait before the first change.
     */
    public static final long MESSAGE_INTERVAL = 3000;

    public OnDuJiaItemClicked onDuJiaItemClicked;
    /**
     * updateChatMessages and release replace this list rather than change it, and a null input
     * becomes an empty list.
     */
    public List<ChatMessage> chatMessages = new ArrayList<>();
    /**
     * Binding takes this modulo the list size, so it always lands inside the current list.
     */
    public int messageIndex;
    /**
     * True only while there is more than one message to cycle through. The runnable reposts itself
     * only while this holds, so pause also stops a post that is already queued.
     */
    public boolean rolling;
    public final Runnable nextMessage = new Runnable() {
        @Override
        public void run() {
            if (!chatMessages.isEmpty()) {
                // Wraps around: with 3 messages the index runs 0, 1, 2, 0.
                messageIndex = (messageIndex + 1) % chatMessages.size();
                // Rebinds every row, because the chat row's position is not tracked.
                adapter.notifyDataSetChanged();
            }
            if (rolling) {
                postDelayed(this, MESSAGE_INTERVAL);
            }
        }
    };

    public GameDetailDuJiaFuLiHView(Context context) {
        super(context);
    }

    public GameDetailDuJiaFuLiHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Rows are drawn without any decoration.
        return null;
    }

    @Override
    public BaseRecyclerAdapter<DuJiaFuLiInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<DuJiaFuLiInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                DuJiaFuLiInfo item = getItem(position);
                if (item == null) {
                    return;
                }
                Glide.with(holder.icon.getContext()).load(item.getIcon())
                        .placeholder(R.drawable.app_img_default_icon).into(holder.icon);
                holder.title.setText(item.getTitle());
                String desc = item.getDesc();
                // Only the chat row swaps its description for the current message, and only when
                // there is at least one; otherwise it keeps its own text.
                if (item.getType() == DuJiaFuLiInfo.ITEM_TYPE_CHAT && chatMessages != null && !chatMessages.isEmpty()) {
                    desc = chatMessages.get(messageIndex % chatMessages.size()).getContent();
                }
                holder.desc.setText(desc);
                holder.button.setText(item.getBtText());
                holder.button.setVisibility(TextUtils.isEmpty(item.getBtText()) ? GONE : VISIBLE);
            }
        };
    }

    @Override
    public void onItemClick(int position, DuJiaFuLiInfo item) {
        JumpInfo jumpInfo = item != null ? item.getJumpInfo() : null;
        if (jumpInfo == null) {
            return;
        }
        // The page handles these two types itself; if no listener is set, such a tap does nothing.
        if (jumpInfo.getType() == JUMP_TYPE_GROUP_CHAT || jumpInfo.getType() == JUMP_TYPE_TRIAL_PLAY) {
            if (onDuJiaItemClicked != null) {
                onDuJiaItemClicked.onItemClicked(jumpInfo.getType());
            }
        } else {
            JumpNavigator.dispatchJump(jumpInfo);
        }
    }

    public void setOnDuJiaItemClicked(OnDuJiaItemClicked listener) {
        this.onDuJiaItemClicked = listener;
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The group's latest messages, shown in turn on the group chat row.
     */
    public void updateChatMessages(List<ChatMessage> messages) {
        // The index is reset so a new list starts from its first message.
        chatMessages = messages != null ? messages : new ArrayList<>();
        messageIndex = 0;
        adapter.notifyDataSetChanged();
        // Restarts the timer for the new list; a list of one or no messages just stays still.
        resume();
    }

    public void resume() {
        // Removing first leaves at most one pending post, so calling resume twice does not make
        // the messages change twice as fast.
        removeCallbacks(nextMessage);
        // With zero or one message there is nothing to cycle, so no timer is posted.
        rolling = chatMessages.size() > 1;
        if (rolling) {
            postDelayed(nextMessage, MESSAGE_INTERVAL);
        }
    }

    public void pause() {
        rolling = false;
        removeCallbacks(nextMessage);
    }

    public void release() {
        pause();
        // With an empty list, a later resume stays idle and the chat row falls back to its own
        // description.
        chatMessages = new ArrayList<>();
    }

    /**
     * A row built without a layout file: a 40 dp icon, a text column that takes the remaining
     * width through weight 1, and the button text at the end.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView desc;
        public final TextView button;

        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams(AppUtils.dpToPx(40), AppUtils.dpToPx(40)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(AppUtils.dpToPx(10), 0, AppUtils.dpToPx(10), 0);
            title = new TextView(context);
            title.setTextColor(ContextCompat.getColor(context, R.color.ppx_text_title));
            desc = new TextView(context);
            // The message is kept to one ellipsized line so that cycling messages never changes
            // the row height.
            desc.setSingleLine();
            desc.setEllipsize(TextUtils.TruncateAt.END);
            desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            texts.addView(title);
            texts.addView(desc);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            button = new TextView(context);
            button.setTextColor(ContextCompat.getColor(context, R.color.ppx_theme));
            row.addView(button);
        }
    }
}
