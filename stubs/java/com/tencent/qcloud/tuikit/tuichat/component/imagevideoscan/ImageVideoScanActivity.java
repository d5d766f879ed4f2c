// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

/**
 * The picture and video viewer: the in-memory IM holds no media, so this plain screen names the
 * kind of message it was opened for ("open_message_scan").
 */
public class ImageVideoScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        Object extra = getIntent().getSerializableExtra("open_message_scan");
        if (extra instanceof TUIMessageBean && ((TUIMessageBean) extra).getV2TIMMessage() != null) {
            text.setText(ChatMessageParser.getMsgTypeStr(((TUIMessageBean) extra).getV2TIMMessage().getElemType()));
        }
        setContentView(text);
    }
}
