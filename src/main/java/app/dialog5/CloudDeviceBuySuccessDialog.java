/*
 * Dialog sized to three quarters of the screen width that reports a successful device purchase or
 * renewal and closes on its confirm button. All setup happens in the constructor, including the
 * title and click handler, so the dialog is ready before show is called.
 */
package app.dialog5;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivivia.android.databinding.AppDialogCloudDeviceBuySuccessBinding;
import com.brivivia.sdk.R;

/**
 * 设备购买成功的对话框
 */
public class CloudDeviceBuySuccessDialog extends Dialog {

    //购买类型：1 购买设备，其他为续费设备
    public int buyType;
    public AppDialogCloudDeviceBuySuccessBinding binding;

    public CloudDeviceBuySuccessDialog(@NonNull Activity context, int buyType) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.buyType = buyType;
        //添加显示布局
        binding = AppDialogCloudDeviceBuySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //宽度为屏幕的75%
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1080 px wide display gives 810, and the int cast drops any fraction, so 1079
        // gives 809.
        lp.width = (int) (dm.widthPixels * 0.75f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        initViews();
    }

    public final void initViews() {
        //确定
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        // 显示购买状态
        String title = (buyType == 1) ? "购买设备成功" : "续费设备成功";
        binding.tvTitle.setText(title);
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

}
