/*
 * Shows a game's comment list under a header that holds the average score, a five-to-one star
 * breakdown, a rule link and three sort tabs. newInstance stores the game id in the arguments and
 * readArguments reads it back; the id then goes to both the presenter and the adapter. The nested
 * CommentHeaderAdapter builds the header, empty and error views, and writes the header's widgets
 * into the fragment's public fields. bindScoreInfo and the tab handlers then read those fields.
 * Score data may arrive before the header exists, so it is kept in scoreInfo and applied when the
 * header is built.
 */
package com.brivivia.android.ui2.gamedetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import context.AppContext;

import app.config.AppConfig;

import app.helper.AppUtils;

import holder.BaseEmptyHolder;

import app.sdk.LoadingHelper;

import app.core.JumpNavigator;

import app.presenter2.UserCommentListPresenter;

import report.ActionReporter;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.lang.ref.SoftReference;

public class GameCommentListFragment extends BaseListFragment<UserCommentListPresenter, CommentInfo> implements UserCommentListPresenter.UserCommentListView {
    /**
     * Game id read from the "appId" argument; createPresenter and createAdapter each pass on
     * whatever value it holds when they are called.
     */
    public String appId;
    /**
     * Last value passed to bindScoreInfo, kept so createHeaderView can apply it once the header
     * widgets exist.
     */
    public ScoreInfo scoreInfo;
    /**
     * Header widgets; they stay null until CommentHeaderAdapter.createHeaderView assigns them from
     * the inflated header.
     */
    public LinearLayout ruleLayout;
    public StarBar averageStarBar;
    public TextView scoreText;
    public TextView hotTab;
    public TextView newsTab;
    public TextView strategyTab;
    public ProgressBar progressBarFive;
    public ProgressBar progressBarFour;
    public ProgressBar progressBarThree;
    public ProgressBar progressBarTwo;
    public ProgressBar progressBarOne;

