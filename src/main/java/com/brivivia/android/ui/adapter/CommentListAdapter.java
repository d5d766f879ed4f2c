/*
 * Binds comment rows whose layout depends on the list type fixed at construction. Reply rows
 * prefix the addressee and hide stars and reply counts. The heading comment hides the bottom bar
 * and the reply preview. Rows are keyed by comment id, so a finished praise request can find its
 * row again, raise the count locally, redraw and broadcast the updated comment.
 */
package com.brivivia.android.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import app.api2.PraiseApi;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import util.AvatarLoader;
import util.BroadcastHelper;
import util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Comment rows: a game's comments (the detail preview and the comment tab), the comment heading its
 * detail page and its replies, a strategy's comments and a video's comments. A row shows the
 * writer, time, stars, text, images and the first replies, with its reply and praise counts;
 * praise (cmd 10909 type 2) needs login and is sent once.
 */
public class CommentListAdapter extends BaseRecyclerAdapter<CommentInfo, CommentListAdapter.CommentViewHolder> {

    /** Preview rows on the game detail page. */
    public static final int TYPE_GAME_DETAIL = 0;
    /** The comment tab of a game. */
    public static final int COMMENT_TYPE_GAME = 1;
    /** The comment heading its detail page. */
    public static final int TYPE_COMMENT = 2;
    /** The replies in a comment's detail page. */
    public static final int TYPE_REPLY = 3;
    /** The comments under a strategy. */
    public static final int TYPE_STRATEGY = 4;
    /** The comments of a video. */
    public static final int TYPE_VIDEO = 5;

    /**
     * One of the TYPE_ or COMMENT_TYPE_ constants. It decides which parts of each row show and
     * never changes after construction.
     */
    public final int type;
    /** The game, strategy, video or comment the rows belong to. */
    public String id;
    /**
     * Avatar size in pixels, computed once per adapter from 36dp.
     */
    public final int avatarSize = AppUtils.dpToPx(36f);

