/*
 * Shows FAQ rows, each with a question header and an HTML-rendered answer that expands and
 * collapses. Every bind resets the row to collapsed. One shared click listener finds its row
 * through the holder stored as the header's tag and switches the answer's visibility and the arrow
 * icon together. The expanded state exists only in view visibility, so a row that is rebound after
 * scrolling is collapsed again.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.SdkState;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

public class SdkFaqAdapter extends BaseRecyclerAdapter<FaqInfo, SdkFaqAdapter.AppViewHolder> {
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the SDK app context, with the parent used only for layout params.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.sdk_item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FaqInfo info = getItem(position);
        AppViewHolder.getQuestionText(holder).setText(info.getTitle());
        // Html.fromHtml turns markup in the content into styled text.
        AppViewHolder.getAnswerText(holder).setText(Html.fromHtml(info.getContent()));
        
        // Storing the holder on the header lets a single listener instance serve all rows.
        AppViewHolder.getHeaderLayout(holder).setTag(holder);
        AppViewHolder.getHeaderLayout(holder).setOnClickListener(toggleClickListener);
        // 初始化状态为收起
        AppViewHolder.getAnswerLayout(holder).setVisibility(View.GONE);
        // The arrow has to match the answer's visibility, because the toggle reads only the
        // visibility and then sets both.
        AppViewHolder.getArrowIcon(holder).setImageResource(ResourceIds.DrawableIds.ic_faq_arrow_collapsed);
    }

    public View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppViewHolder holder = (AppViewHolder) v.getTag();
            // Only VISIBLE counts as expanded; GONE or INVISIBLE leads to expanding.
            if (AppViewHolder.getAnswerLayout(holder).getVisibility() == View.VISIBLE) {
                AppViewHolder.getAnswerLayout(holder).setVisibility(View.GONE);
                AppViewHolder.getArrowIcon(holder).setImageResource(ResourceIds.DrawableIds.ic_faq_arrow_collapsed);
            } else {
                AppViewHolder.getAnswerLayout(holder).setVisibility(View.VISIBLE);
                AppViewHolder.getArrowIcon(holder).setImageResource(ResourceIds.DrawableIds.ic_faq_arrow_expanded);
            }
        }
    };

    /**
     * Looks up the header, question, arrow and answer views once per holder. The static getters
     * are how the adapter and the listener reach them.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout headerLayout;
        public TextView questionText;
        public ImageView arrowIcon;
        public RelativeLayout answerLayout;
        public TextView answerText;

        public AppViewHolder(View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(ResourceIds.IdRes2.layout_question);
            questionText = itemView.findViewById(ResourceIds.IdRes2.tv_question);
            arrowIcon = itemView.findViewById(ResourceIds.IdRes2.iv_arrow);
            answerLayout = itemView.findViewById(ResourceIds.IdRes2.layout_answer);
            answerText = itemView.findViewById(ResourceIds.IdRes2.tv_answer);
        }

        public static RelativeLayout getAnswerLayout(AppViewHolder holder) {
            return holder.answerLayout;
        }

        public static ImageView getArrowIcon(AppViewHolder holder) {
            return holder.arrowIcon;
        }

        public static TextView getQuestionText(AppViewHolder holder) {
            return holder.questionText;
        }

        public static TextView getAnswerText(AppViewHolder holder) {
            return holder.answerText;
        }

        public static LinearLayout getHeaderLayout(AppViewHolder holder) {
            return holder.headerLayout;
        }
    }
}
