/*
 * A Flexbox layout manager that can limit how many flex lines are kept, by trimming the line list
 * the base class computes.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * @Description: 流式布局管理器
 *
 */

public class LineFleBoxLayoutManager extends FlexboxLayoutManager {
    public int maxLines = 0;//最大显示的行数，超出部分被截取

    public LineFleBoxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLines = super.getFlexLinesInternal();
        int size = flexLines.size();
        if (maxLines > 0 && size > maxLines) {
            // Clears the tail in place through the subList view, so the base class's own list
            // loses the extra lines. With maxLines 2 and 5 lines, indexes 2 to 4 are removed.
            flexLines.subList(maxLines, size).clear();
        }
        return flexLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }
}