    @Override
    public UserCommentListPresenter createPresenter() {
        return new UserCommentListPresenter(this, appId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_detail_comment;
    }

    /**
     * Builds the base arguments through initArguments and adds the game id under "appId", the key
     * readArguments reads back.
     */
    public static GameCommentListFragment newInstance(String appId, String pageName, String title) {
        GameCommentListFragment fragment = new GameCommentListFragment();
        Bundle args = fragment.initArguments(pageName, title);
        args.putString("appId", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        appId = getArguments().getString("appId");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        return new CommentListAdapter(CommentListAdapter.COMMENT_TYPE_GAME, appId);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The holder keeps only a soft reference to the fragment, but reads the fragment's
        // recyclerView and listCallback at this call.
        return new CommentHeaderAdapter(this);
    }

    @Override
    public void onItemClick(int position, CommentInfo commentInfo) {
        // A null item is ignored; otherwise the comment detail page opens and the click is
        // reported with the same comment id.
        if (commentInfo != null) {
            JumpNavigator.openCommentDetail(commentInfo.getCommentId());
            ActionReporter.report("ACTION_CLICK_GAME_COMMENT_ITEM", commentInfo.getCommentId());
        }
    }

    /**
     * Stores the data first and updates widgets only when both the data and the star bar exist, so
     * a call made before the header is built only records the value.
     */
    public void bindScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
        if (scoreInfo != null && averageStarBar != null) {
            try {
                // The score string is halved for the star bar, e.g. "8.6" gives 4.3 stars; a
                // missing or unparsable score throws and falls back to zero stars in the catch.
                averageStarBar.setStarMark(Float.valueOf(scoreInfo.getScore()) / 2);
            } catch (Exception e) {
                e.printStackTrace();
                averageStarBar.setStarMark(0f);
            }
            // An empty, "0" or "0.0" score shows placeholder text at 21dp in the content colour
            // instead of a number; any other string is shown as-is in the link colour.
            if (TextUtils.isEmpty(scoreInfo.getScore()) || TextUtils.equals("0", scoreInfo.getScore()) || TextUtils.equals("0.0", scoreInfo.getScore())) {
                scoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                scoreText.setText("暂无评分");
                scoreText.setTextColor(getResources().getColor(R.color.ppx_text_content));
            } else {
                scoreText.setText(scoreInfo.getScore());
                scoreText.setTextColor(getResources().getColor(R.color.ppx_text_link));
            }
            // Each fraction is scaled to a percentage and truncated by the int cast, e.g. 0.456
            // becomes 45.
            progressBarFive.setProgress((int) (100 * scoreInfo.getFiveStarPercent()));
            progressBarFour.setProgress((int) (100 * scoreInfo.getFourStarPercent()));
            progressBarThree.setProgress((int) (100 * scoreInfo.getThreeStarPercent()));
            progressBarTwo.setProgress((int) (100 * scoreInfo.getTwoStarPercent()));
            progressBarOne.setProgress((int) (100 * scoreInfo.getOneStarPercent()));
        }
    }

    @Override
    public void showCount(int count) {
        // The count goes to tab badge 1 only when the host is a GameDetailActivity; under any
        // other activity it is dropped.
        if (getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity) getActivity()).updateTabBadge(1, count);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View statusView = view.findViewById(R.id.view_status);
        int statusHeight = SdkUtil.getStatusBarHeight(getContext());
        // The status view height is the status bar height plus PackageUtils.dpToPx(44), e.g. 63px +
        // 132px = 195px.
        statusView.getLayoutParams().height = statusHeight + PackageUtils.dpToPx(44);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A report is sent each time the page becomes visible, so returning to it reports again.
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_GAME_DETAIL_COMMENT", appId);
        }
    }

    /**
     * Supplies the header, empty and error views for the list; it holds the fragment through a
     * SoftReference, and each callback returns early or falls back to the base view once that
     * reference is cleared.
     */
    public static class CommentHeaderAdapter extends BaseEmptyHolder<CommentInfo> {

        public final SoftReference<GameCommentListFragment> fragmentRef;

        public CommentHeaderAdapter(GameCommentListFragment fragment) {
            // The fragment's recyclerView and listCallback are read here, so they must already be
            // set when createListConfig runs.
            super(fragment.recyclerView, fragment.listCallback);
            this.fragmentRef = new SoftReference<>(fragment);
            setEmptyText("暂无评论");
        }

        @Override
        public View createHeaderView() {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }

            // Inflated without a parent; the top score block inside it is hidden.
            View headerView = View.inflate(fragment.getContext(), R.layout.app_view_comment_list_header, null);
            headerView.findViewById(R.id.layout_top_score).setVisibility(View.GONE);
            fragment.scoreText = headerView.findViewById(R.id.tv_score);
            fragment.averageStarBar = headerView.findViewById(R.id.starbar_average);
            fragment.progressBarFive = headerView.findViewById(R.id.progressbar_five);
            fragment.progressBarFour = headerView.findViewById(R.id.progressbar_four);
            fragment.progressBarThree = headerView.findViewById(R.id.progressbar_three);
            fragment.progressBarTwo = headerView.findViewById(R.id.progressbar_two);
            fragment.progressBarOne = headerView.findViewById(R.id.progressbar_one);
            fragment.ruleLayout = headerView.findViewById(R.id.layout_rule);

            // Three separate listener instances all route to onTabClick, which tells the tabs
            // apart by view identity.
            fragment.hotTab = headerView.findViewById(R.id.tv_show_hot);
            fragment.newsTab = headerView.findViewById(R.id.tv_show_news);
            fragment.strategyTab = headerView.findViewById(R.id.tv_show_strategy);
            fragment.hotTab.setOnClickListener(new TabClickListener());
            fragment.newsTab.setOnClickListener(new TabClickListener());
            fragment.strategyTab.setOnClickListener(new TabClickListener());

            // The rule row appears only when AppConfig.userRule is non-empty, and tapping it opens
            // that value as a web page.
            if (TextUtils.isEmpty(AppConfig.userRule)) {
                fragment.ruleLayout.setVisibility(View.GONE);
            } else {
                fragment.ruleLayout.setVisibility(View.VISIBLE);
                fragment.ruleLayout.setOnClickListener(v -> {
                    JumpNavigator.openWebPage(AppConfig.userRule, "玩家守则", fragment.getPageName());
                });
            }
            // Runs after the widget fields are assigned, because bindScoreInfo skips all updates
            // while averageStarBar is null; this applies any score that arrived earlier.
            fragment.bindScoreInfo(fragment.scoreInfo);
            return headerView;
        }

        /**
         * Gives the theme colour to the tab matching type (0 hot, 1 news, 2 strategy) and the hint
         * colour to the other two; an exception is only logged.
         */
        public final void updateTabColors(int type) {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            try {
                int normal = getContext().getResources().getColor(R.color.ppx_text_hint);
                int select = getContext().getResources().getColor(R.color.app_new_theme);
                fragment.hotTab.setTextColor(type == 0 ? select : normal);
                fragment.newsTab.setTextColor(type == 1 ? select : normal);
                fragment.strategyTab.setTextColor(type == 2 ? select : normal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A non-static inner class, so each instance can call the enclosing holder's onTabClick.
         */
        public class TabClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                onTabClick(v);
            }
        }

        /**
         * Sets the presenter's sort type, then recolours the tabs; nothing happens if the fragment
         * or its presenter is gone, or if the view is not one of the three tabs.
         */
        public final void onTabClick(View view) {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.presenter == null) {
                return;
            }

            if (view == fragment.hotTab) {
                fragment.presenter.setSortType(0);
                updateTabColors(0);
            } else if (view == fragment.newsTab) {
                fragment.presenter.setSortType(1);
                updateTabColors(1);
            } else if (view == fragment.strategyTab) {
                fragment.presenter.setSortType(2);
                updateTabColors(2);
            }
        }

        @Override
        public View createErrorView() {
            // The error view uses the empty text as its tip with a 30dp top margin, and tapping it
            // asks the fragment's listController to refresh.
            View emptyTop = LoadingHelper.EmptyViewBuilder.create(2).setTip(getEmptyText()).setMarginTop(AppUtils.dpToPx(30))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final GameCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            fragment.listController.refresh();
                        }
                    }).build();
            return emptyTop;
        }

        @Override
        public View createEmptyView() {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return super.createEmptyView();
            }
            // Inflated against the recyclerView so it gets layout params for that parent, but with
            // attachToRoot false, so it is not added to it here.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_view_common_load_empty_top, fragmentRef.get().recyclerView, false);
            linearLayout.setBackgroundColor(Color.WHITE);
            try {
                // The tip is replaced only when an empty text is set; an exception from the lookup
                // is logged and the view keeps its layout's tip.
                if (!TextUtils.isEmpty(getEmptyText())) {
                    ((TextView) linearLayout.findViewById(R.id.tv_tips)).setText(getEmptyText());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return linearLayout;
        }
    }

}
