/*
 * Holds a bottom panel whose middle content layer is resized by vertical drags, growing as the
 * finger moves up and shrinking as it moves down, between 0 and maxHeight. Touches on the top
 * layer, and some touches on the inner NestedScrollView, go to handleTouch. handleTouch tracks
 * velocity, and on release either flings the height freely or snaps it fully open or shut,
 * depending on isBottom. Both animators drive a Scroller by reposting themselves on the content
 * view each frame. They write heights through setViewHeight, which keeps mIsShowComplete in sync.
 * Heights from drags made while isBottom is set, and from flings, are reported to
 * popScrollerListener.
 */
package cool.dingstock.box.ui.activity.store.goods.details.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import cool.dingstock.box.R
import cool.dingstock.lib_base.util.Logger

class BoxGoodsDetailsBottomPop : FrameLayout {

    lateinit var selectedSkuTv: TextView
    lateinit var topDragV: View
    lateinit var bottomLayer: View
    lateinit var dragRootView: View

    lateinit var nestedScrollView: NestedScrollView
    lateinit var contentLayer: View
    lateinit var topLayer: View

    // 是否到达底部
    var isBottom = false

    // 是否完全显示
    var mIsShowComplete = false;

    private var snapAnimator: SnapAnimator? = null

    private var flingAnimator: FlingAnimator? = null

    constructor(context: Context, att: AttributeSet) : super(context, att) {
        LayoutInflater.from(context).inflate(R.layout.box_goods_details_bottom_pop_layout, this, true)
        initViews()
    }

