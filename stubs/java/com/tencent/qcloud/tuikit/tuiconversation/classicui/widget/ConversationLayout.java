// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/** The conversation list: one row per conversation with its name, pin mark, unread count and last message. */
public class ConversationLayout extends FrameLayout {

    /** Taps on a row. */
    public interface OnRowListener {
        void onClick(View view, int position, ConversationInfo info);

        void onLongClick(View view, ConversationInfo info);
    }

    final RecyclerView list;
    final List<ConversationInfo> conversations = new ArrayList<>();
    OnRowListener rowListener;

    public ConversationLayout(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new Adapter());
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getConversationList() {
        return list;
    }

    public List<ConversationInfo> getConversations() {
        return conversations;
    }

    public void setOnRowListener(OnRowListener listener) {
        this.rowListener = listener;
    }

    public void setConversations(List<ConversationInfo> infos) {
        conversations.clear();
        conversations.addAll(infos);
        list.getAdapter().notifyDataSetChanged();
    }

    static String rowText(ConversationInfo info) {
        StringBuilder text = new StringBuilder();
        // Each row is plain text. It shows the title, or the group id when the title is empty,
        // then the pin mark and the unread count in brackets. A second line holds the last
        // message's text, or its kind when it has no text. No avatar is drawn, though
        // ConversationInfo carries getIconUrl.
        text.append(TextUtils.isEmpty(info.getTitle()) ? info.getId() : info.getTitle());
        if (info.isTop()) {
            text.append("  [置顶]");
        }
        if (info.getUnRead() > 0) {
            text.append("  (").append(info.getUnRead()).append(")");
        }
        V2TIMMessage last = info.getConversation().getLastMessage();
        if (last != null) {
            text.append('\n').append(last.getTextElem() != null ? last.getTextElem().getText()
                    : ChatMessageParser.getMsgTypeStr(last.getElemType()));
        }
        return text.toString();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    class Adapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final ConversationInfo info = conversations.get(position);
            ((TextView) holder.itemView).setText(rowText(info));
            holder.itemView.setOnClickListener(v -> {
                if (rowListener != null) {
                    rowListener.onClick(v, holder.getAdapterPosition(), info);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (rowListener != null) {
                    rowListener.onLongClick(v, info);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
