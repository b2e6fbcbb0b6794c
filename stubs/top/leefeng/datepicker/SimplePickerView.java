/*
 * Stand-in for the leefeng DatePicker library (top.leefeng.datepicker): a wheel of text values.
 * It shows five rows with the selected value in the middle row, larger and darker; dragging or
 * flinging turns the wheel and it settles on the nearest value. setData fills it and selects an
 * index (kept within the list); getCurrentValue answers the selected text.
 */
package top.leefeng.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class SimplePickerView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final List<String> data = new ArrayList<>();
    private VelocityTracker velocityTracker;
    private float rowHeight;
    private float textSize;
    private float offset;
    private float lastY;
    private int selected;

    public SimplePickerView(Context context) {
        this(context, null);
    }

    public SimplePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 44 * density;
        textSize = 16 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
    }

    /** Fills the wheel with data and selects index, kept within the list. */
    public void setData(List<String> list, int index) {
        data.clear();
        if (list != null) data.addAll(list);
        selected = data.isEmpty() ? 0 : Math.max(0, Math.min(index, data.size() - 1));
        offset = selected * rowHeight;
        scroller.forceFinished(true);
        invalidate();
    }

    /** The selected value, or null when the wheel is empty. */
    public String getCurrentValue() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public int getCurrentIndex() {
        return selected;
    }

    private float maxOffset() {
        return Math.max(0, (data.size() - 1) * rowHeight);
    }

    private void setOffset(float value) {
        offset = Math.max(0, Math.min(maxOffset(), value));
        if (!data.isEmpty()) selected = Math.round(offset / rowHeight);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
        for (int i = 0; i < data.size(); i++) {
            float rowCenter = centerY + i * rowHeight - offset;
            if (rowCenter < -rowHeight || rowCenter > getHeight() + rowHeight) continue;
            float distance = Math.min(1f, Math.abs(rowCenter - centerY) / (rowHeight * 2.5f));
            paint.setTextSize(textSize * (1.1f - 0.3f * distance));
            paint.setColor(Color.argb((int) (255 * (1f - 0.7f * distance)), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(data.get(i), getWidth() / 2f, rowCenter - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(offset + lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, (int) maxOffset());
                    // Settle the fling on a row boundary.
                    int end = (int) (Math.round(scroller.getFinalY() / rowHeight) * rowHeight);
                    scroller.setFinalY(end);
                } else {
                    int target = (int) (Math.round(offset / rowHeight) * rowHeight);
                    scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
                }
                postInvalidateOnAnimation();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
