// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list: a header row at position 0, then one row per message, oldest first.
 * A message's long-press menu offers copy and complain.
 */
public class MessageRecyclerView extends RecyclerView {

    /** Called when the complain entry of a message's menu is picked. */
    public interface OnComplainListener {
        void onComplain(TUIMessageBean message);
    }

    final List<TUIMessageBean> messages = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    OnComplainListener onComplainListener;
    int selectedPosition = -1;

    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnComplainListener(OnComplainListener listener) {
        this.onComplainListener = listener;
    }

    public void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /** Shows the menu of the message at index (0 is the oldest) under the anchor view. */
    public void showItemPopMenu(int index, final TUIMessageBean message, View anchor) {
        if (message == null || anchor == null) {
            return;
        }
        // This stub's long-press menu is a plain PopupMenu with only copy and report entries;
        // TUIKit's message list offers further actions there, such as delete and recall.
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "举报");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", textOf(message)));
                }
            } else if (onComplainListener != null) {
                onComplainListener.onComplain(message);
            }
            return true;
        });
        menu.show();
    }

    /** A message's text, or the word for its kind when it is not text. */
    public static String textOf(TUIMessageBean bean) {
        V2TIMMessage message = bean.getV2TIMMessage();
        if (message == null) {
            return "";
        }
        if (message.getTextElem() != null) {
            return message.getTextElem().getText();
        }
        return ChatMessageParser.getMsgTypeStr(message.getElemType());
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    class MessageAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
                return new Holder(header);
            }
            // Every message row here is a single TextView reading "name: text", with the sender id
            // standing in when the nickname is empty; TUIKit instead builds a row type per message
            // kind, with avatar and bubble.
            TextView row = new TextView(parent.getContext());
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            if (position == 0) {
                return;
            }
            final TUIMessageBean bean = messages.get(position - 1);
            V2TIMMessage message = bean.getV2TIMMessage();
            String name = message == null ? "" : message.getNickName();
            if (TextUtils.isEmpty(name) && message != null) {
                name = message.getSender();
            }
            ((TextView) holder.itemView).setText(name + ": " + textOf(bean));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageClick(v, holder.getAdapterPosition(), bean);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), bean);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size() + 1;
        }
    }
}
