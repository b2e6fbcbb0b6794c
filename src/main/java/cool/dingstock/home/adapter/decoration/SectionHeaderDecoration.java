/*
 * Works as an abstract RecyclerView decoration for sticky section headers, with subclasses
 * supplying each row's title through getSectionHeader. getItemOffsets reserves headerHeight above
 * every row that starts a section, and onDrawOver paints headers into those gaps and then paints
 * the top row's title at the list's top edge. The height, colors and text size are set through
 * setters and shared by every header drawn.
 */
package cool.dingstock.home.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a section header above the first row of each section: the rows' section titles come from
 * getSectionHeader(position), and a row whose title differs from the row before it starts a
 * section. The header of the section at the top stays pinned while its rows scroll under it.
 */
public abstract class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Defaults to 0, so until setHeaderHeight is called no gap is reserved and headers have no
     * height.
     */
    private int headerHeight;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionHeaderDecoration() {
        backgroundPaint.setColor(Color.WHITE);
        // White background and black text by default; the text size stays at Paint's default until
        // setHeaderTextSize is called.
        textPaint.setColor(Color.BLACK);
    }

    /** The section title of the row at position, or null when it has none. */
    public abstract String getSectionHeader(int position);

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setHeaderBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setHeaderTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setHeaderTextSize(float textSizePx) {
        textPaint.setTextSize(textSizePx);
    }

    private boolean startsSection(int position) {
        String header = getSectionHeader(position);
        // Rows with a null or empty title never start a section.
        if (TextUtils.isEmpty(header)) {
            return false;
        }
        // Titles A, A, B start sections at rows 0 and 2; a titled row after an untitled one also
        // starts a section, because equals(null) is false.
        return position == 0 || !header.equals(getSectionHeader(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Headers span the list's content width, inside its side paddings.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String pinned = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The first child on screen supplies the pinned title, even when its own title is
            // null.
            if (i == 0) {
                pinned = getSectionHeader(position);
            }
            // A header is drawn in its gap only while the gap's top is below the list's top edge:
            // with headerHeight 40, a row at top 100 gets a header at 60, while a row at top 30 is
            // skipped and the pinned header covers that spot.
            if (startsSection(position) && child.getTop() - headerHeight > 0) {
                drawHeader(c, getSectionHeader(position), left, right, child.getTop() - headerHeight);
            }
        }
        // Drawn last, so the pinned header paints over any row or header under it at the top; it
        // is replaced rather than pushed up when the next section arrives.
        if (!TextUtils.isEmpty(pinned)) {
            drawHeader(c, pinned, left, right, 0);
        }
    }

    private void drawHeader(Canvas c, String title, int left, int right, int top) {
        c.drawRect(left, top, right, top + headerHeight, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centers the text vertically: with a height of 48, metrics.top -30 and metrics.bottom 8,
        // the baseline sits 35 below the header's top, which puts the text's middle at 24.
        float baseline = top + (headerHeight - metrics.bottom - metrics.top) / 2f;
        // The text is inset by a third of the header height, for example 16px for a 48px header.
        c.drawText(title, left + headerHeight / 3f, baseline, textPaint);
    }
}
