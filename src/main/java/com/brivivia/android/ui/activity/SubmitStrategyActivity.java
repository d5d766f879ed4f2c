/*
 * Screen for composing a guide post with a title, body text and up to nine local photos shown in a
 * three-column grid. initView gives the grid adapter and the photo picker one shared path list, so
 * each picked photo lands in the list the grid shows and later goes out with the post. The submit
 * button follows the body text only. The click handler checks both fields before passing
 * everything to the presenter's sendComment. The presenter's onSendStart, onSendSuccess and
 * onSendFailed drive the loading dialog, and both back routes ask for confirmation when either
 * field has text.
 */
package com.brivivia.android.ui.activity;

import app.dialog.MessageDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.BroadcastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.helper.UserPhotoPicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core.LoadingDialogManager;

import app.core2.SdkState;

import app.helper.AppUtils;

import app.presenter2.CommentTemplatePresenter;

import model.CommentTemplateResult;

import java.util.ArrayList;
import java.util.List;

public class SubmitStrategyActivity extends BaseTitleActivity<CommentTemplatePresenter> implements
    CommentTemplatePresenter.CommentTemplateView {

  /**
   * Key for the id of the content the guide belongs to; getIntentData reads it and the value is
   * forwarded to sendComment.
   */
  public static String EXTRA_CONTENT_ID = "KEY_CONTENT_ID";
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.et_title)
  public EditText mEtTitle;
  @BindView(R.id.et_content)
  public EditText mEtContent;
  @BindView(R.id.tv_title_text_submit)
  public Button mTvTitleTextSubmit;
  public UserPhotoPicker mUserPhotoPicker;
  public GridImageAdapter mCircleGridAdapter;
  /**
   * Shared by the grid adapter, the picker callback and the submit call; it starts empty and gains
   * one path per picked photo.
   */
  public List<String> mPhotoLocalPaths = new ArrayList<>();
  public String contentId;


  @Override
  public int getLayoutId() {
    return R.layout.app_activity_submit_strategy;
  }

  @Override
  public CommentTemplatePresenter createPresenter() {
    return new CommentTemplatePresenter(this);
  }

  @Override
  public void onBackClick() {
    confirmExitIfDirty();
  }

  /**
   * Back presses go through the same draft check, confirmExitIfDirty, instead of finishing directly.
   */
  @Override
  public void onBackPressed() {
    confirmExitIfDirty();
  }

  /**
   * Dirty means either the title or the body has text; photos alone do not count, so a draft with
   * only images exits without asking.
   */
  public final void confirmExitIfDirty() {
    if ((mEtTitle != null && !TextUtils.isEmpty(mEtTitle.getText().toString()))
        || (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString()))) {
      MessageDialog dialog = new MessageDialog(this, "你有未提交的内容，确认放弃吗？");
      dialog.setCancelText("再想想");
      dialog.setConfirmButton("放弃吧", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      dialog.show();
    } else {
      finish();
    }
  }


  @Override
  public void getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      contentId = intent.getStringExtra(EXTRA_CONTENT_ID);
    }
  }

  @Override
  public void onActionModeFinished(ActionMode mode) {
    super.onActionModeFinished(mode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }


  public final void initView() {
    this.setBackButtonText(true, "取消");

    int maxSelectNum = 9;
    // Three columns and a cap of nine allow at most three full rows of thumbnails.
    GridLayoutManager manager = new GridLayoutManager(SdkState.getAppContext(), 3);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.addItemDecoration(
        new GridDivider(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(5.0F)));
    // The lambda lets the adapter open the picker dialog through pickImages.
    mCircleGridAdapter = new GridImageAdapter(this, () -> this.pickImages());
    mCircleGridAdapter.setImages(mPhotoLocalPaths);
    mCircleGridAdapter.setMaxCount(maxSelectNum);
    mRecyclerView.setAdapter(mCircleGridAdapter);
    // 初始化图片选取
    mUserPhotoPicker = new UserPhotoPicker(false, new UserPhotoPicker.PhotoResultCallback() {
      @Override
      public void onPhotoPicked(String localPath) {
        mPhotoLocalPaths.add(localPath);
        mCircleGridAdapter.notifyDataSetChanged();
      }
    });

    setTitleText("写攻略");
    mTvTitleTextSubmit.setVisibility(View.VISIBLE);
    // Stays disabled until the body has at least one character; the title is not watched, so an
    // empty title is caught only in onViewClicked.
    mTvTitleTextSubmit.setEnabled(false);
    mEtContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        mTvTitleTextSubmit.setEnabled(editable.length() > 0);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so the picker can handle the results of screens it started; without this, its
    // onPhotoPicked callback is not reached from here.
    mUserPhotoPicker.onActivityResultHandled(requestCode, resultCode, data);
  }

  private void pickImages() {
    mUserPhotoPicker.showPhotoDialog();
  }

  @Override
  public void onTemplateLoaded(CommentTemplateResult result) {

  }

  @Override
  public void onSendStart() {
    LoadingDialogManager.getInstance().show("正在提交中...");
  }

  @Override
  public void onSendSuccess() {
    LoadingDialogManager.getInstance().dismiss();
    showToast("发表成功");
    // Two broadcasts go out before finishing: the post-sent action and the action that asks for
    // refreshed user info.
    BroadcastHelper.send(new Intent(Actions.SEND_COMMENT_SUCCESS));
    BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
    finish();
  }

  @Override
  public void onSendFailed() {
    // Only closes the loading dialog, leaving the title, body and photos in place for another try.
    LoadingDialogManager.getInstance().dismiss();

  }

  @OnClick(R.id.tv_title_text_submit)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_title_text_submit:
        // Checks run title first, then body, and stop at the first empty one with its own toast.
        String title = mEtTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
          showToast("标题不可为空");
          break;
        }
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
          showToast("内容不可为空");
          break;
        }
        // The fixed leading number, the empty string and the zero float are passed as they stand;
        // the photo list goes along in pick order.
        presenter.sendComment(4, contentId, "", title, content, mPhotoLocalPaths, 0.0F);
        break;
    }
  }


}
