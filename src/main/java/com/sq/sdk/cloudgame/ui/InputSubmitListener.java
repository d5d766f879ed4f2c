/*
 * Handles the done and send keys of a soft keyboard for an EditText of CloudJoinLivePlayActivity.
 * On either key it hides the keyboard using the field's window token, logs the entered text, and
 * then empties the field.
 */
package com.sq.sdk.cloudgame.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import log.Logger;

public class InputSubmitListener implements TextView.OnEditorActionListener {
    public final CloudJoinLivePlayActivity activity;
    public final EditText editText;

    public InputSubmitListener(CloudJoinLivePlayActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //判断是否是"完成"或"发送"键
        boolean isDone = actionId == EditorInfo.IME_ACTION_DONE;
        // Other IME actions leave the keyboard and the text untouched.
        if (isDone || actionId == EditorInfo.IME_ACTION_SEND) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            Logger.debug("CloudJoinLivePlayActivity", "etHkInput returns input: " + editText.getText().toString());

            //不管空不空都清空
            editText.setText("");

        }
        // Returns true for every action, including ones that are not handled above, so the editor
        // always treats the action as consumed.
        return true;
    }
}
