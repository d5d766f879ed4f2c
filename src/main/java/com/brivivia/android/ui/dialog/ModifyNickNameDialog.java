/*
 * Asks for a new nickname in a text field and, when confirm is tapped, hands the typed value with
 * its spaces removed to a NickNameConfirmListener. The field is bound in onCreate, which runs
 * before any button can be tapped.
 */
package com.brivivia.android.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import util.ToastUtil;
import app.dialog3.BaseMvpDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.UserInfoActivity;

public class ModifyNickNameDialog extends BaseMvpDialog {


    @BindView(R.id.app_et_nickname)
    public EditText mEtNickName;

    public ModifyNickNameDialog(UserInfoActivity activity) {
        super(activity);
        setCancelText("取消");
        setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = mEtNickName.getText().toString();
                // Input made only of spaces counts as empty: it shows a toast and the listener is
                // not called. Otherwise every space is stripped, not only those at the edges, so
                // "a b " becomes "ab".
                if(TextUtils.isEmpty(name)||TextUtils.isEmpty(name.replace(" ",""))){
                    ToastUtil.show("昵称不能为空哦");
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm(name.replace(" ",""));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode lets the window shrink when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_modify_nickname, null);
    }


    public NickNameConfirmListener confirmListener;

    public void setOnNickNameConfirmListener(NickNameConfirmListener listener) {
        confirmListener = listener;
    }

    public interface NickNameConfirmListener {
        void onConfirm(String name);
    }
}
