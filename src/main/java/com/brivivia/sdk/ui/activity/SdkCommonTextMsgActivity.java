/*
 * Shows a title and a text body from intent extras. The body is rendered as HTML only when
 * "INTENT_IS_HTML_TEXT" is true, and as plain text otherwise.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.page.BaseReceiverPresenter;

/**
 * 通用文字信息页面
 */
public class SdkCommonTextMsgActivity extends BaseSideTitleActivity {
  
    // 标题
    public String title;
    // 内容文本
    public String content;
    // 内容是否为Html
    public boolean htmlEnabled;

    @Override
    public void getIntentData() {
      super.getIntentData();
      try {
         title = getIntent().getStringExtra("INTENT_TITLE");
         content = getIntent().getStringExtra("INTENT_CONTENT");
         // A missing flag defaults to false, so the body is shown as plain text.
         htmlEnabled = getIntent().getBooleanExtra("INTENT_IS_HTML_TEXT", false);
     }catch(Exception e){
         e.printStackTrace();
     }
  }


    public final void initView(){
      // The title is set even when it is null. The body is set only when non-empty, so an empty
      // body leaves the text view as the layout defines it.
      setTitleText(title);
      TextView tv = findViewById(ResourceIds.IdRes2.tv_msg_content);
        if (!TextUtils.isEmpty(content)) {
            if(htmlEnabled){
                tv.setText(Html.fromHtml(content));
            }else{
                tv.setText(content);
            }
          
        }
    }
    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.business_sdk_activity_text_msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
