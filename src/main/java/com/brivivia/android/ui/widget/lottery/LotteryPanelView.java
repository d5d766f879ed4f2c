/*
 * Builds a 3 x 3 grid whose eight outer cells hold prize pictures and whose middle cell holds the
 * draw button and a tips line. A tap on the middle asks startCallback to begin a draw. startSpin
 * then posts step, which moves the highlight one ring cell every STEP_MILLIS until stopSpin
 * removes it and highlights the chosen cell. spinning and current are the state shared by step,
 * stopSpin and highlight.
 */
package com.brivivia.android.ui.widget.lottery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The lottery panel: eight prize cells round a draw button (3 x 3, the button in the middle).
 * Prize i of the list sits in the i-th cell clockwise from the top left. While a draw runs the
 * highlight walks round the cells; stopSpin leaves it on the drawn prize.
 */
public class LotteryPanelView extends LinearLayout {

    public interface StartCallback {
        void onStart();
    }

    public interface ResultCallback {
        void onFinish(int index);
    }

    /** Grid cell (row * 3 + column) of each ring position, clockwise from the top left. */
    public static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    public static final int COLOR_CELL = Color.parseColor("#FFF3E0");
    public static final int COLOR_HIGHLIGHT = Color.parseColor("#FF9800");
    /**
     * One highlight move per tick, so a full round of eight cells takes 800 ms.
     */
    public static final long STEP_MILLIS = 100;

    public final List<FrameLayout> cells = new ArrayList<>();
    public final List<ImageView> images = new ArrayList<>();
    public TextView drawButton;
    public TextView tipsView;
    public StartCallback startCallback;
    /**
     * True from startSpin until stopSpin or detach; while set it blocks taps on the middle and a
     * second startSpin.
     */
    public boolean spinning;
    public boolean drawEnable = true;
    /**
     * Ring position that is highlighted, or -1 before any highlight, so the first step lands on
     * position 0 ((-1 + 1) % 8).
     */
    public int current = -1;

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            // A run that is still queued after the draw ended stops here instead of moving the
            // highlight and posting itself again.
            if (!spinning) {
                return;
            }
            highlight((current + 1) % RING.length);
            postDelayed(this, STEP_MILLIS);
        }
    };

    public LotteryPanelView(Context context) {
        this(context, null);
    }

    public LotteryPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        FrameLayout[] grid = new FrameLayout[9];
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            line.setGravity(Gravity.CENTER_HORIZONTAL);
            for (int column = 0; column < 3; column++) {
                FrameLayout cell = new FrameLayout(context);
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(margin, margin, margin, margin);
                line.addView(cell, params);
                grid[row * 3 + column] = cell;
            }
            addView(line);
        }
        // Only the eight ring cells get the cell color and an image. Walking RING fills cells and
        // images in clockwise order, so index i of either list is ring position i.
        for (int position : RING) {
            FrameLayout cell = grid[position];
            cell.setBackgroundColor(COLOR_CELL);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            cells.add(cell);
            images.add(image);
        }
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        center.setBackgroundColor(Color.parseColor("#F44336"));
        drawButton = new TextView(context);
        drawButton.setText("抽奖");
        drawButton.setTextColor(Color.WHITE);
        drawButton.setTextSize(18);
        tipsView = new TextView(context);
        tipsView.setTextColor(Color.WHITE);
        tipsView.setTextSize(11);
        center.addView(drawButton);
        center.addView(tipsView);
        // Grid index 4 is the middle of the 3 x 3 grid, the only cell left without an image.
        grid[4].addView(center, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a draw runs, while drawing is switched off, or when no
                // callback is set; the view never starts spinning here itself.
                if (!spinning && drawEnable && startCallback != null) {
                    startCallback.onStart();
                }
            }
        });
    }

    public void setStartCallback(StartCallback callback) {
        this.startCallback = callback;
    }

    public void setTips(String tips) {
        tipsView.setText(tips);
    }

    public void setDrawEnable(boolean enable) {
        // The draw button's parent is the middle layout, so its background switches between the
        // color set in the constructor (enabled) and a second color (disabled).
        this.drawEnable = enable;
        ((View) drawButton.getParent()).setBackgroundColor(Color.parseColor(enable ? "#F44336" : "#BDBDBD"));
    }

    /**
     * The prizes' pictures, in prize order (at most eight are shown).
     */
    public void setImgUrlList(List<String> urls) {
        // Walks the eight image views, not the url list. Urls past the eighth are ignored, and
        // cells past the list's end (or all cells when urls is null) are loaded with null.
        for (int i = 0; i < images.size(); i++) {
            String url = urls != null && i < urls.size() ? urls.get(i) : null;
            Glide.with(getContext()).load(url).into(images.get(i));
        }
    }

    public void startSpin() {
        // A second call during a draw returns here; posting step twice would move the highlight
        // two cells per tick.
        if (spinning) {
            return;
        }
        spinning = true;
        post(step);
    }

    /**
     * Ends the draw on the prize at index and hands the index to the callback.
     */
    public void stopSpin(int index, ResultCallback callback) {
        // Clearing the flag and removing queued runs together ensures no later move can overwrite
        // the final highlight.
        spinning = false;
        removeCallbacks(step);
        // An index outside 0..7 leaves the highlight where the walk stopped, yet it is still
        // passed to the callback.
        if (index >= 0 && index < cells.size()) {
            highlight(index);
        }
        if (callback != null) {
            callback.onFinish(index);
        }
    }

    /**
     * Gives the highlight color to position index and the cell color to all other cells, so an
     * index outside the ring, such as -1, clears every highlight.
     */
    public final void highlight(int index) {
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setBackgroundColor(i == index ? COLOR_HIGHLIGHT : COLOR_CELL);
        }
        current = index;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the walk when the view leaves the window, so step stops posting itself for a
        // detached view.
        spinning = false;
        removeCallbacks(step);
    }
}
