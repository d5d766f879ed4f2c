/*
 * Name-and-title view that differs from BaseSyritiaUserNameTitleView only in the small layout it
 * inflates. The constructors chain to the base class, which inflates the layout and finds the name
 * and title views.
 */
package com.brivivia.android.ui2.syritia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

public class SmallSyritiaUserNameTitleView extends BaseSyritiaUserNameTitleView {
    public SmallSyritiaUserNameTitleView(Context context) {
        super(context);
    }

    public SmallSyritiaUserNameTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallSyritiaUserNameTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.app_layout_small_syritia_user_name_title;
    }
}
