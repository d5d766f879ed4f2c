/*
 * Shows the comment list of one game on its detail screen, with a header that sums up the game's
 * score. newInstance stores the app id in the arguments, readArguments copies it into appId, and
 * the adapter and presenter are built with it. CommentStateHelper supplies the empty, error and
 * header views. The header binds the score widgets into the fragment's fields, and updateScore
 * fills them from a cached ScoreInfo, so the score is shown whether it arrives before or after the
 * header is built. Item clicks open the comment detail, and count changes are passed up to a
 * hosting GameDetailActivity.
 */
package com.brivivia.android.ui.fragment;

import loading.LoadingHelper;

import account.UserSession;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.ScoreInfo;

import config.AppConfig;

import java.lang.ref.SoftReference;

import liststate.SimpleStateHelper;

import router.IntentRouter;

import stats.EventTracker;

import util.ViewUtils;

import presenter.CommentPresenter;

public class GameCommentListFragment extends BaseListFragment<CommentPresenter, CommentInfo>
        implements CommentPresenter.CommentView {
    /**
     * Game id from the "appId" argument; it is passed to the adapter, the presenter, the publish
     * screen and the tracking events.
     */
    public String appId;

    public static GameCommentListFragment newInstance(String appId, String nameTab,
                                                      String fromAction) {
        GameCommentListFragment fragment = new GameCommentListFragment();

        // createArguments comes from the base list fragment and holds the tab name and source
        // action; the app id is added under the same "appId" key that readArguments reads back.
        Bundle bundle = fragment.createArguments(nameTab, fromAction);
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Header widgets stay null until CommentStateHelper.createHeaderView binds them, which is why
     * updateScore checks starBar before touching them.
     */
    public TextView scoreText;
    public StarBar starBar;
    public ProgressBar progressFive;
    public ProgressBar progressFour;
    public ProgressBar progressThree;
    public ProgressBar progressTwo;
    public ProgressBar progressOne;
    public LinearLayout ruleLayout;
    /**
     * Last score passed to updateScore, kept so that createHeaderView can apply it when the header
     * is built later.
     */
    public ScoreInfo scoreInfo;

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        return new CommentListAdapter(CommentListAdapter.MODE_GAME, appId);
    }

    @Override
    public ListController.StateViewProvider createStateHelper() {
        return new CommentStateHelper(this);
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this, appId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list;
    }

    @Override
    public void readArguments() {
        // createAdapter and createPresenter both read appId, so this must run before them;
        // getArguments() is assumed non-null, which holds when the fragment comes from
        // newInstance.
        appId = getArguments().getString("appId");
    }

    /**
     * Builds the list's state views for the comment fragment. It holds the fragment only through a
     * SoftReference, so every method reads it again and falls back to the base view, or does
     * nothing, once it has been cleared.
     */
    public static class CommentStateHelper extends SimpleStateHelper<CommentInfo> {

        public final SoftReference<GameCommentListFragment> fragmentRef;

        public CommentStateHelper(GameCommentListFragment fragment) {
            super(fragment.recyclerView, fragment.adapterWrapper);
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            View helper = LoadingHelper.Builder.create(1)
                    .attachTo(fragment.recyclerView)
                    .setMargin(ViewUtils.dp(30.0f))
                    .setOnActionClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GameCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            // Publishing needs a signed-in user. Otherwise the login screen opens,
                            // a toast asks the user to sign in, and the publish screen is not
                            // opened.
                            if (!UserSession.isLoggedIn()) {
                                IntentRouter.openLogin();
                                fragment.showToast("请先登录");
                                return;
                            }
                            IntentRouter.openPublishComment(1,
                                    fragment.appId, null, null);
                            EventTracker.track("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT",
                                    fragment.appId);
                        }
                    }).setMessage("写写你对游戏的评价").build();
            return helper;
        }

        @Override
        public View createErrorView() {
            return LoadingHelper.Builder.create(2)
                    .setMessage(getErrorMessage()).setMargin(ViewUtils.dp(30.0f))
                    .setOnActionClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GameCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            // The retry action asks the fragment's list controller to reload.
                            fragment.listController.reload();
                        }
                    })
                    .build();
        }

        @Override
        public View createHeaderView() {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }
            View headerView = View.inflate(fragment.getContext(), R.layout
                    .app_view_comment_list_header, null);
            // These assignments replace any widgets bound by an earlier header, so updateScore
            // always writes to the newest header.
            fragment.scoreText = headerView.findViewById(R.id.tv_score);
            fragment.starBar = headerView.findViewById(R.id.starbar_average);
            fragment.progressFive = headerView.findViewById(R.id.progressbar_five);
            fragment.progressFour = headerView.findViewById(R.id.progressbar_four);
            fragment.progressThree = headerView.findViewById(R.id.progressbar_three);
            fragment.progressTwo = headerView.findViewById(R.id.progressbar_two);
            fragment.progressOne = headerView.findViewById(R.id.progressbar_one);
            fragment.ruleLayout = headerView.findViewById(R.id.layout_rule);
            // The rule entry is shown only when a rules page URL is configured; tapping it opens
            // that page through IntentRouter with this fragment's page source.
            if (TextUtils.isEmpty(AppConfig.playerRuleUrl)) {
                fragment.ruleLayout.setVisibility(View.GONE);
            } else {
                fragment.ruleLayout.setVisibility(View.VISIBLE);
                fragment.ruleLayout.setOnClickListener(v ->
                        IntentRouter.openWebPage(AppConfig.playerRuleUrl, "玩家守则",
                                fragment.getPageSource()));
            }
            // Applies any score that arrived before this header existed; a null scoreInfo changes
            // nothing.
            fragment.updateScore(fragment.scoreInfo);
            return headerView;
        }
    }

    public void updateScore(ScoreInfo scoreInfo) {

        // The score is cached before the null checks, so a call made while the header is missing
        // still takes effect later through createHeaderView.
        this.scoreInfo = scoreInfo;
        if (scoreInfo == null) {
            return;
        }
        if (starBar == null) {
            return;
        }
        // The score string is on a scale twice that of the star bar: "8.6" parses to 8.6 and sets
        // 4.3 stars. An empty, null or non-numeric string throws, and the catch resets the bar to
        // zero.
        try {
            starBar.setStarMark(Float.valueOf(scoreInfo.getScore()) / 2.0f);
        } catch (Exception e) {
            e.printStackTrace();
            starBar.setStarMark(0);
        }

        // Empty, "0" and "0.0" all count as no rating and show the placeholder text in the content
        // colour; any other string is shown as it is, in the link colour.
        if (TextUtils.isEmpty(scoreInfo.getScore()) || TextUtils.equals("0", scoreInfo.getScore())
                || TextUtils.equals("0.0", scoreInfo.getScore())) {
            scoreText.setTextSize(21);
            scoreText.setText("暂无评分");
            scoreText.setTextColor(getResources().getColor(R.color.ppx_text_content));
        } else {
            scoreText.setText(scoreInfo.getScore());
            scoreText.setTextColor(getResources().getColor(R.color.ppx_text_link));
        }
        // Each bucket fraction is multiplied by 100 and truncated by the int cast: 0.456 becomes
        // 45.
        progressFive.setProgress((int) (scoreInfo.getFivePercent() * 100));
        progressFour.setProgress((int) (scoreInfo.getFourPercent() * 100));
        progressThree.setProgress((int) (scoreInfo.getThreePercent() * 100));
        progressTwo.setProgress((int) (scoreInfo.getTwoPercent() * 100));
        progressOne.setProgress((int) (scoreInfo.getOnePercent() * 100));
    }

    @Override
    public void onCountChanged(int count) {
        // The count reaches the tab only when the host is a GameDetailActivity, and the call
        // passes 1 as its first argument.
        if (getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity)
                    getActivity()).updateTabCount(1, count);
        }
    }

    @Override
    public void onItemClick(int position, CommentInfo commentInfo) {
        if (commentInfo != null) {
            IntentRouter.openCommentDetail(commentInfo.getId());
            EventTracker.track("ACTION_CLICK_GAME_COMMENT_ITEM", commentInfo.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The shared list layout gets its white background here, after the base class has inflated
        // it.
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page-visible event with the app id is sent each time the fragment becomes visible to
        // the user.
        if (isVisibleToUser) {
            EventTracker.onPageVisible("OPEN_GAME_DETAIL_COMMENT", appId);

        }
    }
}
