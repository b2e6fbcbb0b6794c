/*
 * Movement method for a TextView that runs a ClickableSpan's onClick when a touch is released over
 * it, shared through one lazily built instance. onTouchEvent turns the touch point into layout
 * coordinates, finds the character offset under it, and looks up clickable spans at that offset.
 */
package cool.dingstock.post;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomMovementMethod extends BaseMovementMethod {

    /**
     * This field is null until the first getInstance call creates the shared object.
     */
    private static CustomMovementMethod instance;

    private CustomMovementMethod() {
    }

    /**
     * The outer null test skips locking once the field is set. The inner test, made under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static CustomMovementMethod getInstance() {
        if(instance == null) {
            synchronized (CustomMovementMethod.class) {
                if (instance == null) {
                    instance = new CustomMovementMethod();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is removed and scroll is added so that x and y are measured in layout
            // coordinates; for example, a tap at x=50 with 10px left padding and no scroll gives
            // 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // An empty range at off returns the spans that cover that character, and only the
            // first one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {

                // DOWN events are matched but only UP calls onClick, so a press that is never
                // released triggers nothing.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }

            }
        }

        // Every action returns true, so the TextView treats all touches as handled, including
        // moves and taps outside any span.
        return true;

    }
}
