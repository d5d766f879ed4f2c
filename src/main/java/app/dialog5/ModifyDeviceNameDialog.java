/*
 * Bottom sheet with a text field for renaming a device identified by its position and id. The
 * constructor inflates the layout and sizes the window, and the buttons get their listeners in
 * onCreate when the dialog is first shown. Confirm does not rename anything itself. It posts a
 * CloudGameRecord carrying the id, position and new name on the event bus under BUS_MOD_NAME, then
 * closes.
 */
package app.dialog5;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogCloudAppModifyDeviceNameBinding;

import app.cloud.CloudGameRecord;
import util.ToastUtil;
import app.bus.EventBus;

/**
 * 修改设备名称
 */
public class ModifyDeviceNameDialog extends Dialog {
    /**
     * Inflated in the field initializer, after the Dialog super constructor has run, so
     * setContentView in the constructor can use it.
     */
    public final AppDialogCloudAppModifyDeviceNameBinding binding = AppDialogCloudAppModifyDeviceNameBinding.inflate(getLayoutInflater());
    public int devicePos;
    public String deviceId;

    public ModifyDeviceNameDialog(Activity context, int devicePos, String deviceId) {
        super(context, R.style.RalnoRioPayDialogLoading);
        setContentView(binding.getRoot());
        this.devicePos = devicePos;
        this.deviceId = deviceId;

        initWindow(context);
    }

    private void onConfirmClick(View view) {
        // Only null or zero-length text is rejected, and the dialog stays open. A name made only
        // of spaces passes and is posted as typed.
        if (TextUtils.isEmpty(binding.etName.getText())) {
            ToastUtil.show("设备名不能为空");
            return;
        }
        String newDeviceName = binding.etName.getText().toString();
        //发送通知
        CloudGameRecord record = new CloudGameRecord();
        record.deviceId = deviceId;
        record.deviceName = newDeviceName;
        record.devicePos = devicePos;
        EventBus.post("BUS_MOD_NAME", record);
        // Dismiss runs only after the post, so the record is already on the bus when the dialog
        // closes.
        dismiss();
    }

    public final void initWindow(Activity activity) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.RalnoRioPayDialogLoading);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public final void initListeners() {
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initListeners();
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
