/*
 * Shows the purchased cloud devices as a snapping pager, with a name label, a device-picker link
 * and a purchase button. The device list comes from the CloudMainInfo placed in the arguments.
 * Once the view exists, the first device is shown and marked selected. The same list is then
 * handed to CloudMessageHandler and TelriBexApi, and the adapter's stale devices are refreshed one
 * second later. Page scrolls, the hosting activity's setDevices and presenter callbacks all share
 * the devices list, currentIndex and selectedDevice. Those callbacks either rename the label or
 * refresh the adapter.
 */
package com.brivivia.android.ui2.cloud;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentCloudDevicesPreviewBinding;
import com.brivivia.android.ui2.cloud.adapter.CloudDevicePreviewAdapter;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;
import com.brivivia.android.ui2.gamedetail.subview.SnapPageScrollListener;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.core.JumpNavigator;
import app.cloud.CloudGameRecord;
import app.cloud2.CloudDevicePresenter;
import app.dialog5.CloudDeviceSelectDialog;
import app.lifecycle.CloudAppController;
import cloudplay.CloudMessageHandler;
import cloudplay.TelriBexApi;
import stack.ActivityStack;

import java.util.List;

public class CloudAppDevicesPreviewFragment extends BaseMvpFragment<CloudDevicePresenter> implements CloudDevicePresenter.CloudDeviceView, View.OnClickListener {

    private AppFragmentCloudDevicesPreviewBinding binding;

    private List<CloudDeviceInfo> devices;
    /**
     * Page index last settled by scrolling. It starts at 0 to match showDeviceAt(0) and lets
     * setDevices keep the user on the same page after new data arrives.
     */
    private int currentIndex = 0;
    /**
     * Device flagged by selectDevice and passed as the current id to the selection dialog. It
     * stays null until a non-empty list has been shown.
     */
    private CloudDeviceInfo selectedDevice = null;

