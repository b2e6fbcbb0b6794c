/*
 * Stand-in for ViewPagerIndicator (com.zhpan.indicator): a page indicator drawn on a canvas, one
 * slider per page. Styles: 0 circle, 2 dash, 4 round rectangle. Slide modes: 0 normal (jumps on
 * selection), 2 smooth (the checked slider glides with the scroll), 3 worm (it stretches towards
 * the next slot), 4 scale (checked width grows while the old one shrinks), 5 colour (colour fades
 * between the two sliders). Sizes are in pixels.
 */
package com.zhpan.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public static final int STYLE_CIRCLE = 0;
    public static final int STYLE_DASH = 2;
    public static final int STYLE_ROUND_RECT = 4;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SMOOTH = 2;
    public static final int MODE_WORM = 3;
    public static final int MODE_SCALE = 4;
    public static final int MODE_COLOR = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private int normalColor = Color.parseColor("#8C18171C");
    private int checkedColor = Color.parseColor("#8C6C6D72");
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private float gap;
    private int style = STYLE_CIRCLE;
    private int slideMode = MODE_NORMAL;
    private int pageSize;
    private int currentPosition;
    private float slideProgress;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        normalWidth = 8 * density;
        checkedWidth = 8 * density;
        sliderHeight = 8 * density;
        gap = 8 * density;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setIndicatorGap(float gap) {
        this.gap = gap;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setIndicatorStyle(int style) {
        this.style = style;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Re-measures for the current settings and redraws. */
    public void notifyDataChanged() {
        if (currentPosition >= pageSize) currentPosition = Math.max(0, pageSize - 1);
        slideProgress = 0f;
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageSize <= 0) return;
        if (slideMode != MODE_NORMAL) {
            currentPosition = position % pageSize;
            slideProgress = positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (pageSize <= 0) return;
        if (slideMode == MODE_NORMAL) {
            currentPosition = position % pageSize;
            slideProgress = 0f;
            invalidate();
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float maxWidth() {
        return Math.max(normalWidth, checkedWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(pageSize <= 0 ? 0
                : (pageSize - 1) * (normalWidth + gap) + maxWidth() + getPaddingLeft() + getPaddingRight());
        int height = (int) Math.ceil(Math.max(sliderHeight, style == STYLE_CIRCLE ? maxWidth() : sliderHeight)
                + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize <= 1) return;
        int next = (currentPosition + 1) % pageSize;
        float total = (pageSize - 1) * (normalWidth + gap) + maxWidth();
        float left = (getWidth() - total) / 2f;
        float centerY = getHeight() / 2f;
        float x = left;
        for (int i = 0; i < pageSize; i++) {
            float width = normalWidth;
            int color = normalColor;
            if (slideMode == MODE_SCALE || slideMode == MODE_COLOR) {
                float weight = i == currentPosition ? 1f - slideProgress : (i == next ? slideProgress : 0f);
                if (slideMode == MODE_SCALE) width = normalWidth + (checkedWidth - normalWidth) * weight;
                color = (Integer) argb.evaluate(weight, normalColor, checkedColor);
            } else if (slideMode == MODE_NORMAL && i == currentPosition) {
                width = checkedWidth;
                color = checkedColor;
            }
            drawSlider(canvas, x, centerY, width, color);
            x += width + gap;
        }
        if (slideMode == MODE_SMOOTH || slideMode == MODE_WORM) {
            float step = normalWidth + gap;
            float start = left + currentPosition * step;
            if (slideMode == MODE_SMOOTH) {
                drawSlider(canvas, start + step * slideProgress, centerY, checkedWidth, checkedColor);
            } else {
                float head = Math.min(1f, slideProgress * 2f);
                float tail = Math.max(0f, slideProgress * 2f - 1f);
                float from = start + step * tail;
                float to = start + checkedWidth + step * head;
                drawSliderSpan(canvas, from, to, centerY, checkedColor);
            }
        }
    }

    private void drawSlider(Canvas canvas, float left, float centerY, float width, int color) {
        drawSliderSpan(canvas, left, left + width, centerY, color);
    }

    private void drawSliderSpan(Canvas canvas, float left, float right, float centerY, int color) {
        paint.setColor(color);
        float height = style == STYLE_CIRCLE ? right - left : sliderHeight;
        rect.set(left, centerY - height / 2f, right, centerY + height / 2f);
        if (style == STYLE_CIRCLE) {
            canvas.drawOval(rect, paint);
        } else if (style == STYLE_ROUND_RECT) {
            canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }
}
