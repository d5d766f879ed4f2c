/*
 * Draws the image normally and then tints it with a linear or radial gradient, keeping the image's
 * own transparency so the gradient only shows where the image has pixels. init reads colors, type
 * and orientation from XML, and the setters change them later and set needsRedraw. onDraw calls
 * updateGradient to paint the gradient into an offscreen bitmap whenever that flag is set or the
 * bitmap size no longer matches the view. It then blends the bitmap over the image inside a saved
 * layer. The bitmap is recycled and dropped on detach and rebuilt on the next draw.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

/**
 * 渐变图片视图
 */
public class GradientImageView extends AppCompatImageView {

    // 渐变颜色数组
    public int[] gradientColors;
    // 渐变方向
    public GradientOrientation gradientOrientation;
    // 渐变类型（线性/径向）
    public GradientType gradientType;
    // 画笔
    public Paint gradientPaint;
    public Paint maskPaint;
    /**
     * In SRC_IN mode the source gradient is kept only where the destination, the image just drawn,
     * is not transparent, and it takes that destination's alpha.
     */
    public PorterDuffXfermode xfermode;
    // 位图相关
    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    /**
     * Starts true so the first draw builds the bitmap; every setter and every size change sets it
     * again.
     */
    public boolean needsRedraw = true;
    // 绘制相关
    public Rect bounds;
    public RectF boundsF;

    public GradientImageView(Context context) {
        this(context, null);
    }

    public GradientImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // 渐变方向枚举
    public enum GradientOrientation {
        LEFT_RIGHT, TOP_BOTTOM, DIAGONAL
    }

    // 渐变类型枚举
    public enum GradientType {
        LINEAR, RADIAL
    }

    /**
     * 更新渐变
     */
    public final void updateGradient() {
        // A view with no size yet has nothing to paint, so the cache is left as it was; onDraw
        // skips the mask while the bitmap is null.
        if (getWidth() <= 0 || getHeight() <= 0) return;

        // 创建离屏位图
        if (cacheBitmap != null) {
            // The old bitmap is recycled before it is replaced, so a rebuild does not keep the
            // previous cache alive.
            cacheBitmap.recycle();
        }
        cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);

        // 创建渐变效果
        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            float startX = 0, startY = 0;
            float endX = getWidth(), endY = getHeight();

            // Start and end default to the top-left and bottom-right corners. LEFT_RIGHT pins both
            // ends to the middle row, so a 200x100 view runs from (0,50) to (200,50); TOP_BOTTOM
            // pins both ends to the middle column.
            switch (gradientOrientation) {
                case LEFT_RIGHT:
                    startY = getHeight() / 2f;
                    endY = getHeight() / 2f;
                    break;
                case TOP_BOTTOM:
                    startX = getWidth() / 2f;
                    endX = getWidth() / 2f;
                    break;
                case DIAGONAL:
                    // 默认对角线，使用默认值
                    break;
            }

