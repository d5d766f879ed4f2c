/*
 * Shows a game strategy as HTML in a WebView header above a paged comment list, with favor,
 * praise, share, complaint and comment-sort controls. The base list activity drives paging, and
 * the presenter is built with the strategy id read from the intent. The presenter calls back
 * onStrategyLoaded, setFavored and onPraiseSucceeded, and each of these updates the shared
 * strategyInfo and redraws the header. CommentHeaderProvider inflates the header and fills the
 * activity's view fields, which must exist before any update method runs. A global config flag
 * hides the comment features: the bottom bar, the share and comment-group views, the empty view
 * and, after each page loads, the adapter contents.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.sdk.LoadingHelper;

import app.helper.AppUtils;

import java.lang.ref.SoftReference;
import java.net.URLDecoder;

import comment.CommentSortType;

import app.presenter2.StrategyCommentPresenter;

import app.user.UserManager;

import app.agreement.ShareDialog;

import util.BroadcastHelper;

import report.ActionReporter;

import holder.BaseEmptyHolder;

public class StrategyDetailActivity extends BaseListActivity<StrategyCommentPresenter, CommentInfo>
        implements StrategyCommentPresenter.StrategyCommentView, View.OnClickListener {

    /**
     * Intent extra key under which callers pass the strategy id that getIntentData reads.
     */
    public static String STRATEGY_ID_EXTRA = "KEY_STRATEGY_ID";

    @BindView(R.id.btn_favor)
    public AlphaButton mBtnFavor;
    @BindView(R.id.btn_praise)
    public AlphaButton mBtnPraise;
    @BindView(R.id.btn_share)
    public AlphaButton mBtnShare;
    @BindView(R.id.layout_comment)
    public LinearLayout mLayoutComment;
    @BindView(R.id.layout_bottom)
    public LinearLayout mLayoutBottom;


    /**
     * Set by CommentHeaderProvider.createHeaderView, not by view binding, so it stays null until
     * the header is inflated; onStrategyLoaded checks for that.
     */
    public WebView webView;

    public LinearLayout favorLayout;
    public ImageView favorIcon;
    public TextView favorNum;

    public LinearLayout praiseLayout;
    public ImageView praiseIcon;
    public TextView praiseNum;
    public LinearLayout shareLayout;

    public LinearLayout allCommentsGroup;
    public TextView commentNum;

    public RadioButton sortNewButton;
    public RadioButton sortHotButton;
    public LinearLayout complaintLayout;

    public String strategyId; // 游戏攻略id
    /**
     * Null until the first onStrategyLoaded with data; click handling and the favor and praise
     * callbacks test it before touching it.
     */
    public StrategyInfo strategyInfo; // 游戏攻略信息

    public CommentListAdapter commentAdapter; //评论适配器

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_strategy_detail;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            strategyId = intent.getStringExtra(STRATEGY_ID_EXTRA);
            ActionReporter.report("OPEN_STRATEGY_DETAIL", strategyId);
        }
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new CommentHeaderProvider(this);
    }

    @Override
    public StrategyCommentPresenter createPresenter() {
        return new StrategyCommentPresenter(this, strategyId);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        commentAdapter = new CommentListAdapter(CommentListAdapter.TYPE_STRATEGY, strategyId);
        return commentAdapter;
    }

    @Override
    public void onItemClick(int position, CommentInfo data) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("游戏攻略");
        // The bottom bar is hidden once at creation, so a config change after this point does not
        // bring it back.
        if (isCommentHidden()) {
            mLayoutBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStrategyLoaded(StrategyInfo strategyInfo) {
        // A null result is ignored, which leaves any earlier content and the header state as they
        // were.
        if (strategyInfo == null) {
            return;
        }
        // 再次加载时延迟2秒
        if (webView != null) {
            // The delay depends on the previous value, so it is computed before strategyInfo is
            // reassigned: the first load renders at once (0 ms), and any later load waits 2000 ms.
            // The runnable uses the parameter, not the field, so it renders the HTML from this
            // call.
            long delay = this.strategyInfo != null ? 2000 : 0;
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadDataWithBaseURL(null, strategyInfo.getHtml(), "text/html", "utf-8", null);
                }
            }, delay);
        }
        // Assigned before the two update calls because they read the field without a null check.
        this.strategyInfo = strategyInfo;
        updateFavorView();
        updatePraiseView();
    }

    @Override
    public void setFavored(boolean isFavored) {
        if (strategyInfo != null) {
            strategyInfo.setIsFavor(isFavored ? 1 : 0);
            showToast(isFavored ? "收藏成功" : "取消收藏成功");
            updateFavorView();
        }
        BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
    }

    @Override
    public void onPraiseSucceeded() {
        if (strategyInfo != null) {
            strategyInfo.setIsPraise(1);
            // The count is bumped locally rather than reloaded, so a praise count of 7 shows as 8
            // right after the callback.
            strategyInfo.setPraiseNum(strategyInfo.getPraiseNum() + 1);
            updatePraiseView();
        }
    }

    @Override
    public void onLoadData(PageResult<CommentInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        updateCommentCount(data);
        refreshCommentsIfVisible();
    }

    /**
     * Empties the adapter after each load or refresh when comments are hidden, so pages fetched
     * from the server never stay on screen.
     */
    public final void refreshCommentsIfVisible() {
        if (isCommentHidden()) {
            commentAdapter.clear();
        }
    }

    public final boolean isCommentHidden() {
        OtherConfigInfo info = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // A missing config counts as "shown". Only a commentHidden value of exactly 1 hides the
        // comments.
        return info != null && info.getCommentHidden() == 1;
    }

    @Override
    public void onRefreshData(PageResult<CommentInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        updateCommentCount(data);
        refreshCommentsIfVisible();
    }

    public final void updateCommentCount(PageResult<CommentInfo> data) {
        // Runs on every load and refresh, which resyncs the sort radio buttons with the
        // presenter's applied sort type after a sort change.
        updateSortChecked();
        if (data != null) {
            // The label uses the server's total, not the number of loaded rows: a total of 5 shows
            // 5 in the parentheses even when only one page is loaded.
            commentNum.setText("全部评论（" + data.getTotalNum() + "）");
        }
    }

    /**
     * Called only from createHeaderView after webView is found, because it dereferences webView
     * directly.
     */
    public final void initWebView() {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new JumpWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);//支持JS
        settings.setDefaultTextEncodingName("utf-8");//設置文本編碼
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true); //自动加载图片
    }

    /**
     * Requires a non-null strategyInfo and an inflated header. Each of the four views switches
     * between its "favored" and plain resources on the same isFavor == 1 test.
     */
    public final void updateFavorView() {
        favorIcon.setBackgroundResource(strategyInfo.getIsFavor() == 1 ? R.drawable.app_ic_favor_light_no_padding : R.drawable.app_ic_favor_gray_no_padding);
        favorNum.setText(strategyInfo.getIsFavor() == 1 ? "已收藏" : "收藏");
        favorNum.setTextColor(getResources().getColor(strategyInfo.getIsFavor() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        mBtnFavor.setBackgroundResource(strategyInfo.getIsFavor() == 1 ? R.drawable.app_ic_favor_pressed : R.drawable.app_selector_favor);
    }

    public final void updatePraiseView() {
        praiseIcon.setBackgroundResource(strategyInfo.getIsPraise() == 1 ? R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        // For a praised strategy with 12 praises the text is the praised prefix followed by 12;
        // otherwise it is just 12.
        String praise = strategyInfo.getIsPraise() == 1 ? "已赞" : "";
        praiseNum.setText(praise + strategyInfo.getPraiseNum());
        praiseNum.setTextColor(getResources().getColor(strategyInfo.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        mBtnPraise.setBackgroundResource(strategyInfo.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
    }

    @Override
    @OnClick({R.id.btn_favor, R.id.btn_praise, R.id.btn_share, R.id.layout_comment})
    public void onClick(View v) {
        // Two id sets reach this method: the bottom-bar buttons through the view binding, and the
        // header layouts and sort buttons through listeners set in createHeaderView. That is why
        // the paired ids share one branch.
        switch (v.getId()) {
            case R.id.btn_favor:
            case R.id.layout_favor: {
                // Logged-out users get a toast and the login screen. The early return skips the
                // report.
                if (!UserManager.isLoggedIn()) {
                    showToast("请先登录");
                    JumpNavigator.openLogin();
                    return;
                }
                if (strategyInfo == null) {
                    break;
                }
                // The requested state is the opposite of the current one: isFavor 0 asks to favor,
                // and any other value asks to unfavor. The UI changes only when setFavored is
                // called back.
                presenter.setStrategyFavor(strategyId, strategyInfo.getIsFavor() == 0);
                ActionReporter.report("ACTION_CLICK_STRATEGY_DETAIL_COLLECT", strategyId);
                break;
            }
            case R.id.btn_praise:
            case R.id.layout_praise: {
                if (!UserManager.isLoggedIn()) {
                    showToast("请先登录");
                    JumpNavigator.openLogin();
                    return;
                }
                if (strategyInfo == null) {
                    break;
                }
                // Praise only goes one way: a second tap shows a toast and never reaches the
                // presenter.
                if (strategyInfo.getIsPraise() == 0) {
                    presenter.praiseStrategy(strategyId);
                    ActionReporter.report("ACTION_CLICK_STRATEGY_DETAIL_PRAISE", strategyId);
                } else {
                    showToast("点赞1次就够啦~");
                }
                break;
            }
            case R.id.btn_share:
            case R.id.layout_share:
                if (strategyInfo != null) {
                    // Sharing needs no login, but it does nothing until the strategy has loaded.
                    ShareDialog.share(this, strategyInfo.getShareInfo());
                }
                break;
            case R.id.layout_comment:
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    return;
                }
                // The first argument 2 and the two nulls are passed to the comment screen as they
                // stand.
                JumpNavigator.openSubmitComment(2, strategyId, null, null);
                ActionReporter.report("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT", strategyId);
                break;
            case R.id.layout_complaint:
                JumpNavigator.openServiceIssueList(8, "举报投诉");
                break;
            case R.id.rbtn_sort_new:
                // The radio state is first set from the sort type already applied. The refresh
                // spinner is shown while the presenter switches, and the buttons are resynced when
                // updateCommentCount runs after the refreshed page.
                updateSortChecked();
                swipeRefreshLayout.setRefreshing(true);
                presenter.setSortType(CommentSortType.NEW);
                break;
            case R.id.rbtn_sort_hot:
                updateSortChecked();
                swipeRefreshLayout.setRefreshing(true);
                presenter.setSortType(CommentSortType.HOT);
                break;
            default:
                break;
        }
    }

    public final void updateSortChecked() {
        // Every sort type other than HOT checks the "new" button.
        if (presenter.getAppliedSortType() == CommentSortType.HOT) {
            sortHotButton.setChecked(true);
        } else {
            sortNewButton.setChecked(true);
        }
    }

    /**
     * Navigation inside the strategy HTML is intercepted. Every path returns true, so the WebView
     * itself never follows a link. Only a link on the matching host that carries a jumpdata
     * parameter leads anywhere, through the app's jump dispatcher.
     */
    public static class JumpWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    //如果是特殊协议, 截取jumpData数据进行跳转
                    String host = Uri.parse(url).getHost();
                    // The host is compared without regard to case. A link on any other host, or
                    // one without jumpdata, is consumed and ignored.
                    if ("api.host.example".equalsIgnoreCase(host) && url.contains("jumpdata=")) {
                        // Everything after "jumpdata=" (its 9 characters are skipped), including
                        // any later parameters, is URL-decoded and parsed as JSON jump data.
                        String jumpData = URLDecoder.decode(url.substring(url.indexOf("jumpdata=") + 9));

                        if (!TextUtils.isEmpty(jumpData)) {
                            JumpNavigator.dispatchJump(JumpInfo.fromJson(jumpData));
                        }

                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }


    /**
     * 自定义空视图处理
     */
    public static class CommentHeaderProvider extends BaseEmptyHolder<CommentInfo> {

        /**
         * A soft reference lets the provider fall back to the base views if the activity has been
         * collected, rather than holding it strongly.
         */
        public final SoftReference<StrategyDetailActivity> activityRef;

        public CommentHeaderProvider(StrategyDetailActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("赶紧留下你的想法吧");
            // Paging beyond the first page is turned off at the list level.
            setLoadMoreEnabled(false);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            StrategyDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }

            View headerView = View.inflate(activity, R.layout.app_view_header_strategy_detail, null);
            // Fills the activity's public view fields from the header layout. The update methods
            // and click handling depend on these being set.
            activity.webView = headerView.findViewById(R.id.view_webview);

            activity.favorLayout = headerView.findViewById(R.id.layout_favor);
            activity.favorIcon = headerView.findViewById(R.id.iv_favor);
            activity.favorNum = headerView.findViewById(R.id.tv_favor_num);

            activity.praiseLayout = headerView.findViewById(R.id.layout_praise);
            activity.praiseIcon = headerView.findViewById(R.id.iv_praise);
            activity.praiseNum = headerView.findViewById(R.id.tv_praise_num);

            activity.shareLayout = headerView.findViewById(R.id.layout_share);
            //判断是否可以分享
            activity.allCommentsGroup = headerView.findViewById(R.id.layout_all_comments_group);
            // Share and the comment group are hidden together with the comments, at inflation time
            // only.
            if (activity.isCommentHidden()) {
                activity.shareLayout.setVisibility(View.GONE);
                activity.allCommentsGroup.setVisibility(View.GONE);
            }

            activity.complaintLayout = headerView.findViewById(R.id.layout_complaint);

            activity.commentNum = headerView.findViewById(R.id.tv_comment_num);
            activity.sortNewButton = headerView.findViewById(R.id.rbtn_sort_new);
            activity.sortHotButton = headerView.findViewById(R.id.rbtn_sort_hot);

            // The activity is the listener for these views, so their ids go through the same
            // onClick switch as the bound buttons.
            activity.favorLayout.setOnClickListener(activity);
            activity.praiseLayout.setOnClickListener(activity);
            activity.shareLayout.setOnClickListener(activity);
            activity.complaintLayout.setOnClickListener(activity);
            activity.sortNewButton.setOnClickListener(activity);
            activity.sortHotButton.setOnClickListener(activity);

            activity.initWebView();
            return headerView;
        }

        @Override
        public View createEmptyView() {
            StrategyDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }

            if (activity.isCommentHidden()) {
                // An empty layout is used in place of the "leave a comment" empty view while
                // comments are hidden.
                return new LinearLayout(activity);
            }

            // A 300 dp empty view with this provider's empty text, tied to the activity's recycler
            // view.
            return LoadingHelper.EmptyViewBuilder.create(1).setRecyclerView(activity.recyclerView).setHeight(AppUtils.dpToPx(300f)).setTip(getEmptyText()).build();
        }
    }
}
