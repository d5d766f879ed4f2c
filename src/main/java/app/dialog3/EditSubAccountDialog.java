/*
 * Shows the account's current nickname in an input capped at 8 characters. On confirm it shows a
 * toast for an empty name, closes when the name is unchanged, or hands the account id and new name
 * to SubAccountPresenter2. The presenter answers through the SubAccountView2 callbacks:
 * showLoading raises a progress dialog that can't be cancelled, success passes the returned info
 * to the listener before closing, and failure only drops the progress dialog so the user can try
 * again. The confirm handler reads nameInput, so it relies on onCreate having run first.
 */
package app.dialog3;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.dialog.CommonDialog;
import app.presenter.SubAccountPresenter2;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;

/**
 * Renames a sub-account (cmd 131). The dialog closes only after the presenter reports success;
 * the listener then gets the account with its new name.
 */
public class EditSubAccountDialog extends CommonDialog<SubAccountPresenter2> implements SubAccountPresenter2.SubAccountView2 {
    public final SubAccountInfo accountInfo;
    public final OnEditSubAccountListener listener;
    public EditText nameInput;
    public ProgressDialog progressDialog;

    public EditSubAccountDialog(Context context, SubAccountInfo accountInfo, OnEditSubAccountListener listener) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.accountInfo = accountInfo;
        this.listener = listener;
        // The confirm click must not close the dialog by itself, because a rename closes it only
        // once onSubAccountUpdated arrives.
        setAutoDismiss(false);
        setTitle("修改小号名称");
        setCancelText("取消");
        setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed before both checks, so "  Ann " counts as "Ann", and a name
                // of only spaces becomes empty and is refused.
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入小号名称");
                } else if (TextUtils.equals(name, EditSubAccountDialog.this.accountInfo.getNickName())) {
                    dismiss();
                } else {
                    presenter.saveSubAccount(EditSubAccountDialog.this.accountInfo.getAltId(), name,
                            EditSubAccountDialog.this.accountInfo);
                }
            }
        });
    }

    @Override
    public SubAccountPresenter2 createPresenter() {
        return new SubAccountPresenter2(this);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutIds.addSubAccountDialog, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        nameInput = findViewById(ResourceIds.IdRes2.subAccountNameInput);
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // The text is set after the filter, so an existing nickname longer than 8 characters shows
        // cut to its first 8. If confirmed, it no longer equals the stored name and is sent as a
        // rename.
        nameInput.setText(accountInfo.getNickName());
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onSubAccountUpdated(SubAccountInfo info) {
        progressDialog.dismiss();
        if (listener != null) {
            listener.onSubAccountEdited(info);
        }
        dismiss();
    }

    @Override
    public void onSubAccountUpdateFailed() {
        progressDialog.dismiss();
    }

    public interface OnEditSubAccountListener {
        void onSubAccountEdited(SubAccountInfo subAccountInfo);
    }
}
