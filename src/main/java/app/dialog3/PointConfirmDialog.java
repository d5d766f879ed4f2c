/*
 * createContentView builds the message view from the layout set with setMessageLayout, or as a
 * plain TextView, and keeps a reference to it. Each setter stores its value and calls bindMessage.
 * bindMessage does nothing until that view exists; after that it combines message and content and
 * applies gravity, size, colour, weight and the line limit. onCreate binds once after the base
 * class has added the view, so values set before showing still apply.
 */
package app.dialog3;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import app.dialog.CommonDialog;

/**
 * A dialog that shows a message (base of MessageDialog): the message sits in the layout given to
 * setMessageLayout (its tv_dialog_message) under the title, centred unless a gravity or type 3
 * says otherwise.
 */
public class PointConfirmDialog extends CommonDialog {

    public String message;
    /** The text given at construction; a message set later goes on a line above it (MessageDialog clears that line). */
    public String content;
    /**
     * 0 means a plain TextView is created instead of inflating a layout.
     */
    public int messageLayoutId;
    /**
     * 0 or less keeps the view's size. The value is in sp, as TextView.setTextSize takes it.
     */
    public float messageTextSize;
    public boolean messageBold;
    public int messageColor;
    public boolean htmlEnabled;
    public int messageLines;
    public TextView messageView;

    public PointConfirmDialog(Context context, String message) {
        super(context);
        this.content = message;
    }

    public void setMessage(String message) {
        this.message = message;
        bindMessage();
    }

    /**
     * Read in createContentView, so it must be set before the dialog is shown.
     */
    public void setMessageLayout(int layoutId) {
        this.messageLayoutId = layoutId;
    }

    public void setMessageTextSize(float size) {
        this.messageTextSize = size;
        bindMessage();
    }

    public void setMessageBold(boolean bold) {
        this.messageBold = bold;
        bindMessage();
    }

    public void setMessageColor(int color) {
        this.messageColor = color;
        bindMessage();
    }

    /**
     * At most this many lines of the message show.
     */
    public void setMessageLines(int lines) {
        this.messageLines = lines;
        bindMessage();
    }

    /**
     * The message is HTML.
     */
    public void setHtmlEnabled(boolean htmlEnabled) {
        this.htmlEnabled = htmlEnabled;
        bindMessage();
    }

    @Override
    public View createContentView() {
        View view = messageLayoutId != 0
                ? LayoutInflater.from(getContext()).inflate(messageLayoutId, null, false)
                : new TextView(getContext());
        // The inflated layout must be a TextView or contain tv_dialog_message. Otherwise
        // messageView is null and nothing is ever bound.
        messageView = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(R.id.tv_dialog_message);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindMessage();
    }

    public void bindMessage() {
        if (messageView == null) {
            return;
        }
        // Message "A" with content "B" gives "A\nB", or "A<br>B" when HTML is on. When only one of
        // them is set, that one is shown alone.
        String text = TextUtils.isEmpty(message) ? content
                : TextUtils.isEmpty(content) ? message : message + (htmlEnabled ? "<br>" : "\n") + content;
        messageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Null text becomes an empty string, so setText never receives null.
        messageView.setText(text == null ? "" : htmlEnabled ? Html.fromHtml(text) : text);
        // An explicit content gravity wins. Otherwise type 3 aligns the message to the start and
        // every other type centres it.
        int gravity = contentGravity >= 0 ? contentGravity : type == 3 ? Gravity.START : Gravity.CENTER;
        messageView.setGravity(gravity);
        if (messageTextSize > 0) {
            messageView.setTextSize(messageTextSize);
        }
        if (messageColor != 0) {
            messageView.setTextColor(messageColor);
        }
        // Always applied, so turning bold off resets the weight to normal.
        messageView.setTypeface(null, messageBold ? Typeface.BOLD : Typeface.NORMAL);
        // 0 or less leaves the current limit, so a later 0 does not lift a limit already set.
        if (messageLines > 0) {
            messageView.setMaxLines(messageLines);
        }
    }
}
