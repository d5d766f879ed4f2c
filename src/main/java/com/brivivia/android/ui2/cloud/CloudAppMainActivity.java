/*
 * Hosts the cloud-device main screen. On creation it starts the SDK, sets up the title bar and a
 * loading view, and asks the presenter for data. Presenter callbacks write the credentials and SDK
 * domain into static CloudConfig fields. The main info then picks which page fills id_frame: the
 * purchase page when there are no devices, the device preview page otherwise. At most one of the
 * two fragment fields is set: a switch adds the new page, hides the old one and drops its
 * reference. Destroy tears down the SDK before the pages.
 */
package com.brivivia.android.ui2.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.databinding.AppActivityCloudMainBinding;
import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.JumpNavigator;
import app.cloud2.CloudMainPresenter;
import app.lifecycle.CloudAppController;
import app.sdk.LoadingHelper;
import cloudplay.CloudConfig;
import cloudplay.TelriBexApi;

/**
 * 云挂机主界面
 */
public class CloudAppMainActivity extends BaseTitleActivity<CloudMainPresenter> implements CloudMainPresenter.CloudMainView, View.OnClickListener {

    private AppActivityCloudMainBinding binding;
    private LoadingHelper loadingHelper;
    private CloudAppMainFragment mainFragment;
    /**
     * The tags under which each page is added to the frame.
     */
    private static final String mainFragmentTag = "FRAGMENT_TAG_MAIN";
    private CloudAppDevicesPreviewFragment devicesFragment;
    private static final String devicesFragmentTag = "FRAGMENT_TAG_DEVICES_PREVIEW";
    public static String exitTipsText;
    // 显示类型
    private int showType = 0;
    // 教程地址
    private String tutorialUrl;
    // 云挂机信息
    private CloudMainInfo cloudInfo;

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the type at 0.
            showType = intent.getIntExtra("INTENT_SHOW_TYPE", 0);
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityCloudMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {
        setTitleText("云挂机");
        setPageName("云挂机");
        binding.titleBarBinding.tvTitleTextBtn.setText("使用教程");
        binding.titleBarBinding.tvTitleTextBtn.setTextColor(getResources().getColor(R.color.ppx_text_title));
        binding.titleBarBinding.tvTitleTextBtn.setVisibility(View.VISIBLE);
        binding.titleBarBinding.tvTitleTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击如何使用
                if (!TextUtils.isEmpty(tutorialUrl)) {
                    CloudAppController.onTutorialClick(getPageName(), getPageSource());
                    JumpNavigator.openGameWeb(tutorialUrl, "",null,true, 100);
                }
            }
        });
        loadingHelper = new LoadingHelper(binding.frameLayout);
        // The loading view stays over the frame until showMainInfo calls showContent.
        loadingHelper.showLoading();
    }

    @Override
    public void showInitInfo(CloudAppInitInfo initInfo) {
        // A null response leaves the earlier token and key in place.
        if (initInfo != null) {
            CloudConfig.accessToken = initInfo.getToken();
            CloudConfig.secretKey = initInfo.getKey();
        }
    }

    @Override
    public void showMainInfo(CloudMainInfo cloudInfo) {
        // The loading view is cleared before the null check, so a null response shows content but
        // adds no page.
        loadingHelper.showContent();
        if (cloudInfo != null) {
            //保存链接
            this.tutorialUrl = cloudInfo.getFaqUrl();
            //保存主响应信息
            this.cloudInfo = cloudInfo;
            //设置sdk数据
            CloudConfig.domainName = cloudInfo.getSdkDomainName();

            // Two devices lead to switchFragment(1). A null or empty list opens the purchase page.
            if (cloudInfo.getDevices() != null && !cloudInfo.getDevices().isEmpty()) { // 挂机
                switchFragment(1);
            } else { // 未购买
                switchFragment(0);
            }
        }
    }

    /**
     * 切换Fragment, 0-未购买, 其他-有设备
     */
    public void switchFragment(int type) {
        // Type 0 selects the purchase page; every other value falls to the devices branch.
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case 0: // 未购买
                // When the purchase page already exists, the method returns without committing the
                // transaction.
                if (mainFragment != null) return;
                mainFragment = CloudAppMainFragment.newInstance(getPageSource(), "云挂机未购买设备页面", cloudInfo);
                transition.add(R.id.id_frame, mainFragment, mainFragmentTag);
                if (devicesFragment != null) {
                    // The old page stays added but hidden, and its reference is cleared so the
                    // next switch can create it again.
                    transition.hide(devicesFragment);
                    devicesFragment = null;
                }
                break;
            default: // 有设备
                if (devicesFragment != null) {
                    // 通知Fragment刷新数据
                    devicesFragment.setDevices(cloudInfo.getDevices());
                    return;
                }
                // 请求主界面数据
                if (presenter != null) {
                    // The answer comes back through showMainInfo. Because devicesFragment is set
                    // by then, it reaches setDevices instead of creating another page.
                    presenter.requestMainInfo();
                }
                // 创建devicesFragment
                devicesFragment = CloudAppDevicesPreviewFragment.newInstance(getPageSource(), "云挂机购买设备页面", cloudInfo);
                transition.add(R.id.id_frame, devicesFragment, devicesFragmentTag);
                if (mainFragment != null) {
                    transition.hide(mainFragment);
                    mainFragment = null;
                }
                break;
        }
        // Allows the switch even when a response lands after the state is saved. Such a switch may
        // be missing after state restore. Committed now, so the devices page has its view before the
        // main-info answer requested above can reach the refresh branch.
        transition.commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCloudSdk();
        initView();
        if (presenter != null) {
            // The SDK is started and the loading view shown before the data request that ends in
            // showInitInfo and showMainInfo.
            presenter.reloadMainData();
        }
        CloudAppController.onMainPageCreate();
    }

    /**
     * 初始化云挂机sdk
     */
    private void initCloudSdk() {
        TelriBexApi.onAppCreate(ThisApplication.getInstance());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public CloudMainPresenter createPresenter() {
        return new CloudMainPresenter(this);
    }

    @Override
    public void onDestroy() {
        try {
            // The SDK goes first. The page references are then destroyed and cleared, and any
            // exception is printed so super.onDestroy still runs.
            TelriBexApi.destroy();
            if (mainFragment != null) {
                mainFragment.onDestroy();
                mainFragment = null;
            }
            if (devicesFragment != null) {
                devicesFragment.onDestroy();
                devicesFragment = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
