/*
 * Shows the game's genre tags as a horizontal row of chips built entirely in code. The adapter
 * makes one rounded chip per tag and shows the tag's class name. Tapping a chip opens the genre
 * list with the tag's class name, class id and this view's page source. There is no item
 * decoration; the gaps come from each chip's right margin.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.TagInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.core.JumpNavigator;
import app.helper.AppUtils;

/**
 * The game's genre tags in a sideways row; a tap opens the games of that genre.
 */
public class GameDetailGenreTagsHView extends ItemCollectionView<TagInfo, GameDetailGenreTagsHView.ViewHolder> {

    public GameDetailGenreTagsHView(Context context) {
        super(context);
    }

    public GameDetailGenreTagsHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Horizontal and not reversed, so the first tag sits at the start of the row.
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // No decoration; the margin set on each chip spaces them.
        return null;
    }

    @Override
    public BaseRecyclerAdapter<TagInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<TagInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView chip = new TextView(parent.getContext());
                chip.setGravity(Gravity.CENTER);
                chip.setSingleLine();
                chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                chip.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.ppx_text_content));
                chip.setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(3), AppUtils.dpToPx(10), AppUtils.dpToPx(3));
                GradientDrawable fill = new GradientDrawable();
                // A light fill with a 12 dp corner radius gives the chip its rounded background.
                fill.setCornerRadius(AppUtils.dpToPx(12));
                fill.setColor(ContextCompat.getColor(parent.getContext(), R.color.ppx_view_bg_f5));
                chip.setBackground(fill);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // An 8 dp right margin separates the chips; the last chip has it too.
                params.rightMargin = AppUtils.dpToPx(8);
                chip.setLayoutParams(params);
                return new ViewHolder(chip);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Every holder here wraps a TextView, so the item view is cast back to set the
                // class name; a null item leaves the chip's text unchanged.
                TagInfo item = getItem(position);
                if (item != null) {
                    ((TextView) holder.itemView).setText(item.getClassName());
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, TagInfo item) {
        if (item != null) {
            // The list is opened by the tag's class name and class id, with this view's page
            // source passed along.
            JumpNavigator.openGameGenreList(item.getClassName(), item.getClassId(), getPageSource());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Takes a TextView so binding can cast the item view back to one.
         */
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
