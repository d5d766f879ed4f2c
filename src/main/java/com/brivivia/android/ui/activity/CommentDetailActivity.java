/*
 * Shows one comment as a fixed header above a paged list of its replies, with a praise button and
 * an entry point for replying. The comment id arrives in the launching intent and is passed to
 * both the presenter and the reply adapter. The nested empty-view provider builds the header and
 * stores its list and count views into this activity, so showHeaderComment and updateCommentCount
 * depend on that header having been created first. The presenter sends the header comment, page
 * results, praise success and deletion events back through the view callbacks.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import java.lang.ref.SoftReference;

import app.presenter2.CommentListPresenter;

import app.user.UserManager;

import holder.BaseEmptyHolder;

import app.sdk.LoadingHelper;

import app.helper.AppUtils;

import util.BroadcastHelper;

/**
 * 评论详情页
 */
public class CommentDetailActivity extends BaseListActivity<CommentListPresenter, CommentInfo>
    implements CommentListPresenter.CommentListView, View.OnClickListener {

  /**
   * Intent extra key that holds the id of the comment whose replies this page lists; read in
   * getIntentData.
   */
  public static String COMMENT_ID_KEY = "KEY_COMMENT_ID";

  // 评论ID
  public String commentId;

  public CommentInfo comment;

  public AppInfo appInfo;
  public UserInfo userInfo;

  public TextView commentCountView;
  public RecyclerView headerRecyclerView;

  @BindView(R.id.tv_comment)
  public TextView mTvComment;
  @BindView(R.id.btn_praise)
  public AlphaButton mBtnPraise;
  @BindView(R.id.tv_praise_num)
  public TextView mTvPraiseNum;
  @BindView(R.id.ll_input_comment)
  public LinearLayout mLayoutInputComment;

  public CommentListAdapter commentAdapter;

  /**
   * Both stay empty until showHeaderComment copies them from the comment's app info; while appId
   * is empty, the reply entry in onClick does nothing.
   */
  public String appId = "";
  public String appName = "";
  /**
   * Passed to the reply screen as the floor number; stays 1 until showHeaderComment sets it to the
   * header comment's type.
   */
  public int floorNum = 1;

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_comment_detail;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("评价详情");
  }

  @Override
  public void getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      // Without the extra, commentId stays null, and createPresenter and createAdapter receive
      // null.
      commentId = intent.getStringExtra(COMMENT_ID_KEY);
    }
  }

  @Override
  public CommentListPresenter createPresenter() {
    return new CommentListPresenter(this, commentId);
  }

  @Nullable
  @Override
  public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
    return new CommentListAdapter(CommentListAdapter.TYPE_REPLY, commentId);
  }

  @Override
  public ListContract.EmptyViewProvider createListConfig() {
    return new CommentDetailViewProvider(this);
  }

  @Override
  public void onItemClick(int position, CommentInfo data) {

  }

  @Override
  public void onLoadData(PageResult<CommentInfo> result, boolean isLastPage) {
    super.onLoadData(result, isLastPage);
    // Both paging paths update the header count from the same result, so the total stays current
    // after loading more and after a pull to refresh.
    updateCommentCount(result);
  }

  @Override
  public void onRefreshData(PageResult<CommentInfo> result, boolean isLastPage) {
    super.onRefreshData(result, isLastPage);
    updateCommentCount(result);
  }

  @Override
  public void showHeaderComment(CommentInfo commentInfo) {
    if (commentInfo == null) {
      return;
    }
    comment = commentInfo;
    appInfo = commentInfo.getAppInfo();
    userInfo = comment.getUserInfo();
    if (appInfo != null) {
      appName = appInfo.getAppName();
      appId = appInfo.getAppId();
    }
    if (!TextUtils.isEmpty(appName)) {
      setTitleText(appName);
    }

    // Vertical scrolling is turned off so the one-item header list sizes to its content and the
    // outer reply list does all the scrolling.
    LinearLayoutManager manager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    headerRecyclerView.setLayoutManager(manager);
    commentAdapter = new CommentListAdapter(CommentListAdapter.TYPE_COMMENT, appId);
    commentAdapter.addData(comment);
    headerRecyclerView.setAdapter(commentAdapter);

    updatePraiseState();
    floorNum = comment.getType();
  }

  @Override
  public void onCommentDeleted(CommentInfo commentInfo) {
    if (commentInfo == null) {
      return;
    }
    // Only deleting the comment this page is about closes the page; deleting one of its replies
    // leaves it open.
    if (!TextUtils.isEmpty(commentInfo.getCommentId()) && TextUtils
        .equals(commentInfo.getCommentId(), commentId)) {
      finish();
    }
  }

  public final void updateCommentCount(PageResult<CommentInfo> result) {
    if (result != null) {
      // A total of 12 makes the header read 全部回复（12）; a null result keeps the previous text.
      commentCountView.setText("全部回复（" + result.getTotalNum() + "）");
    }
  }

  @OnClick({R.id.tv_comment, R.id.btn_praise, R.id.ll_input_comment})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_input_comment:
      case R.id.tv_comment:
        if (!UserManager.isLoggedIn()) {
          JumpNavigator.openLogin();
        } else if (!TextUtils.isEmpty(appId) && userInfo != null) {
          JumpNavigator.openSubmitComment(floorNum, appId, commentId, "请教楼主");

        }
        break;
      case R.id.btn_praise:
        if (!UserManager.isLoggedIn()) {
          JumpNavigator.openLogin();
        } else {
          presenter.praiseComment(commentId);
        }
        break;
    }
  }

  @Override
  public void onPraiseSuccess() {
    if (comment != null) {
      // Marks the local copy as praised and raises its count, for example from 4 to 5. It then
      // broadcasts the updated comment under PRAISE_COMMENT_SUCCESS so other screens showing it
      // can update.
      comment.setIsPraise(1);
      comment.setPraiseNum(comment.getPraiseNum() + 1);

      Intent intent = new Intent(Actions.PRAISE_COMMENT_SUCCESS);
      intent.putExtra("commentInfo", comment);
      BroadcastHelper.send(intent);

      updatePraiseState();
    }

  }

  /**
   * An isPraise of 1 means praised: the pressed icon, the link colour and a disabled button stop a
   * second praise. Any other value shows the selector icon, the content colour and an enabled
   * button.
   */
  public final void updatePraiseState() {
    mBtnPraise.setBackgroundResource(comment.getIsPraise() == 1
        ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
    mBtnPraise.setEnabled(comment.getIsPraise() != 1);
    mTvPraiseNum.setText(String.valueOf(comment.getPraiseNum()));
    int colorId = (comment.getIsPraise() == 1 ? R.color.ppx_text_link
        : R.color.ppx_text_content);
    mTvPraiseNum.setTextColor(getResources().getColor(colorId));
  }

  /**
   * These static accessors let the nested provider reach the inherited list and callback; both
   * recycler accessors return the same list.
   */
  public static RecyclerView getListRecycler(CommentDetailActivity activity) {
    return activity.recyclerView;
  }

  public static ListContract.ListCallback getListHelper(CommentDetailActivity activity) {
    return activity.listCallback;
  }

  public static RecyclerView getEmptyViewRecycler(CommentDetailActivity activity) {
    return activity.recyclerView;
  }

  /**
   * Holds the activity through a SoftReference; once it has been cleared, the header and empty
   * views fall back to the base class versions.
   */
  public static class CommentDetailViewProvider extends BaseEmptyHolder<CommentInfo> {

    public final SoftReference<CommentDetailActivity> activityRef;

    public CommentDetailViewProvider(CommentDetailActivity activity) {
      super(CommentDetailActivity.getListRecycler(activity), CommentDetailActivity.getListHelper(activity));
      setShowFooter(true);
      setFooterText("本APP是有底线的");
      setEmptyText("有问题快来请教楼主~");
      activityRef = new SoftReference<>(activity);
    }

    @Override
    public View createHeaderView() {
      CommentDetailActivity activity = activityRef.get();
      if (activity == null) {
        return super.createHeaderView();
      }
      View headerView = View
          .inflate(activity, R.layout.app_view_header_comment_detail, null);
      // Hands the header's inner list and count view to the activity, which fills them in
      // showHeaderComment and updateCommentCount.
      activity.headerRecyclerView = (RecyclerView) headerView
          .findViewById(R.id.recycler_view);
      activity.commentCountView = (TextView) headerView
          .findViewById(R.id.tv_comment_num);
      return headerView;
    }

    @Override
    public View createEmptyView() {
      CommentDetailActivity activity = activityRef.get();
      if (activity == null) {
        return super.createEmptyView();
      }
      // The empty view is attached to the reply list, sized to 400dp and given an opaque white
      // background.
      View emptyView = LoadingHelper.EmptyViewBuilder.create(1)
          .setRecyclerView(CommentDetailActivity.getEmptyViewRecycler(activity))
          .setHeight(AppUtils.dpToPx(400.0F))
          .setTip(
              getEmptyText()).build();
      emptyView.setBackgroundColor(0xFFFFFFFF);
      return emptyView;
    }
  }

}
