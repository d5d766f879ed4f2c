/*
 * Built with the app, the code and the usage text; onCreate fills the views. One click handler
 * serves both copy and close, and both end by dismissing.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogGameGiftReceiveSucBinding;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import util.ToastUtil;

/**
 * A gift claimed on a game's gift tab (cmd 602): its code with a copy button, how to use it, and
 * the game's download button.
 */
public class GiftCodeDialog extends Dialog implements View.OnClickListener {

    public final AppDialogGameGiftReceiveSucBinding binding;
    public final AppInfo appInfo;
    public final String code;
    public final String usage;

    public GiftCodeDialog(Context context, AppInfo appInfo, String code, String usage) {
        super(context, R.style.RalnoRioPayDialogLoading);
        setCanceledOnTouchOutside(true);
        this.appInfo = appInfo;
        this.code = code;
        this.usage = usage;
        this.binding = AppDialogGameGiftReceiveSucBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.tvTitle.setText("领取成功");
        // A null code still shows the label, with nothing after it.
        binding.tvCode.setText("礼包码：" + (code == null ? "" : code));
        // The usage text is read as HTML, so its tags become formatting; empty or null text leaves
        // the field blank.
        binding.tvDesc.setText(TextUtils.isEmpty(usage) ? "" : Html.fromHtml(usage));
        binding.btnCopy.setText("复制");
        binding.btnClose.setText("关闭");
        binding.btnCopy.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        if (appInfo == null) {
            binding.btnDownload.setVisibility(View.GONE);
        } else {
            // The app is set as the button's tag before refreshState runs on that same button.
            binding.btnDownload.setTag(appInfo);
            binding.btnDownload.refreshState();
        }
    }

    @Override
    public void onClick(View v) {
        // Copy puts the code on the clipboard and shows a toast; every click, copy included, then
        // closes the dialog, so copying also ends it.
        if (v == binding.btnCopy) {
            SdkUtil.copyToClipboard(code);
            ToastUtil.show("已复制");
        }
        dismiss();
    }
}
