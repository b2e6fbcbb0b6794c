/*
 * An AppCompatEditText that asks its parent not to intercept press and move events, so the field
 * keeps those gestures.
 */
package cool.dingstock.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class XWEditText extends AppCompatEditText {
    public XWEditText self = this;

    public XWEditText(Context context) {
        super(context);
    }

    public XWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stop the parent from intercepting press and move events.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The normal edit-text touch handling still runs, and its result is returned unchanged.
        return super.onTouchEvent(event);
    }
}
