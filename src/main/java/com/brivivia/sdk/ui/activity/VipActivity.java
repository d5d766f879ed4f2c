/*
 * Shows the membership page. After checking login, it builds the views and asks VipPresenter for
 * membership info, then fills the header, packages and privilege list from the result or shows an
 * error view with retry. Scrolling fades in a white toolbar and reveals a compact title. The pay
 * button only shows a notice dialog. Payment results arriving in onActivityResult start a result
 * query whose PayQueryCallback uses progressDialog, optionsAdapter and resetPage. initView must
 * run before resetPage or any of those callbacks, since they use the fields it assigns.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.R;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.VipOptionsAdapter;
import com.brivivia.sdk.ui.adapter.VipWelfareListAdapter;
import com.brivivia.sdk.ui.widget.CanListenYScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.presenter.AccountLoginPresenter;
import app.presenter.VipPresenter;

import app.dialog3.ConfirmDialog;
import com.brivivia.android.ui2.vip.VipPayDialog;

import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

import app.user.UserManager;

import java.util.List;

public class VipActivity extends BaseTitleActivity<VipPresenter> implements VipPresenter.VipView, View.OnClickListener {
    public View headerView;

    public View toolbarView;
    public Drawable toolbarDrawable;
    /**
     * Scroll progress over the first 60 dp, clamped to at most 1; kept so onVipLoaded can restore
     * toolbar alpha and title visibility after a reload.
     */
    public float scrollRatio;
    public CanListenYScrollView scrollView;

    public View titleLayout;
    public View statusBarSpace;

    public RoundedImageView avatarView;
    public ImageView vipBadgeImage;
    public TextView nickNameText;
    public TextView rewardTextView;
    public TextView vipReturnText;

    public TextView rightsTextView;
    public TextView benefitTextView;
    public TextView benefitDescTextView;

    public TextView validityTextView;
    public RecyclerView optionsRecyclerView;
    public VipOptionsAdapter optionsAdapter;

    public RecyclerView welfareRecyclerView;
    public VipWelfareListAdapter welfareAdapter;

    public TextView privilegeDescTextView;

    public AlphaButton payButton;
    public CheckBox agreeCheckBox;
    public AlphaButton customerServiceButton;
    public VipPayDialog payDialog;

    public LoadingHelper loadingHelper;
    public ImageLoader imageLoader;
    /**
     * Package list from the last VipInfo; refreshOptions copies it into optionsAdapter.
     */
    public List<VipOptionInfo> optionList;

    /**
     * Built non-cancelable in initView, so during a payment-result query it is dismissed only by
     * PayQueryCallback.
     */
    public ProgressDialog progressDialog;
    /**
     * Replaced on each queryPayResult call; RetryClickListener reads it to resend the query.
     */
    public AccountLoginPresenter payQueryHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkUtil.setTranslucentStatus(true, this);
        // Without a logged-in user the activity closes before initView, so no view is set up and
        // no info is requested.
        if (!UserManager.isLoggedIn()) {
            finish();
            return;
        }

        setTitleText(getString(R.string.title_vip));
        initView();

    }

    public final void initView() {
        // 加载中
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        imageLoader = new ImageLoader();
        headerView = findViewById(R.id.layout_header);
        toolbarView = findViewById(R.id.layout_toolbar);
        // mutate gives this drawable its own state, so the alpha changes below don't alter other
        // uses of the shared white color drawable; it starts fully transparent.
        toolbarDrawable = getResources().getDrawable(android.R.color.white).mutate();
        headerView.setBackgroundResource(android.R.color.transparent);
        toolbarView.setBackground(toolbarDrawable);
        toolbarDrawable.setAlpha(0);

        avatarView = findViewById(R.id.iv_avatar);
        scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnScrollListener(new CanListenYScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // Example: if 60 dp is 180 px, y = 90 gives ratio 0.5 and toolbar alpha 127; at y
                // of 180 or more the ratio clamps to 1, alpha is 255 and the title layout appears.
                int scrollHeight = PackageUtils.dpToPx(60.0F);
                scrollRatio = y * 1.0f / scrollHeight;
                if (scrollRatio > 1) {
                    scrollRatio = 1;
                }
                titleLayout.setVisibility(scrollRatio >= 1 ? View.VISIBLE : View.GONE);
                toolbarDrawable.setAlpha((int) (scrollRatio * 255));
            }
        });
        int statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // Toolbar height is 48 dp plus the status bar height, because the translucent status bar
        // set in onCreate lets content draw beneath it.
        toolbarView.getLayoutParams().height = PackageUtils.dpToPx(48.0F) + statusBarHeight;

        titleLayout = findViewById(R.id.layout_title);
        statusBarSpace = findViewById(R.id.view_status_bar);
        statusBarSpace.getLayoutParams().height = statusBarHeight;

        vipBadgeImage = findViewById(R.id.iv_vip_badge);
        nickNameText = findViewById(R.id.tv_points);
        rewardTextView = findViewById(R.id.tv_reward);
        vipReturnText = findViewById(R.id.tv_vip_return);
        rightsTextView = findViewById(R.id.tv_vip_package);
        benefitTextView = findViewById(R.id.tv_intro_title);
        benefitDescTextView = findViewById(R.id.tv_intro_content);
        validityTextView = findViewById(R.id.tv_vip_expire);
        optionsRecyclerView = findViewById(R.id.rv_options);

        welfareRecyclerView = findViewById(R.id.rv_welfare);
        privilegeDescTextView = findViewById(R.id.tv_welfare_title);

        payButton = findViewById(R.id.btn_pay);
        agreeCheckBox = findViewById(R.id.cb_agree);
        customerServiceButton = findViewById(R.id.btn_service);

        payButton.setOnClickListener(this);
        customerServiceButton.setOnClickListener(this);

        // 会员特权
        welfareRecyclerView.setHasFixedSize(false);
        welfareRecyclerView.setNestedScrollingEnabled(false);
        welfareAdapter = new VipWelfareListAdapter();
        welfareRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        welfareRecyclerView.setAdapter(welfareAdapter);

        // 会员套餐
        optionsRecyclerView.setHasFixedSize(false);
        optionsRecyclerView.setNestedScrollingEnabled(false);
        optionsAdapter = new VipOptionsAdapter();
        // Two packages per row.
        optionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        optionsRecyclerView.setAdapter(optionsAdapter);

        loadingHelper = new LoadingHelper(scrollView);

        // Starts the first load; it stays last because resetPage uses payButton, loadingHelper and
        // toolbarDrawable, all assigned above.
        resetPage();
    }

    @Override
    public void onVipLoaded(VipInfo vipInfo) {
        // Skips all view updates once the activity is no longer alive, since the load result may
        // arrive after it has closed.
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        // Replaces the full opacity set by resetPage with the scroll-based alpha and title
        // visibility.
        toolbarDrawable.setAlpha((int) (scrollRatio * 255));
        titleLayout.setVisibility(scrollRatio >= 1 ? View.VISIBLE : View.GONE);
        payButton.setVisibility(View.VISIBLE);

        loadingHelper.showContent();
        // A null VipInfo still shows the content and the pay button but leaves every field as it
        // was.
        if (null != vipInfo) {
            String headerUrl = UserManager.getUserHeadUrl();
            imageLoader.loadImage(avatarView, R.drawable.default_avatar, R.drawable.default_avatar, headerUrl);
            // 是否会员
            if (UserManager.getShowVipIcon() != 0) {
                vipBadgeImage.setVisibility(View.VISIBLE);
                imageLoader.loadImage(vipBadgeImage,
                        SdkUtil.getStateTextRes(UserManager.getUserType()),
                        SdkUtil.getStateTextRes(UserManager.getUserType()),
                        vipInfo.getVipIcon());
            } else {
                vipBadgeImage.setVisibility(View.GONE);
            }
            // 会员描述
            nickNameText.setText("" + UserManager.getNickName());
            // Open type 2 gets grey expiry text; any other value gets gold.
            validityTextView.setTextColor(Color.parseColor(vipInfo.getOpenType() == 2 ? "#9e9e9e" : "#dab66f"));
            rewardTextView.setText(Html.fromHtml("您已额外获得 <font color='#DAB66F'>" + vipInfo.getAdditionScoreTotal() + "</font> 积分，" +
                    "价值 <font color='#DAB66F'>" + vipInfo.getPrice() + "</font> 元"));
            // Appending "" turns a null warning into the text "null" instead of passing null to
            // Html.fromHtml.
            validityTextView.setText(Html.fromHtml(vipInfo.getVipExpireWarn() + ""));
            rightsTextView.setText(Html.fromHtml(vipInfo.getVipPackage() + ""));
            vipReturnText.setVisibility(TextUtils.isEmpty(vipInfo.getVipReturn()) ? View.GONE : View.VISIBLE);
            vipReturnText.setText(vipInfo.getVipReturn() + "");
            benefitTextView.setText(Html.fromHtml(vipInfo.getIntroTitle()));
            benefitDescTextView.setText(Html.fromHtml(vipInfo.getIntroContent2()));
            privilegeDescTextView.setText(Html.fromHtml(vipInfo.getWelfareTitle()));

            // 套餐
            optionList = vipInfo.getVipOptionInfos();
            refreshOptions();

            // 会员特权
            List<VipPrivilegeInfo> privilegeList = vipInfo.getVipPrivilegeInfos();
            // The privilege title hides when the list is null or empty.
            privilegeDescTextView.setVisibility((null == privilegeList || privilegeList.size() == 0)
                    ? View.GONE : View.VISIBLE);
            welfareAdapter.clear();
            if (null != privilegeList) {
                welfareAdapter.addData(privilegeList);
                ((LinearLayout.LayoutParams) welfareRecyclerView.getLayoutParams()).height = PackageUtils.dpToPx(privilegeList.size() * 96);
            }
            welfareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Always clears the adapter, but refills and notifies only when optionList has entries.
     */
    public final void refreshOptions() {
        optionsAdapter.clear();
        if (null != optionList && optionList.size() > 0) {
            optionsAdapter.addData(optionList);
            optionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the pay button until onVipLoaded shows it and makes the toolbar opaque until the load
     * result restores the scroll-based alpha; onVipLoaded and onVipLoadFailed are the VipView
     * callbacks for the loadVipInfo request.
     */
    public void resetPage() {
        loadingHelper.showContent();
        payButton.setVisibility(View.GONE);
        presenter.loadVipInfo();
        toolbarDrawable.setAlpha(255);
    }

    @Override
    public void onVipLoadFailed() {
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        payButton.setVisibility(View.GONE);
        // Clicking the error view returns to content and calls resetPage, which loads again.
        loadingHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingHelper.showContent();
                resetPage(); // 重新加载
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 16 is handled; the extras carry pay_result, pay_msg and
        // pay_outorderid.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16:
                    int result = data.getIntExtra("pay_result", -1);
                    String msg = data.getStringExtra("pay_msg");
                    String outOrderId = data.getStringExtra("pay_outorderid");
                    // Result 1 closes the pay dialog and queries the order's outcome; 2 shows the
                    // returned message, 3 shows a cancel toast, and any other value does nothing.
                    if (result == 1) {
                        if (null != payDialog) {
                            payDialog.dismiss();
                        }
                        queryPayResult(outOrderId);
                    } else if (result == 2) {
                        ToastUtil.show(msg);
                    } else if (result == 3) {
                        ToastUtil.show("已取消支付");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == payButton) {
            // The pay button only shows a service notice and returns, so no payment starts from
            // here.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "由于服务调整，自2023年8月16日 起，会员卡停止购买/续费。有效期内的会员权益服务正常享受，不受影响。" +
                    "\n感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。");
            confirmDialog.setTitle("尊敬的用户");
            confirmDialog.setConfirmText("确定");
            confirmDialog.show();
            return;
        }
        if (v == customerServiceButton) {

            try {
                // Copies the customer service contact; any exception from the config lookup or the
                // copy is printed, so the click doesn't crash.
                SdkUtil.copyToClipboard(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getServiceContact());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
    }

    public void queryPayResult(String outOrderId) {
        // Each query builds a new presenter bound to a PayQueryCallback for this order id, so a
        // retry resends the same id.
        payQueryHelper = new AccountLoginPresenter(new PayQueryCallback(this, outOrderId));
        payQueryHelper.sendLogin(outOrderId);
    }

    // 供支付结果查询回调显示提示
    public static void showPaySuccessToast(VipActivity activity, String msg) {
        activity.showToast(msg);
    }

    /**
     * These static wrappers let PayQueryCallback show toasts through the activity's showToast.
     */
    public static void showQueryFailToast(VipActivity activity, String msg) {
        activity.showToast(msg);
    }
}
