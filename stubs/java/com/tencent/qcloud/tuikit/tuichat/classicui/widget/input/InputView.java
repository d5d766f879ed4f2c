// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.util.List;

/** The chat's input: a text field and a send button that hands a text message to the page's handler. */
public class InputView extends LinearLayout {

    /** The page's hooks for sending. */
    public interface MessageHandler {

        void sendMessages(List<TUIMessageBean> messageInfos);

        void sendMessage(TUIMessageBean message);

        boolean isInterceptSendMsg(TUIMessageBean message);

        void scrollToEnd();
    }

    final EditText input;
    final Button send;
    MessageHandler messageHandler;

    public InputView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setId(context.getResources().getIdentifier("et_bottom_input", "id", context.getPackageName()));
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        send = new Button(context);
        send.setText("发送");
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> sendInput());
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Puts "@name " into the field at the cursor. */
    public void addInputText(String name, String userId) {
        String mention = "@" + (TextUtils.isEmpty(name) ? userId : name) + " ";
        int at = Math.max(input.getSelectionStart(), 0);
        input.getText().insert(at, mention);
    }

    public EditText getInputText() {
        return input;
    }

    /** Sends the typed text, if any, and clears the field. */
    void sendInput() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        TUIMessageBean bean = new TextMessageBean();
        bean.setV2TIMMessage(V2TIMManager.getMessageManager().createTextMessage(text));
        input.setText("");
        messageHandler.sendMessage(bean);
        messageHandler.scrollToEnd();
    }
}
