/*
 * Draws CODE_LENGTH outlined boxes in a row and lays a transparent, cursorless EditText over the
 * whole row, so taps and typing go to the field while the boxes show its text. Every edit calls
 * showCode with the full text, which refills all the boxes. getCode returns the field's raw text,
 * which may be shorter than CODE_LENGTH.
 */
package com.brivivia.android.ui.widget.verificationcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes for an SMS code of CODE_LENGTH digits: the digits typed (into a hidden field)
 * show one per box.
 */
public class VerificationCodeView extends FrameLayout {

    public static final int CODE_LENGTH = 6;

    public final EditText input;
    public final LinearLayout boxes;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxes = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            box.setTextColor(Color.BLACK);
            GradientDrawable outline = new GradientDrawable();
            outline.setCornerRadius(4 * density);
            outline.setStroke((int) density, Color.GRAY);
            box.setBackground(outline);
            // Width 0 with weight 1 gives every box the same share of the row; each box is 44 dp
            // tall with 4 dp on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (44 * density), 1f);
            params.leftMargin = params.rightMargin = (int) (4 * density);
            boxes.addView(box, params);
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Digits only, and at most CODE_LENGTH of them, so the text never needs more boxes than
        // exist.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        // Added after the boxes so it lies on top of them and takes the touches.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so boxes past the new end are
                // emptied.
                showCode(s.toString());
            }
        });
    }

    public String getCode() {
        return input.getText().toString();
    }

    public void showCode(String code) {
        // Box i shows character i or nothing; for example, "123" fills boxes 0 to 2 and clears
        // boxes 3 to 5.
        for (int i = 0; i < CODE_LENGTH; i++) {
            ((TextView) boxes.getChildAt(i)).setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }
}
