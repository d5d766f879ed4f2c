/*
 * Shows FAQ entries as question rows whose HTML answers expand and collapse on tap. The open state
 * lives only in the answer view's visibility, not in FaqInfo, so every bind closes the row again.
 * One listener serves all rows and finds the tapped row's holder through the tag set on the
 * question layout.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.core2.SdkState;

public class FaqAdapter extends BaseRecyclerAdapter<FaqInfo, FaqAdapter.AppViewHolder> {

    /**
     * Expects the tag to be the holder set during bind. VISIBLE counts as open, and any other
     * visibility counts as closed.
     */
    private View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FaqAdapter.AppViewHolder holder = (FaqAdapter.AppViewHolder) v.getTag();
            if (holder.contentText.getVisibility() == View.VISIBLE) {
                holder.contentText.setVisibility(View.GONE);
                holder.arrowIcon.setImageResource(ResourceIds.DrawableIds.ic_arrow_collapsed);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.arrowIcon.setImageResource(ResourceIds.DrawableIds.ic_arrow_expanded);
            }
        }
    };

    @Override
    public void onBindViewHolder(final FaqAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FaqInfo info = getItem(position);
        holder.titleText.setText(info.getTitle());
        // The answer is parsed as HTML, so markup in the content is rendered as styled text.
        holder.contentText.setText(Html.fromHtml(info.getContent()));
        holder.rootLayout.setTag(holder);
        holder.rootLayout.setOnClickListener(toggleClickListener);
        // 每次默认重置为关闭状态
        holder.contentText.setVisibility(View.GONE);
        // Without this reset, a recycled holder would carry an answer left open into another
        // question's row.
        holder.arrowIcon.setImageResource(ResourceIds.DrawableIds.ic_arrow_collapsed);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(getLayoutResId(), parent, false));
    }

    /**
     * A subclass can override this to inflate a different layout, as long as that layout has the
     * same four IDs.
     */
    public int getLayoutResId() {
        return ResourceIds.LayoutIds.item_faq;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        private LinearLayout rootLayout;

        private ImageView arrowIcon;

        private TextView contentText;

        public AppViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(ResourceIds.IdRes2.layout_question);
            titleText = itemView.findViewById(ResourceIds.IdRes2.tv_question);
            arrowIcon = itemView.findViewById(ResourceIds.IdRes2.iv_arrow);
            contentText = itemView.findViewById(ResourceIds.IdRes2.tv_answer);
        }
    }
}
