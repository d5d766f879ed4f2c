/*
 * A NestedScrollView whose height can be capped by a maxHeight XML attribute, so it grows with its
 * content up to that limit and scrolls beyond it.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.brivivia.android.R;

/**
 * 带有最大高度的可滑动环境
 */
public class MaxHeightNestedScrollView extends NestedScrollView {
    /**
     * 最大高度
     */
    public int maxHeight;

    public MaxHeightNestedScrollView(@NonNull Context context) {
        // This constructor reads no attributes, so maxHeight stays 0 and no cap applies.
        super(context);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * 载入自定义属性
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // maxHeight may also be match_parent (-1) or wrap_content (-2). Both are non-positive, so
        // onMeasure does not cap.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxHeight);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced by AT_MOST maxHeight. With a 300 px cap, 500 px
            // of content measures 300 and scrolls, while 200 px of content measures 200.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        //重新计算控件的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
