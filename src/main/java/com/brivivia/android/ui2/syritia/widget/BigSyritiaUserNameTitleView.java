/*
 * Name-and-title view that differs from BaseSyritiaUserNameTitleView only in the layout it
 * inflates. The constructors just chain to the base class, which does the inflation and view
 * lookup.
 */
package com.brivivia.android.ui2.syritia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

public class BigSyritiaUserNameTitleView extends BaseSyritiaUserNameTitleView {
    public BigSyritiaUserNameTitleView(Context context) {
        super(context);
    }

    public BigSyritiaUserNameTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigSyritiaUserNameTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.app_layout_big_syritia_user_name_title;
    }
}
