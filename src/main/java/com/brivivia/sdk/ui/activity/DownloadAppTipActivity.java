/*
 * A dialog-style activity that shows a download tip from a DownloadAppTipInfo passed under
 * "INTENT_KEY_DATA_INFO". It finishes at once if that extra is missing. When getIsMailingChannel()
 * is 1 it shows the rich panel: HTML tips, a download button hidden when the package is already
 * installed, and a contact button hidden when there is no service QQ. Otherwise the normal panel
 * shows the tips and the button text. Every handled click ends the activity, and "no remind" also
 * turns the tip off in settings. The download buttons also open the app's short URL through WeChat
 * and log an event, and the contact button opens a QQ chat.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import stats.JumpHandler;

import app.util2.SdkSettings;

public class DownloadAppTipActivity extends Activity implements View.OnClickListener {

  public View normalPanel;
  public View richPanel;
  public TextView normalTitleText;
  public TextView richContentText;
  public TextView normalNoRemindText;
  public TextView richNoRemindText;

  public AlphaButton normalConfirmButton;
  public AlphaButton richConfirmButton;
  public AlphaButton closeButton;
  public AlphaButton contactServiceButton;
  public ImageView closeIcon;

  public DownloadAppTipInfo tipInfo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is added, so this call comes before
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    tipInfo = getIntent().getParcelableExtra("INTENT_KEY_DATA_INFO");
    if (tipInfo == null) {
      finish();
      return;
    }

    // A transparent window together with finish-on-outside-touch makes the page behave like a
    // dialog over the previous screen.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    setFinishOnTouchOutside(true);
    setContentView(ResourceIds.LayoutIds.activity_download_app_tip);

    normalPanel = findViewById(ResourceIds.IdRes2.layout_normal);
    richPanel = findViewById(ResourceIds.IdRes2.layout_rich);
    normalTitleText = findViewById(ResourceIds.IdRes2.tv_normal_tips);
    richContentText = findViewById(ResourceIds.IdRes2.tv_rich_tips);
    normalNoRemindText = findViewById(ResourceIds.IdRes2.tv_not_remind_normal);
    richNoRemindText = findViewById(ResourceIds.IdRes2.tv_not_remind_rich);
    normalConfirmButton = findViewById(ResourceIds.IdRes2.btn_download_normal);
    richConfirmButton = findViewById(ResourceIds.IdRes2.btn_download_rich);

    closeButton = findViewById(ResourceIds.IdRes2.btn_close);
    contactServiceButton = findViewById(ResourceIds.IdRes2.btn_contact_service);
    closeIcon = findViewById(ResourceIds.IdRes2.iv_tip_close);

    normalNoRemindText.setOnClickListener(this);
    richNoRemindText.setOnClickListener(this);

    normalConfirmButton.setOnClickListener(this);
    richConfirmButton.setOnClickListener(this);

    closeButton.setOnClickListener(this);
    contactServiceButton.setOnClickListener(this);
    closeIcon.setOnClickListener(this);

    // setFlags replaces the paint's whole flag set, leaving only underline.
    normalNoRemindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    richNoRemindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    boolean isRichTip = tipInfo.getIsMailingChannel() == 1;
    normalPanel.setVisibility(isRichTip ? View.GONE : View.VISIBLE);
    richPanel.setVisibility(isRichTip ? View.VISIBLE : View.GONE);
    if (isRichTip) {
      // Concatenating with "" turns a null tip into the text "null" instead of passing null to
      // fromHtml. The same applies to the button text.
      richContentText.setText(Html.fromHtml("" + tipInfo.getTips()));
      richConfirmButton.setText(Html.fromHtml("" + tipInfo.getDownloadBtnTxt()));
      richConfirmButton.setVisibility(
          SdkUtil.isPackageInstalled(tipInfo.getPackageName()) ? View.GONE : View.VISIBLE);
      contactServiceButton.setVisibility(TextUtils.isEmpty(tipInfo.getServiceQq()) ? View.GONE : View.VISIBLE);
    } else {
      normalTitleText.setText(Html.fromHtml("" + tipInfo.getTips()));
      normalConfirmButton.setText(Html.fromHtml("" + tipInfo.getDownloadBtnTxt()));
    }
  }

  @Override
  public void onClick(View v) {
    if (v == normalNoRemindText || v == richNoRemindText) {
      SdkSettings.getAppInstance().setShowDownloadAppTip(false);
      finish();
    } else if (v == normalConfirmButton || v == richConfirmButton) {
      // 跳转链接，再关闭
      if (tipInfo.getAppInfo() != null && !TextUtils.isEmpty(tipInfo.getAppInfo().getShortUrl())) {
        SdkUtil.openWechatUrl(tipInfo.getAppInfo().getShortUrl());
        JumpHandler.onEvent("充值完成下载提示弹窗");
      }
      finish();
    } else if (v == closeButton || v == closeIcon) {
      finish();
    } else if (v == contactServiceButton) {
      // The second argument is passed as an empty string.
      SdkUtil.openQqChat(tipInfo.getServiceQq(), "");
      finish();
    }
  }
}
