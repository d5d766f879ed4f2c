/*
 * Binds each published item (a comment or guide, a question, or an answer, as chosen by the item's
 * type) into a RecyclerView row and handles taps on it. onBindViewHolder runs a fixed series of
 * bind helpers, each of which fills or hides one part of the row. isAvailable is shared by the app
 * styling and both click handlers, so rows whose app is in either off-line state stay greyed and
 * inert unless they are type 0. A praise tap passes mode, login and already-praised checks, then
 * posts through AsyncHelper. On success, onPraiseSuccess finds the item by the same key getItemKey
 * builds, updates its count and redraws the list.
 */
package com.brivivia.android.ui2.personal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemPublishPraiseBinding;
import com.brivivia.android.ui2.complaint.ComplaintMenuDialog;
import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.TextViewBinder;

import app.api2.PraiseApi;

import app.sdk.AsyncHelper;

import app.user.UserManager;

import image.ImageOptions;

import context.AppContext;

import stack.ActivityStack;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalPublishPraiseAdapter extends BaseRecyclerAdapter<PublishPraiseShowItemBean, PersonalPublishPraiseAdapter.AppViewHolder> {
    /**
     * Read by bindPraise for the icon and count colour, and checked first in onPraiseClick; any
     * value other than 1 leaves praise working.
     */
    public int mode; //为1时禁用点赞

    public PersonalPublishPraiseAdapter(int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Keeps the generated view binding so the bind helpers reach row views as fields.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemPublishPraiseBinding binding;

        public AppViewHolder(@NonNull AppItemPublishPraiseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        final PublishPraiseShowItemBean data = getItem(position);
        // A null item skips every bind helper, so no view in the row is touched.
        if (data == null) return;

        bindReplyNum(viewHolder, data);
        bindScore(viewHolder, data);
        bindTitle(viewHolder, data);
        // createTime is in seconds; multiplying by 1000L as a long gives milliseconds for Date,
        // e.g. 1700000000 becomes 1700000000000, formatted as month-day hour:minute in the
        // device's default time zone.
        viewHolder.binding.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(data.getCreateTime() * 1000L)));
        bindPraise(viewHolder, data);
        bindAppInfo(viewHolder, data);
        bindImages(viewHolder, data);
        bindClickListeners(viewHolder, data);
    }

    /**
     * Shows the app block only when the item carries AppInfo, then uses isAvailable to choose
     * between normal colours with the normal tag background and hint colours with the offline tag
     * background.
     */
    public final void bindAppInfo(AppViewHolder viewHolder, PublishPraiseShowItemBean data) {
        AppInfo appInfo = data.getAppInfo();
        if (appInfo != null) {
            viewHolder.binding.layoutApp.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(viewHolder.binding.ivAppIcon);
            viewHolder.binding.tvAppName.setText(appInfo.getAppName());
            TextViewBinder.setSuffixTag(viewHolder.binding.tvAppTag, appInfo.getGameSuffixLabel());

            if (isAvailable(appInfo, data.getType())) {
                viewHolder.binding.tvAppName.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
                viewHolder.binding.tvAppTag.setTextColor(Color.parseColor("#FF343A"));
                viewHolder.binding.tvAppTag.setBackgroundResource(R.drawable.app_personal_app_normal_tag);
            } else {
                viewHolder.binding.tvAppName.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
                viewHolder.binding.tvAppTag.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
                viewHolder.binding.tvAppTag.setBackgroundResource(R.drawable.app_personal_app_offline_tag);
            }


        } else {
            viewHolder.binding.layoutApp.setVisibility(View.GONE);
        }
    }

    /**
     * Type 2 rows hide the reply block, but the count text is set on every bind, so a recycled row
     * gets the current item's number.
     */
    public final void bindReplyNum(AppViewHolder viewHolder, PublishPraiseShowItemBean data) {
        if (data.getType() == 2) {
            viewHolder.binding.layoutReply.setVisibility(View.GONE);
        } else {
            viewHolder.binding.layoutReply.setVisibility(View.VISIBLE);
        }
        // Appending an empty string turns the int into text; passing the int alone to setText
        // would be taken as a string resource id.
        viewHolder.binding.tvReplyNum.setText(data.getReplyNum() + "");
    }

    public final void bindImages(AppViewHolder viewHolder, PublishPraiseShowItemBean data) {
        // A null or empty image list hides the image view instead of handing it empty data.
        if (data.getImageList() != null && data.getImageList().size() > 0) {
            viewHolder.binding.viewImages.setVisibility(View.VISIBLE);
            viewHolder.binding.viewImages.setImagesData(data.getImageList());
        } else {
            viewHolder.binding.viewImages.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an HTML string of a bold, coloured type label plus a colon, followed by the title.
     * Type 0 with cmdType 1 gets the first label, and type 0 with any other cmdType gets the
     * second. Types 1 and 2 get their own labels, and any other type gets only the colon.
     */
    public final void bindTitle(AppViewHolder viewHolder, PublishPraiseShowItemBean data) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<b>" + "<font color=\'" + AppContext.getContext().getResources().getColor(R.color.ppx_text_title) + "\'>");

        if (data.getType() == 0) {
            if (data.getCmdType() == 1) {
                stringBuffer.append("评论");
            } else {
                stringBuffer.append("攻略");
            }
        } else if (data.getType() == 1) {
            stringBuffer.append("提问");
        } else if (data.getType() == 2) {
            stringBuffer.append("回答");
        }
        // The title is appended after the closing bold tag, so only the label is bold.
        stringBuffer.append("：" + "</b>" + data.getTitle());
        viewHolder.binding.tvContent.setText(Html.fromHtml(stringBuffer.toString()));
    }

    public final void bindPraise(AppViewHolder viewHolder, PublishPraiseShowItemBean data) {
        // Type 1 rows hide the praise block. The listener is still set on every bind so that it
        // refers to the current item.
        if (data.getType() == 1) {
            //隐藏点赞按钮
            viewHolder.binding.layoutPraise.setVisibility(View.GONE);
        } else {
            viewHolder.binding.layoutPraise.setVisibility(View.VISIBLE);
        }
        viewHolder.binding.layoutPraise.setOnClickListener(v -> onPraiseClick(data, v));
        // The lit icon needs all three conditions: isPraise 1, type 0 or 2, and mode not 1. For
        // example, a praised answer in mode 1 shows grey. The count colour below does not check
        // type.
        viewHolder.binding.ivPraise.setImageResource((data.getIsPraise() == 1 && (data.getType() == 0 || data.getType() == 2)) && mode != 1 ? R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        viewHolder.binding.tvPraiseNum.setText(data.getPraiseNum() + "");
        viewHolder.binding.tvPraiseNum.setTextColor(AppContext.getContext().getResources().getColor((data.getIsPraise() == 1 && mode != 1) ? R.color.ppx_text_link : R.color.ppx_text_hint));
    }

    public final void bindScore(AppViewHolder viewHolder, PublishPraiseShowItemBean data) {
        // Both conditions are required: isGreat 1 with score 0 hides the block, and score 5 shows
        // "+5" followed by the points label.
        if (data.getIsGreat() == 1 && data.getScore() > 0) {
            viewHolder.binding.layoutScore.setVisibility(View.VISIBLE);
            viewHolder.binding.tvScore.setText("+" + String.valueOf(data.getScore()) + "积分");
        } else {
            viewHolder.binding.layoutScore.setVisibility(View.GONE);
        }
    }

    public final void bindClickListeners(AppViewHolder viewHolder, PublishPraiseShowItemBean data) {
        viewHolder.binding.getRoot().setOnClickListener(v -> onRootClick(data, v));
        viewHolder.binding.viewComplaint.setOnClickListener(v -> showComplaintDialog(v));
    }

    /**
     * A null AppInfo counts as available. For an app in either off-line state, only type 0 stays
     * available, so question and answer rows are greyed and their taps are ignored; every other
     * state passes.
     */
    public final boolean isAvailable(AppInfo appInfo, int type) {
        if (appInfo == null) return true;
        //游戏状态为0或3时，仅评论和攻略可操作
        boolean isSpec = appInfo.getState() == AppInfo.STATE_OFF_THE_LINE || appInfo.getState() == AppInfo.STATE_NOT_ONLINE;
        if (isSpec) {
            return type == 0;
        } else {
            return true;
        }
    }

    /**
     * Type 0 dispatches the item's own jump info. Types 1 and 2 both open the Q&A detail for the
     * question id, so an answer opens its question. Missing jump info or app info makes the tap do
     * nothing.
     */
    private void onRootClick(PublishPraiseShowItemBean data, View v) {
        if (data == null) return;
        if (!isAvailable(data.getAppInfo(), data.getType())) return;

        if (data.getType() == 0) {
            if (data.getJumpInfo() != null) {
                JumpNavigator.dispatchJump(data.getJumpInfo());
            }
        } else if (data.getType() == 1 || data.getType() == 2) {
            if (data.getAppInfo() != null) {
                JumpNavigator.openQaDetail(data.getAppInfo().getAppId(), data.getQuestionId());
            }
        }
    }

    /**
     * Checks run in order: mode, null, availability, then login, which shows a toast and opens
     * login instead of posting.
     */
    private void onPraiseClick(PublishPraiseShowItemBean data, View v) {
        if (mode == 1) return;

        if (data == null) return;
        if (!isAvailable(data.getAppInfo(), data.getType())) return;

        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("请先登录");
            JumpNavigator.openLogin();
            return;
        }
        // Only unpraised items post: type 0 by comment id and type 2 by answer id. Type 1 sends no
        // request.
        if (data.getIsPraise() == 0) {
            //未点赞
            if (data.getType() == 0) {
                praiseComment(data.getCommentId());
            } else if (data.getType() == 2) {
                praiseAnswer(data.getAnswerId());
            }
        } else {
            ToastUtil.show("你已赞过该评价啦");
        }
    }

    @Override
    public String getItemKey(PublishPraiseShowItemBean publishPraiseShowObject) {
        // Answer id for type 2, question id for type 1, comment id otherwise. onPraiseSuccess
        // looks items up by this key, so each praise request passes the matching id, e.g. the
        // answer id for an answer.
        return publishPraiseShowObject.getType() == 2 ? publishPraiseShowObject.getAnswerId() : publishPraiseShowObject.getType() == 1 ? publishPraiseShowObject.getQuestionId() : publishPraiseShowObject.getCommentId();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView attaches row views itself.
        return new AppViewHolder(AppItemPublishPraiseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    /**
     * Opens the dialog on the activity ActivityStack reports as top rather than the view's
     * context, and shows nothing when none is reported. No item data reaches the dialog.
     */
    public static void showComplaintDialog(View v) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) return;
        ComplaintMenuDialog dialog = new ComplaintMenuDialog(activity);
        dialog.show();
    }

    /**
     * The request runs as an AsyncHelper task, and its result arrives in the callback. Success
     * marks the item found by comment id; failure shows the result's message.
     */
    public final void praiseComment(final String commentID) {
        AsyncHelper.runAsync(
                new AsyncHelper.Task<PraiseApi.PraiseResult>() {
                    @Override
                    public PraiseApi.PraiseResult call() {
                        return PraiseApi.requestPraiseComment(commentID);
                    }
                },

                new AsyncHelper.ResultCallback<PraiseApi.PraiseResult>() {
                    @Override
                    public void onResult(PraiseApi.PraiseResult result) {
                        if (result.isSuccess()) {
                            onPraiseSuccess(commentID);
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * 点赞回答
     */
    public final void praiseAnswer(final String answerID) {
        // Same flow as praiseComment, keyed by answer id so that onPraiseSuccess matches
        // getItemKey for type 2.
        AsyncHelper.runAsync(
                new AsyncHelper.Task<PraiseApi.PraiseResult>() {
                    @Override
                    public PraiseApi.PraiseResult call() {
                        return PraiseApi.requestPraiseAnswer(answerID);
                    }
                },

                new AsyncHelper.ResultCallback<PraiseApi.PraiseResult>() {
                    @Override
                    public void onResult(PraiseApi.PraiseResult result) {
                        if (result.isSuccess()) {
                            onPraiseSuccess(answerID);
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Updates the item in place: it sets praised and adds one to the count, e.g. 4 becomes 5. A
     * null lookup leaves the list unchanged.
     */
    public final void onPraiseSuccess(String targetID) {
        PublishPraiseShowItemBean data = findItemByKey(targetID);
        if (data != null) {
            data.setIsPraise(1);
            data.setPraiseNum(data.getPraiseNum() + 1);
            // Redraws every row so bindPraise repaints the icon, count and colour from the updated
            // item.
            notifyDataSetChanged();
        }
    }
}
