/*
 * Text view that, on every draw, measures its widest text line and its left compound drawable,
 * then sets equal left and right padding from the leftover width before the normal drawing runs.
 */
package cool.dalrora.monitor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description:左Drawable和text居中显示
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Uses the full view width, so padding set by an earlier draw does not affect the result.
        float viewWidth = getWidth();//获得控件宽度
        Layout layout = getLayout();//获得文字内容Layout
        float textWidth = 0;
        if (layout != null) {
            for (int i = 0; i < layout.getLineCount(); i++) {//获得文字内容宽度
                // getLineRight gives each line's right edge, and taking the maximum makes
                // multi-line text count as its widest line.
                textWidth = Math.max(textWidth, layout.getLineRight(i));
            }
        }
        Drawable drawableLeft = getCompoundDrawables()[0];//获得左侧的图片
        //计算偏移量
        int delta = (int) (viewWidth - textWidth - (drawableLeft != null ? drawableLeft.getIntrinsicWidth() : 0) -//这里由于可能没有图片 需要判空
                ((textWidth > 0 && drawableLeft != null) ? getCompoundDrawablePadding() : 0)) / 2;//减去图片与文字间的间隔 但这里可能设置了0 并且没有文字只有个图片 所以文字大小需要大于0
        if (delta != 0) {//偏移量不为0时
            // Skipped only when delta is exactly zero. Otherwise, top and bottom padding are
            // forced to 0.
            setPadding(delta, 0, delta, 0);//设置左右padding偏移 保证文字与图片居中
        }
        super.onDraw(canvas);
    }
}
