/*
 * Turns the URL links in HTML text into tap targets: setText, and linkify for text already set,
 * swap each URLSpan for an underline-free ClickableSpan whose tap goes to onLinkClick. onLinkClick
 * hands the raw link to the listener when one is set, else sends http and https links to
 * JumpNavigator.openWebPageDefault and tries parseJump on anything else. parseJump accepts JSON as
 * written, then URL-decoded, then Base64-decoded, and gives null when none yields an object.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.JumpInfo;

import java.net.URLDecoder;

import app.core.JumpNavigator;

/**
 * Text view whose HTML links can be tapped. A link opens the page it names through JumpNavigator:
 * an http(s) address as a web page, otherwise the link is a JumpInfo (JSON, as written or
 * encoded) dispatched as a jump. A LinkClickListener, when set, receives the link instead.
 */
public class LinkTextView extends TextView {

    public interface LinkClickListener {
        void onClick(String link);
    }

    public LinkClickListener linkClickListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLinkOnClickCallBack(LinkClickListener listener) {
        this.linkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only spanned text holding URL links is converted; plain text keeps the buffer type asked
        // for and the movement method is left as it was.
        if (text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), URLSpan.class).length > 0) {
            super.setText(toClickable((Spanned) text), BufferType.SPANNABLE);
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            super.setText(text, type);
        }
    }

    /**
     * Makes the links of the current text tappable.
     */
    public void linkify() {
        CharSequence text = getText();
        if (text instanceof Spanned) {
            // Unlike setText, this sets LinkMovementMethod even when the text holds no links.
            super.setText(toClickable((Spanned) text), BufferType.SPANNABLE);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public Spannable toClickable(Spanned text) {
        // Spans are swapped on a copy, so the text passed in keeps its URLSpans.
        SpannableString result = new SpannableString(text);
        for (URLSpan span : result.getSpans(0, result.length(), URLSpan.class)) {
            final String link = span.getURL();
            int start = result.getSpanStart(span);
            int end = result.getSpanEnd(span);
            // Removing the URLSpan leaves one clickable span per range, so only onLinkClick
            // handles the tap.
            result.removeSpan(span);
            result.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onLinkClick(link);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public void onLinkClick(String link) {
        if (linkClickListener != null) {
            linkClickListener.onClick(link);
            return;
        }
        // Null is checked only after the listener, so a set listener may receive null.
        if (link == null) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            JumpNavigator.openWebPageDefault(link);
            return;
        }
        JumpInfo jumpInfo = parseJump(link);
        if (jumpInfo != null) {
            JumpNavigator.dispatchJump(jumpInfo);
        }
    }

    /**
     * The JumpInfo a link carries: JSON as written, URL-encoded or Base64-encoded.
     */
    public static JumpInfo parseJump(String link) {
        String json = link.trim();
        try {
            // Example: "%7B%22a%22%3A1%7D" becomes {"a":1} in this step.
            if (!json.startsWith("{")) {
                json = URLDecoder.decode(json, "UTF-8").trim();
            }
            if (!json.startsWith("{")) {
                // Base64 is applied to the original link, not to the URL-decoded text; any
                // decoding or parse error is caught and gives null.
                json = new String(Base64.decode(link, Base64.DEFAULT), "UTF-8").trim();
            }
            return json.startsWith("{") ? JumpInfo.fromJson(json) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
