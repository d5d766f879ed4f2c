/*
 * Screen for writing a question about an app, or an answer to an existing one; which one depends
 * on whether a question id arrives in the launching intent. onCreate reads the intent and sets the
 * title, hint and tips panel for that mode. A text watcher turns the submit button on once the
 * text is long enough. Submitting hands the app id, question id and text to the presenter, whose
 * showSubmitLoading, onQaSubmitted and onQaSubmitFailed callbacks open and close the loading
 * dialog. The title-bar back action asks for confirmation while unsent text remains.
 */
package com.brivivia.android.ui.activity;

import app.dialog.MessageDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.BroadcastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.JumpNavigator;
import app.core.LoadingDialogManager;

import app.presenter2.QaSubmitPresenter;

/**
 * 编写/回答问题
 */
public class SubmitQAActivity extends BaseTitleActivity<QaSubmitPresenter>
        implements QaSubmitPresenter.QaSubmitView {

  /**
   * Intent extra keys read by getIntentData; callers put the app id under the first and, for
   * answers, the question id under the second.
   */
  public static String EXTRA_APP_ID = "KEY_APP_ID";
  public static String EXTRA_QA_ID = "KEY_QA_ID";
  @BindView(R.id.et_content)
  public EditText mEtContent;
  @BindView(R.id.tv_service)
  public TextView mTvService;
  @BindView(R.id.layout_tips)
  public LinearLayout mLayoutTips;
  @BindView(R.id.tv_title_text_submit)
  public Button mTvTitleTextSubmit;
  /**
   * Null or empty means ask mode and anything else means answer mode; it is checked in onCreate
   * and again on every text change.
   */
  public String qaId;
  public String appId;

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_submit_qa;
  }

  @Override
  public QaSubmitPresenter createPresenter() {
    return new QaSubmitPresenter(this);
  }

  @Override
  public void onBackClick() {
    // Only non-empty text triggers the discard dialog; its confirm button finishes the activity,
    // while cancelling keeps the draft.
    if (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString())) {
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
      appId = intent.getStringExtra(EXTRA_APP_ID);
      qaId = intent.getStringExtra(EXTRA_QA_ID);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before the mode check below, because qaId stays null until the extras are read.
    getIntentData();
    setBackButtonText(true, "取消");
    // Example: launched with only KEY_APP_ID, qaId is null, so the screen shows the asking title,
    // hint and tips panel.
    if (TextUtils.isEmpty(qaId)) {
      setTitleText("提问");
      mEtContent.setHint("请输入您的提问，关于游戏玩法类问题，系统将邀请资深玩家为您解答。");
      mLayoutTips.setVisibility(View.VISIBLE);
    } else {
      setTitleText("回答");
      mEtContent.setHint("请认真回答哦，被评为精华奖励300积分");
      mLayoutTips.setVisibility(View.GONE);
    }
    mTvTitleTextSubmit.setVisibility(View.VISIBLE);
    // Starts disabled; only the watcher below turns it on.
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
        // Questions need at least 10 characters and answers at least one: in ask mode, 9 typed
        // characters keep the button off and the 10th enables it.
        if (TextUtils.isEmpty(qaId)) {
          mTvTitleTextSubmit.setEnabled(editable.length() >= 10 );
        } else {
          mTvTitleTextSubmit.setEnabled(editable.length() > 0);
        }
      }
    });
  }


  @Override
  public void showSubmitLoading() {
    LoadingDialogManager.getInstance().show("正在提交中...");
  }

  @Override
  public void onQaSubmitted() {
    LoadingDialogManager.getInstance().dismiss();
    showToast("提交成功");
    // Broadcast before finishing so that receivers of this action learn of the new entry.
    BroadcastHelper.send(new Intent(Actions.SUBMIT_QA_SUCCESS));
    finish();
  }

  @Override
  public void onQaSubmitFailed() {
    // Only the loading dialog is closed; the text stays so the user can submit again.
    LoadingDialogManager.getInstance().dismiss();
  }

  @OnClick({R.id.tv_service, R.id.tv_title_text_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_service:
        JumpNavigator.openServiceCenter(getSourceInfo());
        break;
      case R.id.tv_title_text_submit:
        // Checks only for empty text; the 10-character rule from the watcher is not rechecked
        // here.
        if (TextUtils.isEmpty(mEtContent.getText().toString())) {
          showToast("内容不可为空");
          break;
        }
        presenter.submitQa(appId, qaId, mEtContent.getText().toString());
        break;
    }
  }
}
