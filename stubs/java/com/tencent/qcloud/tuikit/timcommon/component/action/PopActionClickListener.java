// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.timcommon.component.action;

/** Called when a pop-menu entry is picked, with the row's position and data. */
public interface PopActionClickListener {

    void onActionClick(int position, Object data);
}
