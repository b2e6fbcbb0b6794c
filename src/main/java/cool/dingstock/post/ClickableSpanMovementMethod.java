/*
 * Makes ClickableSpans in a TextView respond to taps: the touch point is turned into a character
 * offset, and the first span covering that offset is clicked on finger-up. getInstance hands out
 * one shared object, created lazily under a class lock.
 */
package cool.dingstock.post;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanMovementMethod extends BaseMovementMethod {

    public static ClickableSpanMovementMethod INSTANCE;

    public static ClickableSpanMovementMethod getInstance() {
        if (INSTANCE == null) {
            synchronized (ClickableSpanMovementMethod.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ClickableSpanMovementMethod();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates, e.g. a touch at x=50 with 10px of
            // left padding and scrollX 30 gives layout x 70.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
            // Spans are looked up on DOWN as well, but onClick runs only on UP, and only for the
            // first match when spans overlap; every event type, including moves, is reported as
            // handled.
            if (spans.length != 0 && action == MotionEvent.ACTION_UP) {
                spans[0].onClick(widget);
            }
        }
        return true;
    }
}
