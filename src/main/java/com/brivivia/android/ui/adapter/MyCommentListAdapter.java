/*
 * Shows a list of CommentInfo entries. Each row has a header for either a strategy or a game, plus
 * the text, photos, time, score badge, and praise and reply counts. onBindViewHolder fills a
 * recycled AppViewHolder and tags the clickable views with the row's CommentInfo under
 * R.id.common_item_id; the shared clickListener reads that tag back and branches on the view's id.
 * Praising runs requestPraise and then onCommentPraised. Deleting runs a confirmation dialog, then
 * verifyAndDelete, then onCommentDeleted. Both paths find or remove rows by the comment id that
 * getItemKey returns, and both broadcast the change.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import app.config.AppConfig;
import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import app.helper.AppUtils;
import util.AvatarLoader;
import app.api2.CommentApi;
import app.api2.PraiseApi;
import app.sdk.AsyncHelper;
import app.user.UserManager;

import util.BroadcastHelper;
import util.ToastUtil;

import image.ImageOptions;

import stack.ActivityStack;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的游戏评论列表适配器
 */
public class MyCommentListAdapter extends BaseRecyclerAdapter<CommentInfo, MyCommentListAdapter.AppViewHolder> {

    //头像边长
    public int avatarSize = AppUtils.dpToPx(40f);

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated from the application context, not the parent's, so it takes the
        // application's theme. The parent is passed only for layout params, with attachToRoot
        // false as RecyclerView requires.
        return new AppViewHolder(LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_item_my_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CommentInfo commentInfo = getItem(position);
        UserInfo userInfo = commentInfo.getUserInfo();

        // The score badge shows only when the comment is marked great (getIsGreat() == 1) and the
        // score is positive. For example, score 5 gives "+5" followed by the fixed suffix, while
        // score 0 hides the badge even for a great comment.
        if (commentInfo.getIsGreat() == 1 && commentInfo.getScore() > 0) {
            holder.mLayoutScore.setVisibility(View.VISIBLE);
            String scoreText = "+" + String.valueOf(commentInfo.getScore()) + "积分";
            holder.mTvScore.setText(scoreText);
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }

        holder.mTvContent.initExpand(10, holder.mTvShowAll, null);

        // 回复详情
        StringBuilder builder = new StringBuilder();
        // When a reply target is set, its name is put first in bold between <b> tags. The whole
        // string, content included, then goes through Html.fromHtml, so any markup in the content
        // is rendered too.
        if (!TextUtils.isEmpty(commentInfo.getToUserName())) {
            // 回复 @
            builder.append("回答").append(" ").append("<b>")
                    .append(commentInfo.getToUserName())
                    .append("</b>")
                    .append("：");
        }
        // 回复内容
        builder.append(commentInfo.getContent());
        holder.mTvContent.setText(Html.fromHtml(builder.toString()));

        //设置图片
        if (commentInfo.getImageList() != null && commentInfo.getImageList().size() > 0) {
            holder.mViewNinePhoto.setVisibility(View.VISIBLE);
            holder.mViewNinePhoto.setImagesData(commentInfo.getImageList());
        } else {
            holder.mViewNinePhoto.setVisibility(View.GONE);
        }
        // A new formatter is built on each bind with the device's default locale. createTime is
        // taken as seconds and multiplied by 1000L to get milliseconds.
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        holder.mTvTime.setText(sf.format(new Date(commentInfo.getCreateTime() * 1000L)));

        //是否享有删除评论的权限
        if (commentInfo.getIsOperation() == 1) {
            holder.mTvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDelete.setVisibility(View.GONE);
        }

        holder.mLayoutPraiseNum.setOnClickListener(clickListener);
        // The praised state (getIsPraise() == 1) picks both the icon and the count's color, so the
        // two always change together.
        holder.mIvPraise.setImageResource(commentInfo.getIsPraise() == 1 ?
                R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        holder.mTvPraiseNum.setTextColor(holder.mTvPraiseNum.getContext().getResources()
                .getColor(commentInfo.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        holder.mTvPraiseNum.setText(String.valueOf(commentInfo.getPraiseNum()));
        holder.mTvCommentNum.setText(String.valueOf(commentInfo.getReplyNum()));

        // Holders are recycled, so every visibility below is set on each bind instead of relying
        // on the layout's defaults. The comment-count area is then hidden again for strategy
        // comments.
        holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
        holder.mLayoutPraiseNum.setVisibility(View.VISIBLE);

        if (commentInfo.getType() == CommentInfo.TYPE_STRATEGY) {
            holder.mLayoutCommentNum.setVisibility(View.GONE);
        } else {
            holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
        }

        // Both headers start hidden and exactly one is shown below: the strategy header for
        // TYPE_STRATEGY, and the game header for every other type.
        holder.mLayoutHeadGame.setVisibility(View.GONE);
        holder.mLayoutHeadStrategy.setVisibility(View.GONE);
        // The avatar gets the row's comment as a tag, plus the shared listener, which in onClick
        // opens either the game detail page or the user's page.
        holder.mIvUserhead.setTag(R.id.common_item_id, commentInfo);
        holder.mIvUserhead.setOnClickListener(clickListener);
        holder.itemView.setBackgroundResource(R.drawable.app_selector_item_bg);

        if (commentInfo.getType() == CommentInfo.TYPE_STRATEGY) {
            //攻略评论
            holder.mLayoutHeadStrategy.setVisibility(View.VISIBLE);
            StrategyInfo strategyInfo = commentInfo.getStrategyInfo();
            // The avatar replaces the app icon, and the title shows the nickname in bold followed
            // by the strategy title. Both strategyInfo and userInfo must be present for any of
            // this to change.
            if (strategyInfo != null && userInfo != null) {
                holder.mIvIcon.setVisibility(View.GONE);
                holder.mIvUserhead.setVisibility(View.VISIBLE);
                //设置用户头像
                AvatarLoader.load(holder.mIvUserhead, userInfo.getUserHeadUrl(), userInfo.getHeadFrameUrl(), avatarSize);
                holder.mTvStrategyTitle.setText(Html.fromHtml("<b>" + userInfo.getNickName() + "</b> 评论《" + strategyInfo.getTitle() + "》"));
            }
        } else {
            //游戏评价
            holder.mLayoutHeadGame.setVisibility(View.VISIBLE);
            AppInfo appInfo = commentInfo.getAppInfo();
            // When app info is present, the icon replaces the avatar and is loaded through Glide
            // with the default icon as placeholder.
            if (appInfo != null) {
                holder.mIvIcon.setVisibility(View.VISIBLE);
                holder.mIvUserhead.setVisibility(View.GONE);
                Glide.with(BaseApplication.getAppContext())
                        .load(appInfo.getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.mIvIcon);
                holder.mTvGameName.setText(appInfo.getAppName());
                holder.mTvGameClassName.setText(appInfo.getClassName());
            }
        }


        // clickListener reads these tags back; a view clicked without a tag gives a null comment.
        holder.mTvDelete.setTag(R.id.common_item_id, commentInfo);
        holder.mLayoutPraiseNum.setTag(R.id.common_item_id, commentInfo);
        holder.mLayoutCommentNum.setTag(R.id.common_item_id, commentInfo);

        holder.mLayoutScore.setOnClickListener(clickListener);
        holder.mTvDelete.setOnClickListener(clickListener);
    }

    /**
     * Branches on v.getId(), so each case must match the id of a view that was given this listener
     * and a tag in onBindViewHolder.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CommentInfo comment = (CommentInfo) v.getTag(R.id.common_item_id);
            switch (v.getId()) {
                // Praising requires login. A logged-out user gets a prompt and the login screen,
                // and no request is sent.
                case R.id.layout_praise_num:
                    //点赞
                    if (!UserManager.isLoggedIn()) {
                        ToastUtil.show("请先登录");
                        JumpNavigator.openLogin();
                        return;
                    }

                    if (comment != null) {
                        // Only an unpraised comment (getIsPraise() == 0) sends a request; any
                        // other value shows a notice instead.
                        if (comment.getIsPraise() == 0) {
                            requestPraise(comment.getCommentId());
                        } else {
                            ToastUtil.show("你已赞过该评价啦");
                        }

                    }
                    break;
                // For TYPE_GAME, the avatar opens the game's detail page with this page's source.
                // For any other type it opens the commenter's personal page, which is skipped when
                // the user or the user id is missing.
                case R.id.iv_userhead:
                    //头像
                    if (comment.getType() == CommentInfo.TYPE_GAME) {
                        AppInfo appInfo = comment.getAppInfo();
                        if (appInfo != null) {
                            //打开游戏详情
                            JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
                        }
                    } else {
                        UserInfo userInfo = comment.getUserInfo();
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                            JumpNavigator.openPersonalCenter(userInfo.getUserId());
                        }
                    }
                    break;

                //展示弹窗

                case R.id.tv_delete:
                    if (comment != null) {
                        String tip1 = "";
                        String tip2 = "";
                        // Strategy comments and game reviews get different dialog title and
                        // message text; the dialog itself is the same.
                        if (comment.getType() == CommentInfo.TYPE_STRATEGY) {
                            tip1 = "删除评论提示";
                            tip2 = "评论删除后，则不可恢复评论，请确定是否要删除评论。";
                        } else {
                            tip1 = "删除评价提示";
                            tip2 = "游戏评价删除后，则不可恢复评价，请确定是否要删除评价。";
                        }

                        // The dialog is attached to the activity on top of ActivityStack, since
                        // this adapter holds no activity of its own.
                        MessageDialog mDialog = new MessageDialog(
                                ActivityStack.getInstance().getTopActivity(), tip2);

                        mDialog.setTitle(tip1);
                        mDialog.setCancelText("取消");
                        mDialog.setConfirmButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                verifyAndDelete(comment);
                            }
                        });
                        mDialog.show();
                    }
                    break;

                case R.id.tv_point:

                    // Shows the rule text from AppConfig in a single-button dialog. It uses the
                    // comment rule for strategy comments and the game rule otherwise.
                    String tips = AppConfig.commentGameRuleTip;
                    if (comment.getType() == CommentInfo.TYPE_STRATEGY) {
                        tips = AppConfig.commentInfoRuleTip;
                    }

                    MessageDialog messageDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), tips);
                    messageDialog.setSingleButton(true);
                    messageDialog.setTitle("评价规则");
                    messageDialog.setConfirmText("确定");
                    messageDialog.show();
                    break;

            }
        }
    };

    @Override
    public String getItemKey(CommentInfo entity) {
        // The comment id is each row's key, and it is the value later passed to findItemByKey and
        // removeItemByKey.
        return entity.getCommentId();
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.iv_userhead)
        public SyritiaUserImageView mIvUserhead;
        @BindView(R.id.layout_head_game)
        public LinearLayout mLayoutHeadGame;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_game_class_name)
        public TextView mTvGameClassName;
        @BindView(R.id.layout_head_strategy)
        public LinearLayout mLayoutHeadStrategy;
        @BindView(R.id.tv_strategy_title)
        public TextView mTvStrategyTitle;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_content)
        public ExpandTextView mTvContent;
        @BindView(R.id.view_nine_photo)
        public NineGridlayout mViewNinePhoto;
        @BindView(R.id.tv_show_all)
        public TextView mTvShowAll;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_delete)
        public TextView mTvDelete;

        @BindView(R.id.layout_comment_num)
        public LinearLayout mLayoutCommentNum;
        @BindView(R.id.tv_comment_num)
        public TextView mTvCommentNum;
        @BindView(R.id.layout_praise_num)
        public LinearLayout mLayoutPraiseNum;
        @BindView(R.id.iv_praise)
        public ImageView mIvPraise;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;

        public AppViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through
            // MyCommentListAdapter$AppViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 发起点赞
     */
    public final void requestPraise(final String commentId) {
        // The network call is the task given to AsyncHelper.runAsync. Its result goes to the
        // callback, which updates the row on success or shows the server's message otherwise.
        AsyncHelper.runAsync(new AsyncHelper.Task<PraiseApi.PraiseResult>() {
            @Override
            public PraiseApi.PraiseResult call() {
                return PraiseApi.requestPraiseComment(commentId);
            }
        }, new AsyncHelper.ResultCallback<PraiseApi.PraiseResult>() {
            @Override
            public void onResult(PraiseApi.PraiseResult result) {
                if (result.isSuccess()) {
                    onCommentPraised(commentId);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        });
    }

    /**
     * 评论点赞
     */
    public final void onCommentPraised(String commentId) {
        // The row is found again by id rather than held, so a comment removed while the request
        // was pending is skipped.
        CommentInfo commentInfo = findItemByKey(commentId);
        if (commentInfo != null) {
            commentInfo.setIsPraise(1);
            // Marks the comment praised and adds one to its count, so 4 becomes 5. It then redraws
            // all rows and broadcasts PRAISE_COMMENT_SUCCESS with the updated comment.
            commentInfo.setPraiseNum(commentInfo.getPraiseNum() + 1);
            notifyDataSetChanged();
            Intent intent = new Intent(Actions.PRAISE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", commentInfo);
            BroadcastHelper.send(intent);
        }
        // GET_MINE_INFO is broadcast even when the row was not found.
        BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
    }


    /**
     * 请求删除评论
     */
    public final void verifyAndDelete(final CommentInfo commentInfo) {
        // A null comment or an empty id sends nothing. The server's reply decides the outcome: a
        // failure is shown as a toast and the row is kept.
        if (commentInfo != null && !TextUtils.isEmpty(commentInfo.getCommentId())) {
            CommentApi.deleteComment(commentInfo.getCommentId(), new CommentApi.CommentCallback() {
                @Override
                public void onSuccess() {
                    // 请求成功后移除该评论
                    onCommentDeleted(commentInfo);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.show(message);
                }
            });
        }
    }

    /**
     * 评论被删除
     */
    public final void onCommentDeleted(CommentInfo commentInfo) {
        if (commentInfo != null && !TextUtils.isEmpty(commentInfo.getCommentId())) {
            // Runs only after the server confirms the deletion. The row is removed locally by id
            // before the broadcasts are sent.
            removeItemByKey(commentInfo.getCommentId());
            Intent intent = new Intent(Actions.DELETE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", commentInfo);
            BroadcastHelper.send(intent);
            ToastUtil.show("删除评论成功");
            BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
        }
    }
}
