/*
 * Stand-in for the ShadowLayout library (com.lihang.ShadowLayout): a FrameLayout that draws a
 * soft shadow and a rounded background behind its children. It keeps a shadow margin on every
 * side as padding, paints the background colour (white unless setLayoutBackground changes it)
 * as a rounded rectangle inside that margin, and the blurred shadow around it.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int shadowColor = Color.parseColor("#2a000000");
    private int layoutBackground = Color.WHITE;
    private float shadowLimit;
    private float cornerRadius;
    private float offsetY;
    private Bitmap shadowBitmap;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        shadowLimit = 5 * density;
        cornerRadius = 8 * density;
        offsetY = 1 * density;
        setWillNotDraw(false);
        int pad = (int) shadowLimit;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /** Colour of the rounded area the children sit on. */
    public void setLayoutBackground(int color) {
        layoutBackground = color;
        invalidate();
    }

    /** Width in px of the outline drawn around the rounded area (0: none). */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    /** Colour of that outline. */
    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shadowBitmap = null;
    }

    private Bitmap shadow(int width, int height) {
        if (shadowBitmap == null && width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            shadowPaint.setColor(shadowColor);
            shadowPaint.setShadowLayer(shadowLimit / 2f, 0f, offsetY, shadowColor);
            box.set(shadowLimit, shadowLimit, width - shadowLimit, height - shadowLimit);
            // The background drawn over this later covers the shape, leaving the blur around it.
            canvas.drawRoundRect(box, cornerRadius, cornerRadius, shadowPaint);
            shadowBitmap = bitmap;
        }
        return shadowBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = shadow(getWidth(), getHeight());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0f, 0f, null);
        }
        box.set(shadowLimit, shadowLimit, getWidth() - shadowLimit, getHeight() - shadowLimit);
        backgroundPaint.setColor(layoutBackground);
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, backgroundPaint);
        if (strokeWidth > 0f) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(box, cornerRadius, cornerRadius, strokePaint);
        }
        super.onDraw(canvas);
    }
}
