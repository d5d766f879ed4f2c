/*
 * Shows an int array of codes as one text line, built in onCreate once the TextView is bound.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.dialog3.BaseMvpDialog;

/**
 * 我的寻宝码
 */
public class MyTreasureCodeDialog extends BaseMvpDialog {

    @BindView(R.id.tv_my_code)
    public TextView mTvMyCode;
    public int[] codes;

    public MyTreasureCodeDialog(Activity activity, int[] codes) {
        super(activity);
        this.codes = codes;
        setCancelText("知道了");
        setCancelVisible(false);
    }


    /**
     * Needs mTvMyCode to be bound, so it runs only after ButterKnife.bind. A later call would show
     * any changes made to the codes array.
     */
    public final void refreshCodeText() {
        StringBuilder builder = new StringBuilder();
        // Every code but the last gets the separator appended, so {3, 7, 12} becomes "3、7、12". An
        // empty array leaves the text empty.
        for (int i = 0; i < codes.length; i++) {
            if (i < codes.length - 1) {
                builder.append(codes[i] + "、");
            } else {
                builder.append(codes[i]);
            }
        }
        mTvMyCode.setText(builder.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        refreshCodeText();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_my_treasure_code, null);
    }
}
