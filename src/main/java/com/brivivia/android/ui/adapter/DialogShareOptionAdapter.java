/*
 * Adapts a list of IndexedLabel items to grid cells for a share dialog, each showing an icon and a
 * label. The constructor derives one cell width and one icon height from the screen width and the
 * column count. Every bind applies those sizes to the recycled views before filling in the item's
 * text and image.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.helper.AppUtils;
import app.share.model.IndexedLabel;

public class DialogShareOptionAdapter extends BaseRecyclerAdapter<IndexedLabel, DialogShareOptionAdapter.ViewHolder> {

    public int screenWidth;
    public int itemWidth;
    public int itemHeight;

    public DialogShareOptionAdapter(Context context, int spanCount) {
        screenWidth = AppUtils.getScreenSize()[0];
        // With a 1080 px screen, 30 dp as 90 px and spanCount 5, itemWidth = 990 / 5 = 198;
        // spanCount must be non-zero or the division throws.
        itemWidth = (screenWidth - AppUtils.dpToPx(30.0F)) / spanCount;

        itemHeight = itemWidth - AppUtils.dpToPx(30.0F);
        int maxHeight = (screenWidth - AppUtils.dpToPx(30.0F)) / 4 - AppUtils.dpToPx(30.0F);
        // Caps the icon height at what a four-column grid would give. For 5 columns, 198 - 90 =
        // 108 stays below 990 / 4 - 90 = 157; for 3 columns, 330 - 90 = 240 is cut to 157.
        itemHeight = itemHeight <= maxHeight ? itemHeight : maxHeight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_dialog_share, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The icon's params are changed in place, and the cast needs the icon's layout params to
        // be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.mIvIcon.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mLlRootview.getLayoutParams();
        if (params == null) {
            // A fresh params object gets itemWidth as its height, not its width.
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, itemWidth);
        } else {
            params.width = itemWidth;
        }
        holder.mLlRootview.setLayoutParams(params);

        IndexedLabel data = getItem(position);
        if (data != null) {
            holder.mTvName.setText("" + data.getLabel());
            // The count field is passed as a drawable resource id, and the concatenation above
            // shows a null label as the text null.
            holder.mIvIcon.setImageResource(data.getCount());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.ll_rootview)
        public LinearLayout mLlRootview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
