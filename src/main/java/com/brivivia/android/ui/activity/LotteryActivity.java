/*
 * Runs the lottery page. initView shows a loading state and asks the presenter for lottery info,
 * and showLotteryInfo fills the user header, prize icons, rule text and cost tips. Pressing start
 * on the panel calls presenter.startDraw. showDrawResult then starts the spin and, three seconds
 * later, posts a DrawResultTask that stops it on the prize and refreshes the score and tips.
 * drawCost and userScore are shared state that updateDrawTips compares to enable or disable
 * drawing.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;
import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import helper.UserViewBinder;
import app.presenter2.LotteryPresenter;
import app.sdk.LoadingHelper;
import report.ActionReporter;
import app.user.UserManager;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖
 */

public class LotteryActivity extends BaseTitleActivity<LotteryPresenter> implements LotteryPresenter.LotteryView {
    @BindView(R.id.iv_head)
    public SyritiaUserImageView mIvHead;
    @BindView(R.id.iv_grade_crown)
    public ImageView mIvGradeCrown;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.lottery_panel)
    public LotteryPanelView mLotteryPanel;
    @BindView(R.id.iv_sign_rule)
    public ImageView mIvSignRule;
    @BindView(R.id.layout_scrollview)
    public ScrollView mLayoutScrollview;
    @BindView(R.id.tv_lottery_rule)
    public TextView mTvLotteryRule;

    /**
     * Points per draw and the user's current points. Presenter callbacks set both, and
     * updateDrawTips compares them, so the tips are only right once showLotteryInfo has run.
     */
    public int drawCost;
    public int userScore;
    public LoadingHelper stateHelper;

    /**
     * Drawing is disabled only when the cost is above the points; equal values still allow a draw.
     * For example, cost 50 and points 50 give the consume tip with drawing enabled.
     */
    public final void updateDrawTips() {
        if (drawCost > userScore) {
            mLotteryPanel.setTips(String.format("(不足%d积分)", drawCost));
            mLotteryPanel.setDrawEnable(false);

        } else {
            mLotteryPanel.setTips(String.format("(消耗%d积分)", drawCost));
            mLotteryPanel.setDrawEnable(true);
        }
    }

    public final void initView() {
        // The rule icon is hidden when no score description is configured, which matches the empty
        // check in onViewClicked.
        mIvSignRule.setVisibility(TextUtils.isEmpty(AppConfig.scoreDesc) ? View.GONE : View.VISIBLE);
        showTitleIcon(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpNavigator.openServiceCenter(getPageName());
            }
        });
        //开始转动
        mLotteryPanel.setStartCallback(new LotteryPanelView.StartCallback() {
            @Override
            public void onStart() {
                presenter.startDraw();
                ActionReporter.report("ACTION_CLICK_DRAW_LOTTERY");
            }
        });

        // stateHelper must exist before loadLotteryInfo, because both the success callback and the
        // failure callback use it.
        stateHelper = new LoadingHelper(mLayoutScrollview);
        stateHelper.showLoading();

        presenter.loadLotteryInfo();
    }

    @Override
    public void showScore(long score) {
        // Stored as an int so updateDrawTips can compare it with drawCost. The text view is
        // touched only while it is bound and the activity is alive.
        userScore = (int) score;
        if (mTvScore != null && SdkUtil.isAlive(this)) {
            mTvScore.setText(String.valueOf(score));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("抽奖");
        initView();
        ActionReporter.report("OPEN_LOTTERY_PAGE");
    }

    @OnClick(R.id.iv_sign_rule)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_rule:
                if (!TextUtils.isEmpty(AppConfig.scoreDesc)) {
                    MessageDialog dlg = new MessageDialog(this, AppConfig.scoreDesc);
                    dlg.setTitle("积分介绍");
                    dlg.setConfirmText("确定");
                    dlg.setType(3);
                    dlg.setCancelable(true);
                    dlg.show();
                }
                break;
        }
    }

    @Override
    public void onLotteryInfoFailed() {
        // The retry listener shows loading again and repeats the same request, so a failed load
        // can be retried any number of times.
        stateHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateHelper.showLoading();
                presenter.loadLotteryInfo();
            }
        });
    }

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_lottery;
    }

    @Override
    public void showLotteryInfo(int score, String lotteryRule, int consume, List<LotteryItemInfo> lotteryItemList) {
        stateHelper.showContent();
        // With a null or empty item list, the content state is still shown, but score, cost,
        // header and panel are left unchanged.
        if (lotteryItemList != null && lotteryItemList.size() > 0) {
            userScore = score;
            drawCost = consume;
            //用户信息设置
            UserViewBinder.bindHeadImage(mIvHead, UserManager.getUserHeadUrl(), UserManager.getAvatarUrl());
            // The crown is visible only for a logged-in VIP user whose show-VIP flag is positive.
            // Otherwise INVISIBLE keeps its space in the layout.
            mIvGradeCrown.setVisibility(UserManager.isLoggedIn() && UserManager.getCurrentUser().getIsVip() != 0 && UserManager.getCurrentUser().getShowVipIcon() > 0 ? View.VISIBLE : View.INVISIBLE);
            mIvGradeCrown.setImageResource(SdkUtil.getTypeTextRes(UserManager.getUserType()));
            mTvScore.setText(String.valueOf(score));
            //抽奖数据设置
            List<String> strings = new ArrayList<>();
            for (LotteryItemInfo itemInfo : lotteryItemList) {
                strings.add(itemInfo.getIcon());
            }
            mLotteryPanel.setImgUrlList(strings);
            // Runs after userScore and drawCost are assigned, so the tips use the new values.
            updateDrawTips();
            mTvLotteryRule.setText(String.valueOf(lotteryRule));
        }
    }

    @Override
    public void showDrawResult(int prizeIndex, int score, String tip) {
        // The score is stored before the spin, so updateDrawTips in the finish callback compares
        // against the post-draw points. The score text keeps the old value until the spin stops.
        userScore = score;
        mLotteryPanel.startSpin();
        // The Handler posts on the current thread's looper. The 3000 ms delay lets the panel spin
        // visibly before it stops on prizeIndex.
        new Handler().postDelayed(new DrawResultTask(this, prizeIndex, score, tip), 3000);
    }
}