    public static CloudAppDevicesPreviewFragment newInstance(
            String pageId, String title, CloudMainInfo info) {
        CloudAppDevicesPreviewFragment fragment = new CloudAppDevicesPreviewFragment();
        Bundle arguments = fragment.initArguments(pageId, title);
        // Stored under the key that readArguments reads back.
        arguments.putParcelable("KEY_MAIN_PREVIEW", info);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showModifiedDevice(CloudGameRecord info) {
        // Only a rename record (changeType CloudGameRecord.renameType) updates the label. Null
        // and non-matching records are ignored.
        if (info != null && info.changeType == CloudGameRecord.renameType) {
            binding.tvDeviceName.setText(info.deviceName);
        }
    }

    @Override
    public View createContentView() {
        binding = AppFragmentCloudDevicesPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void readArguments() {
        // 读取参数
        if (getArguments() != null) {
            CloudMainInfo cloudMainInfo = getArguments().getParcelable("KEY_MAIN_PREVIEW");
            if (cloudMainInfo != null) {
                // If the arguments or the info are absent, devices stays null and the view steps
                // below return early on their null checks.
                devices = cloudMainInfo.getDevices();
            }
        }
    }

    /**
     * 选中位置变化时滚动到该位置
     */
    @Override
    public void onSelectedPosChanged(int selectedPosition) {
        try {
            // Ignores indexes outside the list: with 3 devices, position 3 is skipped. A null list
            // throws here and is only printed.
            if (selectedPosition >= 0 && selectedPosition < devices.size()) {
                binding.recyclerView.smoothScrollToPosition(selectedPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindListeners() {
        binding.btnConfirm.setOnClickListener(new PreviewTutorialClickListener());
        binding.recyclerView.addOnScrollListener(new PageScrollListener());
        // Each interactive view gets its own listener object. The scroll listener is appended, so
        // each call adds one more.
        binding.layoutDeviceName.setOnClickListener(new DeviceListClickListener());
    }

    @Override
    public void onDestroy() {
        try {
            // A failure in release is printed so that super.onDestroy still runs.
            binding.recyclerView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Data goes into the recycler view first, because setupDeviceList reads its adapter and
        // the delayed refresh works on its items.
        showDeviceAt(0);
        setupDeviceList();
        postRefreshAdapter();
    }

    private void initView() {
        bindListeners();
    }

    // 延迟一秒刷新适配器
    private void postRefreshAdapter() {
        // A Handler built without a Looper posts to the current thread, here the main thread, and
        // runs notifyAdapter after 1000 ms.
        new Handler().postDelayed(this::notifyAdapter, 1000L);
    }

    private void showDeviceAt(int index) {
        try {
            if (devices == null || devices.isEmpty()) {
                return;
            }
            // The whole list is installed again on every call, not only the shown item.
            binding.recyclerView.setDatas(devices);
            // The index must lie inside the list. An out-of-range index throws and is caught,
            // leaving the label and selection unchanged.
            CloudDeviceInfo info = devices.get(index);
            binding.tvDeviceName.setText(info.getDeviceName());
            selectDevice(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupDeviceList() {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        // Binds the same list instance to the recycler's adapter for message handling. The list is
        // also given to TelriBexApi with the host activity. None of this happens for an empty
        // list.
        CloudMessageHandler.bindDeviceList(devices, (BaseRecyclerAdapter) binding.recyclerView.getAdapter());
        TelriBexApi.attachActivity(getActivity());
        TelriBexApi.setDeviceListData(devices);
    }

    /**
     * 刷新设备列表数据
     */
    public void setDevices(List<CloudDeviceInfo> devices) {
        // Called when fresh main info arrives while this page already exists. With currentIndex 2
        // and a new list of 4, device 2 gets the label and selection, and the recycler jumps there
        // without animation.
        this.devices = devices;
        showDeviceAt(currentIndex);
        CloudMessageHandler.bindDeviceList(devices, (BaseRecyclerAdapter) binding.recyclerView.getAdapter());
        TelriBexApi.setDeviceListData(devices);
        binding.recyclerView.scrollToPosition(currentIndex);
    }

    private void notifyAdapter() {
        try {
            ((CloudDevicePreviewAdapter) binding.recyclerView.getAdapter()).refreshStaleDevices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectDevice(int index) {
        // Leaves exactly one item flagged. For index 1 of 3 the flags are false, true, false.
        selectedDevice = devices.get(index);
        for (int i = 0; i < devices.size(); i++) {
            devices.get(i).setSelect( i == index);
        }
    }

    @Override
    public void onRefreshScreen(String deviceId) {
        // The deviceId is not used; all stale devices in the adapter are refreshed.
        notifyAdapter();
    }

    @Override
    public CloudDevicePresenter createPresenter() {
        return new CloudDevicePresenter(this);
    }
    @Override
    public void onClick(View v) {
    }

    public class PageScrollListener extends SnapPageScrollListener {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // 重复保护
            if (position == currentIndex) {
                return;
            }
            // The index is recorded before the list checks, so it is kept even when the list is
            // empty or the entry is null.
            currentIndex = position;
            if (devices == null || devices.isEmpty()) {
                return;
            }
            if (devices.get(position) == null) {
                return;
            }
            binding.tvDeviceName.setText(devices.get(position).getDeviceName());
            selectDevice(position);
        }
    }

    /**
     * 预览界面按钮点击
     */
    private static class PreviewTutorialClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reports the click with this page's labels, then opens the buy-device page. No
            // fragment state is involved, hence the static class.
            CloudAppController.onPreviewButtonClick("云挂机预览界面", "云挂机预览界面");
            JumpNavigator.openCloudBuyDevice();
        }
    }

    /**
     * 设备名称点击
     */
    private class DeviceListClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The dialog attaches to the top activity of the stack and receives the selected
            // device id and the full list. Nothing opens when the stack has no top activity.
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            if (currentActivity != null) {
                // 调用设备选择的对话框
                new CloudDeviceSelectDialog(currentActivity,
                        selectedDevice.getDeviceId(), devices).show();
            }
        }
    }
}
