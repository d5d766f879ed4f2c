/*
 * Runs a group chat screen on top of the TUIKit base chat fragment. onCreateView reads the group
 * and an optional gift from the arguments, and only when a group is present does it run initView.
 * initView wires the title bar, the message list, send interception, the report listener, a
 * delayed gift dialog, a shortcut bar child fragment and a config presenter. The config result
 * arrives in onConfigLoaded, which fills groupProfile, appId, ruleText and complaints for the
 * click listeners to read later, and pushes notice data into the shortcut bar. Every send path
 * passes through checkLoginAndRealName, and some presenter callbacks close the hosting activity.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.bean.GroupProfileInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import app.core.JumpNavigator;

import app.user.UserManager;

import app.imgroup.GroupChatConfigPresenter;

import app.group.dialog.GroupGiftDialog;
import app.group.dialog.GroupReportDialog;

import im.ComplaintItem;
import im.GroupDetail;
import im.GroupMember;

import java.util.List;

/**
 * 群聊页面
 */
public class GroupChatFragment extends TUIBaseChatFragment implements 
        GroupChatConfigPresenter.GroupChatConfigView {

    public static final String TAG = GroupChatFragment.class.getSimpleName();

    /**
     * Never created here; it arrives through setPresenter and must be set before initView runs, or
     * the chat view is given null and sendMessages drops batches.
     */
    public GroupChatPresenter presenter;
    public GroupInfo groupInfo;
    public GiftInfo giftInfo;
    /**
     * This field and the three below it stay null until onConfigLoaded runs, so clicks made
     * earlier see null rule text, no app id and no complaint list.
     */
    public String ruleText;
    public String appId;
    public GroupProfileInfo groupProfile;
    public List<ComplaintItem> complaints;
    public GroupChatConfigPresenter configPresenter;
    
    // 快捷栏Fragment
    public ShortcutBarFragment shortcutBar;

    /**
     * Reads the group as a Serializable under "chatInfo" and the gift as a Parcelable under
     * "GAME_GIFT_INFO"; either key may be absent and leave its field null.
     */
    public final void readArguments(Bundle bundle) {
        groupInfo = (GroupInfo) bundle.getSerializable("chatInfo");
        giftInfo = bundle.getParcelable("GAME_GIFT_INFO");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The super call runs first so baseView exists; when the arguments or the group are
        // missing, the bare base view is returned and no listener, shortcut bar or config
        // presenter is set up.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        readArguments(bundle);
        if (groupInfo == null) {
            return baseView;
        }
        initView();
        return baseView;
    }

    @Override
    public void initView() {
        super.initView();
        
        // 设置标题栏
        setupTitleBar();
        
        // 设置聊天界面
        setupChatView();
        
        // 设置举报监听
        setupComplaintListener(chatView);
        
        // 延迟显示礼包弹窗
        showGiftDialogDelayed();
        
        // 初始化快捷栏
        shortcutBar = ShortcutBarFragment.newInstance(groupInfo.getId());
        // initView dereferences groupInfo.getId() directly, which holds only because onCreateView
        // skips this method when groupInfo is null. The shortcut bar replaces whatever is in
        // layout_shortcut_bar, and commitAllowingStateLoss lets the commit go through even after
        // state was saved.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_shortcut_bar, shortcutBar)
                .commitAllowingStateLoss();
        
        // 初始化配置Presenter
        configPresenter = new GroupChatConfigPresenter(this, groupInfo.getId());
        
        // The shortcut bar is created before this call so onConfigLoaded can push notices into it;
        // results come back through the GroupChatConfigView callbacks, onConfigLoaded or
        // onConfigError.
        configPresenter.loadGroupConfig();
    }

    /**
     * 设置标题栏
     */
    public final void setupTitleBar() {
        // 右侧设置按钮
        titleBar.setRightIcon(R.drawable.app_im_chat_right);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupInfo == null) {
                    return;
                }
                
                String groupId = groupInfo.getId();
                // Picks the face URL from the server profile first, then from groupInfo, then
                // falls back to an empty string. For example, with groupProfile still null and
                // groupInfo holding a URL, the groupInfo URL is used.
                String faceUrl = groupProfile != null && !TextUtils.isEmpty(groupProfile.getFaceUrl()) 
                    ? groupProfile.getFaceUrl() 
                    : (!TextUtils.isEmpty(groupInfo.getFaceUrl()) ? groupInfo.getFaceUrl() : "");
                String groupName = groupInfo.getChatName();
                boolean topChat = groupInfo.isTopChat();
                // The boolean from getMessageReceiveOption is passed on as the do-not-disturb
                // flag.
                boolean notDisturb = groupInfo.getMessageReceiveOption();
                GroupSettingConfigInfo settingConfigInfo = new GroupSettingConfigInfo();
                settingConfigInfo.setGroupId(groupId);
                settingConfigInfo.setGroupImg(faceUrl);
                settingConfigInfo.setGroupName(groupName);
                settingConfigInfo.setTopChat(topChat);
                settingConfigInfo.setNotDisturb(notDisturb);
                settingConfigInfo.setRuleText(ruleText);
                JumpNavigator.openGroupSetting(settingConfigInfo);
            }
        });
        
        // 标题点击
        titleBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // appId is set only by onConfigLoaded when a profile is present, so title clicks
                // do nothing before the config loads.
                if (!TextUtils.isEmpty(appId)) {
                    JumpNavigator.openGameDetailDefault(appId, "");
                }
            }
        });
    }

    /**
     * 设置聊天界面
     */
    public final void setupChatView() {
        // The presenter receives the group before the chat view gets its chat info; with a null
        // presenter only the chat view is configured.
        chatView.setPresenter(presenter);
        if (presenter != null) {
            presenter.setGroupInfo(groupInfo);
        }
        chatView.setChatInfo(groupInfo);
        
        // 设置消息点击监听
        chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
                // 消息点击
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
                // 头像点击
            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
                // 长按头像，添加@
                String userID = messageInfo.getV2TIMMessage().getSender();
                // Inserts the sender's nick name and user ID into the input as a mention.
                String userName = messageInfo.getV2TIMMessage().getNickName();
                chatView.getInputLayout().addInputText(userName, userID);
            }

            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                // 长按消息，显示菜单
                chatView.getMessageLayout().showItemPopMenu(
                    position - 1, 
                    messageInfo, view);
            }

            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
                // 文本选择
                chatView.getMessageLayout().setSelectedPosition(position);
                // Selects the clicked position, then opens the same popup menu as a long click,
                // with the position minus one.
                chatView.getMessageLayout().showItemPopMenu(
                    position - 1, 
                    messageInfo, view);
            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
                // 重新编辑撤回消息
            }
            
            @Override
            public void onMessageReadStatusClick(View view, TUIMessageBean messageBean) {
                // 消息已读状态点击
            }
        });
        
        // 设置发送消息拦截
        chatView.getInputLayout().setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessages(List<TUIMessageBean> messageInfos) {
                // 群多条消息
                if (checkLoginAndRealName()) {
                    // A true result means the user was sent to login or real-name verification, so
                    // the batch is dropped and not queued.
                    return;
                }
                if (presenter == null) {
                    return;
                }
                presenter.sendMessages(messageInfos);
            }

            @Override
            public void sendMessage(TUIMessageBean message) {
                // 群消息
                if (checkLoginAndRealName()) {
                    return;
                }
                // Reply messages go through sendReplyMessage and all others through sendMessage,
                // both with the same false flag.
                if (message instanceof com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean) {
                    chatView.sendReplyMessage(message, false);
                } else {
                    chatView.sendMessage(message, false);
                }
            }

            // Runs the same check as the send methods, so calling it also navigates and shows a
            // toast when the user is blocked.
            @Override
            public boolean isInterceptSendMsg(TUIMessageBean message) {
                // 未登录或未实名时拦截
                return checkLoginAndRealName();
            }

            @Override
            public void scrollToEnd() {
                // 发送消息时触发滑动到底部
                chatView.scrollToEnd();
            }
        });
    }

    /**
     * 延迟显示礼包弹窗
     */
    public final void showGiftDialogDelayed() {
        // The dialog appears only when the arguments carried a gift and the root view exists.
        if (giftInfo == null) {
            return;
        }
        
        if (baseView == null) {
            return;
        }
        
        // Posted 500 ms later on the root view; the run re-checks that the activity is alive,
        // because the screen may be gone by then.
        baseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SdkUtil.isAlive(getActivity())) {
                    new GroupGiftDialog(getActivity(), giftInfo).show();
                }
            }
        }, 500);
    }

    /**
     * 检查登录和实名认证
     * 
     * @return true表示拦截，false表示通过
     */
    public final boolean checkLoginAndRealName() {
        // Login is checked before real-name state. Only a state equal to exactly 1 passes, so 0 or
        // any other value opens identity collection. A true return means the action is blocked.
        if (!UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
            ToastUtil.show("请先登录");
            return true;
        }
        
        if (UserManager.getCurrentUser().getRealNameState() != 1) {
            JumpNavigator.openIdentityCollect();
            ToastUtil.show("请先实名认证");
            return true;
        }
        
        return false;
    }

    /**
     * After super, detaches the adapter from the message list, removes its views and clears the
     * recycled view pool, then releases the config presenter. Both steps share one try, so an
     * exception in the list cleanup skips the release; any exception is printed and swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        try {
            if (chatView != null && chatView.getMessageLayout() != null) {
                chatView.getMessageLayout().setAdapter(null);
                chatView.getMessageLayout().removeAllViews();
                chatView.getMessageLayout().removeAllViewsInLayout();
                chatView.getMessageLayout().getRecycledViewPool().clear();
            }
            
            if (configPresenter != null) {
                configPresenter.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ChatInfo getChatInfo() {
        // GroupInfo is a ChatInfo, so the group is returned as it is; this is null when the
        // arguments had no group.
        return groupInfo;
    }

    @Override
    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 设置举报监听
     *
     * @param chatView 聊天View
     */
    public final void setupComplaintListener(final ChatView chatView) {
        // The report dialog opens only when the group id is non-empty and the message is non-null;
        // complaints may still be null if the config has not loaded.
        chatView.setSomeBusinessApiListener(new ChatView.SomeBusinessApiListener() {
            @Override
            public void ComplaintMessage(IMMessageInfo messageInfo) {
                if (groupInfo != null
                        && !TextUtils.isEmpty(groupInfo.getId())
                        && messageInfo != null) {
                    new GroupReportDialog(getActivity(), groupInfo.getId(), messageInfo, complaints).show();
                }
            }
        });
    }

    // ==================== GroupChatConfigPresenter.GroupChatConfigView ====================

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginFailed(String errorMsg) {
    }

    @Override
    public void onConfigLoaded(GroupDetail groupDetail) {
        // A null detail leaves all fields unchanged. The profile and appId are replaced only when
        // a profile is present, but ruleText and complaints are overwritten even with null.
        if (groupDetail == null) {
            return;
        }
        
        if (groupDetail.getGroupProfile() != null) {
            groupProfile = groupDetail.getGroupProfile();
            appId = groupProfile.getAppId();
        }
        
        ruleText = groupDetail.getRuleText();
        complaints = groupDetail.getComplaints();
        
        // 同步数据到 ShortcutBarFragment
        try {
            if (shortcutBar != null) {
                // Unread notice ids are set before updateRedPoint so the red point reflects them.
                // Exceptions from the shortcut bar are printed and swallowed.
                shortcutBar.setUnreadNotices(groupDetail.getNoticeIds());
                shortcutBar.updateRedPoint();
                GroupMember groupMember = groupDetail.getGroupUser();
                if (groupMember != null) {
                    // The join time is multiplied from seconds to milliseconds, for example 1,000
                    // becomes 1,000,000; the long literal makes the product a long.
                    shortcutBar.setNoticeId(groupMember.getInsertTime() * 1000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigError(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    @Override
    public void onAccountBlocked(String reason) {
        // Closes the hosting activity when one is attached; a detached fragment ignores the event.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onKickedOffline() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onMemberKicked(String groupId) {
        // Finishes only when the event's group id matches this fragment's group, so an event for
        // another group is ignored.
        if (getActivity() != null && !TextUtils.isEmpty(groupInfo.getId()) 
                && groupInfo.getId().equals(groupId)) {
            getActivity().finish();
        }
    }

    @Override
    public void onMemberLeft(String groupId) {
        if (getActivity() != null && !TextUtils.isEmpty(groupInfo.getId()) 
                && groupInfo.getId().equals(groupId)) {
            getActivity().finish();
        }
    }

    @Override
    public void onGroupDismissed(String groupId) {
    }
}
