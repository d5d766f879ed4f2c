/*
 * Inflates the welfare-centre gift layout in the constructor and fills it in onCreate with the
 * code and the HTML usage text, hiding the go button and download note. Either button closes the
 * dialog. Copy first puts the code on the clipboard and shows a toast.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogWelfareCenterGiftReceiveSucBinding;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * A claimed gift: its code with a copy button and how to use it (cmd 602's code and usage).
 */
public class GiftDetailDialog extends Dialog implements View.OnClickListener {

    public final AppDialogWelfareCenterGiftReceiveSucBinding binding;
    public final String code;
    public final String usage;

    public GiftDetailDialog(Context context, String code, String usage) {
        super(context, R.style.RalnoRioPayDialogLoading);
        setCanceledOnTouchOutside(true);
        this.code = code;
        this.usage = usage;
        // Inflated in the constructor so the binding can be final. Its root becomes the content in
        // onCreate.
        this.binding = AppDialogWelfareCenterGiftReceiveSucBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.tvTitle.setText("领取成功");
        // A null code shows just the prefix.
        binding.tvCode.setText("礼包码：" + (code == null ? "" : code));
        // The usage text is parsed as HTML. Null or empty usage shows nothing.
        binding.tvDesc.setText(TextUtils.isEmpty(usage) ? "" : Html.fromHtml(usage));
        binding.btnGo.setVisibility(View.GONE);
        binding.tvDescDownload.setVisibility(View.GONE);
        binding.btnCopy.setText("复制");
        binding.btnClose.setText("关闭");
        binding.btnCopy.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnCopy) {
            SdkUtil.copyToClipboard(code);
            ToastUtil.show("已复制");
        }
        // Every click closes the dialog, the copy button included.
        dismiss();
    }
}
