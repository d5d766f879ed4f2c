/*
 * Shows one gift package for one app and lets a logged-in user claim it or copy its code. onCreate
 * reads the gift and app from the launching intent, then initView renders them and wires the
 * action button. Clicks go to the presenter, whose callbacks showGiftProgress, onGiftReceived and
 * onGiftReceiveFailed drive a blocking progress dialog. A successful claim replaces the gift,
 * re-renders, broadcasts the result and shows the code in a dialog.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.BroadcastHelper;
import util.ToastUtil;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui2.gamedetail.GameGiftListFragment;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import dialog.CodeGiftHelper;

import app.dialog3.GiftDetailDialog;

import image.ImageOptions;

import app.presenter2.GiftDetailPresenter;

import app.user.UserManager;

import stack.ActivityStack;

public class GiftBagDetailActivity extends BaseTitleActivity<GiftDetailPresenter> implements GiftDetailPresenter.GiftDetailView {

    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_title)
    public TextView  mTvTitle;
    @BindView(R.id.tv_period_of_validity)
    public TextView  mTvPeriodOfValidity;
    @BindView(R.id.tv_condition)
    public TextView  mTvCondition;
    @BindView(R.id.tv_content)
    public TextView  mTvContent;
    @BindView(R.id.tv_method)
    public TextView  mTvMethod;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_app_name)
    public TextView  mTvAppName;
    @BindView(R.id.magic_button)
    public MagicButton mMagicButton;
    @BindView(R.id.alpha_button)
    public AlphaButton mAlphaButton;

    public GiftInfo      giftInfo; // 当前礼包信息
    public AppInfo       appInfo; //当前APP信息
    /**
     * Rebuilt by every initView call; showGiftProgress shows the current instance and both result
     * callbacks dismiss it.
     */
    public ProgressDialog progressDialog;

    /**
     * onGiftReceived runs this again with the returned gift. Each run re-renders every field and
     * replaces the click listener and the progress dialog.
     */
    public final void initView() {

        // With either object missing there is nothing to render, so the screen closes and the
        // return stops the rest from dereferencing them.
        if (appInfo == null || giftInfo == null) {
            finish();
            return;
        }

        setTitleText("礼包详情");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取礼包码...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss this dialog. Only onGiftReceived or onGiftReceiveFailed close it.
        progressDialog.setCancelable(false);

        Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(mIvAppIcon);
        mTvAppName.setText(appInfo.getAppName());
        // While MockActivity.isRunning is set the app button is hidden; otherwise it gets appInfo
        // as its tag before refreshState runs.
        if (MockActivity.isRunning) {
            mMagicButton.setVisibility(View.GONE);
        } else {
            mMagicButton.setTag(appInfo);
            mMagicButton.refreshState();
        }

        mTvTitle.setText(giftInfo.getName());
        // An empty or null expiry shows as long-term validity, e.g. "" gives 有效期：长期有效.
        mTvPeriodOfValidity.setText("有效期：" + (TextUtils.isEmpty(giftInfo.getExpireTime()) ? "长期有效" : giftInfo.getExpireTime()));

        String condition = giftInfo.getCondition();
        mTvCondition.setText(TextUtils.isEmpty(condition) ? "无条件" : condition);
        // The colour uses the same empty test as the text, so the no-condition placeholder and a
        // real condition are styled differently.
        mTvCondition.setTextColor(getResources().getColor(TextUtils.isEmpty(condition) ? R.color.ppx_text_content : R.color.ppx_text_light));

        mTvContent.setText(Html.fromHtml(giftInfo.getContent() + ""));
        mTvMethod.setText(Html.fromHtml(giftInfo.getUsage() + ""));

        mAlphaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked first, so a logged-out user never reaches the presenter and is
                // sent to login instead.
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    JumpNavigator.openLogin();
                    return;
                }

                // The gift is read at click time, so a gift replaced by onGiftReceived is the one used.
                GiftInfo info = giftInfo;
                if (info != null) {

                    // Gifts accepted by isCodeGift skip the status handling below and open
                    // CodeGiftHelper's dialog over the top activity.
                    if (GameGiftListFragment.isCodeGift(info)) {
                        CodeGiftHelper.showDialog(ActivityStack.getInstance().getTopActivity(), appInfo);
                        return;
                    }

                    // Status 2 copies the stored code; status 1 starts a claim, skipped while
                    // presenter is null; any other status does nothing.
                    if (info.getStatus() == 2) {
                        SdkUtil.copyToClipboard(info.getCode());
                        ToastUtil.show("已复制");
                    } else if (info.getStatus() == 1 && presenter != null) {
                        presenter.receiveGift(info.getGiftId());
                    }
                }
            }
        });


        // e.g. status 2 gives an enabled, selected 复制礼包码 button; a status such as 0 or 3 falls to
        // the else branch and disables it.
        int state = giftInfo.getStatus();
        if (state == 1) { // 未领取
            mAlphaButton.setText("领取礼包");
            mAlphaButton.setEnabled(true);
            mAlphaButton.setSelected(false);
        } else if (state == 2) {
            mAlphaButton.setText("复制礼包码");
            mAlphaButton.setEnabled(true);
            mAlphaButton.setSelected(true);
        } else {
            mAlphaButton.setText("已领完");
            mAlphaButton.setEnabled(false);
        }
    }

    @Override
    public void onGiftReceived(GiftInfo info) {
        // Dismissal must come before initView, which replaces progressDialog; dismissing
        // afterwards would hit the new, never-shown dialog and leave this one on screen. A null
        // result only closes the dialog.
        progressDialog.dismiss();
        if (info != null) {
            // Replacing the field before re-rendering makes the view and later clicks use the
            // returned status and code.
            giftInfo = info;
            initView();

            // 领取成功后发送广播
            Intent intent = new Intent(SDKActions.GET_GIFTBAG_SUCCESS);
            intent.putExtra("giftInfo", info);
            BroadcastHelper.send(intent);

            new GiftDetailDialog(this, info.getCode(), info.getUsage()).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        giftInfo = getIntent().getParcelableExtra("intent_key_gift");
        appInfo = getIntent().getParcelableExtra("intent_key_appinfo");
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_gift_bag_detail;
    }

    @Override
    public void onGiftReceiveFailed() {
        // Only the dialog closes; the gift and button keep their previous state, so an unclaimed
        // gift can be tried again.
        progressDialog.dismiss();
    }

    @Override
    public GiftDetailPresenter createPresenter() {
        return new GiftDetailPresenter(this);
    }

    @Override
    public void showGiftProgress() {
        progressDialog.show();
    }
}
