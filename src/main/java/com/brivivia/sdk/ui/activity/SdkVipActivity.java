/*
 * Member-center screen that loads VIP data through VipPresenter, lays it out in a scroll view, and
 * fades in a header as the user scrolls. onCreate finishes at once for a logged-out user.
 * Otherwise initView binds the views, sets up the option grid and welfare list, installs the
 * scroll listener, and calls resetState, which shows loading and asks the presenter for data.
 * onVipLoaded or onVipLoadFailed then switches the LoadingHelper to content, or to an error view
 * whose retry runs resetState again. A successful payment result in onActivityResult starts a
 * query through AccountLoginPresenter. Its callbacks show progress, offer a retry on timeout, and
 * refresh the page on success.
 */
package com.brivivia.sdk.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.SdkVipOptionsAdapter;
import com.brivivia.sdk.ui.adapter.SdkVipWelfareListAdapter;
import com.brivivia.sdk.ui.widget.ClipRoundRelativeLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.dialog3.ConfirmDialog;
import com.brivivia.android.ui2.vip.VipPayDialog;

import stats.JumpHandler;

import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

import app.presenter.AccountLoginPresenter;
import app.presenter.VipPresenter;

import app.user.UserManager;

import java.util.List;

public class SdkVipActivity extends BaseSideTitleActivity<VipPresenter> implements VipPresenter.VipView, View.OnClickListener {
    public ClipRoundRelativeLayout clipLayout;

    public RoundedImageView avatarImage;
    public ImageLoader imageLoader;

    public ImageView badgeImage;
    public TextView nickNameText;
    public TextView rewardText;
    public TextView vipReturnText;
    public TextView descText;
    public TextView ruleText;
    public TextView agreementText;
    public TextView validityText;
    public List<VipOptionInfo> optionList; // 充值选项
    public SdkVipOptionsAdapter optionsAdapter;
    public RecyclerView optionsRecycler;

    public SdkVipWelfareListAdapter welfareAdapter;
    public RecyclerView welfareRecycler;

    public TextView privilegeText;

    public AlphaButton buyButton;
    public CheckBox agreeCheckBox;
    public AlphaButton contactButton;

    public NestedScrollView scrollView;
    public View headerView;
    /**
     * Scroll distance in pixels over which the header fades from clear to opaque, converted from
     * 60dp once per instance.
     */
    public final int scrollRange = PackageUtils.dpToPx(60);
    public Drawable headerDrawable;
    /**
     * Scroll progress clamped to 0..1. The scroll listener writes it, and it drives the header
     * alpha, the sticky bar and the title colors.
     */
    public float scrollRatio;
    public View stickyBar;
    public View bottomBar;

    /**
     * Applied to the clip layout only when the screen is not full-screen.
     */
    public final int cornerRadius = PackageUtils.dpToPx(10f);
    public View loadingView;
    /**
     * When non-null, it is dismissed before the query for a successful payment starts.
     */
    public VipPayDialog payDialog;

