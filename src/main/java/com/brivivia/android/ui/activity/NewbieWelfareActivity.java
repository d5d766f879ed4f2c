/*
 * Shows a newbie welfare page with a bundle of coupons and a grid of app gifts that the user can
 * claim. onCreate sets up a title bar that fades in as the page scrolls, then asks the presenter
 * to load data. The presenter answers through the view callbacks onLoadFailed, onWelfareLoaded,
 * onGiftReceived and onCouponsClaimed. Each claim button keeps its claim state in its view tag:
 * onWelfareLoaded and the claim callbacks write it, and onClick reads it, where 0 turns the button
 * into a link to the already-claimed list. The coupon list view's tag holds the JSON array of rule
 * ids that a coupon claim sends.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import util.BroadcastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.container.NewbieWelfareGridAppListView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.PromptPreference;
import app.core.JumpNavigator;
import app.dialog3.GiftDetailDialog;
import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.presenter2.NewbieWelfarePresenter2;
import statistics.ActionStatistics;
import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;
import app.lifecycle.GeneralTracker;
import app.user.UserManager;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Serves as both the screen and the presenter's view. presenter, titleView, stayDuration and
 * getPageSource come from the base class and are used below.
 */
public class NewbieWelfareActivity
        extends BaseTitleActivity<NewbieWelfarePresenter2> implements NewbieWelfarePresenter2.NewbieWelfareView {

    @BindView(R.id.view_status)
    public View mViewStatus;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    @BindView(R.id.collection_newbie_coupon)
    public NewbieCouponListHView mCollectionNewbieCoupon;

    @BindView(R.id.btn_newbie_coupon_get)
    public Button mBtnNewbieCouponGet;

    @BindView(R.id.collection_app_list)
    public NewbieWelfareGridAppListView mCollectionAppList;

    @BindView(R.id.tv_coupon_list)
    public TextView mTvCouponList;

    @BindView(R.id.btn_app_gift_get)
    public Button mBtnAppGiftGet;

    @BindView(R.id.tv_banner_tips)
    public AlphaButton mTvBannerTips;

    @BindView(R.id.tv_rule_tips)
    public TextView mTvRuleTips;

    @BindView(R.id.iv_banner)
    public ImageView mIvBanner;

    /**
     * Switches the scroll area between the loading, error and content states. It is created in
     * initView, and the null checks below cover any callback that runs before that.
     */
    public LoadingHelper stateView;
    /**
     * Mutated, so changing its alpha for the fade affects only this title bar and not other
     * drawables made from the same colour resource.
     */
    public Drawable titleBackground;
    public int statusBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_newbie_welfare;
    }

    @Override
    public NewbieWelfarePresenter2 createPresenter() {
        return new NewbieWelfarePresenter2(this);
    }

    @OnClick({R.id.btn_newbie_coupon_get, R.id.tv_banner_tips, R.id.btn_app_gift_get, R.id.iv_banner})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_newbie_coupon_get) {
            // The tag is the coupon claim state set in onWelfareLoaded and onCouponsClaimed. A
            // value of 0 means already claimed, so the button only navigates.
            if ((int) mBtnNewbieCouponGet.getTag() == 0) {
                JumpNavigator.openAppCoupon(getPageSource());
            } else {
                // A coupon claim needs a bound phone number. Without one, the user is sent to the
                // binding screen with a toast, and no claim request is made.
                if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                    JumpNavigator.openBindPhone();
                    showToast("请先绑定手机号");
                } else {
                    ActionStatistics.report("NEW_ACTION_CLICK_NEWBIE_WELFARE_DETAIL_GIFT");
                    // Rule ids come from the tag set in onWelfareLoaded, one per coupon shown, in
                    // list order.
                    JSONArray ruleIds = (JSONArray) mCollectionNewbieCoupon.getTag();
                    presenter.claimCoupons(ruleIds);
                }
            }
        } else if (id == R.id.btn_app_gift_get) {
            // Same tag scheme as the coupon button: 0 means already claimed, so the tap opens the
            // user's gift list instead of claiming.
            if ((int) mBtnAppGiftGet.getTag() == 0) {
                JumpNavigator.openMyGiftList();
            } else {
                UserInfo userInfo = UserManager.getCurrentUser();
                // Only a logged-in user whose identity flag is not 1 is stopped here. With no
                // current user, this check is skipped and the claim goes on.
                if (userInfo != null && userInfo.getIsIdentityReg() != 1) {
                    JumpNavigator.openIdentityCollect();
                    showToast("请先完成实名认证");
                    return;
                }
                // Nothing is sent unless a gift is selected in the grid. updateGiftButton also
                // disables the button while the selection is null.
                String giftId = mCollectionAppList.getSelectGiftId();
                if (!TextUtils.isEmpty(giftId)) {
                    ActionStatistics.report("NEW_ACTION_CLICK_NEWBIE_WELFARE_DETAIL_648");
                    presenter.receiveGift(giftId);
                }
            }
        } else if (id == R.id.tv_banner_tips) {
            JumpNavigator.openAllCouponList(getPageSource());
        } else if (id == R.id.iv_banner) {
            JumpNavigator.openRalnoRio(getPageSource());
        }
    }

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();
        // Adds a page-specific event, carrying the duration as a string, after the base class's
        // own reporting.
        HashMap<String, String> params = new HashMap<>();
        params.put("stayDuration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_NEWBIE_WELFARE_DETAIL", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        StatusBarHelper.setStatusBarStyle(this, false);
        stateView = new LoadingHelper(mViewScroll);
        // 设置状态栏高度
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // Sizes the spacer view to the system status bar height, so the title row sits just below
        // the status bar.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // 初始设置标题透明
        titleView.setBackgroundResource(android.R.color.transparent);
        // 设置标题背景色
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);
        // 设置滚动监听
        mViewScroll.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // The vertical scroll offset in pixels drives the title fade.
                updateTitleAlpha(scrollY);
            }
        });
        // Starts fully transparent before any scroll event arrives.
        updateTitleAlpha(0);
        setTitle("新人福利");
        // Runs last, so the state view and the title are ready when the presenter's callbacks
        // arrive.
        presenter.loadWelfare();
    }

    // Fades the title background in over the first 73dp of scrolling
    public final void updateTitleAlpha(float scrollY) {
        // Example: if 73dp is 219px on a 3x screen, scrollY 146 gives 146/219 ≈ 0.667 and alpha
        // 170. Any scroll of 219px or more clamps to 1 and alpha 255.
        float titleBackgroundAlpha = Math.min(1f, (scrollY / AppUtils.dpToPx(73f)));
        int newAlpha = (int) Math.min(255f, 255f * titleBackgroundAlpha);
        Drawable background = mLayoutTitle.getBackground();
        // This is titleBackground, set in initView.
        if (background != null) {
            background.setAlpha(newAlpha);
        }
    }

    @Override
    public void onLoadFailed() {
        if (stateView != null) {
            // The retry action on the error view reruns loadWelfare, which reports back through
            // these same callbacks.
            stateView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadWelfare();
                }
            });
        }
    }

    @Override
    public void onWelfareLoaded(NewbieWelfareResp welfareResp) {

        if (stateView != null) {
            stateView.showContent();
        }

        if (welfareResp.getNewbieInfo() != null) {
            // The coupon tips text is set whenever newbie info exists, even if its coupon list is
            // empty.
            mTvCouponList.setText(welfareResp.getNewbieInfo().getNewbieCouponTips());
        }

        if (welfareResp.getNewbieInfo() != null
                && welfareResp.getNewbieInfo().getCouponInfos() != null
                && welfareResp.getNewbieInfo().getCouponInfos().size() > 0) {
            // The VIP marker on the coupons shows only when the VIP card state is exactly 1.
            mCollectionNewbieCoupon.setShowVip(welfareResp.getNewbieInfo().getVipCardState() == 1);
            mCollectionNewbieCoupon.setDatas(welfareResp.getNewbieInfo()
                    .getCouponInfos());
            // Collects one rule id per coupon, in list order. It is stored as the list's tag for
            // the claim in onClick.
            JSONArray ruleIds = new JSONArray();
            for (CouponInfo item : welfareResp.getNewbieInfo().getCouponInfos()) {
                ruleIds.put(item.getRuleId());
            }
            mCollectionNewbieCoupon.setTag(ruleIds);
        }

        mBtnNewbieCouponGet.setTag(welfareResp.getNewbieInfo().getCouponGetState());
        // Only state 0 changes the label. Any other value keeps the layout's default text, and a
        // tap then tries to claim.
        if (welfareResp.getNewbieInfo().getCouponGetState() == 0) {
            mBtnNewbieCouponGet.setText("已领取，去看看");
        }

        findViewById(R.id.layout_collection_app_list).setVisibility(View.GONE);
        if (welfareResp.getAppGiftInfo() != null
                && welfareResp.getAppGiftInfo().getAppGiftInfos() != null
                && welfareResp.getAppGiftInfo().getAppGiftInfos().size() > 0) {
            mCollectionAppList.setDatas(welfareResp.getAppGiftInfo().getAppGiftInfos());
            // Gifts can be selected only when the gift state is 1. Each selection change goes to
            // updateGiftButton, which enables or disables the claim button.
            mCollectionAppList.setCanSelect(welfareResp.getAppGiftInfo().getAppGiftGetState() == 1);
            mCollectionAppList.setOnSelectChangeCallback((item) -> updateGiftButton(item));
        }

        // Missing gift info counts as state 0, so the button shows the claimed label and links to
        // the gift list.
        int giftState = welfareResp.getAppGiftInfo() != null
                ? welfareResp.getAppGiftInfo().getAppGiftGetState()
                : 0;
        mBtnAppGiftGet.setTag(giftState);
        if (giftState == 0) {
            // Enabled explicitly because, in the claimed state, a tap only navigates and needs no
            // gift selection.
            mBtnAppGiftGet.setEnabled(true);
            mBtnAppGiftGet.setText("已领取，去看看");
            mBtnAppGiftGet.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
        }

        if (welfareResp.getNewbieInfo() != null
                && !TextUtils.isEmpty(welfareResp.getNewbieInfo().getBanner())) {
            // Glide loads the banner URL asynchronously, tied to this activity's lifecycle.
            com.bumptech.glide.Glide.with(this).load(welfareResp.getNewbieInfo().getBanner()).into(mIvBanner);
        }

        if (welfareResp.getNewbieInfo() != null
                && !TextUtils.isEmpty(welfareResp.getNewbieInfo().getRuleIntro())) {
            // The rule intro is HTML and is rendered as styled text.
            mTvRuleTips.setText(Html.fromHtml(welfareResp.getNewbieInfo().getRuleIntro()));
        }
    }

    @Override
    public void showLoading() {
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    @Override
    public void onGiftReceived(GiftInfo giftInfo) {
        // The button update and the dialog are skipped when SdkUtil.isAlive returns false, but the
        // refresh broadcast below is sent either way.
        if (SdkUtil.isAlive(this)) {
            // Tag 0 makes the next tap open the gift list instead of claiming again.
            mBtnAppGiftGet.setTag(0);
            mBtnAppGiftGet.setText("已领取，去看看");
            GiftDetailDialog dialog = new GiftDetailDialog(this, giftInfo.getIcon(),
                    giftInfo.getName());
            dialog.show();
        }
        BroadcastHelper.send(new Intent(Actions.REFRESH_APP_GLOBAL_CONFIG));
    }

    @Override
    public void onCouponsClaimed() {
        if (SdkUtil.isAlive(this)) {
            showToast("领取成功！");
            // Tag 0 makes the next tap open the coupon page instead of claiming again.
            mBtnNewbieCouponGet.setTag(0);
            mBtnNewbieCouponGet.setText("已领取，去看看");
        }
        // Resets the stored VIP-expiry-dialog flag to false for the current user's id suffix.
        PromptPreference.getInstance().setVipExpireDialogShown(UserManager.getUserIdSuffix(), false);
        BroadcastHelper.send(new Intent(Actions.REFRESH_APP_GLOBAL_CONFIG));
        GeneralTracker.reportWelfareNewbieGet();

    }

    private void updateGiftButton(AppGiftInfo item) {
        // The button is enabled, with highlight text, only while a gift is selected. With no
        // selection it is disabled, with white text.
        mBtnAppGiftGet.setEnabled(item != null);
        mBtnAppGiftGet.setTextColor(item != null
                ? getResources().getColor(R.color.ppx_text_highlight)
                : getResources().getColor(R.color.ppx_text_white));
    }
}
