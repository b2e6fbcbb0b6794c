/*
 * Each draw rebuilds the clip path from the current size and settings, clips the canvas to it
 * while the image draws, then strokes that same path as the border. The path is inset by half the
 * border width: with borderWidth 4 on a 100 by 80 view the rect runs from 2 to 98 across and 2 to
 * 78 down, and a circle gets radius min(96, 76) / 2 = 38 centred at (50, 40), so its 4-pixel
 * stroke reaches exactly 40 from the centre, the view's top and bottom edges.
 */
package cool.dingstock.imagepicker.views.roundImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to rounded corners (type TYPE_ROUND, corner radius 4dp unless set) or to a
 * circle (TYPE_CIRCLE), with an optional border of borderWidth pixels drawn in borderColor.
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_ROUND = 1;
    public static final int TYPE_CIRCLE = 2;

    private int type = TYPE_ROUND;
    private float cornerRadius;
    private int borderWidth = 0;
    private int borderColor = 0xFFFFFFFF;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 4dp converted to pixels, for example 12 pixels on a density-3
        // screen.
        cornerRadius = 4 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public int getType() {
        return type;
    }

    /**
     * Any value other than TYPE_CIRCLE is drawn as the rounded rectangle.
     */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    private void buildPath() {
        float inset = borderWidth / 2f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            float r = Math.min(rect.width(), rect.height()) / 2f;
            clipPath.addCircle(rect.centerX(), rect.centerY(), r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no width or height there is nothing to clip to, so the image is drawn unclipped and
        // no border is drawn.
        if (getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        buildPath();
        // Saving and restoring limits the clip to the image; the border is drawn after the restore
        // so the outer half of its stroke, which lies beyond the path, is not cut off.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(clipPath, borderPaint);
        }
    }
}
