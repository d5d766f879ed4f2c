/*
 * Binds one row per Q&A item: the game name, the question, the first reply as "my answer" when
 * type is 2, and the creation time with the reply count. getItemKey keys rows by qaId. The static
 * bindUserInfo and UserInfoHoler fill a head image and nickname block in any container,
 * independent of the list.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user's questions (type 1) or answers (type 2) of cmd 15105; also binds the asker/answerer
 * block (head image and nickname) of the Q&A screens.
 */
public class MyQaListAdapter extends BaseRecyclerAdapter<QaInfo, MyQaListAdapter.QaViewHolder> {

    /**
     * Only 2 shows the answer line; any other value hides it.
     */
    public final int type;

    public MyQaListAdapter(int type) {
        this.type = type;
    }

    @Override
    public String getItemKey(QaInfo item) {
        // A null item yields a null key.
        return item == null ? null : item.getQaId();
    }

    @NonNull
    @Override
    public QaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QaViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_my_qa_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QaViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        QaInfo item = getItem(position);
        if (item == null) {
            return;
        }
        AppInfo appInfo = item.getAppInfo();
        // A game without AppInfo shows an empty name.
        holder.tvGameName.setText(appInfo == null ? "" : appInfo.getAppName());
        holder.tvQuestion.setText(item.getContent());
        // Only the first reply is used; a null or empty reply list means no answer.
        AnswerInfo answer = item.getReplyList() == null || item.getReplyList().isEmpty()
                ? null : item.getReplyList().get(0);
        if (type == 2 && answer != null) {
            holder.tvAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswer.setText("我的回答：" + answer.getContent());
        } else {
            holder.tvAnswer.setVisibility(View.GONE);
        }
        // createTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic, so
        // the product can't overflow int. The text is formatted in the phone's default time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getCreateTime() * 1000L));
        // The time, two spaces, then the reply count followed by "个回答".
        holder.tvInfo.setText(time + "  " + item.getReplyNum() + "个回答");
    }

    /**
     * Fills a user block; the block's head image and nickname views are inflated into it when it
     * has none.
     */
    public static void bindUserInfo(UserInfo userInfo, UserInfoHoler holder) {
        // A null user or holder leaves the block untouched.
        if (userInfo == null || holder == null) {
            return;
        }
        holder.tvUsername.setText(userInfo.getNickName());
        Glide.with(holder.ivUserHead.getContext()).load(userInfo.getUserHeadUrl())
                .placeholder(R.drawable.app_ic_head_default)
                .into(holder.ivUserHead);
    }

    /**
     * Holds the head image and nickname views found in, or inflated into, a given container.
     */
    public static class UserInfoHoler {
        public final ImageView ivUserHead;
        public final TextView tvUsername;

        public UserInfoHoler(ViewGroup layout) {
            // The user block layout is inflated and attached only when the container has no
            // tv_username yet, so building a holder twice on one container doesn't add a second
            // copy.
            if (layout.findViewById(R.id.tv_username) == null) {
                LayoutInflater.from(layout.getContext()).inflate(R.layout.app_view_qa_user_info, layout, true);
            }
            ivUserHead = layout.findViewById(R.id.iv_user_head);
            tvUsername = layout.findViewById(R.id.tv_username);
        }
    }

    public static class QaViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvGameName;
        public final TextView tvQuestion;
        public final TextView tvAnswer;
        public final TextView tvInfo;

        public QaViewHolder(View itemView) {
            super(itemView);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}
