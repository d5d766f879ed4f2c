/*
 * Shows the answers to a question, one card per AnswerInfo, and lets a logged-in user praise an
 * answer. onBindViewHolder styles the last card differently, fills author, content, level, score
 * and praise state, and tags the praise area with its item. itemClickListener reads that tag back;
 * a praise tap calls sendPraise, which runs the request through AsyncHelper and, on success, calls
 * applyPraise to mark the item and redraw the list. Author rows reuse MyQaListAdapter's
 * UserInfoHoler and bindUserInfo.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.core.JumpNavigator;

import app.core2.SdkState;

import app.helper.AppUtils;

import app.api2.PraiseApi;

import app.sdk.AsyncHelper;

import app.user.UserManager;

public class QADetailListAdapter extends BaseRecyclerAdapter<AnswerInfo, QADetailListAdapter.AppViewHolder> {
    @Override
    public String getItemKey(AnswerInfo item) {
        // Used by findItemByKey in applyPraise, so each answer needs its own id.
        return item.getAnswerId();
    }

    @Override
    public QADetailListAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params the row is inflated with.
        View v = LayoutInflater.from(SdkState.getAppContext()).inflate(R.layout.app_item_qa_detail_list, parent, false);
        return new QADetailListAdapter.AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(QADetailListAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AnswerInfo item = getItem(position);

        // The cast assumes mLayoutAnswer sits in a LinearLayout; the params object is changed in
        // place, and both branches set bottomMargin so a recycled card never keeps the other
        // branch's margin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.mLayoutAnswer.getLayoutParams();
        // With 5 items, position 4 gets the bottom-rounded background, a 15 dp bottom margin and
        // no divider; positions 0 to 3 get the middle background, no margin and a visible divider.
        if (position == (getItemCount() - 1)) {
            holder.mLayoutAnswer.setBackgroundResource(R.drawable.app_bg_center_shadow_bottom_radiu_8);
            lp.bottomMargin = AppUtils.dpToPx(15);
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mLayoutAnswer.setBackgroundResource(R.drawable.app_bg_center_shadow_center);
            lp.bottomMargin = AppUtils.dpToPx(0);
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        UserInfo userInfo = item.getUserInfo();
        if (userInfo != null) {
            // The user-info holder is cached as the layout's tag, so its views are looked up once
            // per row view and reused on every later bind.
            MyQaListAdapter.UserInfoHoler userInfoHoler = (MyQaListAdapter.UserInfoHoler) holder.layoutAnswerUserInfo.getTag();
            if (userInfoHoler == null) {
                userInfoHoler = new MyQaListAdapter.UserInfoHoler(holder.layoutAnswerUserInfo);
                holder.layoutAnswerUserInfo.setTag(userInfoHoler);
            }

            MyQaListAdapter.bindUserInfo(userInfo, userInfoHoler);
        }

        holder.mTvContent.setText(item.getContent());
        if (userInfo != null) {
            // Authors with getIsVip above 0 get the highlight text colour; all others get the
            // title colour.
            if (userInfo.getIsVip() > 0) {
                holder.mTvContent.setTextColor(holder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_highlight));
            } else {
                holder.mTvContent.setTextColor(holder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_title));
            }
        }
        holder.mTvPosition.setText(item.getLevel());
        // Only an isGreat value of exactly 1 shows the score badge; a score of 20, for example,
        // reads "+20积分".
        if (item.getIsGreat() == 1) {
            holder.mLayoutScore.setVisibility(View.VISIBLE);
            holder.mTvScore.setText(String.format("+%d积分", item.getScore()));
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }


        // The item reaches itemClickListener through this tag under the common_item_id key.
        holder.mLayoutPraiseNum.setTag(R.id.common_item_id, item);
        holder.mLayoutPraiseNum.setOnClickListener(itemClickListener);

        // An isPraise of 1 shows the pressed icon and link colour; any other value shows the gray
        // icon and content colour.
        holder.mIvPraise.setImageResource(item.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_ic_praise_gray);
        holder.mTvPraiseNum.setTextColor(holder.mTvPraiseNum.getContext().getResources().getColor(item.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_content));
        holder.mTvPraiseNum.setText(String.valueOf(item.getPraiseNum()));

    }

    /**
     * Shared by every row; it branches on the clicked view's id, and the clicked view must carry
     * its AnswerInfo under common_item_id.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnswerInfo item = (AnswerInfo) v.getTag(R.id.common_item_id);
            switch (v.getId()) {
                case R.id.iv_user_head:
                    UserInfo userInfo = item.getUserInfo();
                    // Without a user id there is no profile to open, so the tap is ignored.
                    if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                        return;
                    }
                    // 打开个人详情
                    JumpNavigator.openPersonalCenter(userInfo.getUserId());
                    break;
                case R.id.layout_praise_num:
                    // A logged-out user is told to log in and sent to the login screen, and no
                    // praise request is made.
                    if (!UserManager.isLoggedIn()) {
                        ToastUtil.show("请先登录");
                        JumpNavigator.openLogin();
                        return;
                    }

                    if (item != null) {
                        // Only an answer not yet praised (isPraise 0) triggers a request; the
                        // local state changes only after the server confirms.
                        if (item.getIsPraise() == 0) {
                            sendPraise(item.getAnswerId());
                        } else {
                            ToastUtil.show("你已赞过该回答啦");
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Finds the answer through getItemKey, so answerId must match getAnswerId; an id not in the
     * list changes nothing. A praise count of 7 becomes 8 with isPraise set to 1, and then the
     * whole list is redrawn.
     */
    public final void applyPraise(String answerId) {
        AnswerInfo item = findItemByKey(answerId);
        if (item != null) {
            item.setIsPraise(1);
            item.setPraiseNum(item.getPraiseNum() + 1);

            notifyDataSetChanged();
        }

    }

    public final void sendPraise(String answerId) {

        // The answer praise runs through AsyncHelper. On success the praise is applied locally;
        // otherwise the server's message is shown.
        AsyncHelper.runAsync(new AsyncHelper.Task<PraiseApi.PraiseResult>() {
            @Override
            public PraiseApi.PraiseResult call() {
                // The same answerId captured here is also passed to applyPraise in the callback,
                // so the confirmed praise updates the item that was requested.
                return PraiseApi.requestPraiseAnswer(answerId);
            }
        }, new AsyncHelper.ResultCallback<PraiseApi.PraiseResult>() {
            @Override
            public void onResult(PraiseApi.PraiseResult result) {
                if (result.isSuccess()) {
                    applyPraise(answerId);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        });
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_answer)
        public LinearLayout mLayoutAnswer;
        @BindView(R.id.layout_answer_user_info)
        public RelativeLayout layoutAnswerUserInfo;
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.tv_position)
        public TextView mTvPosition;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.iv_praise)
        public AlphaImageView mIvPraise;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;
        @BindView(R.id.layout_praise_num)
        public LinearLayout mLayoutPraiseNum;
        @BindView(R.id.view_line)
        public View mViewLine;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
