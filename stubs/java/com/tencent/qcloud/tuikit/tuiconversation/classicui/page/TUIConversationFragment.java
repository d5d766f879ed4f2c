// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's group conversations, reloaded on every resume. A long press shows the
 * menu that initPopMenuAction and the add*PopMenuAction hooks fill (empty here).
 */
public class TUIConversationFragment extends Fragment {

    public ConversationLayout mConversationLayout;
    public final List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ServiceInitializer.init(inflater.getContext());
        mConversationLayout = new ConversationLayout(inflater.getContext());
        mConversationLayout.setOnRowListener(new ConversationLayout.OnRowListener() {
            @Override
            public void onClick(View view, int position, ConversationInfo info) {
                onItemClick(view, position, info);
            }

            @Override
            public void onLongClick(View view, ConversationInfo info) {
                onItemLongClick(view, info);
            }
        });
        return mConversationLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    /** Reads the conversation list from the IM and shows it. */
    public void loadConversations() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_GROUP);
        // All group conversations are requested in one call, from position 0 with
        // Integer.MAX_VALUE as the count. The result's next position and finished flag are not
        // read, so no later page is ever loaded.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, Integer.MAX_VALUE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<ConversationInfo> infos = new ArrayList<>();
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            infos.add(new ConversationInfo(conversation));
                        }
                        if (mConversationLayout != null) {
                            mConversationLayout.setConversations(infos);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (mConversationLayout != null) {
                            mConversationLayout.setConversations(new ArrayList<ConversationInfo>());
                        }
                    }
                });
    }

    /**
     * This body is empty in this stub, so tapping a row opens no chat unless a subclass overrides
     * it.
     */
    public void onItemClick(View view, int position, ConversationInfo messageInfo) {
    }

    /** Builds the menu for the row and shows it; a picked entry is run and the list reloaded. */
    public void onItemLongClick(View view, final ConversationInfo messageInfo) {
        initPopMenuAction(messageInfo);
        addDeletePopMenuAction();
        addMarkUnreadPopMenuAction(messageInfo.getUnRead() > 0);
        if (mConversationPopActions.isEmpty()) {
            return;
        }
        final List<PopMenuAction> actions = new ArrayList<>(mConversationPopActions);
        actions.sort((a, b) -> Integer.compare(b.getWeight(), a.getWeight()));
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        for (int i = 0; i < actions.size(); i++) {
            menu.getMenu().add(0, i, i, actions.get(i).getActionName());
        }
        final int position = mConversationLayout.getConversations().indexOf(messageInfo);
        menu.setOnMenuItemClickListener((MenuItem item) -> {
            PopMenuAction action = actions.get(item.getItemId());
            if (action.getActionClickListener() != null) {
                action.getActionClickListener().onActionClick(position, messageInfo);
            }
            loadConversations();
            return true;
        });
        menu.show();
    }

    public void initPopMenuAction(ConversationInfo conversationInfo) {
        mConversationPopActions.clear();
    }

    /**
     * This body is empty in this stub, as is addMarkUnreadPopMenuAction. Without an override,
     * initPopMenuAction clears the list and nothing refills it, so onItemLongClick returns before
     * showing any menu.
     */
    public void addDeletePopMenuAction() {
    }

    public void addMarkUnreadPopMenuAction(boolean isUnread) {
    }

    /** Drops the group's row from the list. */
    public void deleteGroupConversion(String groupId) {
        if (mConversationLayout == null || groupId == null) {
            return;
        }
        List<ConversationInfo> rest = new ArrayList<>();
        for (ConversationInfo info : mConversationLayout.getConversations()) {
            if (!groupId.equals(info.getId())) {
                rest.add(info);
            }
        }
        mConversationLayout.setConversations(rest);
    }
}
