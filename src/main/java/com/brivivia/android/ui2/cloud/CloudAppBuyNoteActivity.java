/*
 * Shows a purchase note, passed in the intent as an HTML string, on a title-bar screen that uses
 * no presenter.
 */
package com.brivivia.android.ui2.cloud;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.page.BaseReceiverPresenter;

import com.brivivia.android.databinding.AppCloudBuyNoteBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

public class CloudAppBuyNoteActivity extends BaseTitleActivity {

    public AppCloudBuyNoteBinding binding;
    public String buyNote;

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = AppCloudBuyNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // Null when the extra is missing, and the view is then left as inflated.
        buyNote = getIntent().getStringExtra("INTENT_KEY_BUY_NOTE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        // A non-empty note is turned by Html.fromHtml into styled text before it is shown.
        if (!TextUtils.isEmpty(buyNote)){
            binding.tvDesc.setText(Html.fromHtml(buyNote));
        }
    }
}
