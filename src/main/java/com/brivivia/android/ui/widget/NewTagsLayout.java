/*
 * Rebuilds the whole tag line on each setTags call in a fixed order: discount, then the
 * free-version tag, then the rebate tags in list order. When needDealTouchEvent is false the view
 * refuses every touch event, so the touch goes to the row around it.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The game rows' tag line: a discount tag ("N折") and the free-version tag before the rebate
 * tags. Where it should not take touches (inside a tappable row), the row gets them.
 */
public class NewTagsLayout extends TagsLayout {

    public boolean needDealTouchEvent = true;

    public NewTagsLayout(Context context) {
        super(context);
    }

    public NewTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedDealTouchEvent(boolean needDealTouchEvent) {
        this.needDealTouchEvent = needDealTouchEvent;
    }

    /**
     * A discount between 0 and 1 shows as tenths ("0.1" is "1折"); freeverTag shows when set.
     */
    public void setTags(List<String> rebateTags, float discount, String freeverTag) {
        removeAllViews();
        // A discount of 0, of 1 or outside that range adds no discount tag.
        if (discount > 0 && discount < 1) {
            // The float goes through BigDecimal and is rounded to one decimal: 0.85 becomes 8.5,
            // and 0.8 becomes 8.0, which stripTrailingZeros turns into 8.
            BigDecimal tenths = new BigDecimal(discount).multiply(BigDecimal.TEN).setScale(1, RoundingMode.HALF_UP);
            addTag(tenths.stripTrailingZeros().toPlainString() + "折");
        }
        if (!TextUtils.isEmpty(freeverTag)) {
            addTag(freeverTag);
        }
        if (rebateTags != null) {
            for (String tag : rebateTags) {
                addTag(tag);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return needDealTouchEvent && super.dispatchTouchEvent(ev);
    }
}
