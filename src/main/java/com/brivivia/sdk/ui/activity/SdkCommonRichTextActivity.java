/*
 * Shows a title and an HTML body taken from the "KEY_TITLE" and "KEY_CONTENT" intent extras. The
 * page has no presenter.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.page.BaseReceiverPresenter;

public class SdkCommonRichTextActivity extends BaseSideTitleActivity {
    public String title;
    public String content;
    public TextView contentView;
    @Override
    public void getIntentData() {
        super.getIntentData();
        try {
            content = getIntent().getStringExtra("KEY_CONTENT");
            title = getIntent().getStringExtra("KEY_TITLE");

        } catch (Exception e) {
        
        }
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.business_sdk_activity_richtext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = findViewById(ResourceIds.IdRes2.tv_rich_content);
        // Title and body are applied only when non-empty. Otherwise the views keep what the layout
        // gives them.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
            setTitleText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(Html.fromHtml("" + content));
        }
    }
}