    /**
     * Each startPayQuery call creates a new one, and the timeout dialog's retry reuses it.
     */
    public AccountLoginPresenter payQueryHelper;
    public ProgressDialog progressDialog;
    /**
     * Wraps the scroll view and switches it between loading, content and error states.
     */
    public LoadingHelper stateLayout;


    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_vip;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SdkUtil.setTranslucentStatus(true, this);
        // Returning early skips all view setup, including the first data load from resetState.
        if (!UserManager.isLoggedIn()) {
            finish();
            return;
        }
        setTitleText("会员中心");
        titleTextView.setTextColor(getResources().getColor(ResourceIds.ColorIds.vip_title_text_normal));
        backIconView.setImageResource(ResourceIds.DrawableIds.vip_back_normal);
        setTitleBarShadow(false);
        initView();

    }

    public final void initView() {
        // ===========会员信息布局=======
        clipLayout = findViewById(ResourceIds.IdRes2.layout_vip_clip);
        if (!isFullScreen()) {
            clipLayout.setRadius(cornerRadius);
        }
        loadingView = findViewById(ResourceIds.IdRes2.view_vip_loading);

        // 支付等待动画
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        headerView = findViewById(ResourceIds.IdRes2.layout_vip_header);
        // mutate gives this view its own drawable state, so the alpha changes here and in the
        // scroll listener do not affect other users of the same resource.
        headerDrawable = getResources().getDrawable(ResourceIds.ColorIds.vip_title_bar_bg).mutate();
        headerDrawable.setAlpha(0);
        headerView.setBackground(headerDrawable);
        avatarImage = findViewById(ResourceIds.IdRes2.iv_vip_avatar);

        scrollView = findViewById(ResourceIds.IdRes2.scroll_vip);
        stickyBar = findViewById(ResourceIds.IdRes2.layout_vip_sticky);
        bottomBar = findViewById(ResourceIds.IdRes2.layout_vip_bottom);

        badgeImage = findViewById(ResourceIds.IdRes2.iv_vip_badge);
        nickNameText = findViewById(ResourceIds.IdRes2.tv_vip_balance);
        rewardText = findViewById(ResourceIds.IdRes2.tv_vip_reward);
        vipReturnText = findViewById(ResourceIds.IdRes2.tv_vip_expire);
        descText = findViewById(ResourceIds.IdRes2.tv_vip_desc);
        ruleText = findViewById(ResourceIds.IdRes2.tv_vip_rule);
        agreementText = findViewById(ResourceIds.IdRes2.tv_vip_agreement);
        validityText = findViewById(ResourceIds.IdRes2.tv_vip_price);
        optionsRecycler = findViewById(ResourceIds.IdRes2.rv_vip_options);
        welfareRecycler = findViewById(ResourceIds.IdRes2.rv_vip_welfare);
        privilegeText = findViewById(ResourceIds.IdRes2.tv_vip_privilege);
        buyButton = findViewById(ResourceIds.IdRes2.btn_vip_buy);
        agreeCheckBox = findViewById(ResourceIds.IdRes2.cb_vip_agree);
        contactButton = findViewById(ResourceIds.IdRes2.btn_vip_contact);
        buyButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);

        // ====福利行为列表====
        welfareRecycler.setHasFixedSize(false);
        welfareRecycler.setNestedScrollingEnabled(false);
        welfareAdapter = new SdkVipWelfareListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        welfareRecycler.setLayoutManager(layoutManager);
        welfareRecycler.setAdapter(welfareAdapter);

        // ===== 会员选项 =======
        optionsRecycler.setHasFixedSize(false);
        optionsRecycler.setNestedScrollingEnabled(false);
        optionsAdapter = new SdkVipOptionsAdapter();
        // Two columns for the option grid; the same local variable is reused for the second
        // manager.
        layoutManager = new GridLayoutManager(this, 2);
        optionsRecycler.setLayoutManager(layoutManager);
        optionsRecycler.setAdapter(optionsAdapter);

        // 加载状态
        stateLayout = new LoadingHelper(scrollView);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: scrolling half of scrollRange gives a ratio of 0.5 and an alpha of
                // (int)127.5 = 127. The sticky bar stays hidden and the title switches to the
                // scrolled colors. At or beyond the full range, the ratio clamps to 1 and the
                // alpha to 255.
                scrollRatio = scrollY * 1.0f / scrollRange;
                if (scrollRatio > 1) {
                    scrollRatio = 1;
                } else if (scrollRatio < 0) {
                    scrollRatio = 0;
                }
                // The sticky bar appears only after the full range has been scrolled.
                stickyBar.setVisibility(scrollRatio >= 1 ? View.VISIBLE : View.GONE);
                headerDrawable.setAlpha((int) (scrollRatio * 255f));

                // Any non-zero scroll switches the title to the scrolled colors; they revert only
                // at the very top.
                if (scrollRatio > 0) {
                    titleTextView.setTextColor(getResources().getColor(ResourceIds.ColorIds.vip_title_text_scrolled));
                    backIconView.setImageResource(ResourceIds.DrawableIds.vip_back_scrolled);
                } else {
                    titleTextView.setTextColor(getResources().getColor(ResourceIds.ColorIds.vip_title_text_normal));
                    backIconView.setImageResource(ResourceIds.DrawableIds.vip_back_normal);
                }
            }
        });

        imageLoader = new ImageLoader();

        // Runs last because it needs stateLayout, buyButton and the presenter to be ready.
        resetState();
    }


    public final void resetState() {
        stateLayout.showLoading();
        // The buy button stays hidden until onVipLoaded shows it again.
        buyButton.setVisibility(View.GONE);
        presenter.loadVipInfo();
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public void onVipLoaded(VipInfo vipinfo) {
        // Results can arrive after the activity is gone; in that case nothing is touched.
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        // Loading ends here even when vipinfo is null; in that case the fields keep whatever they
        // showed before.
        buyButton.setVisibility(View.VISIBLE);
        stateLayout.showContent();

        if (vipinfo != null) { // 设置用户信息
            String headUrl = UserManager.getUserHeadUrl();
            imageLoader.loadImage(avatarImage,
                    ResourceIds.DrawableIds.vip_avatar_default, ResourceIds.DrawableIds.vip_avatar_default,
                    headUrl);
            // The badge is shown only when getShowVipIcon() is non-zero.
            if (UserManager.getShowVipIcon() != 0) {
                badgeImage.setVisibility(View.VISIBLE);
                imageLoader.loadImage(badgeImage,
                        SdkUtil.getStateTextRes(UserManager.getUserType()),
                        SdkUtil.getStateTextRes(UserManager.getUserType()),
                        vipinfo.getVipIcon());
            } else {
                badgeImage.setVisibility(View.GONE);
            }
            // Concatenating with "" always produces a String, and a null value turns into the text
            // "null" instead of throwing.
            nickNameText.setText(UserManager.getNickName() + "");
            // An openType of 2 gives grey validity text; any other value gives gold.
            validityText.setTextColor(Color.parseColor(vipinfo.getOpenType() == 2 ? "#9e9e9e" : "#dab66f"));
            // The HTML wraps the two numbers in gold font tags. For example, a total of 100 and a
            // price of 5 render as 100 积分 and 5 元 in gold.
            rewardText.setText(Html.fromHtml("您已额外获得 <font color='#DAB66F'>" + vipinfo.getAdditionScoreTotal()
                    + "</font> 积分，价值 <font color='#DAB66F'>" + vipinfo.getPrice() + "</font> 元"));
            validityText.setText(Html.fromHtml(vipinfo.getVipExpireWarn() + ""));
            descText.setText(Html.fromHtml(vipinfo.getVipPackage() + ""));
            // The VIP return text is hidden when the value is null or empty.
            vipReturnText.setVisibility(TextUtils.isEmpty(vipinfo.getVipReturn()) ? View.GONE : View.VISIBLE);
            vipReturnText.setText(vipinfo.getVipReturn());
            ruleText.setText(Html.fromHtml(vipinfo.getIntroTitle()));
            agreementText.setText(Html.fromHtml(vipinfo.getIntroContent2()));
            privilegeText.setText(Html.fromHtml(vipinfo.getWelfareTitle()));

            // Replaces the stored option list, and refreshOptions rebuilds the grid from it.
            optionList = vipinfo.getVipOptionInfos();
            refreshOptions();

            List<VipPrivilegeInfo> welfareList = vipinfo.getVipPrivilegeInfos();
            // The privilege heading is hidden when the welfare list is null or empty. The adapter
            // is cleared in both cases, so rows from an earlier load never remain.
            privilegeText.setVisibility(
                    welfareList == null || welfareList.size() == 0
                            ? View.GONE : View.VISIBLE);
            welfareAdapter.clear();
            if (welfareList != null) {
                welfareAdapter.addData(welfareList);
                welfareAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onVipLoadFailed() {
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        buyButton.setVisibility(View.GONE);
        // The retry shows loading and then calls refreshPage, which goes through resetState and
        // shows loading again before requesting data.
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getStateLayout(SdkVipActivity.this).showLoading();
                refreshPage(SdkVipActivity.this);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 16 with RESULT_OK is handled. A missing pay_result becomes -1, which
        // matches none of the branches below.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) { // 支付页面返回
                int payResult = intent.getIntExtra("pay_result", -1);
                String payMsg = intent.getStringExtra("pay_msg");
                String outOrderId = intent.getStringExtra("pay_outorderid");
                if (payResult == 1) { // 支付成功，查询是否已到账
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    // Payment result 1 closes any open pay dialog and then checks whether the
                    // purchase has been credited.
                    startPayQuery(outOrderId);
                } else if (payResult == 2) { // 支付失败
                    showToast(payMsg);
                } else if (payResult == 3) { // 取消支付
                    showToast("已取消支付");
                }
            }
        }
    }

    /**
     * 开始查询支付后是否到账
     *
     * @param outOrderId 订单号
     */
    public final void startPayQuery(String outOrderId) {
        // The AccountLoginView callbacks carry the payment query: showLoading shows progress,
        // showRealNameDialog is the timeout prompt, showLoginError reports failure, and
        // onLoginSuccess handles a confirmed result.
        payQueryHelper = new AccountLoginPresenter(new AccountLoginPresenter.AccountLoginView() {
            @Override
            public void showLoading() {
                getProgressDialog(SdkVipActivity.this).setMessage("正在查询支付结果...");
                getProgressDialog(SdkVipActivity.this).show();
            }

            @Override
            public void showRealNameDialog() {
                getProgressDialog(SdkVipActivity.this).dismiss();
                ConfirmDialog confirmDialog = new ConfirmDialog(SdkVipActivity.this, "查询支付结果超时，是否重新查询？");
                confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling the timeout prompt closes the whole screen.
                        finish();
                    }
                });
                confirmDialog.setConfirmButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry sends the same order id through the helper stored in
                        // payQueryHelper, so the same callbacks handle the retried query.
                        getPayQueryHelper(SdkVipActivity.this).sendLogin(outOrderId);
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void showLoginError(String msg) {
                // On every error the toast is shown first and the progress dialog is closed after
                // it.
                showQueryFailed(SdkVipActivity.this, "查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                getProgressDialog(SdkVipActivity.this).dismiss();
            }

            // 支付结果查询成功
            @Override
            public void onLoginSuccess(int payResult, double payCoin, String money2, String scoreTips, DownloadAppTipInfo appInfo, PayResultOtherInfo otherInfo) {
                getProgressDialog(SdkVipActivity.this).dismiss();
                // The success text comes from the option currently selected in the grid, not from
                // the payment data. With nothing selected, no toast or event is sent, but the page
                // still reloads.
                VipOptionInfo data = getOptionsAdapter(SdkVipActivity.this).getSelectedItem();
                if (data != null) {
                    showPurchaseSuccess(SdkVipActivity.this, "已成功购买" + data.getTitle() + "," + data.getRebateCoin() + ",已赠送到您的账户中");
                    JumpHandler.onEvent(data);
                }
                refreshPage(SdkVipActivity.this);
            }
        });
        payQueryHelper.sendLogin(outOrderId);
    }

    @Override
    public void onClick(View view) {
        // The buy button only shows an informational dialog; payment is not started from this
        // handler.
        if (view == buyButton) {
            ConfirmDialog dialog = new ConfirmDialog(this, "由于服务调整，自2023年8月16日 起，会员卡停止购买/续费。有效期内的会员权益服务正常享受，不受影响。\n" +
                    "感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。");
            dialog.setTitle("尊敬的用户");
            dialog.setCancelText("确定");
            dialog.show();
        } else if (view == contactButton) {
            // Any exception from reading the contact config or opening the chat is caught and
            // logged, so the tap then has no visible effect.
            try {
                String qqNum = SdkGlobalConfig.getInstance()
                        .getOtherScatteredConfigInfo().getServiceContact();
                SdkUtil.openQqChat(qqNum, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These static accessors expose this instance's fields to the anonymous callbacks above and to
     * any other caller.
     */
    public static float getScrollRatio(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.scrollRatio;
    }

    public static float setScrollRatio(SdkVipActivity sdkVipActivity, float val) {
        return sdkVipActivity.scrollRatio = val;
    }

    public static int getScrollRange(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.scrollRange;
    }

    public static ProgressDialog getProgressDialog(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.progressDialog;
    }

    public static SdkVipOptionsAdapter getOptionsAdapter(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.optionsAdapter;
    }

    public static void showPurchaseSuccess(SdkVipActivity sdkVipActivity, String txt) {
        sdkVipActivity.showToast(txt);
    }

    public static void showQueryFailed(SdkVipActivity sdkVipActivity, String msg) {
        sdkVipActivity.showToast(msg);
    }

    public static AccountLoginPresenter getPayQueryHelper(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.payQueryHelper;
    }

    public static View getStickyBar(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.stickyBar;
    }

    public static Drawable getHeaderDrawable(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.headerDrawable;
    }

    /**
     * The Light and Dark accessors return the same title text view and back icon view.
     */
    public static TextView getTitleTextLight(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.titleTextView;
    }

    public static AlphaImageView getTitleIconLight(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.backIconView;
    }

    public static TextView getTitleTextDark(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.titleTextView;
    }

    public static AlphaImageView getTitleIconDark(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.backIconView;
    }

    public static LoadingHelper getStateLayout(SdkVipActivity sdkVipActivity) {
        return sdkVipActivity.stateLayout;
    }

    /**
     * Reloading always goes through resetState, so the loading state shows and the buy button
     * hides again.
     */
    public static void refreshPage(SdkVipActivity sdkVipActivity) {
        sdkVipActivity.resetState();
    }

    /**
     * 刷新层级选择器
     */
    public final void refreshOptions() {
        // The grid is cleared either way; rows are added and notifyDataSetChanged is called only
        // for a non-empty list.
        optionsAdapter.clear();
        if (optionList != null && optionList.size() > 0) {
            optionsAdapter.addData(optionList);
            optionsAdapter.notifyDataSetChanged();
        }
    }
}
