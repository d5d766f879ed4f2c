/*
 * Shows the no-device page: feature cards and a single action button, filled from the
 * CloudMainInfo in the arguments. readArguments takes the button text, the feature list and the
 * free-trial flag. initView then fills up to two feature slots and wires the clicks. The button
 * either opens the buy page or, on the free-trial path, starts a free-apps request behind a
 * loading dialog with the button disabled. onFreeStateChanged ends that state and, on success,
 * posts an event for the main data to reload.
 */
package com.brivivia.android.ui2.cloud;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentCloudMainBinding;
import com.brivivia.android.ui2.cloud.bean.CloudFunInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.cloud2.CloudAppFreePresenter;
import app.lifecycle.CloudAppController;
import app.bus.EventBus;

import java.util.List;

/**
 * 云挂机未购买界面
 */
public class CloudAppMainFragment extends BaseMvpFragment<CloudAppFreePresenter> implements CloudAppFreePresenter.CloudAppFreeView,View.OnClickListener {

    private AppFragmentCloudMainBinding binding;

    // 内部变量
    private boolean purchased = false;
    private List<CloudFunInfo> funInfos;
    private String title;

    public static CloudAppMainFragment newInstance(String pageId, String title, CloudMainInfo cloudMainInfo) {
        CloudAppMainFragment fragment = new CloudAppMainFragment();
        Bundle arguments = fragment.initArguments(pageId, title);
        // Stored under the key that readArguments reads back.
        arguments.putParcelable("KEY_MAIN_DATA", cloudMainInfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CloudAppFreePresenter createPresenter() {
        return new CloudAppFreePresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentCloudMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            CloudMainInfo info = getArguments().getParcelable("KEY_MAIN_DATA");
            // Without info the defaults remain: no title, no features, and purchased false, so the
            // button opens the buy page.
            if (info != null) {
                title = info.getButtonName();
                funInfos = info.getFunctions();
                purchased = (info.getFreeTrialState() == 1);
            }
        }
    }

    private void initView() {
        // 12 dp is converted to pixels for the card's corner radius.
        binding.layoutRoot.setRadius(PackageUtils.dpToPx(12));
        // An empty title keeps the button text from the layout.
        if (!TextUtils.isEmpty(title)) {
            binding.btnConfirm.setText(title);
        }
        // Only the first two entries are used: a list of 3 fills two slots. A null entry leaves
        // its slot as the layout has it.
        if (funInfos != null && !funInfos.isEmpty()) {
            CloudFunInfo fun1 = funInfos.get(0);
            if (fun1 != null) {
                binding.tvTitleFun1.setText(fun1.getTitle());
                binding.tvDescFun1.setText(fun1.getDesc());
                // The application context ties the image load to the app, not to this fragment.
                // DiskCacheStrategy.DATA caches the downloaded source data.
                Glide.with(BaseApplication.getAppContext()).load(fun1.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivIconFunction1);
            }
            if (funInfos.size() > 1) {
                CloudFunInfo fun2 = funInfos.get(1);
                if (fun2 != null) {
                    binding.tvTitleFun2.setText(fun2.getTitle());
                    binding.tvDescFun2.setText(fun2.getDesc());
                    Glide.with(BaseApplication.getAppContext()).load(fun2.getIcon())
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivIconFunction2);
                }
            }
        }
        binding.btnConfirm.setOnClickListener(this::onStartClick);
        binding.layoutShowSupportGames.setOnClickListener(this::onSupportGamesClick);
    }

    /**
     * 显示支持游戏点击
     */
    private void onSupportGamesClick(View view) {
        //点击查看支持游戏按钮
        CloudAppController.onSupportGamesClick(getPageName(), getPageSource());
        JumpNavigator.openCloudAppSearchDefault(false);
    }

    /**
     * 确认按钮点击
     */
    private void onStartClick(View view) {
        if (purchased) {
            // The click is reported and a cancelable dialog shown. The button stays disabled until
            // onFreeStateChanged, so repeat taps cannot send more requests.
            CloudAppController.onFreeTrialClick(getPageName(), getPageSource());
            // Loading...
            LoadingDialogManager.getInstance()
                    .setCancelable(true)
                    .show("请稍后..");
            reloadData();
            binding.btnConfirm.setEnabled(false);
        } else {
            JumpNavigator.openCloudBuyDevice();
        }
    }

    public void reloadData() {
        if (presenter != null) {
            // Without a presenter nothing is requested, and the dialog and disabled button from
            // onStartClick remain.
            presenter.requestFreeApps();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFreeStateChanged(boolean succ) {
        // The reload event goes out only on success. The dialog is dismissed and the button
        // re-enabled either way, so a failed request can be retried.
        if (succ) {
            EventBus.post("BUS_RELOAD_MAIN_DATA");
        }
        LoadingDialogManager.getInstance().dismiss();
        binding.btnConfirm.setEnabled(true);
    }
}
