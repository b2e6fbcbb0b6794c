/*
 * Stand-in for the ENViews library (moe.codeest.enviews): the loading indicator of the video
 * player. Idle it draws a ring with a downward arrow; after start() an arc turns round the ring
 * until reset().
 */
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    /**
     * The library also has STATE_END and STATE_RESET, and it animates the arrow into the ring
     * before the downloading state; this stub goes straight to a turning arc.
     */
    public static final int STATE_DOWNLOADING = 1;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final RectF ring = new RectF();
    private ValueAnimator animator;
    private float sweepStart;
    private int state = STATE_PRE;

    public ENDownloadView(Context context) {
        super(context);
        initPaints();
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        float stroke = 2.5f * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    /** Starts the turning arc. */
    public void start() {
        if (state == STATE_DOWNLOADING) return;
        state = STATE_DOWNLOADING;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepStart = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Back to the idle ring and arrow. */
    public void reset() {
        release();
        state = STATE_PRE;
        invalidate();
    }

    /** Stops the animation. */
    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public int getCurrentState() {
        return state;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        ring.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        canvas.drawOval(ring, ringPaint);
        if (state == STATE_DOWNLOADING) {
            canvas.drawArc(ring, sweepStart - 90f, 90f, false, arcPaint);
        } else {
            float arm = size / 4f;
            arrow.reset();
            arrow.moveTo(cx, cy - arm);
            arrow.lineTo(cx, cy + arm);
            arrow.moveTo(cx - arm * 0.7f, cy + arm * 0.3f);
            arrow.lineTo(cx, cy + arm);
            arrow.lineTo(cx + arm * 0.7f, cy + arm * 0.3f);
            canvas.drawPath(arrow, arcPaint);
        }
    }
}