    public CommentListAdapter(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Ignores null, appends at the end and redraws the whole list.
     */
    public void addData(CommentInfo comment) {
        if (comment != null) {
            dataList.add(comment);
            notifyDataSetChanged();
        }
    }

    /**
     * Delegates to the base adapter's list overload of addData.
     */
    public void addAll(List<CommentInfo> list) {
        addData(list);
    }

    @Override
    public String getItemKey(CommentInfo item) {
        // The comment id is the key that findItemByKey uses in requestPraise. A null item has no
        // key.
        return item == null ? null : item.getCommentId();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // The base class binds first. If getItem returns null, this method leaves the row's views
        // untouched.
        super.onBindViewHolder(holder, position);
        final CommentInfo comment = getItem(position);
        if (comment == null) {
            return;
        }
        UserInfo user = comment.getUserInfo();
        if (user != null) {
            AvatarLoader.load(holder.ivUserhead, user.getUserHeadUrl(), user.getHeadFrameUrl(), avatarSize);
            holder.tvNickname.setText(user.getNickName());
        } else {
            // The nickname is cleared for a missing user because a recycled holder would otherwise
            // keep the previous row's name.
            holder.tvNickname.setText("");
        }
        // createTime is in seconds, so it is multiplied by 1000 for Date; for example, 90 becomes
        // 90000 ms.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(comment.getCreateTime() * 1000L)));
        int stars = comment.getStarLevel();
        // Stars show only for a positive level and never on reply rows. Level 4 on a game comment
        // shows "4星"; level 0 hides the label.
        boolean showStars = stars > 0 && type != TYPE_REPLY;
        holder.tvStar.setVisibility(showStars ? View.VISIBLE : View.GONE);
        holder.tvStar.setText(stars + "星");

        StringBuilder text = new StringBuilder();
        // Reply rows with an addressee start with a bold "回复 name：". The whole string, content
        // included, is then parsed as HTML, so markup in names or text is rendered.
        if (type == TYPE_REPLY && !TextUtils.isEmpty(comment.getToUserName())) {
            text.append("回复 <b>").append(comment.getToUserName()).append("</b>：");
        }
        text.append(comment.getContent() == null ? "" : comment.getContent());
        holder.tvContent.setText(Html.fromHtml(text.toString()));

        bindImages(holder.layoutImages, comment.getImageList());
        bindReplies(holder.tvReplies, comment.getReplyList());

        // The heading comment hides the whole bottom bar. Reply rows keep the bar but hide their
        // reply count.
        holder.layoutBottom.setVisibility(type == TYPE_COMMENT ? View.GONE : View.VISIBLE);
        holder.tvCommentNum.setVisibility(type == TYPE_REPLY ? View.GONE : View.VISIBLE);
        holder.tvCommentNum.setText("回复 " + comment.getReplyNum());
        // A comment counts as praised only when isPraise is exactly 1. This picks the lit or grey
        // icon and the link or hint colour for the count.
        boolean praised = comment.getIsPraise() == 1;
        holder.ivPraise.setImageResource(praised
                ? R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        holder.tvPraiseNum.setTextColor(holder.itemView.getResources()
                .getColor(praised ? R.color.ppx_text_link : R.color.ppx_text_hint));
        holder.tvPraiseNum.setText(String.valueOf(comment.getPraiseNum()));
        // A new listener is set on every bind so it captures this row's comment. A click checks
        // login first, then refuses a repeat praise, and only then sends the request.
        holder.layoutPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    JumpNavigator.openLogin();
                } else if (comment.getIsPraise() == 1) {
                    ToastUtil.show("你已赞过该评价啦");
                } else {
                    requestPraise(comment.getCommentId());
                }
            }
        });
    }

    /**
     * Rebuilds the image strip on every bind: old views are removed, and a null or empty list
     * hides the strip. Otherwise at most three 80dp thumbnails are added with 6dp right margins,
     * so five images show the first three.
     */
    public final void bindImages(LinearLayout layout, List<ImageInfo> images) {
        layout.removeAllViews();
        if (images == null || images.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        int size = AppUtils.dpToPx(80f);
        for (int i = 0; i < images.size() && i < 3; i++) {
            ImageView image = new ImageView(layout.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = AppUtils.dpToPx(6f);
            layout.addView(image, params);
            Glide.with(layout.getContext()).load(images.get(i).getThumbImageUrl())
                    .placeholder(R.drawable.app_img_default_icon).into(image);
        }
    }

    /**
     * The first two replies under a game comment, "name：text" each.
     */
    public final void bindReplies(TextView view, List<CommentInfo> replies) {
        // Reply and heading rows never show the preview. Other rows join at most two replies with
        // <br>, so three replies give "<b>A</b>：x<br><b>B</b>：y". A reply without a user gets an
        // empty bold name.
        if (replies == null || replies.isEmpty() || type == TYPE_REPLY || type == TYPE_COMMENT) {
            view.setVisibility(View.GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < replies.size() && i < 2; i++) {
            CommentInfo reply = replies.get(i);
            UserInfo user = reply.getUserInfo();
            // The separator goes only between entries, so a single reply has no leading break.
            if (text.length() > 0) {
                text.append("<br>");
            }
            text.append("<b>").append(user == null ? "" : user.getNickName()).append("</b>：")
                    .append(reply.getContent() == null ? "" : reply.getContent());
        }
        view.setVisibility(View.VISIBLE);
        view.setText(Html.fromHtml(text.toString()));
    }

    /**
     * Runs the praise call off the main thread and handles its result in the callback. On failure
     * only the server's message is toasted, and the row stays unpraised.
     */
    public final void requestPraise(final String commentId) {
        AsyncHelper.runAsync(new AsyncHelper.Task<PraiseApi.PraiseResult>() {
            @Override
            public PraiseApi.PraiseResult call() {
                return PraiseApi.requestPraiseComment(commentId);
            }
        }, new AsyncHelper.ResultCallback<PraiseApi.PraiseResult>() {
            @Override
            public void onResult(PraiseApi.PraiseResult result) {
                if (!result.isSuccess()) {
                    ToastUtil.show(result.getMessage());
                    return;
                }
                // The row is looked up again by id rather than by position, because the list may
                // have changed while the request ran. If the comment is gone, nothing is updated
                // or broadcast.
                CommentInfo comment = findItemByKey(commentId);
                if (comment != null) {
                    // The count is raised locally by one rather than reloaded, so 7 becomes 8.
                    // With isPraise set to 1, the next click shows the already-praised toast.
                    comment.setIsPraise(1);
                    comment.setPraiseNum(comment.getPraiseNum() + 1);
                    notifyDataSetChanged();
                    // Other screens learn of the praise through this broadcast, which carries the
                    // updated comment.
                    Intent intent = new Intent(Actions.PRAISE_COMMENT_SUCCESS);
                    intent.putExtra("commentInfo", comment);
                    BroadcastHelper.send(intent);
                }
            }
        });
    }

    /**
     * Holds the row's views, looked up once per inflated layout so binding doesn't search the view
     * tree again.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public final SyritiaUserImageView ivUserhead;
        public final TextView tvNickname;
        public final TextView tvTime;
        public final TextView tvStar;
        public final TextView tvContent;
        public final LinearLayout layoutImages;
        public final TextView tvReplies;
        public final View layoutBottom;
        public final TextView tvCommentNum;
        public final View layoutPraiseNum;
        public final ImageView ivPraise;
        public final TextView tvPraiseNum;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ivUserhead = itemView.findViewById(R.id.iv_userhead);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStar = itemView.findViewById(R.id.tv_star);
            tvContent = itemView.findViewById(R.id.tv_content);
            layoutImages = itemView.findViewById(R.id.layout_images);
            tvReplies = itemView.findViewById(R.id.tv_replies);
            layoutBottom = itemView.findViewById(R.id.layout_bottom);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            layoutPraiseNum = itemView.findViewById(R.id.layout_praise_num);
            ivPraise = itemView.findViewById(R.id.iv_praise);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
        }
    }
}
