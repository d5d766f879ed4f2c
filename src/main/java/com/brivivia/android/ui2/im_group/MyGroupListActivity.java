/*
 * Fills layout_frame with either the user's joined-group list or a recommended-groups page,
 * depending on what the presenter reports. currentTab records which one was last installed: -1 for
 * none, 0 for my groups, 1 for recommendations. Repeated reports of the same result therefore do
 * not rebuild the fragment. The group list is requested again each time fragments resume and after
 * login. Group notices and membership losses are passed to the my-groups fragment when one exists.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMyGroupListBinding;
import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.imgroup.GroupListPresenter;

public class MyGroupListActivity extends BaseGroupActivity<GroupListPresenter>
        implements GroupListPresenter.GroupListView {

    @NonNull
    public static MyGroupListFragment createMyGroupFragment() {
        return new MyGroupListFragment();
    }

    @NonNull
    public static RecommendGroupChatFragment createRecommendFragment() {
        return new RecommendGroupChatFragment();
    }

    public AppActivityMyGroupListBinding binding;
    public MyGroupListFragment myGroupFragment;
    public RecommendGroupChatFragment recommendFragment;

    /**
     * -1 means nothing is installed yet, so the first report of either kind always acts.
     */
    public int currentTab = -1;

    @Override
    public GroupListPresenter createPresenter() {
        return new GroupListPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityMyGroupListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("\u6211\u7684\u7fa4\u804a");
        // Installs the my-groups fragment at once, without waiting for the presenter; an empty
        // report later swaps it for the recommendation page.
        onGroupListUpdated();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (presenter != null) {
            presenter.loadGroupList();
        }
    }

    @Override
    public void onGroupListUpdated() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // A second non-empty report while my groups are showing does nothing.
        if (currentTab == 0) {
            return;
        }
        currentTab = 0;
        myGroupFragment = createMyGroupFragment();
        if (null == myGroupFragment) {
            return;
        }
        // replace takes the recommended list out of layout_frame, so my groups stand in its place.
        // Allowing state loss lets this commit after state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_frame, myGroupFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onGroupListEmpty() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (currentTab == 1) {
            return;
        }
        currentTab = 1;
        recommendFragment = createRecommendFragment();
        if (null == recommendFragment) {
            return;
        }
        // add leaves the my-groups fragment in the container under the recommendation page. If a
        // later report is non-empty, replace removes both and installs a fresh my-groups fragment,
        // with currentTab going from 1 back to 0.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_frame, recommendFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onNewGroupNotice(IMGroupNoticeInfo<V2TIMMessage> notice) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Copied to a local first, so the null check and the call use the same instance.
        MyGroupListFragment fragment = myGroupFragment;
        if (null == fragment) {
            return;
        }
        fragment.refreshConversationList();
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        if (presenter != null) {
            presenter.loadGroupList();
        }
    }

    @Override
    public void onMemberKicked(String groupId) {
        super.onMemberKicked(groupId);
        MyGroupListFragment fragment = myGroupFragment;
        if (null == fragment) {
            return;
        }
        // Drops the group's conversation from the list so it disappears without a reload.
        fragment.deleteGroupConversion(groupId);
    }

    @Override
    public void onMemberLeft(String groupId) {
        super.onMemberLeft(groupId);
        MyGroupListFragment fragment = myGroupFragment;
        if (null == fragment) {
            return;
        }
        fragment.deleteGroupConversion(groupId);
    }
}