    /**
     * Obtained on the first handled event and recycled and cleared on ACTION_UP, so each gesture
     * gets a fresh tracker; only ACTION_MOVE samples are added to it.
     */
    var mVelocityTracker: VelocityTracker? = null
    /**
     * Stays 0 until the post in initViews runs after layout; until then every dragged height
     * clamps to 0.
     */
    var maxHeight = 0
    /**
     * Finger rawY the current drag is measured from; set on ACTION_DOWN and reset by the scroll
     * view listener when its content returns to the top.
     */
    var innerStartY = 0f
    /**
     * Content height at ACTION_DOWN; each move adds the finger offset to it.
     */
    var startHeight = 0
    var lastY = 0f
    val touchSlp = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Release speeds beyond this, in pixels per second, decide the snap direction regardless of
     * position; the maximum caps the measured velocity.
     */
    val mMinimumVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    val mMaximumVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListeners() {

        // The top layer always routes its events to handleTouch and consumes them, so it only ever
        // drags the panel.
        topLayer.setOnTouchListener { v, event ->
            handleTouch(event)
            true
        }

        // Captured by the listener across events of one gesture: rawY at ACTION_DOWN and the
        // scroll offset seen at the previous move.
        var startY = 0f
        var lastOffSetY = 0f
        nestedScrollView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                    Logger.d("nestedScrollView_move_Down${startY},isShowComplete:${isShowComplete()}")
                    handleTouch(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    // When the content has just scrolled back to the top during this gesture, the
                    // drag origin restarts here, so the height change starts from zero instead of
                    // jumping by the distance already spent scrolling.
                    if (nestedScrollView.scrollY == 0 && lastOffSetY != 0f) {
                        innerStartY = event.rawY
                    }
                    lastOffSetY = nestedScrollView.scrollY.toFloat()
                    Logger.d("nestedScrollView_move${event.rawY - startY},eventY:${event.rawY},startY${startY},isBottom${isBottom},isShowComplete${isShowComplete()}")
                    // When fully open, the scroll view keeps the gesture unless its content is at
                    // the top and the finger is below its down point; only then does the drag
                    // collapse the panel.
                    if (isBottom && isShowComplete()) {
                        if (nestedScrollView.scrollY == 0 && (event.rawY - startY) > 0) {
                            handleTouch(event)
                            return@setOnTouchListener true
                        }
                    } else if ((isBottom && !isShowComplete()) || (nestedScrollView.scrollY == 0 && (event.rawY - startY) > 0)) {
                        // When partly open with isBottom set, or at the top and pulled down, the
                        // move resizes the panel and the scroll view does not scroll.
                        handleTouch(event)
                        return@setOnTouchListener true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    handleTouch(event)
                }
            }
            // Events not consumed above are consumed while the panel is not fully open, so the
            // content scrolls itself only once the height equals maxHeight.
            !isShowComplete()
        }

    }

    private fun initViews() {
        topLayer = findViewById<View>(R.id.top_layer)
        selectedSkuTv = findViewById(R.id.selected_sku_tv)
        contentLayer = findViewById<View>(R.id.content_layer)
        bottomLayer = findViewById<View>(R.id.bottom_layer)
        topDragV = findViewById<View>(R.id.top_drag_v)
        dragRootView = findViewById<View>(R.id.drag_root_view)
        nestedScrollView = findViewById<NestedScrollView>(R.id.nested_scroll_view)
        // Heights are only known after layout, hence the post.
        dragRootView.post {
            computeMaxHeight()
        }

        snapAnimator = SnapAnimator(context, contentLayer)
        flingAnimator = FlingAnimator(context, contentLayer)

        // Only fling offsets are forwarded; snap animation frames are not reported.
        flingAnimator?.setListener(object : PopScrollerListener {
            override fun onOffsetChanged(offset: Int) {
                popScrollerListener?.onOffsetChanged(offset)
            }
        })
        bindTouchListeners()
    }

    var popScrollerListener: PopScrollerListener? = null

    /**
     * 计算最大的view可滑动距离
     */
    private fun computeMaxHeight() {
        // Example: a root of 1200 with a top of 150 and a bottom of 250 gives 800 px of travel for
        // the content layer.
        maxHeight = dragRootView.height - (topLayer.height + bottomLayer.height)
    }

    private fun isShowComplete() = mIsShowComplete

    private fun handleTouch(event: MotionEvent) {
        lastY = event.rawY
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch halts any snap or fling in progress and records the height it started from.
                snapAnimator?.stop()
                flingAnimator?.stop()
                innerStartY = event.rawY
                startHeight = contentLayer.layoutParams.height
            }

            MotionEvent.ACTION_MOVE -> {
                lastY = event.rawY
                mVelocityTracker?.addMovement(event)
                // Upward motion lowers rawY, so the negated delta raises the height; e.g.
                // startHeight 300 with the finger 100 px lower gives 200, which is then clamped to
                // [0, maxHeight].
                var newHeight = startHeight + (-(event.rawY - innerStartY)).toInt()
                if (newHeight > maxHeight) {
                    newHeight = maxHeight
                }
                if (newHeight < 0) {
                    newHeight = 0
                }
                setViewHeight(contentLayer, newHeight)
                if (isBottom) {
                    popScrollerListener?.onOffsetChanged(newHeight)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Units of 1000 make yVelocity pixels per second, positive when the finger moves
                // down.
                mVelocityTracker?.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                val yVelocity = mVelocityTracker?.yVelocity ?: 0f
                Logger.d("yVelocity:${yVelocity}")
                // With isBottom set the panel coasts and can stop anywhere in range; otherwise it
                // snaps to either end.
                if (isBottom) {
                    // 惯性滑动
                    flingAnimator?.fling(
                        yVelocity.toInt(),
                        maxHeight,
                        0,
                        contentLayer.layoutParams.height
                    )
                } else {
                    // Y轴向下滑动
                    val isUp =
                        if (yVelocity > mMinimumVelocity) {
                            // A clear downward or upward flick decides direction; a slow release
                            // closes below half the range and opens at or above it, e.g. height
                            // 350 of 800 closes.
                            false
                        } else if (yVelocity < -mMinimumVelocity) true // Y轴向上滑动
                        else if (contentLayer.layoutParams.height < maxHeight / 2)
                            false
                        else true
                    if (isUp) {
                        // Only velocity pointing the chosen way is passed, otherwise 0.
                        snapAnimator?.snapTo(
                            isUp,
                            if (yVelocity <= 0) yVelocity.toInt() else 0,
                            maxHeight,
                            0,
                            contentLayer.layoutParams.height
                        )
                    } else {
                        snapAnimator?.snapTo(
                            isUp,
                            if (yVelocity >= 0) yVelocity.toInt() else 0,
                            maxHeight,
                            0,
                            contentLayer.layoutParams.height
                        )
                    }
                }
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }
        }
    }

    /**
     * Sets the content height directly, with no clamping and no listener call; the completeness
     * flag is still updated.
     */
    fun moveHeight(offset: Int) {
        setViewHeight(contentLayer, offset)
    }

    /**
     * A touch on the panel itself halts a running fling but not a snap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                flingAnimator?.stop()
            }
        }
        return super.onTouchEvent(event)
    }

    // 设置View的高度，会处理是否完全显示判断逻辑
    fun setViewHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        contentLayer.layoutParams = layoutParams
        // Fully shown only at exactly maxHeight; any lower height, including frames mid-animation,
        // clears the flag.
        mIsShowComplete = height == maxHeight
    }

    /**
     * Halts only a fling; a running snap continues.
     */
    fun stopScroll(){
        flingAnimator?.stop()
    }

    /**
     * 惯性滑动
     */
    private inner class FlingAnimator(context: Context, private val view: View) : Runnable {

        private val scroller = Scroller(context)

        private var listener: PopScrollerListener? = null

        fun setListener(listener: PopScrollerListener?) {
            this.listener = listener
        }

        // 滑动的高度
        private var height = 0


        /**
         * Scroller y grows downward on screen while height grows upward, so velocity is negated: a
         * swipe up at -2000 px/s grows the height at 2000, bounded to [mineHeight, maxHeight].
         */
        fun fling(velocityY: Int, maxHeight: Int, mineHeight: Int, startHeight: Int) {
            height = startHeight
            if (!scroller.isFinished) {
                scroller.abortAnimation()
            }
            Logger.d("run:${velocityY},startHeight${startHeight},mineHeight${mineHeight},maxHeight${maxHeight}")
            // Lower friction lets the fling glide farther before it stops.
            scroller.setFriction(0.01f)
            scroller.fling(
                0,
                startHeight,
                0,
                -velocityY,
                0,
                0,
                mineHeight,
                maxHeight
            )
            // The first frame is posted only if the scroller has motion pending; run then reposts
            // itself until computeScrollOffset returns false.
            if (!scroller.isFinished) {
                view.post(this)
            }
        }

        fun stop() {
            if (!scroller.isFinished) {
                scroller.abortAnimation()
            }
        }

        override fun run() {
            if (!scroller.computeScrollOffset()) {
                return
            }
            setViewHeight(view, scroller.currY)
            // Each frame's height goes to the listener, which is how the owner follows fling
            // offsets.
            listener?.onOffsetChanged(scroller.currY)
            Logger.d("run:${scroller.currY}")
            view.post(this)
        }

    }

    /**
     * 吸附到展开或收起位置
     */
    private inner class SnapAnimator(context: Context, private val view: View) : Runnable {

        private val scroller = Scroller(context)

        // 滑动的高度
        private var height = 0

        fun snapTo(isUp: Boolean, velocityY: Int, maxHeight: Int, mineHeight: Int, startHeight: Int) {
            height = startHeight
            if (!scroller.isFinished) {
                scroller.abortAnimation()
            }
            Logger.d("run:${velocityY},startHeight${startHeight},mineHeight${mineHeight},maxHeight${maxHeight}")
            scroller.fling(
                0,
                startHeight,
                0,
                -velocityY,
                0,
                0,
                -Int.MAX_VALUE,
                Int.MAX_VALUE
            )
            if (isUp) {
                // The end point is set by startScroll: up moves to maxHeight, e.g. from 350 to 800
                // by 450, and down moves to 0.
                scroller.startScroll(0, startHeight, 0, maxHeight - startHeight)
            } else {
                scroller.startScroll(0, startHeight, 0, -startHeight)
            }
            if (!scroller.isFinished) {
                view.post(this)
            }
        }

        fun stop() {
            if (!scroller.isFinished) {
                scroller.abortAnimation()
            }
        }

        /**
         * Same frame loop as the fling, but without notifying the listener.
         */
        override fun run() {
            if (!scroller.computeScrollOffset()) {
                return
            }
            setViewHeight(view, scroller.currY)
            Logger.d("run:${scroller.currY}")
            view.post(this)
        }
    }

    /**
     * Receives the content layer height in pixels, from 0 to maxHeight.
     */
    interface PopScrollerListener {
        fun onOffsetChanged(offset: Int)
    }
}
