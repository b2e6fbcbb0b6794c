/*
 * Replacement span that draws its text on a rounded rectangle using its own background and text
 * colors. getSize reserves the text width plus 10dp. draw fills a box the width of the text plus
 * 6dp, draws the text 3dp inside it, and then gives the paint back its starting color.
 */
package cool.dingstock.post;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import cool.dingstock.lib_base.util.SizeUtils;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int  backgroundColor;
    private int textColor;

    public RoundBackgroundColorSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The shared Paint's color is saved here and restored at the end, otherwise text drawn
        // after this span would take on textColor.
        int color1 = paint.getColor();
        paint.setColor(backgroundColor);

        int w = SizeUtils.dp2px(6);
        int i = (int) paint.measureText(text, start, end);
        int j = SizeUtils.dp2px(2);
        // The box spans the full line height minus one pixel at the top and one at the bottom,
        // starting at x.
        RectF oval3 = new RectF(x, top + 1, i + w + x, bottom - 1);// 设置个新的长方形，扫描测量
        canvas.drawRoundRect(oval3,j,j, paint);//第二个参数是x半径，第三个参数是y半径
        paint.setColor(textColor);

        // A 3dp left offset places the text in the middle of the 6dp extra box width, with 3dp on
        // each side.
        canvas.drawText(text, start, end, x +  SizeUtils.dp2px(3), y, paint);
        paint.setColor(color1);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The reported width is 10dp beyond the text, which is 4dp more than the drawn box, so a
        // 4dp gap follows each span.
        return (int) (paint.measureText(text, start, end)) +SizeUtils.dp2px(10);
    }
}
