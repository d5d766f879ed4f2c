// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuichat.util;

/** Words shown in place of a message that is not text. */
public class ChatMessageParser {

    public static String getMsgTypeStr(int elemType) {
        switch (elemType) {
            case 2:
                return "[自定义消息]";
            case 3:
                return "[图片]";
            case 4:
                return "[语音]";
            case 5:
                return "[视频]";
            case 6:
                return "[文件]";
            default:
                return "[消息]";
        }
    }
}
