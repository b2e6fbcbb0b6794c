/*
 * Maps a long value onto a horizontal track and back. onMeasure sizes the height to the thumb,
 * onDraw places the thumb with xOf, and onTouchEvent inverts that mapping to turn a finger
 * position into a clamped value, calling the OnChanged listener only when the value actually
 * changes. setMaxValue and updateValue move the thumb silently and redraw. Both paths keep
 * seekValue within the range.
 */
package cool.dingstock.appbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar whose zero sits in the middle: the value runs from -max to +max (default 1000) and the
 * part between the middle and the thumb is filled, to the left for negative values and to the
 * right for positive ones. Dragging changes the value and reports each change.
 */
public class DoubleSeekBar extends View {

    public interface OnChanged {
        void onChanged(long value);
    }

    /**
     * After setMaxValue this is at least 1, so the divisions in xOf and onTouchEvent never divide
     * by zero.
     */
    private long maxValue = 1000L;
    /**
     * Kept within -maxValue..maxValue by updateValue, setMaxValue and onTouchEvent.
     */
    private long seekValue;
    private OnChanged mOnChanged;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackHeight;
    private final float thumbRadius;

    public DoubleSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackHeight = dp(4);
        thumbRadius = dp(10);
        trackPaint.setColor(Color.parseColor("#E6E8EE"));
        fillPaint.setColor(Color.parseColor("#25262A"));
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(dp(2), 0, dp(1), Color.parseColor("#33000000"));
        // Shadow layers on drawn shapes are not rendered by hardware acceleration on older Android
        // versions, so the whole view draws in software.
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setMOnChanged(OnChanged onChanged) {
        this.mOnChanged = onChanged;
    }

    public OnChanged getMOnChanged() {
        return mOnChanged;
    }

    /** The current value, between -max and +max. */
    public long getSeekValue() {
        return seekValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        // For example, setMaxValue(0) stores 1. A current value of 800 with a new max of 500 is
        // clamped to 500 without a report.
        this.maxValue = Math.max(1L, maxValue);
        updateValue(seekValue);
    }

    /** Moves the thumb to the value (clamped) without reporting it. */
    public void updateValue(long value) {
        seekValue = Math.max(-maxValue, Math.min(maxValue, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb diameter plus 4dp of room for the shadow, plus padding. resolveSize
        // then honours the parent's limit.
        int h = (int) Math.ceil(thumbRadius * 2 + dp(4)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    /**
     * The track ends are inset by the thumb radius, so a thumb at plus or minus max stays inside
     * the padding.
     */
    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(long value) {
        float center = (left() + right()) / 2f;
        // For example, with left 10 and right 210, the center is 110 and the half-width is 100. A
        // value of 500 with a max of 1000 gives 110 + 100 * 0.5 = 160.
        return center + (right() - left()) / 2f * value / (float) maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float center = (left() + right()) / 2f;
        float x = xOf(seekValue);
        canvas.drawRoundRect(left(), cy - trackHeight / 2, right(), cy + trackHeight / 2, trackHeight / 2, trackHeight / 2, trackPaint);
        // min and max order the edges, so negative values fill leftward from the center.
        canvas.drawRect(Math.min(center, x), cy - trackHeight / 2, Math.max(center, x), cy + trackHeight / 2, fillPaint);
        // A 2dp-wide mark at zero, twice the track's height.
        canvas.drawRect(center - dp(1), cy - trackHeight, center + dp(1), cy + trackHeight, fillPaint);
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar's touches go to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from stealing the drag. The case falls through, so the
                // press point itself sets a value.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE: {
                float half = (right() - left()) / 2f;
                float center = (left() + right()) / 2f;
                // half is at most 0 before layout or when the view is narrower than two thumbs. In
                // that case the value is 0. For example, center 110, half 100 and x 185 give
                // round(0.75 * 1000) = 750.
                long value = half <= 0 ? 0 : Math.round((event.getX() - center) / half * maxValue);
                value = Math.max(-maxValue, Math.min(maxValue, value));
                // Moves that land on the same value neither redraw nor call the listener.
                if (value != seekValue) {
                    seekValue = value;
                    invalidate();
                    if (mOnChanged != null) {
                        mOnChanged.onChanged(seekValue);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands interception back to the parent once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
