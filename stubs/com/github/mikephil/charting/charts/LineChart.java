/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): a line chart view. It
 * draws every data set of its LineData as a line (straight, stepped or cubic) over a grid with
 * x and y axis labels, a legend and a description, and on touch highlights the nearest entry and
 * draws the marker view there.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    /**
     * Fixed for every data set here, while MPAndroidChart takes the cubic intensity from each
     * LineDataSet (getCubicIntensity, default 0.2).
     */
    private static final float CUBIC_INTENSITY = 0.2f;
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private MarkerView mMarker;
    private boolean mScaleEnabled = true;
    private Highlight mHighlight;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private float[] mXLabels = new float[0];
    private float[] mYLabels = new float[0];
    private float mDownX;
    private float mDownY;
    private boolean mMoved;
    private Highlight mHighlightAtDown;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Only stored: this chart has no pinch zoom either way. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    /** Replaces the data and clears any highlight; call invalidate to redraw. */
    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
    }

    public LineData getData() {
        return mData;
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    // ---- layout of axes and content ----

    private void prepare() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        mYMin = mData.getYMin();
        mYMax = mData.getYMax();
        if (mYMax == mYMin) {
            mYMax += 1f;
            mYMin -= 1f;
        }
        float yRange = mYMax - mYMin;
        mYMin -= yRange * 0.1f;
        mYMax += yRange * 0.1f;
        mXLabels = axisValues(mXAxis, mXMin, mXMax);
        mYLabels = axisValues(mAxisLeft, mYMin, mYMax);

        float minOffset = dp(15f);
        float left = minOffset;
        float right = minOffset;
        float top = minOffset;
        float bottom = minOffset;
        if (mAxisLeft.isEnabled()) {
            left = Math.max(left, maxLabelWidth(mAxisLeft, mYLabels) + dp(mAxisLeft.getXOffset()) * 2);
        }
        if (mAxisRight.isEnabled()) {
            // The right axis reuses the left axis's label values and range, and every set is
            // plotted against that one range, while MPAndroidChart gives each y axis its own range
            // from the data sets that depend on it.
            right = Math.max(right, maxLabelWidth(mAxisRight, mYLabels) + dp(mAxisRight.getXOffset()) * 2);
        }
        if (mXAxis.isEnabled()) {
            setText(mXAxis);
            float labelHeight = mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom = Math.max(bottom, labelHeight);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top = Math.max(top, labelHeight);
            }
        }
        if (mLegend.isEnabled() && hasLabels()) {
            setText(mLegend);
            bottom += mTextPaint.getFontSpacing() + dp(mLegend.getYOffset());
        }
        mContent.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private boolean hasLabels() {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) return true;
        }
        return false;
    }

    private void setText(com.github.mikephil.charting.components.ComponentBase component) {
        mTextPaint.setTextSize(dp(component.getTextSize()));
        mTextPaint.setColor(component.getTextColor());
    }

    private float maxLabelWidth(YAxis axis, float[] values) {
        setText(axis);
        float max = 0f;
        for (float v : values) {
            max = Math.max(max, mTextPaint.measureText(label(axis, v, values)));
        }
        return max;
    }

    private static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0f;
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    /** Values at which an axis gets a label and a grid line. */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        double range = Math.abs(max - min);
        if (range == 0) return new float[]{min};
        if (axis.isForceLabelsEnabled()) {
            float interval = (float) range / (count - 1);
            float[] values = new float[count];
            for (int i = 0; i < count; i++) values[i] = min + interval * i;
            return values;
        }
        double interval = roundToNextSignificant(range / count);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double magnitude = Math.pow(10, (int) Math.log10(interval));
        if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);
        if (interval <= 0) return new float[]{min};
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        List<Float> values = new ArrayList<>();
        for (double f = first; f <= last + interval * 1e-6 && values.size() < 100; f += interval) {
            values.add((float) (f == 0.0 ? 0.0 : f));
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = values.get(i);
        return result;
    }

    private static String label(AxisBase axis, float value, float[] all) {
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) return formatter.getAxisLabel(value, axis);
        float interval = all.length > 1 ? Math.abs(all[1] - all[0]) : 1f;
        int digits = interval <= 0 ? 0 : (int) Math.max(0, Math.ceil(-Math.log10(interval)));
        StringBuilder pattern = new StringBuilder("0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) pattern.append('0');
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    private float px(float x) {
        if (mXMax == mXMin) return mContent.centerX();
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        prepare();
        drawGridAndAxes(canvas);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            // Every data set is drawn here, while MPAndroidChart skips sets whose isVisible is
            // false.
            drawDataSet(canvas, mData.getDataSetByIndex(i));
        }
        drawHighlight(canvas);
        drawLegendAndDescription(canvas);
    }

    private void drawGridAndAxes(Canvas canvas) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : mXLabels) {
                float x = px(v);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
            }
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED
                    || pos == XAxis.XAxisPosition.BOTTOM_INSIDE;
            boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED
                    || pos == XAxis.XAxisPosition.TOP_INSIDE;
            if (bottom) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mGridPaint);
            if (top) canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mGridPaint);
            setText(mXAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight = mTextPaint.getFontSpacing();
            for (int i = 0; i < mXLabels.length; i++) {
                String text = label(mXAxis, mXLabels[i], mXLabels);
                float x = px(mXLabels[i]);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(text) / 2f;
                    if (x - half < 0) x = half;
                    if (x + half > getWidth()) x = getWidth() - half;
                }
                float yOff = dp(mXAxis.getYOffset());
                if (bottom) {
                    float y = pos == XAxis.XAxisPosition.BOTTOM_INSIDE
                            ? mContent.bottom - yOff : mContent.bottom + yOff + textHeight * 0.8f;
                    canvas.drawText(text, x, y, mTextPaint);
                }
                if (top) {
                    float y = pos == XAxis.XAxisPosition.TOP_INSIDE
                            ? mContent.top + yOff + textHeight * 0.8f : mContent.top - yOff;
                    canvas.drawText(text, x, y, mTextPaint);
                }
            }
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
        Path grid = new Path();
        for (float v : mYLabels) {
            float y = py(v);
            grid.moveTo(mContent.left, y);
            grid.lineTo(mContent.right, y);
        }
        canvas.drawPath(grid, mGridPaint);
        mGridPaint.setPathEffect(null);
        mGridPaint.setColor(axis.getAxisLineColor());
        float x = left ? mContent.left : mContent.right;
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
        setText(axis);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float xOff = dp(axis.getXOffset());
        for (float v : mYLabels) {
            float y = py(v) + mTextPaint.getTextSize() / 3f;
            canvas.drawText(label(axis, v, mYLabels), left ? x - xOff : x + xOff, y, mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) return;
        mPath.reset();
        Entry first = set.getEntryForIndex(0);
        mPath.moveTo(px(first.getX()), py(first.getY()));
        LineDataSet.Mode mode = set.getMode();
        for (int j = 1; j < count; j++) {
            Entry prev = set.getEntryForIndex(j - 1);
            Entry cur = set.getEntryForIndex(j);
            float prevX = px(prev.getX());
            float prevY = py(prev.getY());
            float curX = px(cur.getX());
            float curY = py(cur.getY());
            if (mode == LineDataSet.Mode.STEPPED) {
                mPath.lineTo(curX, prevY);
                mPath.lineTo(curX, curY);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry prevPrev = set.getEntryForIndex(Math.max(j - 2, 0));
                Entry next = set.getEntryForIndex(Math.min(j + 1, count - 1));
                float prevDx = (curX - px(prevPrev.getX())) * CUBIC_INTENSITY;
                float prevDy = (curY - py(prevPrev.getY())) * CUBIC_INTENSITY;
                float curDx = (px(next.getX()) - prevX) * CUBIC_INTENSITY;
                float curDy = (py(next.getY()) - prevY) * CUBIC_INTENSITY;
                mPath.cubicTo(prevX + prevDx, prevY + prevDy, curX - curDx, curY - curDy, curX, curY);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + curX) / 2f;
                mPath.cubicTo(midX, prevY, midX, curY, curX, curY);
            } else {
                mPath.lineTo(curX, curY);
            }
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        mLinePaint.setColor(set.getColor());
        canvas.save();
        canvas.clipRect(mContent.left, mContent.top - dp(set.getLineWidth()),
                mContent.right, mContent.bottom + dp(set.getLineWidth()));
        canvas.drawPath(mPath, mLinePaint);
        canvas.restore();

        if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0f) {
            mLinePaint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                // Circles are filled in the line colour with no hole, while MPAndroidChart uses
                // the set's circle colours and by default draws a hole in each circle.
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), mLinePaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            // Values are drawn at 9 dp in the line colour with the pattern "0.#", whatever the
            // set's value settings, while MPAndroidChart uses the set's value formatter, text size
            // and value colour.
            mTextPaint.setTextSize(dp(9f));
            mTextPaint.setColor(set.getColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            DecimalFormat format = new DecimalFormat("0.#");
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                canvas.drawText(format.format(e.getY()), px(e.getX()),
                        py(e.getY()) - dp(set.getCircleRadius()) - dp(3f), mTextPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        int index = mHighlight.getDataSetIndex();
        if (index < 0 || index >= mData.getDataSetCount()) return;
        Entry entry = findEntry(mData.getDataSetByIndex(index), mHighlight.getX());
        if (entry == null) return;
        float x = px(entry.getX());
        float y = py(entry.getY());
        mHighlight.setDraw(x, y);
        mGridPaint.setPathEffect(null);
        mGridPaint.setColor(HIGHLIGHT_COLOR);
        mGridPaint.setStrokeWidth(dp(0.5f));
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
        canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
        if (mMarker != null) {
            mMarker.refreshContent(entry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        if (mLegend.isEnabled() && hasLabels()) {
            setText(mLegend);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            float formSize = dp(8f);
            float x = mContent.left;
            float baseline = getHeight() - dp(mLegend.getYOffset());
            for (ILineDataSet set : mData.getDataSets()) {
                String label = set.getLabel();
                if (label == null || label.length() == 0) continue;
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - formSize, x + formSize, baseline, mLinePaint);
                x += formSize + dp(5f);
                canvas.drawText(label, x, baseline, mTextPaint);
                x += mTextPaint.measureText(label) + dp(6f);
            }
        }
        String text = mDescription.getText();
        if (mDescription.isEnabled() && text != null && text.length() > 0) {
            setText(mDescription);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - dp(mDescription.getXOffset()),
                    getHeight() - dp(mDescription.getYOffset()), mTextPaint);
        }
    }

    private static Entry findEntry(ILineDataSet set, float x) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == x) return e;
        }
        return null;
    }

    // ---- touch ----

    private Highlight nearest(float touchX, float touchY) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = Math.abs(px(e.getX()) - touchX);
                float dy = Math.abs(py(e.getY()) - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    private static boolean same(Highlight a, Highlight b) {
        return a != null && b != null && a.getX() == b.getX() && a.getY() == b.getY()
                && a.getDataSetIndex() == b.getDataSetIndex();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) return super.onTouchEvent(event);
        prepare();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                mHighlightAtDown = mHighlight;
                mHighlight = nearest(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > dp(3f) || Math.abs(event.getY() - mDownY) > dp(3f)) {
                    mMoved = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                mHighlight = nearest(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on the value that was already highlighted clears the highlight.
                if (!mMoved && same(mHighlight, mHighlightAtDown)) {
                    mHighlight = null;
                    invalidate();
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
