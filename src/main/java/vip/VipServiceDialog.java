/*
 * Shows a VIP customer-service dialog built from the global scattered config. It can show the
 * service name, a gender icon, an avatar, optional text, WeChat and QQ contacts, and an optional
 * QR code that can be saved to the gallery. The constructor inflates the binding and turns off
 * cancel on outside touch. onCreate clears the window background and calls bindContent, which
 * dismisses the dialog at once when no service config exists. There are two static entry points.
 * showIfConfigured shows an error toast when the config is missing. showIfEligible stays silent,
 * respects a hide flag and a stored preference, and records that it showed the dialog.
 */
package vip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import util.ImageSaver;
import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogVipServicesBinding;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.PromptPreference;

import stack.ActivityStack;

public class VipServiceDialog extends Dialog {

    public final AppDialogVipServicesBinding binding;
    public final ImageLoader imageLoader = new ImageLoader();

    /**
     * -1 means no click has been accepted yet, so the first QR tap is never debounced.
     */
    public long lastClickTime = -1;

    public VipServiceDialog(@NonNull Context context) {
        super(context, R.style.VipCustomerDialogAnim);
        binding = AppDialogVipServicesBinding
                .inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * The config is read again here at bind time. If it is gone by then, the dialog dismisses
     * itself before any view is filled.
     */
    public final void bindContent() {
        binding.closeImage.setOnClickListener(this::dismissOnClick);

        // 联系客服配置
        final VipServiceConfigInfo vipServiceConfigInfo;
        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            vipServiceConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
        } else {
            vipServiceConfigInfo = null;
        }
        if (vipServiceConfigInfo == null) {
            dismiss();
            return;
        }
        binding.serverNameText.setText(vipServiceConfigInfo.getServiceNickname());
        // A gender value of 1 selects the male icon; any other value, including 0, selects the
        // female icon.
        if (vipServiceConfigInfo.getServiceGender() == 1) {
            binding.sexImage.setImageResource(com.brivivia.sdk.R.drawable.ppx_ic_service_sex_male);
        } else {
            binding.sexImage.setImageResource(com.brivivia.sdk.R.drawable.ppx_ic_service_sex_female);
        }
        // The same placeholder is passed for both the loading and the error image.
        imageLoader.loadImage(binding.kefuHeadImage, ResourceIds.DrawableIds.avatarPlaceholder, ResourceIds.DrawableIds.avatarPlaceholder, vipServiceConfigInfo.getServiceAvatar());
        if (!TextUtils.isEmpty(vipServiceConfigInfo.getContent())) {
            binding.serverContentText.setVisibility(View.VISIBLE);
            binding.serverContentText.setText(vipServiceConfigInfo.getContent());
        } else {
            binding.serverContentText.setVisibility(View.GONE);
        }
        bindContacts(vipServiceConfigInfo);

        // The QR click listener is attached only when a QR URL exists; otherwise the whole QR
        // section is hidden.
        if (!TextUtils.isEmpty(vipServiceConfigInfo.getServiceQr())) {
            binding.qrCodeLayout.setVisibility(View.VISIBLE);
            imageLoader.loadImage(binding.qrCodeImage, ResourceIds.DrawableIds.qrCodePlaceholder, ResourceIds.DrawableIds.qrCodePlaceholder, vipServiceConfigInfo.getServiceQr());
            binding.qrCodeImage.setOnClickListener(this::saveQrCode);
        } else {
            binding.qrCodeLayout.setVisibility(View.GONE);
        }
    }

