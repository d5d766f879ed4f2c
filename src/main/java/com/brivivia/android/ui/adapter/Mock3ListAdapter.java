/*
 * Shows a list of MockGameActivityInfo items, each with an app icon, an optional colored tag and a
 * title. Rows use view binding: onCreateViewHolder inflates the binding and ChildViewHolder keeps
 * it. onBindViewHolder loads the icon, writes the tag text and tints the tag's background. It then
 * calls createIndentedText, which indents the title's first line by a width that grows with the
 * tag's length.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.android.databinding.AppItemMock3GameActivityListBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.TagInfo;
import com.bumptech.glide.Glide;

import app.helper.AppUtils;

import image.ImageOptions;

public class Mock3ListAdapter
        extends BaseRecyclerAdapter<MockGameActivityInfo, Mock3ListAdapter.ChildViewHolder> {
    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(AppItemMock3GameActivityListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MockGameActivityInfo activityInfo = getItem(position);
        if (activityInfo != null) {
            Glide.with(holder.binding.ivIcon.getContext())
                    .load(activityInfo.getApp().getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivIcon);
            TagInfo tagInfo = activityInfo.getTagInfo();
            if (tagInfo != null) {

                holder.binding.tvTag.setText(tagInfo.getTag());

                // The tag background is tinted only when a color string is given. Color.parseColor
                // throws on a string it cannot parse, and the cast fails if the background is not
                // a GradientDrawable. Either error is caught, so the row still binds and keeps its
                // previous background color.
                if (!TextUtils.isEmpty(tagInfo.getColor())) {
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) holder.binding.tvTag.getBackground();
                        gradientDrawable.setColor(Color.parseColor(tagInfo.getColor()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // With no tag, null is passed in and the title stays unindented.
            holder.binding.tvTitle.setText(createIndentedText(tagInfo != null ? tagInfo.getTag() : null, activityInfo.getTitle()));

        }
    }

    /**
     * 创建带缩进的SpannableString
     */
    public final SpannableString createIndentedText(String fixedText, String originalText) {
        // A null or empty fixedText returns the title with no span.
        if (TextUtils.isEmpty(fixedText)) {
            return new SpannableString(originalText);
        }

        // The indent is fixedText's character count times dpToPx(15). For example, a 3-character
        // tag with dpToPx(15) returning 30 gives 90 px. LeadingMarginSpan.Standard(indentPx, 0)
        // indents only the first line, so wrapped lines start at the left edge.
        SpannableString spannable = new SpannableString(originalText);

        //算出开头标签的字符个数以及 每个标签的宽度
        int indentPx = (fixedText.length() * AppUtils.dpToPx(15.0F));

        // 首行缩进
        spannable.setSpan(
                new LeadingMarginSpan.Standard(indentPx, 0),
                0, originalText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public AppItemMock3GameActivityListBinding binding;

        public ChildViewHolder(AppItemMock3GameActivityListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
