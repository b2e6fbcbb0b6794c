/*
 * Stand-in for the libpag SDK (org.libpag): the view that plays a PAG composition. Rendering is
 * native in the real SDK; this view keeps the composition, repeat count and progress, and plays
 * by advancing the progress on the main thread each frame and calling its listeners (start,
 * update, repeat, end, cancel). A repeat count of 0 loops without end.
 */
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private static final long FRAME_MS = 16L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private double progress;
    private boolean playing;
    private boolean cacheEnabled;
    private int playedCount;
    private long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!playing || composition == null) return;
            long now = SystemClock.uptimeMillis();
            double durationMs = Math.max(1L, composition.duration() / 1000L);
            progress += (now - lastFrameTime) / durationMs;
            lastFrameTime = now;
            if (progress >= 1.0) {
                playedCount++;
                if (repeatCount <= 0 || playedCount < repeatCount) {
                    progress = progress % 1.0;
                    notifyUpdate();
                    for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(PAGView.this);
                } else {
                    progress = 1.0;
                    playing = false;
                    notifyUpdate();
                    for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(PAGView.this);
                    return;
                }
            } else {
                notifyUpdate();
            }
            if (playing) handler.postDelayed(this, FRAME_MS);
        }
    };

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void notifyUpdate() {
        invalidate();
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(this);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        progress = 0.0;
        invalidate();
    }

    public PAGComposition getComposition() {
        return composition;
    }

    /** How many times play runs the composition; 0 or less loops without end. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public boolean cacheEnabled() {
        return cacheEnabled;
    }

    /** Current position between 0 and 1. */
    public double getProgress() {
        return progress;
    }

    public void setProgress(double value) {
        progress = Math.max(0.0, Math.min(1.0, value));
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Starts or resumes playback from the current progress; at the end it starts over. */
    public void play() {
        if (composition == null || playing) return;
        if (progress >= 1.0) progress = 0.0;
        playing = true;
        playedCount = 0;
        lastFrameTime = SystemClock.uptimeMillis();
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        handler.postDelayed(frame, FRAME_MS);
    }

    /** Stops playback where it is; listeners hear a cancel when it was playing. */
    public void stop() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(frame);
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            lastFrameTime = SystemClock.uptimeMillis();
            handler.removeCallbacks(frame);
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frames pause while detached and go on from the same progress when attached again.
        handler.removeCallbacks(frame);
    }
}