    private void saveQrCode(View view) {
        // 防止短时间内重复点击
        if (lastClickTime > 0 && System.currentTimeMillis() - lastClickTime <= 1500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Drawable drawable = binding.qrCodeImage.getDrawable();
        Bitmap bitmap = null;
        // A BitmapDrawable gives its bitmap directly; any other drawable currently shown is
        // converted by ImageSaver.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = ImageSaver.drawableToBitmap(drawable);
        }
        if (bitmap != null) {
            // The current time in the name gives saves made at different milliseconds different
            // file names.
            String fileName = "box_vip_customer_" + System.currentTimeMillis() + ".jpg";
            String uriPath = ImageSaver.saveToGallery(getContext(), bitmap, fileName);
            // A null or empty URI path returned by the save counts as failure.
            if (TextUtils.isEmpty(uriPath)) {
                ToastUtil.show("二维码保存失败，请自行截图或者拍照保存");
            } else {
                ToastUtil.show("二维码保存成功，请到相册查看");
            }
        } else {
            ToastUtil.show("二维码保存失败，请自行截图或者拍照保存");
        }
    }

    public final void bindContacts(VipServiceConfigInfo vipServiceConfigInfo) {
        // 微信
        String wx = vipServiceConfigInfo.getServiceWx();
        String wechatLink = vipServiceConfigInfo.getServiceWxLink();
        // The WeChat row shows if either an ID or a link exists. Without an ID the label falls
        // back to a generic caption.
        boolean isWeixinHide = TextUtils.isEmpty(wx) && TextUtils.isEmpty(wechatLink);
        binding.wechatLayout.setVisibility(isWeixinHide ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(wx)) {
            binding.wechatText.setText(String.format("微信: %s", wx));
        } else {
            binding.wechatText.setText("微信VIP客服");
        }
        // The lambda captures this config's link and ID, so the click uses the values from the
        // time of binding.
        binding.wechatButton.setOnClickListener(v -> onWeChatClick(wechatLink, wx, v));
        String qq = vipServiceConfigInfo.getServiceQq();
        // The QQ row is hidden when the number is empty, but its text and listener are still set.
        binding.qqLayout.setVisibility(TextUtils.isEmpty(qq) ? View.GONE : View.VISIBLE);
        binding.qqText.setText(String.format("QQ: %s", qq));
        binding.qqButton.setOnClickListener(v -> onQqClick(qq, v));
    }

    /**
     * A link takes precedence and opens WeChat at that URL. Without a link, the ID is copied and
     * WeChat is opened. With neither, the tap does nothing.
     */
    public static void onWeChatClick(String wechatLink, String wx, View view) {
        if (!TextUtils.isEmpty(wechatLink)) {
            SdkUtil.openWechatUrl(wechatLink);
        } else if (!TextUtils.isEmpty(wx)) {
            SdkUtil.copyToClipboard(wx);
            ToastUtil.show("微信号已复制，正在为您打开微信");
            SdkUtil.openWechat();
        }
    }

    /**
     * Copies the QQ number to the clipboard, shows a toast, then opens a QQ chat for that number.
     */
    public static void onQqClick(String qq, View view) {
        SdkUtil.copyToClipboard(qq);
        ToastUtil.show("QQ号已复制，正在为您打开QQ");
        SdkUtil.openQqChat(qq, null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindContent();
    }

    private void dismissOnClick(View view) {
        dismiss();
    }


    /**
     * With config present and a top activity, shows the dialog and hides the VIP red point. With
     * config missing, shows an error toast. With no top activity, does nothing.
     */
    public static void showIfConfigured() {
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (configInfo == null || configInfo.getVipServiceConfigInfo() == null) {
            ToastUtil.show("数据出错，无法显示");
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            new VipServiceDialog(activity).show();
            PromptPreference.getInstance().hideVipRedPoint();
        }
    }

    public static void showIfEligible() {
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (configInfo == null || configInfo.getVipServiceConfigInfo() == null) {
            return;
        }
        // A hide flag of 1 suppresses the dialog silently. Otherwise the stored preference
        // decides, and after showing, setVipServicesDialogOnRebate records the display.
        if (configInfo.getVipServiceConfigInfo().getHideFlag() == 1) {
            return;
        }
        boolean canShow = PromptPreference.getInstance().canShowVipServicesDialog();
        if (canShow) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                new VipServiceDialog(activity).show();
                PromptPreference.getInstance().setVipServicesDialogOnRebate();
            }
        }
    }
}
