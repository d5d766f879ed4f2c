package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.core.JumpNavigator;
import app.helper.AppUtils;

/**
 * A vertical list of coupons: amount, title with its condition and time. A tap on a game's coupon
 * opens that game.
 */
public class CouponListVView extends ItemCollectionView<CouponInfo, CouponListVView.ViewHolder> {

    public CouponListVView(Context context) {
        super(context);
    }

    public CouponListVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseRecyclerAdapter<CouponInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<CouponInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CouponInfo item = getItem(position);
                if (item == null) {
                    return;
                }
                holder.amount.setText("¥" + item.getFormattedValue());
                holder.title.setText(item.getTitle());
                holder.condition.setText(item.getUseCond());
                holder.time.setText(item.getUseTimeStr());
            }
        };
    }

    @Override
    public void onItemClick(int position, CouponInfo item) {
        AppInfo appInfo = item != null ? item.getAppInfo() : null;
        if (appInfo != null) {
            JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView title;
        public final TextView condition;
        public final TextView time;

        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(AppUtils.dpToPx(12), AppUtils.dpToPx(10), AppUtils.dpToPx(12), AppUtils.dpToPx(10));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            amount = new TextView(context);
            amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            amount.setTextColor(ContextCompat.getColor(context, R.color.ppx_text_highlight));
            row.addView(amount, new LinearLayout.LayoutParams(AppUtils.dpToPx(80), ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextColor(ContextCompat.getColor(context, R.color.ppx_text_title));
            condition = new TextView(context);
            condition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            time = new TextView(context);
            time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            texts.addView(title);
            texts.addView(condition);
            texts.addView(time);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
