/*
 * A dialog that asks for a sub-account name and creates it through SubAccountPresenter. Confirm
 * checks the input and calls addSubAccount. The presenter answers through the SubAccountView2
 * callbacks, which show a blocking progress dialog while waiting and close it on error or success.
 * On success the listener gets the new SubAccountInfo and the dialog dismisses itself. initViews
 * runs from onCreate, so the views exist only after the dialog has been created.
 */
package app.dialog3;

import app.dialog.CommonDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.presenter.SubAccountPresenter;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;

public class AddSubAccountDialog extends CommonDialog<SubAccountPresenter> implements SubAccountPresenter.SubAccountView2 {
    public EditText nameInput;
    public ProgressDialog progressDialog;
    public OnSubAccountAddedListener listener;

    public AddSubAccountDialog(Context context, OnSubAccountAddedListener listener) {
        super(context);
        // ADJUST_PAN pans the window so the name field stays visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.listener = listener;
        setAutoDismiss(true);
        // Confirm keeps the dialog open to wait for the result. onSubAccountAdded dismisses it.
        setAutoDismiss(false);
        setTitle("添加小号");
        setCancelText("取消");
        setConfirmText("确定");
        setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text shows the toast and sends nothing; any other text, even only
                // spaces, goes to the presenter.
                String name = nameInput.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    presenter.addSubAccount(name);
                } else {
                    ToastUtil.show("请输入小号名称");
                }
            }
        });
    }

    @Override
    public SubAccountPresenter createPresenter() {
        return new SubAccountPresenter(this);
    }

    @Override
    public void showLoading() {
        // progressDialog is built in initViews from onCreate, so this relies on the dialog having
        // been created first.
        progressDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * The progress dialog cannot be cancelled by the user. Only showError or onSubAccountAdded closes
     * it.
     */
    public final void initViews() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setCanceledOnTouchOutside(false);//点外部不关闭对话框
        progressDialog.setCancelable(false);

        nameInput = findViewById(ResourceIds.IdRes2.subAccountNameInput);
        // LengthFilter caps typed or pasted names at 8 characters.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutIds.addSubAccountDialog, null);
    }

    @Override
    public void showError() {
        // On error only the progress dialog closes; this dialog stays open with the typed name so
        // the user can try again.
        progressDialog.dismiss();
    }

    @Override
    public void onSubAccountAdded(SubAccountInfo data) {
        progressDialog.dismiss();
        ToastUtil.show("添加小号成功");
        // The listener may be null; the toast and dismiss happen either way.
        if (listener != null) {
            listener.onSubAccountAdded(data);
        }
        dismiss();
    }

    public interface OnSubAccountAddedListener {
        void onSubAccountAdded(SubAccountInfo info);
    }
}
