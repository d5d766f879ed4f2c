/*
 * Builds its layout in code: a single frame whose generated id receives the chat fragment.
 */
package app.imchat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ui2.im_group.GroupChatFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/**
 * Hosts the group chat page: the GroupChatFragment gets the intent's "chatInfo" (GroupInfo) and
 * "GAME_GIFT_INFO" as its arguments and a chat presenter before its view is made.
 */
public class GroupChatActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        GroupChatFragment fragment = new GroupChatFragment();
        // Null extras become an empty Bundle, so the fragment never gets null arguments.
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        // Set before the transaction commits, so the presenter is in place when the fragment
        // creates its view.
        fragment.setPresenter(new GroupChatPresenter());
        // commitAllowingStateLoss lets the commit go through even if the activity's state was
        // already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(content.getId(), fragment)
                .commitAllowingStateLoss();
    }
}
