/*
 * Shows a row of page dots, one ImageView per tab: the current tab gets a wider rounded bar and
 * the others get small circles. setCount builds both drawables and recreates the children.
 * setCurrentTab only swaps drawables on the existing children, so setCount has to run first.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import app.helper.AppUtils;

public class HomeModuleIndicator extends LinearLayout {

    public int currentTab;

    /**
     * Both sizes are converted from 4 dp once, when the view is constructed.
     */
    public int itemPadding = AppUtils.dpToPx(4.0F);
    public int dotSize = AppUtils.dpToPx(4.0F);

    public LayerDrawable normalDrawable;
    public LayerDrawable selectedDrawable;

    public HomeModuleIndicator(Context context) {
        super(context);
    }

    public HomeModuleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeModuleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int tabCount) {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.OVAL);
        normalDrawable.setColor(getResources().getColor(R.color.ppx_view_disable));
        normalDrawable.setSize(dotSize, dotSize);
        // Every unselected child shares this one drawable instance, and the selected child uses
        // the single selected instance.
        this.normalDrawable = new LayerDrawable(new Drawable[]{normalDrawable});

        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        selectedDrawable.setColor(getResources().getColor(R.color.ppx_view_disable));
        selectedDrawable.setSize(AppUtils.dpToPx(20.0F), dotSize);
        // A corner radius of half the height gives the bar fully round ends; dotSize / 2 is
        // integer division.
        selectedDrawable.setCornerRadius(dotSize / 2);
        this.selectedDrawable = new LayerDrawable(new Drawable[]{selectedDrawable});

        removeAllViews();
        // The dot at index currentTab starts selected; if currentTab is at or beyond tabCount,
        // every dot is normal.
        for (int i = 0; i < tabCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            imageView.setImageDrawable(i == currentTab ? this.selectedDrawable : this.normalDrawable);
            addView(imageView);
        }
    }

    public void setCurrentTab(int currentTab) {
        // The index is stored even when there are no children, so a later setCount selects it.
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(i == currentTab ? this.selectedDrawable : this.normalDrawable);
        }
    }
}