            // Null positions spread the colors evenly along the line, and CLAMP extends the end
            // colors beyond it.
            shader = new LinearGradient(startX, startY, endX, endY, gradientColors, null, Shader.TileMode.CLAMP);
        } else {
            // 径向渐变
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The circle reaches the far edge of the longer side: a 200x100 view gets radius 100,
            // so points past it, such as the corners, take the last color.
            float radius = Math.max(getWidth(), getHeight()) / 2f;

            shader = new RadialGradient(cx, cy, radius, gradientColors, null, Shader.TileMode.CLAMP);
        }

        gradientPaint.setShader(shader);
        // The whole bitmap is filled once here; onDraw only copies it, so the shader is not
        // rebuilt on every frame.
        cacheCanvas.drawRect(0, 0, getWidth(), getHeight(), gradientPaint);
    }

    /**
     * Fewer than two colors or no drawable gives plain image drawing; otherwise the image is drawn
     * into a saved layer and the cached gradient is composited onto it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 如果没有颜色数组，直接执行默认绘制
        if (gradientColors == null || gradientColors.length < 2 || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }

        // 检查是否需要更新缓存
        if (needsRedraw || cacheBitmap == null ||
                cacheBitmap.getWidth() != getWidth() ||
                cacheBitmap.getHeight() != getHeight()) {
            // needsRedraw is cleared even when updateGradient returned early for a zero size; the
            // null-bitmap check above still triggers another attempt on the next draw.
            updateGradient();
            needsRedraw = false;
        }

        // 使用离屏缓冲实现渐变蒙板效果
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 绘制原始图片
        super.onDraw(canvas);

        // 使用SRC_IN模式应用渐变蒙板
        maskPaint.setXfermode(xfermode);
        // For a zero-sized view updateGradient made no bitmap, and the image then stays untinted
        // inside the layer.
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, maskPaint);
        }
        maskPaint.setXfermode(null);

        // Restoring the layer composites the tinted image onto the real canvas in one step;
        // without the layer, SRC_IN would also blend against whatever the parent drew beneath this
        // view.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This only marks the cache stale; the bitmap is rebuilt at the new size on the next
        // onDraw, which also compares sizes itself.
        needsRedraw = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 释放资源
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            // Null makes the first onDraw after re-attaching rebuild the bitmap instead of drawing
            // a recycled one.
            cacheBitmap = null;
        }
    }

    /**
     * 初始化方法
     */
    public final void init(Context context, AttributeSet attrs) {
        // Called from the three-argument constructor, which the other two reach, so the paints and
        // xfermode exist before any draw or setter.
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        bounds = new Rect();
        boundsF = new RectF();

        // 从XML属性获取配置
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientImageView);
        try {
            // 获取颜色资源ID数组
            int gradColorId = a.getResourceId(R.styleable.GradientImageView_gradientColors, 0);
            // gradientColors is a color array resource. An entry that is not a color reads as
            // 0, and an array with fewer than two entries makes onDraw fall back to plain drawing.
            if (gradColorId != 0) {
                TypedArray colorArray = getResources().obtainTypedArray(gradColorId);
                gradientColors = new int[colorArray.length()];
                for (int i = 0; i < colorArray.length(); i++) {
                    gradientColors[i] = colorArray.getColor(i, 0);
                }
                colorArray.recycle();
            } else {
                // Without the attribute, two platform holo colors are the fallback, so a gradient
                // is applied by default.
                gradientColors = new int[]{
                        ContextCompat.getColor(context, android.R.color.holo_blue_dark),
                        ContextCompat.getColor(context, android.R.color.holo_red_dark)
                };
            }

            // 获取渐变类型（0: 线性, 1: 径向）
            int type = a.getInt(R.styleable.GradientImageView_gradientType, 0);
            // 0 means linear, and any other value means radial.
            gradientType = (type == 0) ? GradientType.LINEAR : GradientType.RADIAL;

            // 获取渐变方向
            int orientation = a.getInt(R.styleable.GradientImageView_gradientOrientation, 0);
            // 1 is top-bottom, 2 is diagonal, and any other value is left-right.
            switch (orientation) {
                case 1:
                    gradientOrientation = GradientOrientation.TOP_BOTTOM;
                    break;
                case 2:
                    gradientOrientation = GradientOrientation.DIAGONAL;
                    break;
                default:
                    gradientOrientation = GradientOrientation.LEFT_RIGHT;
                    break;
            }
        } finally {
            // Recycled in finally so the styled attributes are released even if reading a color
            // resource throws.
            a.recycle();
        }
    }

    // 公开API方法
    public void setGradientColorResources(int... colorResIds) {
        // Fewer than two ids is ignored and keeps the current colors; each id is resolved to a
        // color int through ContextCompat.
        if (colorResIds == null || colorResIds.length < 2) return;

        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        setGradientColors(colors);
    }

    public void setGradientColors(int... colors) {
        if (colors == null || colors.length < 2) return;
        // The array is stored by reference, not copied.
        gradientColors = colors;
        needsRedraw = true;
        invalidate();
    }

    public void setGradientOrientation(GradientOrientation orientation) {
        // An equal value skips both the rebuild flag and the invalidate.
        if (gradientOrientation != orientation) {
            gradientOrientation = orientation;
            needsRedraw = true;
            invalidate();
        }
    }

    public void setGradientType(GradientType type) {
        if (gradientType != type) {
            gradientType = type;
            needsRedraw = true;
            invalidate();
        }
    }
}
