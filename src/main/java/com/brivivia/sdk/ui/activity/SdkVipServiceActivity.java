/*
 * Shows a VIP customer-service card built from the global scattered config: nickname, gender icon,
 * avatar, description, WeChat and QQ rows, and a QR code image. onCreate calls initView to bind
 * the view fields, then initData to read the config and fill them. If there is no VIP config, the
 * whole scroll view is hidden and nothing else is bound. Tapping the QR code saves its current
 * drawable to the gallery, at most once per 1.5 seconds. The WeChat and QQ buttons share onClick,
 * which opens a WeChat link when one exists and otherwise copies the WeChat account.
 */
package com.brivivia.sdk.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.page.BaseReceiverPresenter;

import util.ImageSaver;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.core2.SdkState;

import stats.JumpHandler;

public class SdkVipServiceActivity extends BaseSideTitleActivity implements View.OnClickListener {
    public NestedScrollView scrollView;
    public ImageLoader imageLoader = new ImageLoader();

    public RoundedImageView avatarImage;
    public TextView titleView;
    public ImageView genderIcon;
    public TextView descView;

    public LinearLayout wechatLayout, qqLayout;
    public TextView wechatView, qqView;
    public Button wechatButton, qqButton;

    public LinearLayout qrLayout;
    public ImageView qrCodeImage;

    public String wechatNumber;
    public String wechatCopy;
    public String qqNumber;

    /**
     * Time in milliseconds of the last accepted QR save tap. The starting value of -1 fails the ">
     * 0" test, so the first tap is never throttled.
     */
    public long lastSaveClickTime = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("专属VIP客服");
        setTitleBarShadow(false);
        // initView must run before initData, because initData writes to the view fields that
        // initView fills; in the other order it would hit null views.
        initView();
        initData();
        JumpHandler.onEvent(getPageName(), "界面显示");
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_vip_service;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    public final void initView() {
        scrollView = findViewById(ResourceIds.IdRes2.scroll_view);
        avatarImage = findViewById(ResourceIds.IdRes2.iv_avatar);
        titleView = findViewById(ResourceIds.IdRes2.tv_service_name);
        genderIcon = findViewById(ResourceIds.IdRes2.iv_gender);
        descView = findViewById(ResourceIds.IdRes2.tv_service_desc);

        wechatLayout = findViewById(ResourceIds.IdRes2.layout_wechat);
        qqLayout = findViewById(ResourceIds.IdRes2.layout_qq);
        wechatView = findViewById(ResourceIds.IdRes2.tv_wechat);
        wechatButton = findViewById(ResourceIds.IdRes2.btn_wechat);
        qqView = findViewById(ResourceIds.IdRes2.tv_qq);
        qqButton = findViewById(ResourceIds.IdRes2.btn_qq);

        qrLayout = findViewById(ResourceIds.IdRes2.layout_qrcode);
        qrCodeImage = findViewById(ResourceIds.IdRes2.iv_qrcode);
    }

