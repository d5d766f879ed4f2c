/*
 * Lays out up to nine images in a custom ViewGroup. setImagesData trims the list to nine, rebuilds
 * one ImageView per image and requests a new layout. onMeasure makes every cell a third of the
 * width less two gaps, and onLayout places each cell by its row and column. The images list is
 * shared with the tap handlers, which open the preview with the whole list and the tapped index.
 * Four images use two columns; any other count uses three.
 */
package com.brivivia.android.ui.widget.gridpic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.core.JumpNavigator;

/**
 * Up to nine pictures in a grid of three columns (four pictures as two by two); a tap opens the
 * picture preview at that picture.
 */
public class NineGridlayout extends ViewGroup {

    public static final int MAX_COUNT = 9;

    /**
     * This same list object goes to the preview on tap, and later setImagesData calls clear and
     * refill it.
     */
    public final List<ImageInfo> images = new ArrayList<>();
    /**
     * The space between cells: 4dp converted to pixels once at construction, so a density of 3
     * gives 12px.
     */
    public int gap;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Uses each url as both the thumbnail and the big image; null urls give an empty grid.
     */
    public void setImagesUrlList(List<String> urls) {
        List<ImageInfo> infos = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(url);
                info.setThumbImageUrl(url);
                infos.add(info);
            }
        }
        setImagesData(infos);
    }

    public void setImagesData(List<ImageInfo> infos) {
        images.clear();
        if (infos != null) {
            // Keeps at most the first nine, so 12 infos give 9 cells; addAll copies the elements
            // into the field rather than keeping the caller's list.
            images.addAll(infos.subList(0, Math.min(MAX_COUNT, infos.size())));
        }
        // All old views are removed, so every call rebuilds every cell and restarts every image
        // load.
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // Copied to a final local so each listener keeps its own index.
            final int position = i;
            ImageInfo info = images.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            // Prefers the thumbnail and falls back to the big image when the thumbnail is empty.
            String url = !TextUtils.isEmpty(info.getThumbImageUrl()) ? info.getThumbImageUrl() : info.getBigImageUrl();
            Glide.with(getContext()).load(url).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpNavigator.openImagePreview(images, position);
                }
            });
            addView(imageView);
        }
        // The image count can change the number of rows, so a new measure and layout are needed.
        requestLayout();
    }

    public int getColumnCount() {
        // Exactly four images give two by two; any other count uses three columns, so 5 images
        // make rows of 3 and 2.
        return images.size() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columns = getColumnCount();
        // The cell is a third of the width whatever the column count, so the two-by-two layout
        // uses the same cell size; a width of 300px with a 12px gap gives 92px cells.
        int cell = (width - gap * 2) / 3;
        // Ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + columns - 1) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Rows times the cell size plus the gaps between rows: 2 rows of 92px with a 12px gap give
        // 196px, and no images give 0.
        int height = rows > 0 ? rows * cell + (rows - 1) * gap : 0;
        // Width is taken from the spec as given; the height adds top and bottom padding and is
        // then limited by resolveSize to what the parent allows.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = getColumnCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is i % columns and the row is i / columns, so in two by two the fourth
            // image (i = 3) sits at column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + gap);
            int top = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
