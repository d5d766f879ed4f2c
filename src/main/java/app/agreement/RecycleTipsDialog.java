/*
 * Asks the user to confirm a sale by entering an SMS verification code. The code is requested
 * through a lazily created SmsCountdownPresenter, which locks the get-code control and counts down
 * while a send is active. Confirm rejects an empty code and otherwise hands it to the registered
 * listener; the dialog does not dismiss itself. Title and note are rendered as HTML, and the bound
 * phone number is shown masked.
 */
package app.agreement;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import app.dialog3.BaseMvpDialog;
import app.presenter.SmsCountdownPresenter;
import app.user.UserManager;
import util.ToastUtil;

import com.brivivia.android.databinding.AppDialogRecycleTipsNPhoneCodeBinding;
import com.brivivia.sdk.R;

public class RecycleTipsDialog extends BaseMvpDialog implements SmsCountdownPresenter.SmsCountdownView, View.OnClickListener {
    public String title;
    public String note;
    public SmsCountdownPresenter codeSender;
    public String phone;
    public String code;
    public RecycleTipsDialog.ConfirmListener confirmListener;

    public RecycleTipsDialog(Context context, String title, String note) {
        super(context);
        this.title = title;
        this.note = note;
        setCancelText("再想想");
        setConfirmText("卖出");
    }
    public AppDialogRecycleTipsNPhoneCodeBinding binding;
    @Override
    public View createContentView() {
        binding = AppDialogRecycleTipsNPhoneCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCountdownTick(int leftSecond) {
        // Disabled on every tick, so repeated taps cannot request another code until
        // onCountdownFinished re-enables it.
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setText(leftSecond + "s");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ppx_btn_confirm) {
            code = binding.etVerifyCode.getText().toString();
            // An empty code stops here with a toast; a non-empty code with no listener set is read
            // but nothing happens.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("验证码不能为空哦");
                return;
            } else if (confirmListener != null) {
                confirmListener.onClick(code);
            }
        } else if (id == com.brivivia.android.R.id.tv_get_code) {
            // One presenter is created on first use and reused for later requests.
            if (codeSender == null) {
                codeSender = new SmsCountdownPresenter(this);
            }
            codeSender.sendSms(UserManager.getUserName(), UserManager.getToken(), UserManager.getUserPhoneNumber(), 8);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(title)) {
            binding.tvTips.setText(Html.fromHtml(title));
        }
        phone = UserManager.getUserPhoneNumber();
        if (!TextUtils.isEmpty(phone)) {
            // An eleven-digit run keeps its first three and last four digits, e.g. 12345678901
            // becomes 123****8901; numbers of other lengths are shown unchanged.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            binding.tvBindPhone.setText(String.format("绑定手机号：%s", phone));
        }
        if (!TextUtils.isEmpty(note)) {
            binding.llNotes.setVisibility(View.VISIBLE);
            binding.tvNotes.setText(Html.fromHtml(note));
        } else {
            // Without a note the notes block is hidden entirely rather than shown empty.
            binding.llNotes.setVisibility(View.GONE);
        }
        binding.tvGetCode.setOnClickListener(this);
        Button ok = findViewById(R.id.ppx_btn_confirm);
        ok.setOnClickListener(this);
    }

    @Override
    public void onCountdownFinished() {
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setText("重新获取");
    }

    @Override
    public void onSmsError(String errMsg) {
        ToastUtil.show(errMsg);
    }

    @Override
    public void onSmsSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    public void setConfirmClickListener(RecycleTipsDialog.ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onClick(String code);
    }
}