    public final void initData() {
        VipServiceConfigInfo vipServiceConfigInfo = null;
        // The scattered config itself may be null, so it is checked before getVipServiceConfigInfo
        // is called on it.
        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            vipServiceConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
        }
        if (vipServiceConfigInfo == null) {
            // 无数据不显示
            scrollView.setVisibility(View.GONE);
            return;
        }
        scrollView.setVisibility(View.VISIBLE);
        // 标题
        titleView.setText(vipServiceConfigInfo.getServiceNickname());
        // Only gender value 1 shows the male icon; every other value, including 0, shows the
        // female icon.
        if (vipServiceConfigInfo.getServiceGender() == 1) {
            genderIcon.setImageResource(ResourceIds.DrawableIds.ic_gender_male);
        } else {
            genderIcon.setImageResource(ResourceIds.DrawableIds.ic_gender_female);
        }
        //头像
        imageLoader.loadImage(avatarImage, ResourceIds.DrawableIds.ic_default_avatar, ResourceIds.DrawableIds.ic_default_avatar, vipServiceConfigInfo.getServiceAvatar());
        //描述
        if (!TextUtils.isEmpty(vipServiceConfigInfo.getContent())) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(vipServiceConfigInfo.getContent());
        } else {
            descView.setVisibility(View.GONE);
        }

        // The listener is attached before the QR section's visibility is decided; when qrLayout is
        // gone, the image cannot be tapped.
        qrCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at t=10000 saves, a tap at t=11200 (1200 ms later) returns here,
                // and a tap at t=11600 (1600 ms) saves again. Ignored taps do not update
                // lastSaveClickTime, so the window counts from the last accepted tap.
                if (lastSaveClickTime > 0 && System.currentTimeMillis() - lastSaveClickTime <= 1500) {
                    return;
                }
                lastSaveClickTime = System.currentTimeMillis();
                Drawable tempDrawable = null;
                if (qrCodeImage != null) {
                    tempDrawable = qrCodeImage.getDrawable();
                }
                Bitmap bitmap = null;
                // A BitmapDrawable hands over its bitmap directly. Any other drawable, such as a
                // placeholder or a null drawable, goes through ImageSaver.drawableToBitmap, and a
                // null result ends in the failure toast below.
                if (tempDrawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) tempDrawable).getBitmap();
                } else {
                    bitmap = ImageSaver.drawableToBitmap(tempDrawable);
                }
                if (bitmap != null) {
                    // The current time in the name keeps repeated saves from sharing one file
                    // name.
                    String fileName = "sdk_vip_customer_" + System.currentTimeMillis() + ".jpg";
                    String imageUrl = ImageSaver.saveToGallery(SdkState.getAppContext(), bitmap, fileName);
                    // An empty or null result from saveToGallery counts as a failed save.
                    if (TextUtils.isEmpty(imageUrl)) {
                        ToastUtil.show("二维码保存失败，请自行截图或者拍照保存");
                    } else {
                        ToastUtil.show("二维码保存成功，请到相册查看");
                    }
                } else {
                    ToastUtil.show("二维码保存失败，请自行截图或者拍照保存");
                }
            }
        });

        //客服联系方式
        showContact(vipServiceConfigInfo);
        //二维码
        if (!TextUtils.isEmpty(vipServiceConfigInfo.getServiceQr())) {
            qrLayout.setVisibility(View.VISIBLE);
            imageLoader.loadImage(qrCodeImage, ResourceIds.DrawableIds.ic_default_qrcode, ResourceIds.DrawableIds.ic_default_qrcode, vipServiceConfigInfo.getServiceQr());
        } else {
            qrLayout.setVisibility(View.GONE);
        }
    }

    // 客服联系方式
    public final void showContact(VipServiceConfigInfo info) {
        // The WeChat and QQ values are kept in fields because onClick reads them later, not the
        // config object.
        wechatNumber = info.getServiceWx();
        wechatCopy = info.getServiceWxLink();
        // The WeChat row stays visible when either the account or the link is present. With only a
        // link, setText is skipped and the text view keeps its layout text.
        boolean isNoWechat = TextUtils.isEmpty(wechatNumber) && TextUtils.isEmpty(wechatCopy);
        wechatLayout.setVisibility(isNoWechat ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(wechatNumber)) {
            wechatView.setText(String.format("微信: %s", wechatNumber));
        }
        wechatButton.setOnClickListener(this);
        qqNumber = info.getServiceQq();
        boolean isNoQq = TextUtils.isEmpty(qqNumber);
        qqLayout.setVisibility(isNoQq ? View.GONE : View.VISIBLE);
        // The text is set even when qqNumber is empty; the row is hidden in that case, so it is
        // not seen.
        qqView.setText(String.format("QQ: %s", qqNumber));
        qqButton.setOnClickListener(this);
    }

    @Override
    public void onClose() {
        super.onClose();
        JumpHandler.onEvent(getPageName(), "点击关闭");
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the two button fields; any other view that uses
        // this listener does nothing.
        if (v == wechatButton) {
            //微信
            if (!TextUtils.isEmpty(wechatCopy)) {
                // 跳转微信
                SdkUtil.openWechatUrl(wechatCopy);
            } else if (!TextUtils.isEmpty(wechatNumber)) {
                // 复制微信号
                SdkUtil.copyToClipboard(wechatNumber);
                ToastUtil.show("已复制微信号");
            }
            // The event is logged on every WeChat tap, even when both the link and the account are
            // empty and no action runs.
            JumpHandler.onEvent(getPageName(), "添加微信");
        } else if (v == qqButton) {
            // Q Q添加好友
            SdkUtil.openQqChat(qqNumber, null);
            JumpHandler.onEvent(getPageName(), "添加QQ");
        }
    }
}
