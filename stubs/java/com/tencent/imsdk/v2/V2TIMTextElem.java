// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/** The text of a text message. */
public class V2TIMTextElem implements Serializable {

    String text;

    public String getText() {
        return text;
    }
}
