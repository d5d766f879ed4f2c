/*
 * Bottom-anchored confirmation dialog that shows a tip text with cancel and confirm buttons. The
 * constructor inflates the layout, sizes the window and stores the text and confirm callback. The
 * text and buttons are bound later in onCreate, which Dialog runs when the dialog is first shown,
 * so the stored fields are already set by then. Either button dismisses the dialog.
 */
package app.dialog5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogCloudAppExitTipsBinding;
import com.brivivia.sdk.common.utils.PackageUtils;

public class CloudAppExitTipsDialog extends Dialog {
    /**
     * Built in the field initializer, which runs after the Dialog super constructor, so
     * getLayoutInflater already has a context here.
     */
    public final AppDialogCloudAppExitTipsBinding binding = AppDialogCloudAppExitTipsBinding.inflate(getLayoutInflater());
    //外部传入的数据
    public String tipsText;
    public View.OnClickListener confirmListener;

    public CloudAppExitTipsDialog(Activity activity,
                                  String tipsText,
                                  View.OnClickListener confirmListener) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        setContentView(binding.getRoot());
        initWindow(activity);

        this.tipsText = tipsText;
        this.confirmListener = confirmListener;
    }

    public final void initWindow(Context context) {
        //底部弹框，宽度铺满屏幕
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        // Only the first element of the returned array is used, as the window width in pixels.
        int[] size = PackageUtils.getScreenSize();
        lp.width = size[0];
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public final void initViews() {
        //提示文本
        if (!TextUtils.isEmpty(tipsText)) {
            binding.tvTips.setText(tipsText);
        }
        //取消按钮
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        //确定按钮
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's callback runs before dismiss, and a null callback makes confirm
                // behave like cancel.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
