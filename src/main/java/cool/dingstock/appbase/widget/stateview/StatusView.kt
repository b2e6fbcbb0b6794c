/*
 * Loading / empty / error overlay of a page. It covers a target view of the page with the
 * common_layout_status layout and shows one of its three layers, or none (the content). Built
 * through a Builder that takes the context and the target view; the builder's setters accept the
 * several names the pages use for the same two things.
 */
package cool.dingstock.appbase.widget.stateview

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import cool.dingstock.appbase.databinding.CommonLayoutStatusBinding

class StatusView private constructor(
    private val context: Context,
    private val target: View?,
    private val backgroundColor: Int?,
    /** Space left uncovered above the overlay, and the overlay's size (0: the target's) [price]. */
    private val topMargin: Int = 0,
    private val width: Int = 0,
    private val height: Int = 0,
    /** A view at the top of the target (the page's title bar) that the overlay starts below. */
    private val below: View? = null
) {

    private var binding: CommonLayoutStatusBinding? = null
    private var retryListener: View.OnClickListener? = null
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /** True while one of the three layers covers the target. */
    var isShowing: Boolean = false
        private set

    /**
     * Inflates the overlay on first use and places it over the target: inside the target when it
     * is a layout that stacks children, else the target is wrapped in a FrameLayout that takes its
     * place and holds both.
     */
    private fun ensureOverlay(): CommonLayoutStatusBinding? {
        binding?.let { return it }
        val tg = target ?: return null
        val b = CommonLayoutStatusBinding.inflate(LayoutInflater.from(context))
        backgroundColor?.let { b.root.setBackgroundColor(it) }
        b.root.isClickable = true
        val host: ViewGroup? = when {
            tg is FrameLayout || tg is RelativeLayout || tg is ConstraintLayout || tg is CoordinatorLayout -> tg as ViewGroup
            tg.parent is ViewGroup && tg.parent !is ViewPager -> wrap(tg) // [bp2] a pager lays out only its pages' own views
            tg is ViewGroup -> tg
            else -> null
        }
        host ?: return null
        val w = if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT
        val h = if (height > 0) height else ViewGroup.LayoutParams.MATCH_PARENT
        val lp = if (host is FrameLayout) FrameLayout.LayoutParams(w, h, if (width > 0 || height > 0) Gravity.CENTER else Gravity.TOP or Gravity.START)
        else ViewGroup.MarginLayoutParams(w, h)
        lp.topMargin = topMargin + (below?.bottom ?: 0)
        host.addView(b.root, lp)
        below?.addOnLayoutChangeListener(belowListener)
        // Drawn above raised siblings too (an app bar's elevation, which rises as it lifts).
        val preDraw = ViewTreeObserver.OnPreDrawListener {
            (b.root.parent as? ViewGroup)?.let { p ->
                b.root.translationZ = (0 until p.childCount).map { p.getChildAt(it) }.filter { it !== b.root }.maxOfOrNull { it.z } ?: 0f
            }
            true
        }
        b.root.viewTreeObserver.addOnPreDrawListener(preDraw)
        preDrawListener = preDraw
        b.reloadText.setOnClickListener { v -> retryListener?.onClick(v) }
        b.errorLayout.setOnClickListener { v -> retryListener?.onClick(v) }
        b.emptyView.setOnClickListener { v -> retryListener?.onClick(v) }
        binding = b
        return b
    }

    /** Keeps the overlay's top at the bottom of [below] as that is laid out. */
    private val belowListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
        val root = binding?.root ?: return@OnLayoutChangeListener
        val lp = root.layoutParams as ViewGroup.MarginLayoutParams
        if (lp.topMargin != topMargin + bottom) {
            lp.topMargin = topMargin + bottom
            root.post { root.requestLayout() }
        }
    }

    private fun wrap(view: View): ViewGroup {
        val parent = view.parent as ViewGroup
        val index = parent.indexOfChild(view)
        val params = view.layoutParams
        parent.removeViewAt(index)
        val frame = FrameLayout(context)
        frame.id = View.generateViewId()
        frame.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        parent.addView(frame, index, params)
        return frame
    }

    /**
     * Shows the views of one state (the layer and what belongs to it) and hides those of the
     * others; null uncovers the content.
     */
    private fun show(layer: View?, b: CommonLayoutStatusBinding) {
        val loading = layer === b.loadingLayer
        val empty = layer === b.emptyLayer
        val error = layer === b.errorLayer
        setVisible(loading, b.loadingLayer, b.loadingLayout, b.loadingAnimation)
        setVisible(empty, b.emptyLayer, b.emptyView)
        setVisible(error, b.errorLayer, b.errorLayout, b.errorIcon, b.errorText, b.reloadText)
        if (loading) b.loadingAnimation.playAnimation() else b.loadingAnimation.cancelAnimation()
        b.root.visibility = if (layer == null) View.GONE else View.VISIBLE
        b.root.bringToFront()
        isShowing = layer != null
    }

    private fun setVisible(visible: Boolean, vararg views: View) {
        for (v in views) v.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showLoading() {
        val b = ensureOverlay() ?: return
        show(b.loadingLayer, b)
    }

    fun hideLoading() {
        val b = binding ?: return
        if (b.loadingLayer.visibility == View.VISIBLE) show(null, b)
    }

    fun showEmpty() {
        val b = ensureOverlay() ?: return
        show(b.emptyLayer, b)
    }

    fun showEmpty(text: String?) {
        val b = ensureOverlay() ?: return
        if (!text.isNullOrEmpty()) b.emptyView.setText(text)
        show(b.emptyLayer, b)
    }

    fun hideEmpty() {
        val b = binding ?: return
        if (b.emptyLayer.visibility == View.VISIBLE) show(null, b)
    }

    fun showError() {
        val b = ensureOverlay() ?: return
        show(b.errorLayer, b)
    }

    fun showError(text: String?) {
        val b = ensureOverlay() ?: return
        if (!text.isNullOrEmpty()) b.errorText.text = text
        show(b.errorLayer, b)
    }

    fun hideError() {
        val b = binding ?: return
        if (b.errorLayer.visibility == View.VISIBLE) show(null, b)
    }

    /** Hides whichever layer is showing, uncovering the content. */
    fun showContent() {
        val b = binding ?: return
        show(null, b)
    }

    fun showLoadingView() = showLoading()
    fun hideLoadingView() = hideLoading()
    fun showErrorView() = showError()
    fun showEmptyView() = showEmpty()

    /** Tapping the error (or empty) layer calls the listener, typically to load again. */
    fun setOnRetryClickListener(listener: View.OnClickListener?) {
        retryListener = listener
    }

    fun setOnRetryListener(listener: View.OnClickListener?) = setOnRetryClickListener(listener)
    fun setErrorClickListener(listener: View.OnClickListener?) = setOnRetryClickListener(listener)
    fun setOnErrorClick(listener: View.OnClickListener?) = setOnRetryClickListener(listener)

    /** Removes the overlay from the page and drops the listener. */
    fun release() {
        below?.removeOnLayoutChangeListener(belowListener)
        binding?.let { b ->
            b.loadingAnimation.cancelAnimation()
            preDrawListener?.let { l -> b.root.viewTreeObserver.takeIf { it.isAlive }?.removeOnPreDrawListener(l) }
            (b.root.parent as? ViewGroup)?.removeView(b.root)
        }
        preDrawListener = null
        binding = null
        retryListener = null
        isShowing = false
    }

    fun destroy() = release()

    class Builder {
        private var context: Context? = null
        private var target: View? = null
        private var backgroundColor: Int? = null
        private var topMargin = 0
        private var width = 0
        private var height = 0
        private var below: View? = null

        fun context(context: Context): Builder = apply { this.context = context }
        fun with(context: Context): Builder = context(context)
        fun setContext(context: Context): Builder = context(context)
        fun create(context: Context): Builder = context(context)

        /** The view the overlay covers. */
        fun target(view: View?): Builder = apply { this.target = view }
        fun targetView(view: View?): Builder = target(view)
        fun setTargetView(view: View?): Builder = target(view)
        fun wrap(view: View?): Builder = target(view)
        fun wrapView(view: View?): Builder = target(view)
        fun content(view: View?): Builder = target(view)
        fun rootView(view: View?): Builder = target(view)
        fun setRootView(view: View?): Builder = target(view)
        fun setParent(view: View?): Builder = target(view)
        fun setContainer(view: View?): Builder = target(view)
        fun attach(view: View?): Builder = target(view)

        fun backgroundColor(color: Int): Builder = apply { this.backgroundColor = color }

        /** Leaves px at the top of the target uncovered (e.g. a title bar) [price]. */
        fun marginTop(px: Int): Builder = apply { this.topMargin = px }

        /** The overlay at this size, centred over the target, instead of covering it [price]. */
        fun size(width: Int, height: Int): Builder = apply { this.width = width; this.height = height }

        /** Leaves this view at the top of the target (e.g. a title bar) uncovered. */
        fun below(view: View?): Builder = apply { this.below = view }

        fun build(): StatusView {
            val ctx = context ?: target?.context
                ?: throw IllegalStateException("StatusView needs a context or a target view")
            return StatusView(ctx, target, backgroundColor, topMargin, width, height, below)
        }

        companion object {
            @JvmStatic
            fun create(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
