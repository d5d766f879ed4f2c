/*
 * One paged list of a user's comments, questions or answers, configured entirely from its
 * arguments. userId, type and secondType choose what the presenter loads, and type also sets the
 * adapter's mode. A tap jumps to the item's target, and the presenter's messages and errors show
 * as toasts.
 */
package com.brivivia.android.ui2.personal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui2.personal.adapter.PersonalPublishPraiseAdapter;
import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.android.ui2.personal.presenter.PersonalPublishPraiseListPresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.core.JumpNavigator;
import util.ToastUtil;

/**
 * 个人主页“发布/赞过”下的一个列表：评论（secondType 0）、提问（1）或回答（2）
 */
public class PersonalPublishPraiseListFragment
        extends BaseListFragment<PersonalPublishPraiseListPresenter, PublishPraiseShowItemBean>
        implements PersonalPublishPraiseListPresenter.PraiseListView {

    public String userId;
    public int type;
    public int secondType;

    /**
     * The three values are kept as fragment arguments, so they come back when the system recreates
     * the fragment.
     */
    public static PersonalPublishPraiseListFragment newInstance(String userId, int type, int secondType) {
        PersonalPublishPraiseListFragment fragment = new PersonalPublishPraiseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("type", type);
        bundle.putInt("secondType", secondType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so createAdapter and createPresenter see the values if the
        // base class calls them there; a missing bundle leaves type and secondType at 0, which is
        // the comment list of the publish page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId", "");
            type = bundle.getInt("type");
            secondType = bundle.getInt("secondType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_personal_publish_praise_list;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<PublishPraiseShowItemBean, ?> createAdapter() {
        // The praised list (type 1) only shows what was praised, so praising there is off.
        return new PersonalPublishPraiseAdapter(type == 1 ? 1 : 0);
    }

    @Override
    public PersonalPublishPraiseListPresenter createPresenter() {
        // The creation time tells this list's results from those of the other lists on the bus.
        return new PersonalPublishPraiseListPresenter(this, userId == null ? "" : userId, type, secondType,
                System.currentTimeMillis());
    }

    @Override
    public void onItemClick(int position, PublishPraiseShowItemBean model) {
        // Items without jump info are ignored, so a tap on them does nothing.
        if (model.getJumpInfo() != null) {
            JumpNavigator.dispatchJump(model.getJumpInfo());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showError() {
        // A fixed message, since showError carries no text from the presenter.
        ToastUtil.show("操作失败，请稍后重试");
    }
}
