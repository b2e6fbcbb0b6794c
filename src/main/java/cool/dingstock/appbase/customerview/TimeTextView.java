package cool.dingstock.appbase.customerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

/**
 * Ticking time text. As a clock it shows the current time (HH:mm:ss, with milliseconds when asked)
 * moved by the platform's offset to local time and the user's own offset; as a countdown it shows
 * the time left until the target (never below zero). With the tag on, a label ("北京时间" or
 * "倒计时") precedes the time.
 */
public class TimeTextView extends AppCompatTextView {

    private static final long TICK_MS = 10L;

    private ClockTimeType clockType = ClockTimeType.Clock;
    private boolean showTag = true;
    private boolean showMsec = true;
    private long targetTime;
    private long offset;
    private long platTimeOffset;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, TICK_MS);
        }
    };

    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClockType(ClockTimeType clockType) {
        this.clockType = clockType == null ? ClockTimeType.Clock : clockType;
        refresh();
    }

    public ClockTimeType getClockType() {
        return clockType;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
        refresh();
    }

    public void setShowMsec(boolean showMsec) {
        this.showMsec = showMsec;
        refresh();
    }

    /** The moment the countdown runs to (epoch ms). */
    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
        refresh();
    }

    /** The user's own shift of the shown time, in ms. */
    public void setOffSett(long offset) {
        this.offset = offset;
        refresh();
    }

    /** Difference between the platform's clock and the local clock, in ms. */
    public void setPlatTimeOffset(long platTimeOffset) {
        this.platTimeOffset = platTimeOffset;
        refresh();
    }

    /** The time shown as a clock now: local time plus the platform and user offsets. */
    public long currentShownTime() {
        return System.currentTimeMillis() + platTimeOffset + offset;
    }

    /** Text for the given moment. */
    String format(long now) {
        StringBuilder sb = new StringBuilder();
        if (clockType == ClockTimeType.Countdown) {
            long left = Math.max(0L, targetTime - now);
            if (showTag) {
                sb.append("倒计时 ");
            }
            long h = left / 3_600_000L;
            long m = left / 60_000L % 60;
            long s = left / 1000L % 60;
            sb.append(two(h)).append(':').append(two(m)).append(':').append(two(s));
            if (showMsec) {
                sb.append('.').append(three(left % 1000));
            }
        } else {
            if (showTag) {
                sb.append("北京时间 ");
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(now);
            sb.append(two(c.get(Calendar.HOUR_OF_DAY))).append(':')
                    .append(two(c.get(Calendar.MINUTE))).append(':')
                    .append(two(c.get(Calendar.SECOND)));
            if (showMsec) {
                sb.append('.').append(three(c.get(Calendar.MILLISECOND)));
            }
        }
        return sb.toString();
    }

    private static String two(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    private static String three(long v) {
        return v < 10 ? "00" + v : v < 100 ? "0" + v : String.valueOf(v);
    }

    private void refresh() {
        setText(format(currentShownTime()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
