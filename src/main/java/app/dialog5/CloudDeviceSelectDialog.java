/*
 * Bottom sheet that lists cloud devices in a vertical RecyclerView with one marked as selected.
 * The constructor first copies the given list and marks the entry matching selectedDeviceId. It
 * then inflates and sizes the window and builds the list, so the adapter receives already-marked
 * data. Picking a row re-marks the list, refreshes the adapter, posts the new position and device
 * on the event bus and closes. The back button or an outside tap closes the sheet without posting
 * anything.
 */
package app.dialog5;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogCloudSelectDeviceBinding;
import com.brivivia.android.ui2.cloud.adapter.CloudDeviceSelectAdapter;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import app.bus.EventBus;

public class CloudDeviceSelectDialog extends Dialog {

    public List<CloudDeviceInfo> deviceList;
    public String selectedDeviceId;
    public CloudDeviceSelectAdapter deviceAdapter;
    public AppDialogCloudSelectDeviceBinding binding;
    public Activity activity;


    public CloudDeviceSelectDialog(@NonNull Activity context, String selectedDeviceId
            , List<CloudDeviceInfo> deviceList) {
        super(context, R.style.RalnoRioPayDialogLoading);
        this.activity = context;
        this.selectedDeviceId = selectedDeviceId;
        //标识已选中数据
        markSelectedDevice(deviceList, selectedDeviceId);
        // An outside tap dismisses the dialog without posting either bus event.
        setCanceledOnTouchOutside(true);
        binding = AppDialogCloudSelectDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //初始化布局
        Window window = getWindow();
        window.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽度 ，高度
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        //加载布局
        initViews();
    }

    /**
     * Registered as the adapter's item click listener, so it receives the tapped row's position
     * and item.
     */
    private void onDeviceSelected(int position, CloudDeviceInfo selectedDevice) {
        //修改所有数据的选中状态
        if (deviceList != null && deviceList.size() > 0) {
            // Every item whose id equals the picked one is marked selected and all others are
            // cleared. A null id on selectedDevice would throw here.
            String itemDeviceId = selectedDevice.getDeviceId();
            for (int i = 0; i < deviceList.size(); i++) {
                CloudDeviceInfo deviceInfo = deviceList.get(i);
                if (deviceInfo != null) {
                    deviceInfo.setSelect(itemDeviceId.equals(deviceInfo.getDeviceId()));
                }
            }
        }
        //刷新选中状态
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
        //发送通知
        EventBus.post("BUS_CHANGE_SELECTED_CLOUD_DEVICE_POS", position);
        EventBus.post("BUS_CHANGE_SELECT_CLOUD_DEVICE", selectedDevice);
        dismiss();
    }

    public final void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(llm);
        // The adapter gets this.deviceList, the marked copy, not the list the caller passed in.
        deviceAdapter = new CloudDeviceSelectAdapter();
        deviceAdapter.setItemClickListener(this::onDeviceSelected);
        deviceAdapter.setData(deviceList);
        binding.recyclerView.setAdapter(deviceAdapter);
    }

    public final void markSelectedDevice(List<CloudDeviceInfo> deviceList, String selectedDeviceId) {
        // The new ArrayList holds the same element objects as the caller's list, so setSelect
        // below also changes the caller's items.
        this.deviceList = new ArrayList<>();
        // A null deviceList makes addAll throw, and the catch absorbs it, so the adapter gets an
        // empty list. A null selectedDeviceId throws at the first non-null item, and no item from
        // that one on gets its mark updated.
        try {
            this.deviceList.addAll(deviceList);
            //设置是否选中
            if (this.deviceList != null && this.deviceList.size() > 0) {
                for (int i = 0; i < this.deviceList.size(); i++) {
                    CloudDeviceInfo bean = this.deviceList.get(i);
                    if (bean != null) {
                        // Exactly the items whose id equals selectedDeviceId end up selected; when
                        // ids are duplicated, every matching item is selected.
                        bean.setSelect(selectedDeviceId.equals(bean.getDeviceId()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        // 初始加载设备列表
        initRecyclerView();
        //返回
        binding.btnTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudDeviceSelectDialog.this.dismiss();
            }
        });
    }
}
