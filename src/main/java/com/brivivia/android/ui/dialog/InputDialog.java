/*
 * Collects typed text in a BaseMvpDialog. The setters only store the hint, text, line count,
 * gravity and input type, and createContentView applies them to a new EditText, so they take
 * effect only if called before the content view is created. The confirm button hands the trimmed
 * text to the listener.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.dialog3.BaseMvpDialog;

import com.brivivia.android.R;

/**
 * A dialog with one text field (the sale form's title, role description and second password):
 * the confirm button hands the typed text to the listener.
 */
public class InputDialog extends BaseMvpDialog {
    public EditText inputView;
    public String hintText;
    public String contentText;
    public int lineCount = 1;
    /**
     * -1 means unset, in which case createContentView keeps the EditText's own gravity or input
     * type.
     */
    public int inputGravity = -1;
    public int inputType = -1;
    public OnInputConfirmListener inputConfirmListener;

    public InputDialog(Context context) {
        super(context);
        setCancelText("取消");
        setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputConfirmListener != null) {
                    // Before the field exists, the listener gets "". Otherwise it gets the text
                    // with leading and trailing whitespace removed.
                    inputConfirmListener.onConfirm(inputView == null ? "" : inputView.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public View createContentView() {
        inputView = new EditText(getContext());
        // A fixed id lets the platform save and restore the field's text with the view state.
        inputView.setId(R.id.et_content);
        inputView.setHint(hintText);
        inputView.setText(contentText);
        // setMinLines sets the starting height, so the field can still grow past lineCount lines.
        inputView.setMinLines(lineCount);
        if (inputGravity >= 0) {
            inputView.setGravity(inputGravity);
        }
        if (inputType >= 0) {
            inputView.setInputType(inputType);
        }
        return inputView;
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * The field's android.text.InputType (3: a phone number).
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * The text typed so far ("" before the dialog is shown).
     */
    public String getInputText() {
        // Unlike the confirm path, this text is returned untrimmed.
        return inputView == null ? "" : inputView.getText().toString();
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    @Override
    public void setContentGravity(int gravity) {
        super.setContentGravity(gravity);
        // Kept for the EditText as well, and applied only when the content view is next created.
        this.inputGravity = gravity;
    }

    public void setOnInputConfirmListener(OnInputConfirmListener listener) {
        this.inputConfirmListener = listener;
    }

    public interface OnInputConfirmListener {
        void onConfirm(String text);
    }
}
