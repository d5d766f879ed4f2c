/*
 * Binds the sale-role form's views from an inflated layout into the fields of
 * ApplySaleRoleActivity and later clears them. The constructor looks up sixteen views by id,
 * stores them on the activity, and attaches click handlers to six of them. All six handlers call
 * the activity's single onViewClicked method. The clickable views are also kept in this object's
 * own fields, so that unbind can detach their listeners after it nulls the activity's fields. The
 * constructor must run once, before the activity reads any of the fields, and unbind may run at
 * most once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivia.android.R;

public class ApplySaleRoleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind checks it to reject a second call.
     */
    public ApplySaleRoleActivity target;
    /**
     * These keep the six views that carry click listeners, so that unbind can remove the listeners
     * even after the activity's own references are cleared.
     */
    public View viewSelectGame;
    public View viewSelectRole;
    public View viewTitle;
    public View viewRoleInfo;
    public View viewPwd;
    public View viewSubmit;

    @UiThread
    public ApplySaleRoleActivity_ViewBinding(final ApplySaleRoleActivity applySaleRoleActivity, View view) {
        this.target = applySaleRoleActivity;
        // findRequiredView throws when the id is absent and uses this description string in the
        // error message. It returns a plain View so that the same object can be cast for the field
        // and also kept for the listener.
        View view1 = Utils.findRequiredView(view, R.id.layout_select_game, "field 'mLayoutSelectGame' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout before storing it. A layout
        // change to another view type makes this throw.
        applySaleRoleActivity.mLayoutSelectGame = Utils.castView(view1, R.id.layout_select_game, "field 'mLayoutSelectGame'", LinearLayout.class);
        this.viewSelectGame = view1;
        // ButterKnife's debouncing listener drops a second click that arrives while the first is
        // still being dispatched, so a double tap does not open two dialogs.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable row reaches the same method, so onViewClicked has to branch on
                // v.getId() to know which row was tapped.
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.layout_select_role, "field 'mLayoutSelectRole' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutSelectRole = Utils.castView(view2, R.id.layout_select_role, "field 'mLayoutSelectRole'", LinearLayout.class);
        this.viewSelectRole = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        // Views without click handlers are found and type-checked in one call, and they are not
        // kept in this object.
        applySaleRoleActivity.mEtServerName = Utils.findRequiredViewAsType(view, R.id.et_server_name, "field 'mEtServerName'", EditText.class);
        applySaleRoleActivity.mEtPrice = Utils.findRequiredViewAsType(view, R.id.et_price, "field 'mEtPrice'", EditText.class);
        applySaleRoleActivity.mTvPoint = Utils.findRequiredViewAsType(view, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.layout_title, "field 'mLayoutTitle' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutTitle = Utils.castView(view3, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        this.viewTitle = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mTvRoleInfo = Utils.findRequiredViewAsType(view, R.id.tv_role_info, "field 'mTvRoleInfo'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.layout_role_info, "field 'mLayoutRoleInfo' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutRoleInfo = Utils.castView(view4, R.id.layout_role_info, "field 'mLayoutRoleInfo'", LinearLayout.class);
        this.viewRoleInfo = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mTvPwd = Utils.findRequiredViewAsType(view, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
        View view5 = Utils.findRequiredView(view, R.id.layout_pwd, "field 'mLayoutPwd' and method 'onViewClicked'");
        applySaleRoleActivity.mLayoutPwd = Utils.castView(view5, R.id.layout_pwd, "field 'mLayoutPwd'", LinearLayout.class);
        this.viewPwd = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view6 = Utils.findRequiredView(view, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        // The submit control is bound as a TextView, so the layout may use any TextView subclass
        // for it.
        applySaleRoleActivity.mBtnSubmit = Utils.castView(view6, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        this.viewSubmit = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                applySaleRoleActivity.onViewClicked(v);
            }
        });
        applySaleRoleActivity.mLayoutContent = Utils.findRequiredViewAsType(view, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        applySaleRoleActivity.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        applySaleRoleActivity.mTvRoleName = Utils.findRequiredViewAsType(view, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
        applySaleRoleActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first so that it can be nulled before the fields are
        // cleared.
        ApplySaleRoleActivity applySaleRoleActivity = this.target;
        if (applySaleRoleActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means any later unbind call hits the IllegalStateException
        // above instead of touching the released activity.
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
        // Removing each listener releases the anonymous listener, which holds a reference to the
        // activity. Each view field is then nulled in turn.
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
