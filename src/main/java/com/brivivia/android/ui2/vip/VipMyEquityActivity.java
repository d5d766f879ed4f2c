package com.brivivia.android.ui2.vip;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.databinding.AppActivityVipMyEquityBinding;
import com.brivivia.android.ui2.vip.bean.UserVipInfo;
import com.brivivia.android.ui2.vip.bean.VipEquityItem;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.vip.bean.VipMyEquityResp;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import app.core.JumpNavigator;
import app.sdk.LoadingHelper;
import app.vip.bus.VipEquityBus;
import app.vip.loader.VipDataLoader;
import app.vip2.VipDialogUtils;
import util.ToastUtil;

/**
 * 我的权益: the user's VIP card and the equities it gives (cmd 11141 through VipEquityBus). A tap on
 * an equity shows its detail below the list; the bottom button opens the VIP centre to open or
 * renew the card.
 */
public class VipMyEquityActivity extends BaseTitleActivity<VipEquityBus> implements VipEquityBus.VipEquityCallback {

    public AppActivityVipMyEquityBinding binding;
    public LoadingHelper loadingHelper;

    @Override
    public View createContentView() {
        binding = AppActivityVipMyEquityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public VipEquityBus createPresenter() {
        return new VipEquityBus(this);
    }

    @Override
    public void onSetupViews() {
        setTitleText("我的权益");
        loadingHelper = new LoadingHelper(binding.getRoot());
        binding.equityEntranceView.setOnClickCallback(this::showEquityDetail);
        binding.btnSubmitBottom.setOnClickListener(v -> JumpNavigator.openVipHome(getPageSource()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper.showLoading();
        presenter.refreshEquity();
    }

    @Override
    public void onEquityLoaded(VipMyEquityResp resp) {
        if (resp == null) {
            loadingHelper.showEmpty();
            return;
        }
        loadingHelper.showContent();
        UserVipInfo info = resp.getUserVipInfo();
        boolean opened = info != null && info.getStatus() == VipHomeResp.STATE_VIP_OPEN;
        binding.layoutUnopen.setVisibility(opened ? View.GONE : View.VISIBLE);
        binding.btnSubmitBottom.setText(opened ? "立即续费" : "立即开通");
        if (info != null) {
            VipDialogUtils.setGradientColors(binding.tvVipName, info.getTextStartColor(), info.getTextEndColor());
            binding.tvVipName.setText("" + info.getVipTag());
            binding.tvVipUnopenTitle.setText(info.getStatus() == VipHomeResp.STATE_VIP_EXPIRE ? "已过期" : "" + info.getUnopenTitle());
            binding.tvVipUnopenDesc.setText(info.getStatus() == VipHomeResp.STATE_VIP_EXPIRE ? "过期时间:" + info.getExpiretimeStr() : "" + info.getUnopenDesc());
            Glide.with(BaseApplication.getAppContext()).load(info.getVipBg()).into(binding.ivBg);
            Glide.with(BaseApplication.getAppContext()).load(info.getVipIcon()).into(binding.ivVipIcon);
        }
        List<VipEquityItem> items = resp.getVipRightInfoList();
        boolean hasItems = items != null && !items.isEmpty();
        binding.rlEquityTitle.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        binding.equityEntranceView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        if (hasItems) {
            binding.tvEquityTitle.setText(items.size() + "项可享权益");
            binding.equityEntranceView.setDatas(items);
            showEquityDetail(items.get(0));
        } else {
            showEquityDetail(null);
        }
    }

    public final void showEquityDetail(VipEquityItem item) {
        binding.llVipEquityDetailView.setEquityDetailInfo(item == null ? null : item.getVipEquityDetailInfo());
        binding.llVipEquityDetailView.refreshView();
    }

    @Override
    public void onEquityError(String message) {
        loadingHelper.showError(v -> {
            loadingHelper.showLoading();
            presenter.refreshEquity();
        });
    }

    @Override
    public void onBonusSuccess(String message, VipDataLoader.BonusInfo result) {
        ToastUtil.show(message);
        presenter.refreshEquity();
    }

    @Override
    public void onBonusFailure(String message, VipDataLoader.BonusInfo result) {
        ToastUtil.show(message);
    }

    @Override
    public void onVipPaid() {
        presenter.refreshEquity();
    }

    @Override
    public void onPayStateReset() {
    }

    @Override
    public void onRestartPayCheck() {
        presenter.refreshEquity();
    }
}
