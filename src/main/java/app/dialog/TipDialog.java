/*
 * A plain Dialog that inflates the VIP pay-success layout, hides its banner parts and shows a
 * confirm label that closes the dialog. The binding is created in onCreate, so it is null until
 * the dialog is first shown.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.brivivia.android.databinding.AppDialogVipPaySuccessBinding;

/**
 * Tells the user the VIP payment went through (app_dialog_vip_pay_success); the confirm button
 * closes it.
 */
public class TipDialog extends Dialog {

    public AppDialogVipPaySuccessBinding binding;

    public TipDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("开通成功");
        binding = AppDialogVipPaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The banner row and its image are hidden so only the text and the button show.
        binding.bannerLayout.setVisibility(View.GONE);
        binding.bannerImage.setVisibility(View.GONE);
        binding.confirmText.setText("我知道了");
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
