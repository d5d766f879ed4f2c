/*
 * A feedback form with a content field and a contact field, submitted through the presenter. The
 * submit button passes contact, then content, to ContactPresenter.submit. The presenter's view
 * callbacks swap the scroll view for a loading state and back, and success shows a toast and
 * closes the page. The title's right icon returns straight to the game.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.presenter.ContactPresenter;

import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

public class FeedbackActivity extends BaseTitleActivity<ContactPresenter>
    implements ContactPresenter.ContactView, View.OnClickListener {

  public LoadingHelper loadingHelper;
  public ScrollView contentScroll;
  public EditText contentInput;
  public EditText contactInput;
  public Button submitButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText(getString(ResourceIds.StringIds.title_feedback));
    showTitleIcon(ResourceIds.IdRes2.iv_title_right, new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        AppContextHolder.returnToGame();
      }
    });
    initView();
  }

  @Override
  public ContactPresenter createPresenter() {
    return new ContactPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return ResourceIds.LayoutIds.activity_feedback;
  }

  public final void initView() {
    contentScroll = findViewById(ResourceIds.IdRes2.scroll_view);
    contentInput = findViewById(ResourceIds.IdRes2.et_content);
    contactInput = findViewById(ResourceIds.IdRes2.et_contact);
    submitButton = findViewById(ResourceIds.IdRes2.btn_submit);
    submitButton.setOnClickListener(this);
    // Wraps the scroll view, so showLoading covers the form and showContent restores it. It must
    // exist before any presenter callback arrives.
    loadingHelper = new LoadingHelper(contentScroll);
  }

  @Override
  public void showLoading() {
    loadingHelper.showLoading();
  }

  @Override
  public void onSuccess() {
    loadingHelper.showContent();
    showToast("提交成功");
    finish();
  }

  @Override
  public void onFailure() {
    // On failure the form is only restored, keeping the typed text. No message is shown here.
    loadingHelper.showContent();
  }

  @Override
  public void onClick(View v) {
    if (v == submitButton) {
      // Contact goes first and content second. Both are sent exactly as typed, including empty
      // strings.
      presenter.submit(contactInput.getText().toString(), contentInput.getText().toString());
    }
  }
}
