/*
 * Keeps the checked state on the GameList.Item objects themselves. A tap flips an item's flag and
 * rebinds only that position. Binding draws an outlined chip in the theme color or the content
 * color, depending on the flag. getOnSelectedListJson then walks the adapter's data and collects
 * the ids whose flag is set, so it reflects every tap made so far on the current items.
 */
package com.brivivia.android.ui.widget.container;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.helper.AppUtils;
import model.GameList;

/**
 * The game preference choices (play classes or themes), four a row; a tap checks or unchecks
 * one, and getOnSelectedListJson gives the checked ids as a JSON array.
 */
public class GameClassifyListHView extends ItemCollectionView<GameList.Item, GameClassifyListHView.ViewHolder> {

    public GameClassifyListHView(Context context) {
        super(context);
    }

    public GameClassifyListHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four equal columns; each chip matches its parent's width, so it fills its cell apart
        // from the margins.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // No decoration, because the 4dp margins on every chip already space the grid.
        return null;
    }

    @Override
    public BaseRecyclerAdapter<GameList.Item, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<GameList.Item, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The chip is built in code rather than from a layout: a centered, single-line
                // TextView with 13dp text.
                TextView chip = new TextView(parent.getContext());
                chip.setGravity(Gravity.CENTER);
                chip.setSingleLine();
                chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // Width fills the grid cell and height is fixed at 32dp; with 4dp margins on every
                // side each cell is 40dp tall and neighbouring chips sit 8dp apart.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(32));
                params.setMargins(AppUtils.dpToPx(4), AppUtils.dpToPx(4), AppUtils.dpToPx(4), AppUtils.dpToPx(4));
                chip.setLayoutParams(params);
                return new ViewHolder(chip);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                GameList.Item item = getItem(position);
                // A null item returns before the chip is touched.
                if (item == null) {
                    return;
                }
                TextView chip = (TextView) holder.itemView;
                chip.setText(item.getName());
                // One color drives both the text and the outline, so checked and unchecked chips
                // differ only in color.
                int color = ContextCompat.getColor(chip.getContext(), item.isChecked() ? R.color.ppx_theme : R.color.ppx_text_content);
                chip.setTextColor(color);
                // A new drawable is made on every bind because the stroke color depends on the
                // item; a 16dp radius on a 32dp-high chip makes both ends fully round.
                GradientDrawable outline = new GradientDrawable();
                outline.setCornerRadius(AppUtils.dpToPx(16));
                outline.setStroke(AppUtils.dpToPx(1), color);
                chip.setBackground(outline);
            }
        };
    }

    @Override
    public void onItemClick(int position, GameList.Item item) {
        if (item != null) {
            // The flag is changed on the item object itself, so the choice lives in the data list
            // that getOnSelectedListJson reads.
            item.setChecked(!item.isChecked());
            // Only this row is rebound, so just the tapped chip changes color.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The ids of the checked choices as a JSON array, e.g. ["3","7"].
     */
    public String getOnSelectedListJson() {
        List<String> ids = new ArrayList<>();
        // Walks the data in list order, so the ids come out in display order.
        for (Object data : adapter.getDataList()) {
            GameList.Item item = (GameList.Item) data;
            // Unchecked items are skipped, so with nothing checked the result is the empty array
            // [].
            if (item.isChecked()) {
                ids.add(item.getId());
            }
        }
        // Gson serializes the list of id strings as a JSON array.
        return new Gson().toJson(ids);
    }

    /**
     * Holds only the chip; binding casts itemView back to a TextView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
