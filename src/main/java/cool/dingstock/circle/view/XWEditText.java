/*
 * Makes an AppCompat edit text that claims its touch gestures from any intercepting parent, so
 * that a scrolling container does not take over a drag that starts inside the field.
 */
package cool.dingstock.circle.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XWEditText extends AppCompatEditText{
    private XWEditText self = this;

    public XWEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On down and on every move, the parent is asked not to intercept, so the field keeps the
        // whole gesture; the event is then handled normally by super.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            getParent().requestDisallowInterceptTouchEvent(true);
        }else if (event.getAction() == MotionEvent.ACTION_MOVE){
            getParent().requestDisallowInterceptTouchEvent(true);
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        return super.onTouchEvent(event);
    }
}
