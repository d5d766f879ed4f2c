// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/**
 * A chat page: title bar, the box's shortcut bar (a frame with the app's id layout_shortcut_bar)
 * and the chat view. Subclasses name the chat and its presenter and call initView.
 */
public class TUIBaseChatFragment extends Fragment {

    public View baseView;
    public TitleBarLayout titleBar;
    public ChatView chatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ServiceInitializer.init(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout shortcutBar = new FrameLayout(context);
        int id = context.getResources().getIdentifier("layout_shortcut_bar", "id", context.getPackageName());
        shortcutBar.setId(id != 0 ? id : View.generateViewId());
        root.addView(shortcutBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        chatView = new ChatView(context);
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        baseView = root;
        return root;
    }

    /** Titles the page with the chat's name; back closes it. */
    public void initView() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo != null) {
            titleBar.setTitle(chatInfo.getChatName());
        }
        titleBar.setOnLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    public ChatInfo getChatInfo() {
        return null;
    }

    public GroupChatPresenter getPresenter() {
        return null;
    }
}
