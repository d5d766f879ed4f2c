package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import binding.DebouncingClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.brivivia.android.R;

public class ApplySaleRoleActivity_ViewBinding implements Unbinder {
    public ApplySaleRoleActivity target;
    public View viewSelectGame;
    public View viewSelectRole;
    public View viewTitle;
    public View viewRoleInfo;
    public View viewPwd;
    public View viewSubmit;

    @UiThread
    public ApplySaleRoleActivity_ViewBinding(final ApplySaleRoleActivity applySaleRoleActivity, View view) {
        this.target = applySaleRoleActivity;
        View view1 = ViewFinder.findRequiredView(view, R.id.layout_select_game, "field 'mLayoutSelectGame' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutSelectGame = ViewFinder.castView(view1, R.id.layout_select_game, "field 'mLayoutSelectGame'", LinearLayout.class);
        this.viewSelectGame = view1;
        view1.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        View view2 = ViewFinder.findRequiredView(view, R.id.layout_select_role, "field 'mLayoutSelectRole' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutSelectRole = ViewFinder.castView(view2, R.id.layout_select_role, "field 'mLayoutSelectRole'", LinearLayout.class);
        this.viewSelectRole = view2;
        view2.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mEtServerName = ViewFinder.findRequiredViewAsType(view, R.id.et_server_name, "field 'mEtServerName'", EditText.class);
        applySaleRoleActivity.mEtPrice = ViewFinder.findRequiredViewAsType(view, R.id.et_price, "field 'mEtPrice'", EditText.class);
        applySaleRoleActivity.mTvPoint = ViewFinder.findRequiredViewAsType(view, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        View view3 = ViewFinder.findRequiredView(view, R.id.layout_title, "field 'mLayoutTitle' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutTitle = ViewFinder.castView(view3, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        this.viewTitle = view3;
        view3.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mTvRoleInfo = ViewFinder.findRequiredViewAsType(view, R.id.tv_role_info, "field 'mTvRoleInfo'", TextView.class);
        View view4 = ViewFinder.findRequiredView(view, R.id.layout_role_info, "field 'mLayoutRoleInfo' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutRoleInfo = ViewFinder.castView(view4, R.id.layout_role_info, "field 'mLayoutRoleInfo'", LinearLayout.class);
        this.viewRoleInfo = view4;
        view4.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mTvPwd = ViewFinder.findRequiredViewAsType(view, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
        View view5 = ViewFinder.findRequiredView(view, R.id.layout_pwd, "field 'mLayoutPwd' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutPwd = ViewFinder.castView(view5, R.id.layout_pwd, "field 'mLayoutPwd'", LinearLayout.class);
        this.viewPwd = view5;
        view5.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mRecyclerView = ViewFinder.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view6 = ViewFinder.findRequiredView(view, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        applySaleRoleActivity.mBtnSubmit = ViewFinder.castView(view6, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        this.viewSubmit = view6;
        view6.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mLayoutContent = ViewFinder.findRequiredViewAsType(view, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        applySaleRoleActivity.mTvGameName = ViewFinder.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        applySaleRoleActivity.mTvRoleName = ViewFinder.findRequiredViewAsType(view, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
        applySaleRoleActivity.mTvTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplySaleRoleActivity applySaleRoleActivity = this.target;
        if (applySaleRoleActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        applySaleRoleActivity.mLayoutSelectGame = null;
        applySaleRoleActivity.mLayoutSelectRole = null;
        applySaleRoleActivity.mEtServerName = null;
        applySaleRoleActivity.mEtPrice = null;
        applySaleRoleActivity.mTvPoint = null;
        applySaleRoleActivity.mLayoutTitle = null;
        applySaleRoleActivity.mTvRoleInfo = null;
        applySaleRoleActivity.mLayoutRoleInfo = null;
        applySaleRoleActivity.mTvPwd = null;
        applySaleRoleActivity.mLayoutPwd = null;
        applySaleRoleActivity.mRecyclerView = null;
        applySaleRoleActivity.mBtnSubmit = null;
        applySaleRoleActivity.mLayoutContent = null;
        applySaleRoleActivity.mTvGameName = null;
        applySaleRoleActivity.mTvRoleName = null;
        applySaleRoleActivity.mTvTitle = null;
        this.viewSelectGame.setOnClickListener(null);
        this.viewSelectGame = null;
        this.viewSelectRole.setOnClickListener(null);
        this.viewSelectRole = null;
        this.viewTitle.setOnClickListener(null);
        this.viewTitle = null;
        this.viewRoleInfo.setOnClickListener(null);
        this.viewRoleInfo = null;
        this.viewPwd.setOnClickListener(null);
        this.viewPwd = null;
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
    }
}
