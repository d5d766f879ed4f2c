/*
 * Paints a TextView's glyphs with a two-color linear gradient whose direction is picked by an int
 * code. init reads the start, end and default colors from XML. On every draw, onDraw builds a
 * fresh shader from the current size and sets it on the text paint before the normal text drawing.
 * A start or end color counts only once its setter has been called; until then onDraw replaces it
 * with defaultColor.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivivia.android.R;

public class GradientTextView extends AppCompatTextView {


    public int startColor;

    public int endColor;

    public int defaultColor;

    /**
     * Set only by setStartColor. While it is false, onDraw overwrites startColor with
     * defaultColor, including a value read from XML; hasEndColor works the same way for endColor.
     */
    public boolean hasStartColor;

    public boolean hasEndColor;


    /**
     * 0 is the diagonal, 1 is top to bottom, 2 is the same line with the colors swapped, and 3 is
     * the diagonal with the colors swapped. Any other value sets no shader in onDraw, so the paint
     * keeps whatever shader it already had.
     */
    public int direction = 0;


    public GradientTextView(@NonNull Context context) {
        this(context, null);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        if (a == null) {
            return;
        }

        // Start and end fall back to opaque white.
        startColor = a.getColor(R.styleable.GradientTextView_startColor, Color.WHITE);
        endColor = a.getColor(R.styleable.GradientTextView_endColor, Color.WHITE);
        defaultColor = a.getColor(R.styleable.GradientTextView_defaultColor, Color.parseColor("#000000"));
        a.recycle();
    }

    public void setStartColor(int color) {
        this.startColor = color;
        hasStartColor = true;
    }

    public void setEndColor(int color) {
        this.endColor = color;
        hasEndColor = true;
    }

    public void setDefaultColor(int color) {
        this.defaultColor = color;
    }

    public void setDirection(int direction) {
        // Takes effect on the next draw. This setter and the color setters do not call invalidate.
        this.direction = direction;
    }


    @Override
    public void onDraw(Canvas canvas) {

        if (!hasStartColor) {
            startColor = defaultColor;
        }
        if (!hasEndColor) {
            endColor = defaultColor;
        }
        LinearGradient linearGradient;
        // The shader spans from (0,0) to (width,height), so on a 300x60 view the colors change
        // along that diagonal and CLAMP holds the end colors past it.
        if (direction == 0) {   //从左上到右下 color1 --->color2
            linearGradient = new LinearGradient(0f, 0f, getWidth(), getHeight(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        } else if (direction == 1) { //从上到下 color1 --->color2
            linearGradient = new LinearGradient(0f, 0f, 0f, getHeight(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        } else if (direction == 2) {//从上到下 color2 --->color1
            linearGradient = new LinearGradient(0f, 0f, 0f, getHeight(),
                    endColor,
                    startColor,
                    Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        } else if (direction == 3) { //从左上到右下 color2 --->color1
            linearGradient = new LinearGradient(0f, 0f, getWidth(), getHeight(),
                    endColor,
                    startColor,
                    Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        }
        // The shader has to be on the paint before super draws, because the text is drawn with the
        // paint returned by getPaint().
        super.onDraw(canvas);
    }
}
