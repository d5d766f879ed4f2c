/*
 * Builds a row of equal-width tabs from a copied list of SdkIndicatorInfo. notifyDataChanged
 * rebuilds every tab, each a title over a small mark image, reading selection and colours from
 * each info. A tap only reports the position to the OnSelectedListener and does not change any
 * info. The owner must update the infos' selected flags itself and call notifyDataChanged to see
 * the change.
 */
package com.brivivia.sdk.ui.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.common.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK screens' tab row: one tab per SdkIndicatorInfo, its title in the info's selected or
 * normal colour and its image under the selected tab. The owner marks the selected info and calls
 * notifyDataChanged; a tap tells the OnSelectedListener.
 */
public class SdkTabIndicator extends LinearLayout {

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    /**
     * The caller's list is copied in setDatas, so later edits to that list are not shown until
     * setDatas is called again. Edits to the info objects themselves are shown after
     * notifyDataChanged.
     */
    public final List<SdkIndicatorInfo> datas = new ArrayList<>();
    public OnSelectedListener selectedListener;

    public SdkTabIndicator(Context context) {
        this(context, null);
    }

    public SdkTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setDatas(List<SdkIndicatorInfo> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataChanged();
    }

    /**
     * Rebuilds the tabs from the infos, showing each one's selection state.
     */
    public void notifyDataChanged() {
        // All tabs are recreated on each call instead of updated in place.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            SdkIndicatorInfo info = datas.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(info.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            title.setTextColor(parseColor(info.isSelected() ? info.getSelectColor() : info.getNormalColor()));
            tab.addView(title);
            ImageView mark = new ImageView(getContext());
            // An image of 0 means no image, and the mark stays empty.
            if (info.getImage() != 0) {
                mark.setImageResource(info.getImage());
            }
            // INVISIBLE keeps the 16 by 3 dp mark's space, so selected and unselected tabs keep
            // the same height.
            mark.setVisibility(info.isSelected() ? VISIBLE : INVISIBLE);
            tab.addView(mark, new LayoutParams(PackageUtils.dpToPx(16), PackageUtils.dpToPx(3)));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedListener != null) {
                        selectedListener.onSelected(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /**
     * Any colour string that Color.parseColor rejects, including null, falls back to white instead
     * of throwing.
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }
}
