/*
 * Bottom sheet that shows a received gift's name, code, usage text and icon, with one button that
 * copies the code and one that closes. The constructor only sizes the window and stores the gift.
 * The views are filled in onCreate, which Dialog runs on the first show, so fillGiftInfo works on
 * the already bound layout. A null gift leaves the texts as the layout defines them but still
 * wires both buttons.
 */
package app.group.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogGroupGiftBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GroupGiftDialog extends Dialog implements View.OnClickListener {

    public final AppDialogGroupGiftBinding binding;
    /**
     * May be null; every use checks it first.
     */
    public final GiftInfo gift;

    public GroupGiftDialog(Activity activity, GiftInfo gift) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        setCanceledOnTouchOutside(true);
        this.binding = AppDialogGroupGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWin = this.getWindow();
        dialogWin.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(metric);
        layoutParams.width = metric.widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWin.setAttributes(layoutParams);

        this.gift = gift;
    }

    @SuppressLint("SetTextI18n")
    public final void fillGiftInfo() {
        if (gift != null) {
            binding.tvTitleName.setText("恭喜获得" + gift.getName());
            binding.tvCode.setText("礼包码：" + gift.getCode()); // 礼包码
            // The usage HTML is parsed, then string concatenation turns the result back into plain
            // text, so only its text content appears under the heading.
            binding.tvTips.setText("使用说明：\n" + Html.fromHtml(gift.getUsage()));
            // Glide gets the application context rather than the dialog's, DiskCacheStrategy.ALL
            // caches both the downloaded and the transformed image, and the placeholder shows
            // until the icon loads.
            Glide.with(BaseApplication.getAppContext())
                    .load(gift.getIcon())
                    .placeholder(R.drawable.app_ic_gamedetail_gifts)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivGift);
        }
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_confirm) {
            // 一键复制
            if (gift != null) {
                if (!TextUtils.isEmpty(gift.getCode())) {
                    SdkUtil.copyToClipboard(gift.getCode());
                    ToastUtil.show("已复制");
                }
            }
            dismiss();
        } else if (viewId == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillGiftInfo();
    }
}
