/*
 * Shows one gift's details, passed in the intent, and lets the user copy its code or claim it.
 * onCreate reads the gift, then initView fills the views and wires the action button. A tap is
 * routed by gift type: type 14 goes through a VIP-service check, type 16 goes through handleGift
 * when SdkUtil.isFromApp() is false, and every other case goes to performGiftAction. A claim goes
 * through GiftPresenter. The presenter reports back through showLoading, onGiftReceived or
 * onGiftReceiveFailed. A successful claim replaces the stored gift, redraws the page and sends
 * broadcasts so other screens can refresh.
 */
package com.brivivia.sdk.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.BroadcastHelper;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.fragment.GiftListFragment;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.presenter.GiftPresenter;

import app.dialog3.CopyableMessageDialog;
import app.dialog3.ConfirmDialog;

import context.AppContext;

/**
 * 礼包详情
 */
public class SdkBagDetailActivity extends BaseSideTitleActivity<GiftPresenter> implements GiftPresenter.GiftView {
    /**
     * Current gift. It is set from the "intent_key_gift" extra in onCreate and replaced by the
     * claimed gift in onGiftReceived. initView closes the activity when it is null.
     */
    public GiftInfo giftInfo;

    public TextView nameView;
    public TextView validityView;
    public TextView conditionView;
    public TextView contentView;
    public TextView descriptionView;
    public AlphaButton actionButton;
    /**
     * Created in initView. showLoading and both claim callbacks use it, so they rely on initView
     * having run with a non-null gift.
     */
    public ProgressDialog progressDialog;
    public ImageView hintIcon;
    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.business_sdk_activity_bag_detail;
    }

    /**
     * When the box app is installed, the gift is handled here. Otherwise the work is handed to
     * GiftListFragment.receiveGift with this activity.
     */
    public final void handleGift(GiftInfo gift) {
        if (SdkUtil.isBoxAppInstalled()) {
            performGiftAction(gift);
        } else {
            GiftListFragment.receiveGift(this, gift);
        }
    }

    /**
     * Status 2 copies the code to the clipboard and status 1 asks the presenter to claim the gift.
     * Any other status, or a null gift, does nothing.
     */
    public final void performGiftAction(GiftInfo gift) {
        if (gift == null) {
            return;
        }

        if (gift.getStatus() == 2) {
            SdkUtil.copyToClipboard(gift.getCode());
            showToast("已复制");
        } else if (gift.getStatus() == 1) {
            if (presenter != null) {
                presenter.receiveGift(gift.getGiftId());
            }
        }
    }

    /**
     * True only for types 18 and 19. Any exception, such as from a null giftInfo, is caught and
     * gives false.
     */
    public final boolean isVipGift(){
        try {
            if(this.giftInfo.getType() == 18
                    || this.giftInfo.getType() == 19
            ){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns silently when the global scattered config or its VIP-service info is missing.
     * Relation status 1 lets the action run. Any other status shows the VIP-service dialog
     * instead.
     */
    public final void checkVipServiceThenAct(GiftInfo gift){
        if(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() == null){return;}
        VipServiceConfigInfo vipServiceConfigInfo =  SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
        if(vipServiceConfigInfo == null){
            return;
        }

        if(vipServiceConfigInfo.getRelationStatus() == 1){
            //正常
            performGiftAction(gift);
        }else{
            //不正常，提醒需要找专属客服
          showVipServiceDialog(vipServiceConfigInfo);
        }
    }


    /**
     * The confirm button opens the service link only when it is non-empty. Otherwise the tap does
     * nothing, and closing is left to the cancel text.
     */
    public final void showVipServiceDialog(VipServiceConfigInfo vipServiceConfigInfo) {
      if(vipServiceConfigInfo == null){return;}

      String cpWechatAction = vipServiceConfigInfo.getServiceWxLink();
      String hint = AppContext.getContext().getResources().getString(ResourceIds.StringIds.vip_service_tip);
        ConfirmDialog dialog = new ConfirmDialog(this, hint);
        dialog.setTitle("温馨提示");
        dialog.setCancelText("关闭");
        dialog.setConfirmButton("添加专属客服", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(cpWechatAction)){
                    SdkUtil.openWechatUrl(cpWechatAction);
                }
            }
        });
        dialog.show();
    }

    /**
     * Also called again after each successful claim. Views are looked up again, a new progress
     * dialog is created and every label is redrawn from the current giftInfo.
     */
    public final void initView() {
        if (giftInfo == null) {
            finish();
            return;
        }
        setTitleText("礼包详情");
      
        // 获取视图引用
        nameView = findViewById(ResourceIds.IdRes2.tv_gift_name);
        validityView = findViewById(ResourceIds.IdRes2.tv_valid_time);
        conditionView = findViewById(ResourceIds.IdRes2.tv_condition);
        contentView = findViewById(ResourceIds.IdRes2.tv_content);
        descriptionView = findViewById(ResourceIds.IdRes2.tv_description);
        actionButton = findViewById(ResourceIds.IdRes2.btn_action);
        hintIcon = findViewById(ResourceIds.IdRes2.iv_hint);

        // 初始化进度对话框
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取礼包码...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // 设置礼包信息
        nameView.setText(giftInfo.getName());
        // An empty expiry time shows "有效期：长期有效". A value such as "2030-01-01" is shown after the
        // prefix.
        validityView.setText("有效期：" + (TextUtils.isEmpty(giftInfo.getExpireTime()) ? "长期有效" : giftInfo.getExpireTime()));

        // 设置使用条件
        String condition = giftInfo.getCondition();
        conditionView.setText(TextUtils.isEmpty(condition) ? "无条件" : condition);
        // The colour uses the same emptiness test as the text, so "无条件" always gets the
        // no-condition colour.
        conditionView.setTextColor(getResources().getColor(TextUtils.isEmpty(condition) ?
                ResourceIds.ColorIds.text_no_condition : ResourceIds.ColorIds.text_condition));

        // 设置内容和描述（支持HTML）
        contentView.setText(Html.fromHtml("" + giftInfo.getContent()));
        descriptionView.setText(Html.fromHtml("" + giftInfo.getDescription()));

        // 按钮点击事件
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(giftInfo == null){
                    return;
                }

                // Example: type 14 leads to checkVipServiceThenAct. Type 16 outside the app leads
                // to handleGift. Type 16 inside the app, or any other type, goes straight to
                // performGiftAction.
                if(giftInfo.getType() == 14){
                     checkVipServiceThenAct(giftInfo);
                }else{
                    if(!SdkUtil.isFromApp() && giftInfo.getType() == 16){
                        handleGift(giftInfo);
                    }else{
                        performGiftAction(giftInfo);
                    }

                }
            }
        });

        // 根据状态设置按钮
        switch (giftInfo.getStatus()) {
            case 2:
                actionButton.setText("复制礼包码");
                actionButton.setEnabled(true);
                actionButton.setSelected(true);
                break;
            case 1:
                actionButton.setText("领取礼包");
                actionButton.setEnabled(true);
                actionButton.setSelected(false);
                break;
            case 3:
            default:
                actionButton.setText("已领完");
                actionButton.setEnabled(false);
                break;
        }



        // The hint icon is shown only for VIP types 18 and 19. Tapping it shows a fixed toast.
        if(isVipGift()){
            hintIcon.setVisibility(View.VISIBLE);

        }else{
            hintIcon.setVisibility(View.GONE);

        }
        hintIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.show("该礼包一个小号可领取一次，领取后切换新的小号可再次领取");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The gift is read before base setup. initView, which runs after super.onCreate, depends
        // on it.
        giftInfo = getIntent().getParcelableExtra("intent_key_gift");
        super.onCreate(savedInstanceState);
        setBackVisible(false);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation.
        SdkUtil.preloadConfig();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onGiftReceiveFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onGiftReceived(GiftInfo receivedGift) {
        progressDialog.dismiss();
        if (receivedGift != null) {
            this.giftInfo = receivedGift;
            initView();

            // 发送广播通知礼包变更
            Intent intent = new Intent(SDKActions.GET_GIFTBAG_SUCCESS);
            intent.putExtra("giftInfo", receivedGift);
            BroadcastHelper.send(intent);

            // 显示礼包码对话框
            new CopyableMessageDialog(
                    this,
                    receivedGift.getCode(),
                    receivedGift.getDescription()
            ).show();

            // 通知刷新我的信息及礼包详情
            BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
            BroadcastHelper.send(new Intent(SDKActions.GET_DETAIL_GIFTBAG_SUCCESS));
        }
    }
}
