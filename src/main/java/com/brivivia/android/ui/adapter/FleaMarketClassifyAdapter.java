/*
 * Shows ClassInfo entries as selectable classification labels and marks the one whose class id
 * equals selectedKey. Setting the key redraws every row, and each bind compares that row's id
 * against the key.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 跳蚤市场适配器
 */
public class FleaMarketClassifyAdapter extends BaseRecyclerAdapter<ClassInfo, FleaMarketClassifyAdapter.ChildViewHolder> {
    public String selectedKey = null; // 选中的项目

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ClassInfo data = getItem(position);
        if (data != null) {
            // The first row always shows the fixed "全部" label in place of its class name, while
            // its selection still follows its class id.
            if (position == 0) {
                holder.mTvClassifyName.setText("全部");
            } else {
                holder.mTvClassifyName.setText(data.getClassName());
            }
            // TextUtils.equals is null-safe, so when selectedKey is null only a row whose class id
            // is also null is marked.
            holder.mTvClassifyName.setSelected(TextUtils.equals(selectedKey, data.getClassId()));
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_flea_market_classify, parent, false));
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
        // A full refresh is needed because both the old and the new selected rows must rebind.
        notifyDataSetChanged();
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_classify_name)
        public TextView mTvClassifyName;
        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
