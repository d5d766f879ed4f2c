/*
 * Builds a text page entirely from intent extras. The title also serves as the page name for
 * stats, and a flag decides whether the message is parsed as HTML or shown as plain text. An
 * optional extra line can end in clickable link text. Tapping that text reports a click event when
 * a view name was passed, then dispatches the passed jump. No presenter is used: createContentView
 * inflates the binding, and onSetupViews does all the rest.
 */
package com.brivivia.android.ui2.common;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivivia.android.databinding.AppActivityCommonMessageBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.core.JumpNavigator;
import app.page.BaseReceiverPresenter;
import stat.StatReporter;

/**
 * A page of text: the title, the message (HTML or plain), and an extra line whose link text opens
 * the jump it came with.
 */
public class AppMessageActivity extends BaseTitleActivity<BaseReceiverPresenter> {

    public AppActivityCommonMessageBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityCommonMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // The page has no presenter, so none is created.
        return null;
    }

    @Override
    public void onSetupViews() {
        String title = getIntent().getStringExtra("INTENT_TITLE");
        String content = getIntent().getStringExtra("INTENT_CONTENT");
        setTitleText(title);
        setPageName(title);
        // A missing message becomes empty, so both the HTML parse and the plain setText always get
        // a string.
        if (content == null) {
            content = "";
        }
        binding.messageText.setText(getIntent().getBooleanExtra("INTENT_IS_HTML_TEXT", false)
                ? Html.fromHtml(content) : content);

        String extra = getIntent().getStringExtra("INTENT_EXT_TEXT");
        String jumpText = getIntent().getStringExtra("INTENT_JUMP_TEXT");
        final JumpInfo jumpInfo = getIntent().getParcelableExtra("INTENT_JUMP_INFO");
        final boolean underline = getIntent().getBooleanExtra("INTENT_JUMP_TEXT_HAS_UNDERLINE", false);
        final String clickViewName = getIntent().getStringExtra("INTENT_CLICK_EVENT_VIEW_NAME");
        // The extra text starts the line, and the link text is appended after it, so the span
        // covers only the appended part. For example, extra "See " (4 chars) plus jump text
        // "terms" puts the span on 4..9.
        SpannableStringBuilder builder = new SpannableStringBuilder(extra == null ? "" : extra);
        if (!TextUtils.isEmpty(jumpText)) {
            int start = builder.length();
            builder.append(jumpText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (!TextUtils.isEmpty(clickViewName)) {
                        StatReporter.report(getPageName(), getPageTitle(), clickViewName);
                    }
                    if (jumpInfo != null) {
                        JumpNavigator.dispatchJump(jumpInfo);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // The link is drawn in a fixed orange and is underlined only when the intent
                    // asked for it.
                    paint.setColor(Color.parseColor("#FF6A00"));
                    paint.setUnderlineText(underline);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without the link movement method the ClickableSpan would not receive taps; it is set
            // only when a link exists.
            binding.extraText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        binding.extraText.setText(builder);
        // When there is neither extra text nor jump text the builder is empty and the whole line
        // is hidden.
        binding.extraText.setVisibility(builder.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
