// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** Taps on a chat row; positions count the list's header row as 0. */
public interface OnItemClickListener {

    void onMessageClick(View view, int position, TUIMessageBean messageInfo);

    void onUserIconClick(View view, int position, TUIMessageBean messageInfo);

    void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo);

    void onMessageLongClick(View view, int position, TUIMessageBean messageInfo);

    void onTextSelected(View view, int position, TUIMessageBean messageInfo);

    void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo);

    void onMessageReadStatusClick(View view, TUIMessageBean messageBean);
}
