/*
 * Draws a centred row of page dots sized from maxRadius and circleSpacing, and turns taps into dot
 * indexes. MagicIndicator's page callbacks reach it through onPageSelected, which moves
 * selectedIndex and redraws. Scroll progress and scroll state are ignored, so the selection jumps
 * from dot to dot without animating. setCircleCount only stores the count, so notifyDataSetChanged
 * (or a setter that requests layout) must follow it for the measured width to fit the new count.
 */
package cool.dingstock.appbase.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots of a MagicIndicator: one circle per page, the selected one drawn larger and in the
 * selected colour; a tap on a circle reports its index to the click listener.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int normalCircleColor = 0xFFD8D8D8;
    private int selectedCircleColor = 0xFF333333;
    private int minRadius;
    private int maxRadius;
    private int circleSpacing;
    private int selectedIndex;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
    }

    public void setCircleCount(int count) {
        circleCount = count;
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setMinRadius(int radius) {
        minRadius = radius;
        requestLayout();
    }

    public void setMaxRadius(int radius) {
        maxRadius = radius;
        requestLayout();
    }

    public void setCircleSpacing(int spacing) {
        circleSpacing = spacing;
        requestLayout();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    /**
     * Width of the dots without padding: each dot takes a box 2*maxRadius wide, with the spacing
     * between neighbours. For example, 3 dots with maxRadius 4 and spacing 6 give 3*8 + 2*6 = 36;
     * no dots give 0.
     */
    private int contentWidth() {
        return circleCount <= 0 ? 0 : circleCount * 2 * maxRadius + (circleCount - 1) * circleSpacing;
    }

    /**
     * Centres the row in the whole view width. With the numbers above and a width of 100, the row
     * starts at 32, so the centres fall at 36, 50 and 64.
     */
    private float centerX(int i) {
        return (getWidth() - contentWidth()) / 2f + maxRadius + i * (2 * maxRadius + circleSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(contentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(2 * maxRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            boolean selected = i == selectedIndex;
            paint.setColor(selected ? selectedCircleColor : normalCircleColor);
            // Unselected dots use minRadius inside the same 2*maxRadius box, so no dot moves when
            // the selection changes.
            canvas.drawCircle(centerX(i), cy, selected ? maxRadius : minRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount <= 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < circleCount; i++) {
                // Each hit zone reaches half the spacing past the radius, so neighbouring zones
                // meet with no gap. With the numbers above, 36±7 and 50±7 both include 43, and the
                // break gives that point to the lower index.
                if (Math.abs(event.getX() - centerX(i)) <= maxRadius + circleSpacing / 2f) {
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture on this view so
        // that its ACTION_UP arrives here.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // selectedIndex starts at 0, so the first dot shows as selected before any page is
        // reported.
        selectedIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
