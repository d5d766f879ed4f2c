/*
 * Hosts three child list fragments for one user and switches between them on tab clicks, keeping
 * them alive by hiding and showing rather than replacing them. The type read from the arguments
 * goes to every child list and also filters the counts the presenter reports, so only counts for
 * this page's type relabel the tabs. The tabs, the titles and the lists share one index order: 0
 * comment, 1 question, 2 answer.
 */
package com.brivivia.android.ui2.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentPersonalPublishPraiseBinding;
import com.brivivia.android.ui2.personal.presenter.PublishPraiseCountPresenter;
import com.brivivia.framework.base.BaseMvpFragment;

/**
 * 个人主页的“发布”（type 0）或“赞过”（type 1）页：评论、提问、回答三个列表，标题带各自的条数
 */
public class PersonalPublishPraiseFragment extends BaseMvpFragment<PublishPraiseCountPresenter>
        implements PublishPraiseCountPresenter.CountView, View.OnClickListener {

    private static final String[] TITLES = {"评论", "提问", "回答"};

    public AppFragmentPersonalPublishPraiseBinding binding;
    public String userId;
    public int type;
    /**
     * Child lists by tab index, created lazily by select and then kept; current stays -1 until the
     * first select, so nothing is hidden on that call.
     */
    public final Fragment[] lists = new Fragment[3];
    public int current = -1;

    public static PersonalPublishPraiseFragment newPublishInstance(String userId) {
        return newInstance(userId, 0);
    }

    public static PersonalPublishPraiseFragment newPraiseInstance(String userId) {
        return newInstance(userId, 1);
    }

    private static PersonalPublishPraiseFragment newInstance(String userId, int type) {
        PersonalPublishPraiseFragment fragment = new PersonalPublishPraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so userId and type are already set for any
        // setup the base class does there; without arguments, type stays 0 and userId stays null.
        if (getArguments() != null) {
            userId = getArguments().getString("userId", "");
            type = getArguments().getInt("type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public PublishPraiseCountPresenter createPresenter() {
        return new PublishPraiseCountPresenter(this, userId == null ? "" : userId);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentPersonalPublishPraiseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.commentText.setText(TITLES[0]);
        binding.questionText.setText(TITLES[1]);
        binding.answerText.setText(TITLES[2]);
        binding.commentText.setOnClickListener(this);
        binding.questionText.setOnClickListener(this);
        binding.answerText.setOnClickListener(this);
        // Opens the comment tab on first show; the plain titles are set first so that later counts
        // can replace them.
        select(0);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.commentText) {
            select(0);
        } else if (v == binding.questionText) {
            select(1);
        } else if (v == binding.answerText) {
            select(2);
        }
    }

    /**
     * Shows the list of secondType index, creating it on first use.
     */
    public final void select(int index) {
        // Tapping the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (current >= 0 && lists[current] != null) {
            transaction.hide(lists[current]);
        }
        if (lists[index] == null) {
            lists[index] = PersonalPublishPraiseListFragment.newInstance(userId, type, index);
            transaction.add(R.id.ppx_layout_container, lists[index]);
        } else {
            transaction.show(lists[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // at the cost of the change being dropped if the fragment is later restored.
        transaction.commitAllowingStateLoss();
        current = index;
        TextView[] tabs = {binding.commentText, binding.questionText, binding.answerText};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    @Override
    public void showCount(int countType, int secondType, int num) {
        // Counts for the other type, counts that arrive before the view exists and indexes outside
        // 0..2 are all dropped.
        if (countType != type || binding == null || secondType < 0 || secondType > 2) {
            return;
        }
        TextView[] tabs = {binding.commentText, binding.questionText, binding.answerText};
        // For example, countType 1 on the praised page with secondType 2 and num 5 sets the answer
        // tab to "回答 5".
        tabs[secondType].setText(TITLES[secondType] + " " + num);
    }
}
