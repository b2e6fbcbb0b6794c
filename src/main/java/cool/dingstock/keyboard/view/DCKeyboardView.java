/*
 * Keyboard view that behaves like the platform KeyboardView. Its constructors and onDraw pass
 * straight to the parent class.
 */
package cool.dingstock.keyboard.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.util.AttributeSet;

public class DCKeyboardView extends KeyboardView {

    public DCKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DCKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument parent constructor exists only from Lollipop (API 21), which is why this
     * one carries the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DCKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
