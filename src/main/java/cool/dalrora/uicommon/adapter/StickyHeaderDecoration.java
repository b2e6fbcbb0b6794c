/*
 * Draws section headers for a RecyclerView from the text that subclasses return from
 * getHeaderText, and keeps the current section's header pinned at the top. getItemOffsets reserves
 * headerHeight pixels above the first item of each section and sets the bottom spacing. onDrawOver
 * paints headers into those gaps, records where each visible one ends in headerPositions, then
 * draws the pinned header, which is pushed up when the next section's header arrives. The tap
 * handler reads headerPositions from the last draw to report which header was touched. Items with
 * null text get no header, and empty text gets a zero-height one.
 */
package cool.dalrora.uicommon.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (recyclerView == null) {
            recyclerView = parent;
        }
        // Total adapter items according to the layout manager; it is used only to spot the last
        // item, which gets its own bottom offset.
        int itemCount = recyclerView.getLayoutManager().getItemCount();
        // When a custom header callback is set, the view for position 0 is measured once with no
        // size limits, and its height replaces headerHeight for every section; headerMeasured
        // stops this from repeating on later calls.
        if (headDrawCallback != null && !headerMeasured)//使用自定义的头部view覆盖
        {
            View sticky = headDrawCallback.createHeadView(0);
            sticky.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            headerHeight = sticky.getMeasuredHeight();
            headerMeasured = true;
        }
        int position = parent.getChildAdapterPosition(view);
        final String text = getHeaderText(position);//根据position获取header
        if (text == null) {
            return;
        }
        // A gap is made only where a section starts, at position 0 or where the text differs from
        // the previous item's; for example, texts A, A, B give gaps before positions 0 and 2.
        if (position == 0 || !text.equals(getHeaderText(position - 1))) {
            //前面没有相同标题 绘制头部
            if (text.equals("")) {
                outRect.top = 0;
            } else {
                outRect.top = headerHeight;
            }
        }

        // The last adapter item gets lastItemBottomOffset from the constructor, and every other
        // item gets itemBottomOffset, which defaults to 0.
        if (position == itemCount - 1) {
            outRect.bottom = lastItemBottomOffset;
        } else {// 注意：这里可以定制itemoffset的值
            outRect.bottom = itemBottomOffset;
        }
    }

    /**
     * 重置缓存等信息，比如数据源变化的时候
     */
    public void reset() {
        // Drops the caches and both callbacks, so listeners must be set again after a reset;
        // recyclerView is captured again from the next getItemOffsets or onDrawOver call.
        headerViews.clear();
        drawableCache.clear();
        headerPositions.clear();
        headerMeasured = false;
        recyclerView = null;
        setOnHeaderClickListener(null);
        setOnDecorationHeadDraw(null);
    }

    /**
     * 设置头部背景色
     */
    public void setHeaderBackgroundColor(int headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
        backgroundPaint.setColor(headerBackgroundColor);
    }

    /**
     * item的底部偏移
     */
    public int itemBottomOffset = 0;
    public int lastItemBottomOffset = 0;

    public RecyclerView recyclerView;

    /**
     * Field initializers run before this body, so the paints start with the default text size,
     * text colour and background colour declared below.
     */
    public StickyHeaderDecoration(int lastItemBottomOffset) {
        this.lastItemBottomOffset = lastItemBottomOffset;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(headerTextColor);
        textPaint.setTextSize(headerTextSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(headerBackgroundColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Offset from the vertical centre to the baseline, equal to (-ascent - descent) / 2, so
        // text drawn at centre + textBaseline appears centred. It is fixed here from the starting
        // text size and is not recomputed by setHeaderTextSize.
        textBaseline = (-fontMetrics.ascent + fontMetrics.descent) / 2 - fontMetrics.descent;
    }

    public abstract String getHeaderText(int pos);

    /**
     * 头部高度默认值
     */
    public int headerHeight = 136;

    /**
     * 头部文字的起始坐标
     */
    public int headerTextStart = 50;

    /**
     * 头部字体大小
     */
    public int headerTextSize = 50;

    /**
     * 头部字的颜色
     */
    public int headerTextColor = 0xFF000000;

    /**
     * 头部背景色
     */
    public int headerBackgroundColor = 0xFFeeeeee;

    /**
     * 用来辅助绘制text的中心居于矩形的中心
     */
    public final float textBaseline;

    public Paint textPaint;

    public Paint backgroundPaint;
    public boolean headerMeasured = false;

    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            for (int i = 0; i < headerPositions.size(); i++) {
                int headerPosition = headerPositions.valueAt(i);
                float evY = e.getY();
                // A tap hits a header when its y lies in the headerHeight band that ends at the
                // recorded top; for example, top 300 and height 136 accept y from 164 to 300. The
                // first match reports its adapter position and consumes the tap, even when no
                // listener is set.
                if ((headerPosition - headerHeight <= evY && evY <= headerPosition)) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(headerPositions.keyAt(i));
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };
    /**
     * 头部view缓存
     */
    public Map<Integer, View> headerViews = new HashMap<>();
    /**
     * 头部drawable的缓存
     */
    public Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * 记录头部position的位置
     */
    public SparseArray<Integer> headerPositions = new SparseArray<>();
    public OnHeaderClickListener headerClickListener;
    public OnDecorationHeadDraw headDrawCallback;

    public interface OnHeaderClickListener {
        void onHeaderClick(int adapterPosition);
    }

    /**
     * 自定义头部内容回调
     */
    public interface OnDecorationHeadDraw {
        View createHeadView(int pos);
    }

    /**
     * 添加header点击接口
     */
    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    /**
     * 添加header的接口，用户自己决定返回的view
     */
    public void setOnDecorationHeadDraw(OnDecorationHeadDraw headDrawCallback) {
        this.headDrawCallback = headDrawCallback;
    }

    public final Drawable getDrawable(String key) {
        return drawableCache.get(key);
    }

    /**
     * 重置头部高度
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * 重置头部文字起始坐标
     */
    public void setHeaderTextStart(int headerTextStart) {
        this.headerTextStart = headerTextStart;
    }

    /**
     * 重置字体大小
     */
    public void setHeaderTextSize(int headerTextSize) {
        this.headerTextSize = headerTextSize;
        textPaint.setTextSize(headerTextSize);
    }

    /**
     * 重置字体颜色
     */
    public void setHeaderTextColor(int headerTextColor) {
        this.headerTextColor = headerTextColor;
        textPaint.setColor(headerTextColor);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (recyclerView == null) {
            recyclerView = parent;
        }
        // Positions are rebuilt on every draw, so only headers visible in this frame can be
        // tapped.
        headerPositions.clear();
        final int childCount = parent.getChildCount();
        final int left = parent.getLeft() + parent.getPaddingLeft();
        final int right = parent.getRight() - parent.getPaddingRight();
        int topFlag = 0;
        String prevHeader = null;
        int prevPosition = 0;
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(view);
            final String header = getHeaderText(adapterPosition);
            // The first visible child's text becomes the pinned header; when that text is null, no
            // pinned header is drawn.
            if (i == 0) {
                prevHeader = header;
                prevPosition = adapterPosition;
            }
            if (header == null) continue;
            final int top = view.getTop();
            //第一项或者前一个头部和该头部不同，则绘制该头部
            if (adapterPosition == 0 || !header.equals(getHeaderText(adapterPosition - 1))) {
                if (header.equals("")) {
                    c.drawRect(left, top, right, top, backgroundPaint);
                } else if (headDrawCallback != null) {//使用自定义的头部view
                    drawHeadView(c, adapterPosition, left, top - headerHeight, right);
                } else {
                    // A normal header fills the headerHeight band just above its item, with its
                    // text centred vertically through textBaseline.
                    c.drawRect(left, top - headerHeight, right, top, backgroundPaint);
                    c.drawText(header, left + headerTextStart, top - headerHeight / 2 + textBaseline, textPaint);
                }
                // When a section start sits between one and two header heights from the top, the
                // pinned header is shifted up so the incoming header pushes it out; with height
                // 136 and top 200, topFlag is 200 - 272 = -72.
                if (headerHeight < top && top <= headerHeight * 2) {
                    topFlag = top - headerHeight * 2;
                }
                headerPositions.put(adapterPosition, top);
            }
        }
        if (prevHeader == null) {
            return;
        }
        c.save();
        // Draws the pinned header at the top of the list, shifted by topFlag, inside save and
        // restore so the shift does not affect later drawing.
        c.translate(0, topFlag);
        if ("".equals(prevHeader)) {
            c.drawRect(left, 0, right, 0, backgroundPaint);
        } else if (headDrawCallback != null) {
            drawHeadView(c, prevPosition, left, 0, right);
        } else {
            c.drawRect(left, 0, right, headerHeight, backgroundPaint);
        }
        if (headDrawCallback == null) {
            c.drawText(prevHeader, left + headerTextStart, headerHeight / 2 + textBaseline, textPaint);
        }
        c.restore();
    }

    /**
     * Draws the callback's view for position in the headerHeight band that starts at top, in place
     * of the rectangle and text. Each view is made, measured and laid out once, then kept in
     * headerViews until reset.
     */
    private void drawHeadView(Canvas c, int position, int left, int top, int right) {
        View headView = headerViews.get(position);
        if (headView == null) {
            headView = headDrawCallback.createHeadView(position);
            headView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
            headView.layout(0, 0, right - left, headerHeight);
            headerViews.put(position, headView);
        }
        c.save();
        c.translate(left, top);
        headView.draw(c);
        c.restore();
    }
}
