/*
 * Shows a SeizeTreasureBaseInfo through view binding and two presenters.
 * SeizeTreasureDetailPresenter loads the detail into showDetail, and BuyTreasureCodePresenter
 * sends a purchase whose result comes back to onTreasureBought. info holds the last detail shown
 * and is shared by the buy button and onStart.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.databinding.AppActivitySeizeTreasureBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.presenter2.BuyTreasureCodePresenter;
import app.presenter2.SeizeTreasureDetailPresenter;

/**
 * 夺宝详情: one issue of a treasure (by product id and issue): the prize, how many codes
 * are sold of how many, the price in points, the rule, the winning code once drawn, and buying a
 * code while it is open. A bought code reloads the detail.
 */
public class SeizeTreasureDetailActivity extends BaseTitleActivity<SeizeTreasureDetailPresenter>
        implements SeizeTreasureDetailPresenter.SeizeTreasureDetailView, BuyTreasureCodePresenter.BuyTreasureView {

    public AppActivitySeizeTreasureBinding binding;
    public BuyTreasureCodePresenter buyPresenter;
    public SeizeTreasureBaseInfo info;
    public int productId;
    public int openNumId;
    public boolean sentOpenNumId;

    @Override
    public void getIntentData() {
        productId = getIntent().getIntExtra("intent_product_id", 0);
        openNumId = getIntent().getIntExtra("intent_open_num_id", 0);
        sentOpenNumId = getIntent().getBooleanExtra("intent_sent_opennum_id", false);
    }

    @Override
    public View createContentView() {
        binding = AppActivitySeizeTreasureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SeizeTreasureDetailPresenter createPresenter() {
        return new SeizeTreasureDetailPresenter(this);
    }

    @Override
    public void onSetupViews() {
        setTitleText("夺宝详情");
        buyPresenter = new BuyTreasureCodePresenter(this);
        // The purchase uses the product id and issue from the loaded info, not from the intent,
        // with 1 as the third argument. Taps made before any detail has loaded do nothing.
        binding.btnBuy.setOnClickListener(v -> {
            if (info != null) {
                buyPresenter.submitTreasureCode(info.getProductId(), info.getOpenIssue(), 1);
            }
        });
        // Stays disabled until showDetail finds the issue open.
        binding.btnBuy.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only while no detail is held, so returning to the page after a load does not
        // reload it. A null detail leaves info null, so the next start tries again.
        if (info == null) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // The loading dialog belongs to the shared LoadingDialogManager, so it is dismissed here
        // in case it is still showing when the page goes away.
        buyPresenter.release();
        LoadingDialogManager.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    public void showDetail(SeizeTreasureBaseInfo detail) {
        // Hidden first so the dialog closes even when the detail is null.
        hideLoadingDialog();
        info = detail;
        if (detail == null) {
            return;
        }
        binding.tvName.setText(detail.getProductName());
        binding.tvInfo.setText("第" + detail.getOpenIssue() + "期  已售 " + detail.getSoldNum() + "/" + detail.getTotal()
                + "  " + detail.getScore() + "积分/个");
        binding.tvRule.setText(detail.getOpenRule());
        String code = detail.getWinningCode();
        binding.tvResult.setVisibility(TextUtils.isEmpty(code) ? View.GONE : View.VISIBLE);
        binding.tvResult.setText("中奖码：" + code);
        // The issue is open only when no winning code exists and codes remain. For example, 99
        // sold of 100 is open, while 100 of 100, or any drawn code, shows 已结束 and disables buying.
        boolean open = TextUtils.isEmpty(code) && detail.getSoldNum() < detail.getTotal();
        binding.btnBuy.setEnabled(open);
        binding.btnBuy.setText(open ? "参与夺宝" : "已结束");
        // The banner is preferred. With neither a banner nor an icon, the ImageView keeps whatever
        // it showed before.
        String image = !TextUtils.isEmpty(detail.getBanner()) ? detail.getBanner() : detail.getProductIcon();
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).into(binding.ivIcon);
        }
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialogManager.getInstance().show("加载中...");
    }

    @Override
    public void hideLoadingDialog() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Loads the issue asked for, or the product's current issue when none was sent.
     */
    @Override
    public void onRefresh() {
        presenter.loadSeizeDetail(productId, openNumId, sentOpenNumId);
    }

    @Override
    public void onTreasureBought(SeizeTreasureBaseInfo treasureBaseInfo) {
        showToast("参与成功");
        // Shows the detail returned by the purchase, which also updates info and the buy button,
        // before the result page opens.
        showDetail(treasureBaseInfo);
        JumpNavigator.openTreasurePayResult(treasureBaseInfo);
    }
}
