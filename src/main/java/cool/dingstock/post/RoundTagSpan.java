/*
 * Draws a span's text as a tag on a rounded, filled background and reserves its own width in the
 * line.
 */
package cool.dingstock.post;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import cool.dingstock.lib_base.util.SizeUtils;

public class RoundTagSpan extends ReplacementSpan {


    public int backgroundColor;
    public int textColor;


    public RoundTagSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its color is saved here and restored
        // after drawing.
        int color = paint.getColor();
        paint.setColor(backgroundColor);

        // The background covers the text width plus 6dp and is inset 1px from top and bottom; the
        // text starts 3dp in, giving 3dp of padding on each side.
        RectF rect = new RectF(x, top + 1, (int) paint.measureText(text, start, end) + SizeUtils.dpToPx(6.0F) + x, bottom - 1);
        canvas.drawRoundRect(rect, SizeUtils.dpToPx(2.0F), SizeUtils.dpToPx(2.0F), paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + SizeUtils.dpToPx(3.0F), y, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reserves 4dp more than the background paints, leaving a gap after the tag; e.g. with
        // 40px of text and dpToPx giving 2px per dp, 60px is reserved and 52px is painted.
        return (int) paint.measureText(text, start, end) + SizeUtils.dpToPx(10.0F);
    }

}
