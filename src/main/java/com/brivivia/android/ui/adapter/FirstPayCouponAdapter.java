/*
 * Lists CouponInfo entries as coupon rows showing the coupon's value and use condition and, when
 * an app is attached, that app's icon, name and class name. A single click listener, given at
 * construction, serves every row's action button. Each bind tags the button with its coupon so the
 * listener can read which coupon was pressed.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;
import image.ImageOptions;

public class FirstPayCouponAdapter extends BaseRecyclerAdapter<CouponInfo, FirstPayCouponAdapter.ViewHolder> {
    public View.OnClickListener clickListener;

    public FirstPayCouponAdapter(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_first_pay_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponInfo data = getItem(position);
        if (data != null) {
            // The empty-string concatenation turns a null value or condition into the text null
            // instead of passing null to setText.
            holder.mTvValue.setText(data.getFormattedValue() + "");
            holder.mTvLimit.setText(data.getUseCond() + "");

            AppInfo appInfo = data.getAppInfo();
            // Without app info, the icon, names and button keep whatever a recycled row showed
            // before, including its old tag and listener.
            if (appInfo != null) {
                // Glide is given the application context, so the load is tied to the application
                // lifecycle rather than to the hosting screen.
                Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(holder.mIvIcon);
                holder.mTvAppName.setText(appInfo.getAppName());
                holder.mTvClass.setText(appInfo.getMargeName());

                holder.mAlphaButton.setTag(data);
                holder.mAlphaButton.setOnClickListener(clickListener);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_limit)
        public TextView mTvValue, mTvLimit;
        @BindView(R.id.alpha_button)
        public AlphaButton mAlphaButton;
        @BindView(R.id.layout_right)
        public RelativeLayout mLayoutRight;
        @BindView(R.id.tv_class)
        public TextView mTvAppName, mTvClass;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
