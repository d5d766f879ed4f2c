/*
 * Binds device names into a list with a divider between rows and a check mark on devices whose
 * isSelect flag is true. Each bind sets both, since holders are recycled.
 */
package com.brivivia.android.ui2.cloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemCloudDeviceSelectBinding;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

public class CloudDeviceSelectAdapter extends BaseRecyclerAdapter<CloudDeviceInfo, CloudDeviceSelectAdapter.ViewHolder> {

    /**
     * Position 0 hides the divider and every other row shows it. Any exception while doing this is
     * printed and binding continues. A null item leaves the name and the check mark as they were.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            if (position == 0) {
                ViewHolder.getBinding(holder).line.setVisibility(View.GONE);
            } else {
                ViewHolder.getBinding(holder).line.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CloudDeviceInfo device = getItem(position);
        if (device != null) {
            String deviceName = device.getDeviceName();
            ViewHolder.getBinding(holder).tvDeviceName.setText(deviceName);
            ViewHolder.getBinding(holder).ivSelected.setVisibility(device.isSelect() ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemCloudDeviceSelectBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    /**
     * Keeps the inflated binding so the bind code reaches the divider, name and check views
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppItemCloudDeviceSelectBinding binding;

        public ViewHolder(AppItemCloudDeviceSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static AppItemCloudDeviceSelectBinding getBinding(ViewHolder holder) {
            return holder.binding;
        }
    }
}
