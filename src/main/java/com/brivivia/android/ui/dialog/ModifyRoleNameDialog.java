/*
 * Lets the user enter a new role name. onCreate builds a tips line around the current name, and
 * confirm passes the entered name, with spaces removed, to a RoleNameConfirmListener.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import util.ToastUtil;
import app.dialog3.BaseMvpDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

/**
 * 修改角色昵称
 */
public class ModifyRoleNameDialog extends BaseMvpDialog {


    @BindView(R.id.app_name)
    public EditText mEtName;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    /**
     * Current name inserted into the tips text; it is read only once, in onCreate.
     */
    public String roleName;

    public ModifyRoleNameDialog(Activity activity, String roleName) {
        super(activity);
        this.roleName = roleName;
        setCancelText("取消");
        setCancelVisible(false);
        setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = mEtName.getText().toString();
                // Empty or all-space input shows a toast and skips the listener. Otherwise every
                // space is removed, so " x y" becomes "xy".
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.replace(" ", ""))) {
                    ToastUtil.show("小号名称不能为空哦");
                } else {
                    if (confirmListener != null) {
                        confirmListener.onConfirm(name.replace(" ", ""));
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Formatting comes after bind because mTvTips is null until then; a null roleName is
        // formatted as the text null.
        String tipsText = String.format("你已成功购买该小号，小号名称为：%s，你可修改小号名称。（注：仅有一次改名机会，若取消则无法再次改名）", roleName);
        mTvTips.setText(tipsText);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_modify_role_name, null);
    }


    public RoleNameConfirmListener confirmListener;

    public void setOnEditConfirmListener(RoleNameConfirmListener listener) {
        confirmListener = listener;
    }

    public interface RoleNameConfirmListener {
        void onConfirm(String name);
    }
}
