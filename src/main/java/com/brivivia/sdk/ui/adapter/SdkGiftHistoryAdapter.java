/*
 * Shows received gift codes, each with its name, code, expiry and a copy button. Each bind resets
 * the button state and creates a new click listener that captures that row's GiftInfo, so tapping
 * copies the code bound to the row. Null items are skipped.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.SdkState;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class SdkGiftHistoryAdapter extends BaseRecyclerAdapter<GiftInfo, SdkGiftHistoryAdapter.AppViewHolder> {
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the SDK app context, with the parent used only for layout params.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.sdk_item_gift_history, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GiftInfo giftInfo = getItem(position);
        if (giftInfo != null) {
            // The enabled state, selected state and label are reset on every bind, so a recycled
            // button always returns to its copy state.
            AppViewHolder.getCopyButton(holder).setEnabled(true);
            AppViewHolder.getCopyButton(holder).setSelected(true);
            AppViewHolder.getCopyButton(holder).setText("复制");
            AppViewHolder.getGiftNameText(holder).setText(giftInfo.getName());
            AppViewHolder.getCodeText(holder).setText(giftInfo.getCode());
            // A null or empty expire time is replaced by a fixed long-term label after the expiry
            // prefix.
            AppViewHolder.getExpiryText(holder).setText("有效期：" + (TextUtils.isEmpty(giftInfo.getExpireTime()) ? "长期有效" : giftInfo.getExpireTime()));
            // giftInfo is final so that this per-bind listener copies this row's code even after
            // the view is recycled and bound again.
            AppViewHolder.getCopyButton(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkUtil.copyToClipboard(giftInfo.getCode());
                    ToastUtil.show("已复制");
                }
            });
        }
    }

    /**
     * Looks up the copy button and text views once per holder. The static getters are how
     * onBindViewHolder reaches them.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AlphaButton copyButton;
        public TextView giftNameText;
        public TextView codeText;
        public TextView expiryText;

        public AppViewHolder(View itemView) {
            super(itemView);
            copyButton = itemView.findViewById(ResourceIds.IdRes2.btn_copy);
            giftNameText = itemView.findViewById(ResourceIds.IdRes2.tv_gift_name);
            codeText = itemView.findViewById(ResourceIds.IdRes2.tv_code);
            expiryText = itemView.findViewById(ResourceIds.IdRes2.tv_time);
        }

        public static AlphaButton getCopyButton(AppViewHolder holder) {
            return holder.copyButton;
        }

        public static TextView getGiftNameText(AppViewHolder holder) {
            return holder.giftNameText;
        }

        public static TextView getCodeText(AppViewHolder holder) {
            return holder.codeText;
        }

        public static TextView getExpiryText(AppViewHolder holder) {
            return holder.expiryText;
        }
    }
}
