/*
 * Lazily creates a TextPaint on the first getPaint call and returns that cached instance while the
 * field stays non-null, so all callers share its anti-alias and bitmap-filter flags and its stroke
 * width.
 */
package app.text;

import android.text.TextPaint;

/**
 * 用于缓存绘制文本用的 Paint 对象。
 */
public class SharedTextPaint {

    /**
     * 文本绘制对象。
     */
    public static TextPaint paint = null;

    public static TextPaint getPaint() {
        if (paint == null) {
            paint = new TextPaint();
            paint.setFlags(TextPaint.ANTI_ALIAS_FLAG | TextPaint.FILTER_BITMAP_FLAG);
            paint.setStrokeWidth(3.5f);
        }
        return paint;
    }

}
