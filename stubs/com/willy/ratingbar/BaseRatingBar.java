/*
 * Stand-in for SimpleRatingBar (com.willy.ratingbar): a row of stars holding a rating from 0 to
 * the star count. It draws the stars (filled up to the rating, partly filled for a fraction),
 * lets the user set the rating by touching or dragging along the row in steps of stepSize, and
 * tells its listener of every change with whether it came from the user.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws its stars as paths in fixed colours and ignores the layout's attributes, so star count,
 * step size, rating and minimum stay 5, 1, 0 and 0 unless code changes them. The library instead
 * draws its empty and filled drawables and reads its srb_ layout attributes.
 */
public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    protected int numStars = 5;
    protected float rating;
    protected float stepSize = 1f;
    protected float minimumStars;
    protected float starSize;
    protected float starPadding;
    private boolean clickable = true;
    private boolean scrollable = true;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starPadding = 2 * density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        filledPaint.setColor(Color.parseColor("#FFC107"));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float value, boolean fromUser) {
        float clamped = Math.max(minimumStars, Math.min(numStars, value));
        if (clamped == rating) return;
        rating = clamped;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public int getNumStars() {
        return numStars;
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        super.setClickable(clickable);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(numStars * starSize + (numStars - 1) * starPadding * 2
                + getPaddingLeft() + getPaddingRight());
        int height = (int) Math.ceil(starSize + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Size of star i as drawn; subclasses may scale it. */
    protected float starScale(int index) {
        return 1f;
    }

    private float slotWidth() {
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        return numStars <= 0 ? 0 : available / numStars;
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        double angle = -Math.PI / 2;
        double stepAngle = Math.PI / 5;
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
            angle += stepAngle;
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = slotWidth();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float baseRadius = Math.min(slot - starPadding * 2, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            float radius = baseRadius * starScale(i);
            buildStar(cx, cy, radius);
            canvas.drawPath(star, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                canvas.drawPath(star, filledPaint);
                canvas.restore();
            }
        }
    }

    private float ratingAt(float x) {
        float slot = slotWidth();
        if (slot <= 0) return rating;
        float raw = (x - getPaddingLeft()) / slot;
        float stepped = (float) Math.ceil(raw / stepSize) * stepSize;
        return Math.max(minimumStars, Math.min(numStars, stepped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !clickable) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setRating(ratingAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollable) setRating(ratingAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
