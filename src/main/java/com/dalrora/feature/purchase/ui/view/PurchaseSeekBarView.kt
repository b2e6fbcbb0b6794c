/*
 * Horizontal slider whose thumb maps to a progress from -100 to 100, zero at the track's center,
 * with thumb positions rounded to tens of pixels. onMeasure takes the full width and places thumbX
 * from the stored progress. onTouchEvent drags thumbX only when the press began on the thumb.
 * onDraw converts thumbX back to progress, draws, and reports it to the listener. trackLength is
 * only meaningful after onMeasure.
 */
package com.dalrora.feature.purchase.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.dalrora.feature.purchase.R
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.spToPx

class PurchaseSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * HIT_FLAG when the gesture began on the thumb; set on ACTION_DOWN and checked on every
     * ACTION_MOVE.
     */
    var touchState = MISS_FLAG
    var thumbX = 0.0
    /**
     * Pixels the thumb center can travel, trackWidth minus thumbWidth; zero until onMeasure runs.
     */
    var trackLength = 0
    var thumbWidth = 0
    var thumbHeight = 0
    var trackWidth = 0
    var trackHeight = 0
    /**
     * Never assigned here, so it stays 0 unless set from outside; it shifts the hit box and adds
     * to the measured height.
     */
    var thumbTop: Int = 0
    var verticalOffset =
        0
    var rowHeight = 0
    /**
     * Read by onMeasure; the default 100 gives (100 / 200) * trackLength + thumbWidth / 2, which
     * is the track's center.
     */
    private var progress = 100.0

    var listener: OnSeekBarChangeListener? = null

    private val strokeWidth = 2.dpToPx()
    private val bgPaint by lazy {
        Paint().apply {
            color = context.getColor(R.color.color_purchase_card_3)
            style = Paint.Style.FILL
            strokeWidth = 2.dpToPx()
            isAntiAlias = true
        }
    }
    private val selectedBgPaint by lazy {
        Paint().apply {
            color = context.getColor(R.color.color_25262a)
            style = Paint.Style.FILL
            strokeWidth = 2.dpToPx()
            isAntiAlias = true
        }
    }
    private val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = context.getColor(R.color.bg_card_ffffff)
        isAntiAlias = true
        textSize = 9.spToPx()
    }

    var trackDrawable: Drawable? = null
    var progressDrawable: Drawable? = null
    var thumbDrawable: Drawable? = null

    var enabledFlag = true

    init {
        init()
    }

    companion object {
        private const val TAG = "TwoWaysSeekBar"

        private const val HIT_FLAG = 1
        private const val MISS_FLAG = 0

        private val EMPTY_STATE = IntArray(0)
        private val PRESSED_STATE = intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_window_focused
        )

        // Rounds to the nearest multiple of ten
        fun roundToTen(value: Double): Double {
            // Math.round rounds halves up: 155 gives 15.5, then 16, then 160.0; -155 gives -150.0.
            return (Math.round(value / 10) * 10).toDouble()
        }
    }

    fun resolveSize(mSpec: Int): Int {
        val mode = MeasureSpec.getMode(mSpec)
        val size = MeasureSpec.getSize(mSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> return size
            MeasureSpec.AT_MOST -> return 100
        }

        return 100
    }

    /**
     * Returns the spec's size whatever its mode.
     */
    fun measureSize(measureSpec: Int): Int {
        val measureMode = MeasureSpec.getMode(measureSpec)
        return MeasureSpec.getSize(measureSpec)
    }

    /**
     * The hit box is the thumb grown by 20 px on each side; with thumbX 160 and thumbWidth 20, x
     * from 130 to 190 hits. A disabled view always misses.
     */
    fun getAreaFlag(event: MotionEvent): Int {
        val tmpTop = thumbTop - 20
        val tmpBtm = thumbTop + thumbHeight + 20

        if(!enabledFlag) return MISS_FLAG

        return if (event.y >= tmpTop && event.y <= tmpBtm && event.x >= thumbX - thumbWidth / 2 - 20 && event.x <= thumbX + thumbWidth / 2 + 20) {
            HIT_FLAG
        } else {
            MISS_FLAG
        }
    }

    /**
     * trackWidth here is the drawable's intrinsic width, replaced by the measured width in
     * onMeasure.
     */
    fun init() {
        val resource = resources
        trackDrawable = resource.getDrawable(cool.dingstock.appbase.R.drawable.seek_background_line)
        progressDrawable =
            resource.getDrawable(R.drawable.shape_seek_progress_selected)
        thumbDrawable = resource.getDrawable(R.drawable.shape_seekbar_btn_selected)

        trackWidth = trackDrawable!!.intrinsicWidth
        trackHeight = trackDrawable!!.intrinsicHeight

        thumbWidth = thumbDrawable!!.intrinsicWidth
        thumbHeight = thumbDrawable!!.intrinsicHeight
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(
            RectF(
                0f,
                (height / 2) - (strokeWidth / 2),
                width.toFloat(),
                (height / 2) + (strokeWidth / 2)
            ),
            bgPaint
        )

        val offsetY = thumbTop + thumbHeight / 2
        val drawableY = offsetY - trackHeight / 2
        val drawableBtm = drawableY + trackHeight
        val thumbCenterHeight = thumbHeight / 2
        val textY = rowHeight / 2

        // The track is inset by half a thumb at each end, the range the thumb center covers.
        trackDrawable!!.setBounds(
            thumbWidth / 2,
            drawableY,
            trackWidth - thumbWidth / 2,
            drawableBtm
        )
        trackDrawable!!.draw(canvas)

        // The progress bar runs from the track center to the thumb, with left and right ordered so
        // its width stays non-negative; at the exact center it is empty.
        if (thumbX > trackWidth / 2) {
            progressDrawable!!.setBounds(
                trackWidth / 2, drawableY, (thumbX).toInt(), drawableBtm
            )
        } else if (thumbX < trackWidth / 2) {
            progressDrawable!!.setBounds(
                (thumbX).toInt(), drawableY, trackWidth / 2, drawableBtm
            )
        } else {
            progressDrawable!!.setBounds(
                (thumbX).toInt(), drawableY, trackWidth / 2, drawableBtm
            )
        }

        progressDrawable!!.draw(canvas)

        thumbDrawable!!.setBounds(
            (thumbX).toInt() - thumbWidth / 2,
            (height / 2) - thumbHeight / 2,
            (thumbX).toInt() + thumbWidth / 2,
            (height / 2) + thumbHeight / 2
        )

        // Map the thumb position to a progress in -100..100, centered on the middle of the track
        var progress = roundToTen(((thumbX - thumbWidth / 2) * 200) / trackLength)
        // With trackLength 300 and thumbWidth 20, thumbX 160 gives 100 and so 0, thumbX 310 gives
        // 200 and so 100, and thumbX 10 gives -100. This local shadows the progress field, which
        // stays unchanged.
        if (progress.toInt() == 100) {
            progress = 0.0
        }else if(progress.toInt() > 100){
            progress -= 100
        }else if(progress.toInt() < 100){
            progress -= 100
        }

        val bounds = Rect()
        textPaint.getTextBounds(progress.toInt().toString(), 0, progress.toInt().toString().length, bounds)
        val metrics = textPaint.fontMetricsInt
        val textBaseline = measuredHeight / 2 - metrics.bottom

        // run on the nullable listener executes whether or not one is set, so the highlight and
        // thumb are always drawn.
        listener.run {
            Log.d(TAG, "progress:${progress}")
            if (progress != 0.0) {
                canvas.drawRect(
                    RectF(
                        measuredWidth / 2f,
                        (height / 2) - (strokeWidth / 2),
                        thumbX.toFloat(),
                        (height / 2) + (strokeWidth / 2)
                    ),
                    selectedBgPaint
                )
            }
            thumbDrawable!!.draw(canvas)
        }
        // Fires on every draw, even without movement.
        listener?.onProgressChanged(this, progress)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        trackWidth = measureSize(widthMeasureSpec)
        thumbX = (trackWidth / 2).toDouble()
        trackLength = trackWidth - thumbWidth

        // Replaces the centered value just assigned with a position taken from the stored
        // progress.
        thumbX = roundToTen((progress / 200) * trackLength + thumbWidth / 2)

        // The height fits the thumb below thumbTop, plus 2 px.
        setMeasuredDimension(
            trackWidth, thumbTop + thumbHeight + 2
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchState = getAreaFlag(event)
                if (touchState == HIT_FLAG) {
                    thumbDrawable?.state = PRESSED_STATE
                    listener?.onStartTrackingTouch()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchState == HIT_FLAG) {
                    // Clamps the center to thumbWidth / 2 through trackLength + thumbWidth / 2 and
                    // snaps the rest to tens: with trackWidth 320 and thumbWidth 20, x -5 gives
                    // 10, x 315 gives 310 and x 153 gives 150.
                    thumbX = when {
                        event.x < 0 -> (thumbWidth / 2).toDouble()
                        event.x <= (thumbWidth / 2) -> (thumbWidth / 2).toDouble()
                        event.x >= trackWidth - (thumbWidth / 2) -> trackLength + (thumbWidth / 2).toDouble()

                        else -> roundToTen(event.x.toDouble())
                    }
                }
                refresh()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Runs for every release, even when no drag started.
                thumbDrawable!!.state = EMPTY_STATE
                listener?.onStopTrackingTouch()
            }
        }

        // Consuming ACTION_DOWN keeps the view receiving the rest of the gesture.
        return true
    }

    /**
     * getAreaFlag checks enabledFlag, so a disabled bar ignores drags; the thumb drawable is
     * swapped to show the state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            enabledFlag = true
            thumbDrawable = resources.getDrawable(R.drawable.shape_seekbar_btn_selected)
            postInvalidate()
        } else {
            enabledFlag = false
            thumbDrawable = resources.getDrawable(R.drawable.shape_seekbar_btn_unselected)
            postInvalidate()
        }
    }

    /**
     * For -50 with trackLength 300 and thumbWidth 20: 50 / 200 * 300 = 75, rounded to 80, plus 10
     * gives 90. Before the first measure trackLength is 0, so the thumb sits at thumbWidth / 2
     * until onMeasure recomputes it from the stored value.
     */
    fun setProgress(progressValue: Double) {
        progress = 100 + progressValue
        if (progressValue >= 0) {
            thumbX =
                (roundToTen((100 + progressValue) / 200 * trackLength) + (thumbWidth / 2)).toDouble()
        } else if (progressValue < 0) {
            thumbX = (roundToTen(
                (100 + progressValue) / 200 * trackLength
            ) + (thumbWidth / 2)).toDouble()
        }

        refresh()
    }

    fun refresh() {
        invalidate()
    }

    fun setOnSeekBarChangeListener(mListener: OnSeekBarChangeListener?) {
        listener = mListener
    }

    interface OnSeekBarChangeListener {
        fun onStartTrackingTouch()
        fun onStopTrackingTouch()
        fun onProgressChanged(seekBarView: PurchaseSeekBarView?, progress: Double)
    }
}
