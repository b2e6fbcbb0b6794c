/*
 * A scrolling wheel of text items (the applet <picker> columns): the item in the middle band is
 * the selected one. Items can be shown flat or on a curved drum; the text can shrink to fit the
 * width. Flinging scrolls with momentum and always settles on an item; the OnItemSelectedListener
 * is told when the wheel settles on a new position after the user moved it. Sizes given to the
 * setters are in sp (text) and dp (line spacing, divider height).
 */
package com.syvonix.lib.applet.externallib.wheel;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.syvonix.lib.applet.externallib.wheel.adapter.ArrayWheelAdapter;
import com.syvonix.lib.applet.externallib.wheel.formatter.ItemFormatter;
import com.syvonix.lib.applet.externallib.wheel.listener.OnItemSelectedListener;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {

    /**
     * Holds the items and yields the text used both for drawing and for indexOfText.
     */
    private final ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drives both flings and the short snap animations; computeScroll reads it each frame.
     */
    private final OverScroller scroller;
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    /**
     * These three thresholds come from ViewConfiguration and are already scaled for screen
     * density.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private VelocityTracker velocityTracker;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Stored in pixels; setTextSize converts from sp.
     */
    private float textSize;
    private boolean autoFitTextSize;
    private boolean curved;
    /**
     * Kept odd so one row sits exactly in the middle band; starts at 5.
     */
    private int visibleItems = 5;
    private boolean showDivider;
    @ColorInt
    private int dividerColor = Color.LTGRAY;
    /**
     * dividerHeight and lineSpacing are held in pixels, converted from dp by their setters.
     */
    private float dividerHeight;
    private float lineSpacing;
    @ColorInt
    private int selectedTextColor = Color.BLACK;
    @ColorInt
    private int normalTextColor = Color.GRAY;

    /** Scroll offset in pixels: position * itemHeight when settled. */
    private float offsetY;
    /**
     * Set when a snap or smooth move starts, not when it ends, so it already holds the target
     * while the wheel is still moving.
     */
    private int selectedPosition;
    /**
     * lastTouchY gives the per-move delta; downY is kept for the slop test.
     */
    private float lastTouchY;
    private float downY;
    /**
     * Becomes true once the finger passes touchSlop and stays true until the next ACTION_DOWN.
     */
    private boolean dragging;
    /**
     * Marks that the pending settle came from the user, so onSettled reports it; programmatic
     * moves clear it.
     */
    private boolean userMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        // Defaults: 16sp text, 12dp line spacing and a 1dp divider.
        textSize = sp(16f);
        lineSpacing = dp(12f);
        dividerHeight = dp(1f);
        // Centre alignment makes drawText's x the horizontal middle of each item.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    // ---- data ----

    public void setData(List<?> data) {
        // Null becomes an empty list; the cast is unchecked, which is harmless because the items
        // are only read as Object.
        adapter.setData(data == null ? Collections.emptyList() : (List<Object>) data);
        int count = getItemCount();
        // The old selection is kept but clamped: a selection of 7 with 4 new items becomes 3, and
        // an empty list gives 0.
        selectedPosition = count == 0 ? 0 : Math.max(0, Math.min(selectedPosition, count - 1));
        // Stops any running fling so it cannot drag the offset back toward a position in the old
        // data.
        scroller.forceFinished(true);
        offsetY = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    public ArrayWheelAdapter<Object> getAdapter() {
        return adapter;
    }

    public Object getSelectedItem() {
        return adapter.getItem(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        setSelectedPosition(position, false);
    }

    /** Moves to position (clamped); the listener is not told (only user moves are reported). */
    public void setSelectedPosition(int position, boolean smooth) {
        // With no items there is nothing to scroll to, so the selection and offset are reset to 0.
        int count = getItemCount();
        if (count == 0) {
            selectedPosition = 0;
            offsetY = 0;
            invalidate();
            return;
        }
        int target = Math.max(0, Math.min(position, count - 1));
        scroller.forceFinished(true);
        // Cleared so the settle at the end of this move is not reported as a user selection.
        userMoved = false;
        if (smooth && itemHeight() > 0) {
            // Animates for 250 ms from the current offset to the target. Because selectedPosition
            // is already the target, onSettled from computeScroll finds no change and does not
            // report.
            scroller.startScroll(0, Math.round(offsetY), 0, Math.round(target * itemHeight() - offsetY), 250);
            selectedPosition = target;
            postInvalidateOnAnimation();
        } else {
            selectedPosition = target;
            offsetY = target * itemHeight();
            invalidate();
        }
    }

    /** Position of the item whose shown text is text (-1 when none). */
    public int indexOfText(String text) {
        // Linear search over the shown text; a null argument never matches, because equals(null)
        // is false.
        for (int i = 0; i < getItemCount(); i++) {
            if (adapter.getItemText(i).equals(text)) return i;
        }
        return -1;
    }

    // ---- style ----

    public ItemFormatter getTextFormatter() {
        return adapter.getFormatter();
    }

    public void setTextFormatter(ItemFormatter formatter) {
        adapter.setFormatter(formatter);
        invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    /** Text size in sp. */
    public void setTextSize(float sizeSp) {
        // Item height depends on text size, so the offset is rebuilt to keep the current item
        // centred.
        textSize = sp(sizeSp);
        scroller.forceFinished(true);
        offsetY = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public boolean isAutoFitTextSize() {
        return autoFitTextSize;
    }

    public void setAutoFitTextSize(boolean autoFit) {
        autoFitTextSize = autoFit;
        invalidate();
    }

    public boolean isCurved() {
        return curved;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /** How many items show at once (made odd, at least 3). */
    public void setVisibleItems(int count) {
        // Made at least 3 and then odd: 1 becomes 3, 4 becomes 5 and 7 stays 7.
        int c = Math.max(3, count);
        visibleItems = c % 2 == 0 ? c + 1 : c;
        requestLayout();
        invalidate();
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    public void setDividerColor(@ColorInt int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerColorRes(@ColorRes int res) {
        setDividerColor(ContextCompat.getColor(getContext(), res));
    }

    /** Divider thickness in dp. */
    public void setDividerHeight(float heightDp) {
        dividerHeight = dp(heightDp);
        invalidate();
    }

    /** Space between items in dp. */
    public void setLineSpacing(float spacingDp) {
        // Spacing changes the item height, so the offset is rebuilt like setTextSize does.
        lineSpacing = dp(spacingDp);
        scroller.forceFinished(true);
        offsetY = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setSelectedTextColor(@ColorInt int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setSelectedTextColorRes(@ColorRes int res) {
        setSelectedTextColor(ContextCompat.getColor(getContext(), res));
    }

    public void setNormalTextColor(@ColorInt int color) {
        normalTextColor = color;
        invalidate();
    }

    public void setNormalTextColorRes(@ColorRes int res) {
        setNormalTextColor(ContextCompat.getColor(getContext(), res));
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // ---- measure and draw ----

    private float itemHeight() {
        // Resets the paint's size first because onDraw may have shrunk it for auto-fit. Height is
        // the ascent-to-descent span plus spacing, so 40 px of text with 24 px spacing gives 64 px
        // per item.
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (fm.descent - fm.ascent) + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleItems rows plus padding, so at 64 px and 5 rows it wants 320 px.
        int wanted = (int) Math.ceil(itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        // Falls back to 80dp when no minimum width is set.
        int width = resolveSize(getSuggestedMinimumWidth() > 0 ? getSuggestedMinimumWidth() : (int) dp(80f), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemCount();
        float itemH = itemHeight();
        // Middle of the padded area; the item whose offset equals offsetY is drawn here.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        // Chosen so visibleItems rows span half the drum's circumference (radius × π); 64 px × 5
        // rows gives a radius of about 101.9 px.
        float radius = itemH * visibleItems / (float) Math.PI;
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        if (count > 0 && itemH > 0) {
            // Takes the centred index, backs off half the visible rows plus one spare row, and
            // draws visibleItems + 2 rows. With offsetY 192 and itemH 64 that is 3 − 2 − 1 = 0
            // through 7, then clamped to the list.
            int first = (int) Math.floor(offsetY / itemH) - visibleItems / 2 - 1;
            int last = first + visibleItems + 2;
            for (int i = Math.max(0, first); i <= Math.min(count - 1, last); i++) {
                // Negative for rows above the middle, positive below.
                float distance = i * itemH - offsetY; // from the centre, in px
                String text = adapter.getItemText(i);
                textPaint.setTextSize(textSize);
                if (autoFitTextSize && maxWidth > 0) {
                    float w = textPaint.measureText(text);
                    // Shrinks in proportion to the overflow: 300 px of text in 200 px scales the
                    // size by 2/3.
                    if (w > maxWidth) textPaint.setTextSize(textSize * maxWidth / w);
                }
                // Colour follows whichever row is within half an item of the centre, so it tracks
                // the band during scrolling rather than selectedPosition.
                boolean selected = Math.abs(distance) < itemH / 2f;
                textPaint.setColor(selected ? selectedTextColor : normalTextColor);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Moves the baseline so the glyphs are vertically centred on y instead of resting
                // on it.
                float baselineShift = -(fm.ascent + fm.descent) / 2f;
                if (curved) {
                    // Angle is arc length over radius. With radius 101.9, a row 128 px away sits
                    // at about 1.26 rad and is drawn, while 192 px gives about 1.88 rad and is
                    // skipped as the back of the drum.
                    double angle = distance / radius;
                    if (Math.abs(angle) >= Math.PI / 2) continue;
                    float y = centerY + (float) (radius * Math.sin(angle));
                    float scale = (float) Math.cos(angle);
                    // Fades toward the drum's edges, with a floor of 20%, which is alpha 51.
                    int alpha = (int) (255 * Math.max(0.2, scale));
                    textPaint.setAlpha(alpha);
                    canvas.save();
                    camera.save();
                    camera.rotateX((float) Math.toDegrees(-angle));
                    camera.getMatrix(matrix);
                    camera.restore();
                    // The pre- and post-translate move the rotation's pivot from the origin to
                    // this row's point (centerX, y).
                    matrix.preTranslate(-centerX, -y);
                    matrix.postTranslate(centerX, y);
                    canvas.concat(matrix);
                    canvas.drawText(text, centerX, y + baselineShift, textPaint);
                    canvas.restore();
                } else {
                    float y = centerY + distance;
                    // Skips rows lying more than one item outside the view.
                    if (y < -itemH || y > getHeight() + itemH) continue;
                    textPaint.setAlpha(255);
                    canvas.drawText(text, centerX, y + baselineShift, textPaint);
                }
            }
        }
        // The two lines bracket the middle band that counts as selected; the stroke is at least 1
        // px wide.
        if (showDivider) {
            dividerPaint.setColor(dividerColor);
            dividerPaint.setStrokeWidth(Math.max(1f, dividerHeight));
            float top = centerY - itemH / 2f;
            float bottom = centerY + itemH / 2f;
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, dividerPaint);
            canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, dividerPaint);
        }
    }

    // ---- touch and scrolling ----

    private float maxOffset() {
        // Offset with the last item centred; 0 for empty or single-item lists.
        return Math.max(0, (getItemCount() - 1) * itemHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or empty wheel pass touches on to its parent.
        if (!isEnabled() || getItemCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastTouchY = event.getY();
                dragging = false;
                // Stops a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    float h = itemHeight();
                    // The offset moves against the finger and may overshoot each end by half an
                    // item; with h 64 it stays within −32 to maxOffset + 32.
                    offsetY = Math.max(-h / 2f, Math.min(maxOffset() + h / 2f, offsetY - (y - lastTouchY)));
                    userMoved = true;
                    invalidate();
                }
                lastTouchY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // The unit 1000 gives pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float vy = velocityTracker.getYVelocity();
                if (dragging && Math.abs(vy) > minFlingVelocity) {
                    // Velocity is negated because the offset grows when the finger moves up; the
                    // fling is bounded to 0..maxOffset. The selection is only updated when
                    // computeScroll sees the fling finish.
                    scroller.fling(0, Math.round(offsetY), 0, Math.round(-vy), 0, 0, 0, Math.round(maxOffset()));
                    userMoved = true;
                    postInvalidateOnAnimation();
                } else if (!dragging) {
                    // A tap above or below the middle moves one item that way.
                    float centerY = getHeight() / 2f;
                    // A tap 70 px below the centre with 64 px items rounds to 1 step, so it moves
                    // to the next item. The centre here ignores padding, unlike onDraw.
                    int steps = Math.round((event.getY() - centerY) / itemHeight());
                    if (steps != 0) {
                        userMoved = true;
                        // settleTo clamps, so tapping past either end stays on the end item.
                        settleTo(selectedPosition + steps);
                    } else {
                        settle();
                    }
                } else {
                    settle();
                }
                releaseTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // Snaps without using velocity; userMoved may still be set from a drag, so a
                // cancelled drag that changed the item is reported.
                settle();
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Snaps to the nearest item: an offset of 100 with 64 px items rounds to 2.
     */
    private void settle() {
        float h = itemHeight();
        settleTo(h <= 0 ? 0 : Math.round(offsetY / h));
    }

    private void settleTo(int position) {
        // With an empty list, min gives −1 and max lifts it to 0.
        int target = Math.max(0, Math.min(position, getItemCount() - 1));
        float h = itemHeight();
        // The 200 ms animation starts first, but onSettled runs at once, so the listener hears of
        // the new item while the wheel is still moving.
        scroller.startScroll(0, Math.round(offsetY), 0, Math.round(target * h - offsetY), 200);
        postInvalidateOnAnimation();
        onSettled(target);
    }

    private void onSettled(int position) {
        // Reports only a real change that came from the user, then clears the flag so later
        // programmatic moves stay silent.
        boolean changed = position != selectedPosition;
        selectedPosition = position;
        if (changed && userMoved && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, adapter, position);
        }
        userMoved = false;
    }

    @Override
    public void computeScroll() {
        // True while the scroller is animating; the offset follows it each frame.
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            if (scroller.isFinished()) {
                float h = itemHeight();
                int nearest = h <= 0 ? 0 : Math.round(offsetY / h);
                // A fling that stops between items starts a snap. One that stops on an item is
                // pinned exactly and reported, because userMoved is still set from the fling. A
                // finished snap finds its position already recorded, so it reports nothing.
                if (Math.abs(nearest * h - offsetY) > 0.5f) {
                    settleTo(nearest);
                } else {
                    offsetY = nearest * h;
                    onSettled(Math.max(0, Math.min(nearest, getItemCount() - 1)));
                }
            }
            // Keeps requesting frames until the scroller stops returning true.
            postInvalidateOnAnimation();
        }
    }
}
