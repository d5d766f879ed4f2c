/*
 * Shows exchange-code entries as a text line and a type icon. onBindViewHolder skips null items
 * and otherwise calls bindTitle and then bindIcon, which reach the views through the holder's
 * static getters.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

public class SdkExchangeCodeInfoAdapter extends BaseRecyclerAdapter<ExchangeCodeInfo, SdkExchangeCodeInfoAdapter.SdkExchangeCodeInfoViewHolder> {
    @NonNull
    @Override
    public SdkExchangeCodeInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's own context and not attached, because
        // RecyclerView adds the row itself.
        return new SdkExchangeCodeInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.sdk_item_exchange_code, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull SdkExchangeCodeInfoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExchangeCodeInfo codeInfo = getItem(position);
        // A null item binds nothing, so the row keeps whatever its views held before.
        if (codeInfo != null) {
            bindTitle(holder, codeInfo);

            bindIcon(holder, codeInfo);
        }
    }

    public final void bindTitle(@NonNull SdkExchangeCodeInfoViewHolder holder, @NonNull ExchangeCodeInfo codeInfo) {
        // The text is the content, then the literal " * ", then the total formatted by
        // PackageUtils.formatNumber with argument 3.
        SdkExchangeCodeInfoViewHolder.getTitleText(holder).setText(codeInfo.getContent() + " * " + PackageUtils.formatNumber(codeInfo.getTotal(), 3));
    }

    public final void bindIcon(@NonNull SdkExchangeCodeInfoViewHolder holder, @NonNull ExchangeCodeInfo codeInfo) {
        // Any type outside 1 to 8 keeps this default type-3 icon; for example, 0 or 9 shows the
        // type-3 icon. Case 3 chooses the same drawable explicitly.
        int resId = ResourceIds.DrawableIds.ic_exchange_code_type3;
        switch (codeInfo.getType()) {
            case 1:
                resId = ResourceIds.DrawableIds.ic_exchange_code_type1;
                break;
            case 2:
                resId = ResourceIds.DrawableIds.ic_exchange_code_type2;
                break;
            case 3:
                resId = ResourceIds.DrawableIds.ic_exchange_code_type3;
                break;
            case 4:
                resId = ResourceIds.DrawableIds.ic_exchange_code_type4;
                break;
            case 5:
                resId = ResourceIds.DrawableIds.ic_exchange_code_type5;
                break;
            case 6:
                resId = ResourceIds.DrawableIds.ic_exchange_code_type6;
                break;
            case 7:
                resId = ResourceIds.DrawableIds.ic_exchange_code_type7;
                break;
            // Type 8 has no icon of its own and reuses the type-1 drawable.
            case 8:
                resId = ResourceIds.DrawableIds.ic_exchange_code_type1;
                break;
        }
        SdkExchangeCodeInfoViewHolder.getIconView(holder).setImageResource(resId);
    }

    /**
     * Holds the title and icon views. The static getters are the path the bind methods use to
     * reach them.
     */
    public static class SdkExchangeCodeInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView iconView;

        public SdkExchangeCodeInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ResourceIds.IdRes2.tv_exchange_title);
            iconView = itemView.findViewById(ResourceIds.IdRes2.iv_exchange_icon);
        }

        public static TextView getTitleText(SdkExchangeCodeInfoViewHolder holder) {
            return holder.titleText;
        }

        public static ImageView getIconView(SdkExchangeCodeInfoViewHolder holder) {
            return holder.iconView;
        }
    }
}
