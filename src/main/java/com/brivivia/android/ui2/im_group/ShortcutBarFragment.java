/*
 * Shortcut bar with a customer-service entry and a group-notice entry. A red dot appears on the
 * notice entry when any id in unreadNotices is not yet marked read for groupId, and while the dot
 * is visible the notice view shakes again every few seconds. updateRedPoint recomputes the dot,
 * and it runs from the visibility listener registered in onViewCreated, which also cancels a
 * pending shake when the fragment is destroyed. setUnreadNotices and setNoticeId supply the data
 * from outside.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.JumpNavigator;

import app.im.GroupNoticeReadManager;

import log.Logger;

import app.page.BaseReceiverPresenter;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.List;

/**
 * 聊天栏快捷工具栏封装
 */
public class ShortcutBarFragment extends BaseMvpFragment  implements View.OnClickListener{
    public View customerServiceView;
    public View noticeView;
    public View redPointView;
    public String groupId;  //群组id
    public List<String> unreadNotices;
    public long noticeId; //公告Id

    /**
     * Only the group id goes into the arguments; the notices and the notice id have to be set
     * afterwards through the setters.
     */
    public static ShortcutBarFragment newInstance(final String groupId) {
        ShortcutBarFragment fragment = new ShortcutBarFragment();
        Bundle args = new Bundle();
        args.putString("INTENT_GROUP_ID", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields an empty string, which isAllNoticeRead treats as all read.
            groupId = bundle.getString("INTENT_GROUP_ID", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_short_bar, container, false);
    }

    // 所有公告均已读（或无需检查）时返回true
    public final boolean isAllNoticeRead() {
        // With no group id there is nothing to check, so the dot stays hidden.
        if (TextUtils.isEmpty(groupId)) {
            return true;
        }
        List<String> notices = unreadNotices;
        // A null or empty list also counts as all read.
        if (notices != null && notices.size() != 0) {
            for (String item : notices) {
                // Stops at the first notice that the read manager does not report as read for this
                // group.
                if (!GroupNoticeReadManager.getInstance().isRead(groupId, item)) {
                    Logger.debug("IMLOG", "有任意公告，未读，返回");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Stops once the red dot is hidden; otherwise it plays the shake animation and reschedules
     * itself, so the shake repeats every 3 seconds until the dot goes away.
     */
    public final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            if (redPointView.getVisibility() != View.VISIBLE) {
                return;
            }

            if (SdkUtil.isAlive(getContext()) && SdkUtil.isAlive(this)) {
                try {
                    if (getContext() != null) {
                        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.app_shake);
                        noticeView.startAnimation(shake);
                        scheduleShake();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public final void scheduleShake() {
        // Removing before posting keeps a single pending shake from this path.
        noticeView.removeCallbacks(shakeRunnable);
        noticeView.postDelayed(shakeRunnable, 3000L);
    }

    public void updateRedPoint() {
        if (redPointView != null && noticeView != null) {
            if (isAllNoticeRead()) {
                redPointView.setVisibility(View.GONE);
                // All read: hide the dot and cancel any pending shake.
                noticeView.removeCallbacks(shakeRunnable);
            } else {
                redPointView.setVisibility(View.VISIBLE);
                // The first shake comes 1 second after the dot appears; after that scheduleShake
                // keeps the 3-second spacing.
                noticeView.postDelayed(shakeRunnable, 1000L);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Clicks are routed by view id; the class simple name is passed to the service center as
        // the source.
        if(view.getId() == R.id.layout_customer_service){
            String source = ShortcutBarFragment.class.getSimpleName();
            JumpNavigator.openServiceCenter(source);  //打开客服中心
        } else if(view.getId() == R.id.layout_notice){
            // Opens the notice list for this group with the notice id last given to setNoticeId.
            JumpNavigator.openGroupNoticeList(groupId, noticeId);
        }
    }

    /**
     * 设置需要检查是否已读的公告列表
     */
    public void setUnreadNotices(final List<String> unreadNotices) {
        // Only the reference is stored; the dot does not change until the next updateRedPoint.
        this.unreadNotices = unreadNotices;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customerServiceView = view.findViewById(R.id.layout_customer_service);
        noticeView = view.findViewById(R.id.layout_notice);
        redPointView = view.findViewById(R.id.view_red_point);
        // The views are looked up here, so the click handlers and updateRedPoint only work after
        // onViewCreated.
        customerServiceView.setOnClickListener(this);
        noticeView.setOnClickListener(this);
        addVisibilityListener(new BaseLifeCycleFragment.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible, boolean firstVisibleOnResume) {
                // The dot is recomputed only when the fragment becomes not visible; becoming
                // visible leaves it unchanged.
                if (!visible) {
                    updateRedPoint();
                }
            }

            @Override
            public void onDestroyed() {
                // Cancels a pending shake so the runnable does not fire after the fragment is
                // gone.
                noticeView.removeCallbacks(shakeRunnable);
            }
        });
    }

    /**
     * Stored for the next click on the notice entry.
     */
    public void setNoticeId(long noticeId){
        this.noticeId = noticeId;
    }
}
