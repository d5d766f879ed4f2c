/*
 * Name-and-title view that differs from BaseSyritiaUserNameTitleView only in the layout it
 * inflates. All three constructors chain to the base, which inflates that layout and binds the
 * name and title views from it.
 */
package com.brivivia.android.ui2.syritia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

public class BigMineSyritiaUserNameTitleView extends BaseSyritiaUserNameTitleView {
    public BigMineSyritiaUserNameTitleView(Context context) {
        super(context);
    }

    public BigMineSyritiaUserNameTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigMineSyritiaUserNameTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.app_layout_big_mine_syritia_user_name_title;
    }
}
