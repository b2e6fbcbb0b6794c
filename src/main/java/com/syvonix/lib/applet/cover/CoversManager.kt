/*
 * Serves page requests to create, update, remove and animate native cover views (image, scroll and
 * text covers) laid over the page, each request arriving as a JSON string plus a callback id.
 * Every request is parsed with Gson into a params model. The target or parent view is then found
 * by tag: first in the scrolling container, then the fixed container, then the extra parent frames
 * and a showing player window. The result is reported through callbackOk or callbackFail. Taps,
 * scrolls and size reports from created covers come back here and go to the page's JS bridge as
 * custom events, and are dropped when no PageCore was given.
 */
package com.syvonix.lib.applet.cover

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.PlayerWindowView
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.modules.ext.ifNullUse
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.AnimateParams
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.components.coverview.model.RemoveParams
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds two main cover containers plus extra FrameLayouts to search. touchEnabled decides whether
 * created covers get tap and touch callbacks at all, and a non-null loadCallback takes the place
 * of the image-load event sent to the page.
 */
internal class CoversManager(
        private val host: Host?,
        private val callback: PageCore?,
        scrollCoversLayout: CoverContainerLayout,
        fixedCoversLayout: CoverContainerLayout,
        otherParents: List<FrameLayout>,
        private val touchEnabled: Boolean = true,
        private val loadCallback: (() -> Unit)? = null
) : CoversHandler {

    companion object {
        private const val TAG = "CoversManager"
    }

    private val scrollLayout: CoverContainerLayout = scrollCoversLayout

    private val fixedLayout: CoverContainerLayout = fixedCoversLayout

    /**
     * Copied into this class's own mutable list so addOtherParent can append frames later; list
     * order is the search order in findCoverView.
     */
    private val otherParents = ArrayList<FrameLayout>(otherParents)

    fun addOtherParent(viewGroup: FrameLayout) {
        otherParents.add(viewGroup)
    }

    /**
     * The scroll container's context is used both to build new covers and, cast to Activity, to
     * find the player window.
     */
    private val context by lazy { scrollLayout.context }

    private val gSon by lazy { Gson() }

    /**
     * Fails when params are blank, cannot be parsed, or the view found by viewId is not a Cover,
     * for example a plain view that happens to carry the same tag.
     */
    override fun updateCover(params: String?, callbackId: String?, methodName: String) {
        FLog.d(TAG, "$methodName : $params, $callbackId")

        if (params.isNullOrBlank()) {
            callbackFail(callbackId, methodName)
            return
        }

        var coverParams: CoverParams? = null
        try {
            coverParams = gSon.fromJson(params, CoverParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (coverParams == null) {
            callbackFail(callbackId, methodName)
            return
        }

        val viewId = coverParams.viewId
        val coverView: View? = scrollLayout.findViewWithTag<View>(viewId)
                ?: fixedLayout.findViewWithTag<View>(viewId)
                ?: findCoverView(viewId)

        // The !is check also catches a null result, so a missing view fails here too.
        if (coverView !is Cover<*>) {
            callbackFail(callbackId, methodName)
            return
        }

        coverView.applyCoverParams(coverParams)
        callbackOk(callbackId, methodName)
    }

    override fun updateImageView(params: String?, callbackId: String?) {
        updateCover(params, callbackId, "updateImageView")
    }

    override fun updateScrollView(params: String?, callbackId: String?) {
        updateCover(params, callbackId, "updateScrollView")
    }

    override fun updateTextView(params: String?, callbackId: String?) {
        updateCover(params, callbackId, "updateTextView")
    }

    /**
     * When loadCallback is set it is invoked and the page gets no event. Otherwise the payload
     * looks like {"viewId":"img1","width":200,"height":100}, with the size taken from the
     * listener's report.
     */
    override fun onCoverImageLoad(coverImage: CoverView, width: Int, height: Int) {
        loadCallback?.let {
            it.invoke()
            return
        }

        val pageCore = callback ?: return
        val viewId = coverImage.coverParams.viewId
        FLog.d(TAG, "onCoverImageViewLoad $viewId, $width, $height")
        val payload = JSONObject().put("viewId", viewId).put("width", width).put("height", height)
        pageCore.sendToPageJsBridge("custom_event_onCoverImageViewLoad", payload.toString())
    }

    /**
     * Builds a one-touch array with identifier always 0: clientX/clientY come from event.x/event.y
     * (relative to the view) and pageX/pageY from the raw screen coordinates.
     */
    override fun onCoverViewTap(cover: Cover<out CoverAdapter>, event: MotionEvent) {
        val pageCore = callback ?: return
        val coverParams = cover.coverParams
        val viewId = coverParams.viewId
        FLog.d(TAG, "onCoverViewTapEvent $viewId $coverParams ${event.actionIndex}")
        val touch = JSONObject()
                .put("clientX", event.x)
                .put("clientY", event.y)
                .put("pageX", event.rawX)
                .put("pageY", event.rawY)
                .put("force", event.pressure)
                .put("identifier", 0)
        val touches = JSONArray().put(touch)
        val payload = JSONObject()
                .put("viewId", viewId)
                .put("touches", touches)
        // CoverView taps use the image event name; every other cover type uses the view event
        // name.
        pageCore.sendToPageJsBridge(
                if (cover is CoverView) {
                    "custom_event_onCoverImageTapEvent"
                } else {
                    "custom_event_onCoverViewTapEvent"
                }, payload.toString()
        )
    }

    /**
     * Only ScrollCoverView sends anything; scrollTop is the view's current scrollY, read when the
     * touch arrives.
     */
    override fun onCoverViewScroll(cover: Cover<out CoverAdapter>, event: MotionEvent) {
        val pageCore = callback ?: return
        val viewId = cover.coverParams.viewId
        FLog.d(TAG, "onCoverViewScrollEvent $viewId ${event.actionIndex}")
        if (cover is ScrollCoverView) {
            val scrollY = cover.scrollY
            val payload = JSONObject().put("viewId", viewId).put("scrollTop", scrollY)
            pageCore.sendToPageJsBridge("custom_event_onCoverViewScrollEvent", payload.toString())
        }
    }

    /**
     * The constructor lambda builds the cover for the parent it is given. With no parentId, fixed
     * == true picks fixedLayout, while false or null picks scrollLayout. With a parentId, the
     * parent is looked up in the same order as other requests.
     */
    override fun insertCover(
            params: String?,
            callbackId: String?,
            methodName: String,
            constructor: (FrameLayout, CoverParams) -> Unit
    ) {
        FLog.d(TAG, "insert $methodName : $params, $callbackId")

        if (params.isNullOrBlank()) {
            FLog.d(TAG, "$methodName : fail with NullOrBlank")
            callbackFail(callbackId, methodName)
            return
        }

        var coverParams: CoverParams? = null
        try {
            coverParams = gSon.fromJson(params, CoverParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            FLog.d(TAG, "$methodName : fail with ${e.message}")
        }

        if (coverParams == null) {
            callbackFail(callbackId, methodName)
            return
        }

        val parentId = coverParams.parentId
        if (parentId.isNullOrBlank()) {
            if (coverParams.fixed == true) {
                constructor.invoke(fixedLayout, coverParams)
            } else {
                constructor.invoke(scrollLayout, coverParams)
            }

        } else {
            var parent: FrameLayout? = scrollLayout.findViewWithTag(parentId)
            if (parent == null) {
                parent = fixedLayout.findViewWithTag(parentId)
            }

            if (parent == null) {
                val coverView = findCoverView(parentId)
                // Only a FrameLayout can take child covers here; a non-FrameLayout match leaves
                // parent null and the request fails.
                if (coverView != null && coverView is FrameLayout) {
                    parent = coverView
                }
            }

            if (parent == null) {
                FLog.d(TAG, "$methodName : fail with null parent cover view")
                callbackFail(callbackId, methodName)
                return
            }

            constructor.invoke(parent, coverParams)
        }

        // Success is reported as soon as the constructor returns, before any layout or image load
        // happens.
        callbackOk(callbackId, methodName)
    }

    override fun insertImageView(params: String?, callbackId: String?) {
        // Each image cover gets a size listener whose reports go to onCoverImageLoad. Its tap
        // callback is null when touch is disabled.
        insertCover(params, callbackId, "insertImageView") { frameLayout, coverParams ->
            CoverView(context, host, frameLayout, coverParams, callback,
                    if (touchEnabled) object : Cover.CoverCallback {
                        override fun onCoverViewTap(cover: Cover<out CoverAdapter>, event: MotionEvent) {
                            this@CoversManager.onCoverViewTap(cover, event)
                        }
                    } else null,
                    object : CoverView.SizeChangeListener {
                        override fun onSizeChanged(coverImage: CoverView, width: Int, height: Int) {
                            this@CoversManager.onCoverImageLoad(coverImage, width, height)
                        }
                    }
            )
        }
    }

    override fun insertScrollView(params: String?, callbackId: String?) {
        // Scroll covers route taps to onCoverViewTap and other touches to onCoverViewScroll, so
        // the page gets scrollTop updates as the user drags.
        insertCover(params, callbackId, "insertScrollView") { frameLayout, coverParams ->
            ScrollCoverView(context, frameLayout, coverParams,
                    if (touchEnabled) object : ScrollCoverView.CoverTouchCallback {
                        override fun onCoverViewTap(cover: Cover<out CoverAdapter>, event: MotionEvent) {
                            this@CoversManager.onCoverViewTap(cover, event)
                        }

                        override fun onCoverTouch(cover: Cover<out CoverAdapter>, event: MotionEvent) {
                            this@CoversManager.onCoverViewScroll(cover, event)
                        }

                    } else null
            )
        }
    }

    override fun insertTextView(params: String?, callbackId: String?) {
        // Text covers only get a tap callback, and only when touch is enabled.
        insertCover(params, callbackId, "insertTextView") { frameLayout, coverParams ->
            TextCoverView(
                    context, frameLayout, coverParams, callback,
                    if (touchEnabled) object : Cover.CoverCallback {
                        override fun onCoverViewTap(cover: Cover<out CoverAdapter>, event: MotionEvent) {
                            this@CoversManager.onCoverViewTap(cover, event)
                        }
                    } else null
            )
        }
    }

    /**
     * Removal uses the same lookup as updates and detaches the cover from whichever ViewGroup
     * holds it. If the parent is not a ViewGroup, nothing is detached but success is still
     * reported.
     */
    override fun removeCover(params: String?, callbackId: String?, methodName: String) {
        FLog.d(TAG, "$methodName : $params, $callbackId")

        if (params.isNullOrBlank()) {
            callbackFail(callbackId, methodName)
            return
        }

        var removeParams: RemoveParams? = null
        try {
            removeParams = gSon.fromJson(params, RemoveParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (removeParams == null) {
            callbackFail(callbackId, methodName)
            return
        }

        val viewId = removeParams.viewId
        val coverView: View? = scrollLayout.findViewWithTag<View>(viewId)
                ?: fixedLayout.findViewWithTag<View>(viewId)
                ?: findCoverView(viewId)

        if (coverView !is Cover<*>) {
            callbackFail(callbackId, methodName)
            return
        }

        (coverView.parent as? ViewGroup)?.removeView(coverView)
        callbackOk(callbackId, methodName)
    }

    override fun removeTextView(params: String?, callbackId: String?) {
        removeCover(params, callbackId, "removeTextView")
    }

    override fun removeImageView(params: String?, callbackId: String?) {
        removeCover(params, callbackId, "removeImageView")
    }

    override fun removeScrollView(params: String?, callbackId: String?) {
        removeCover(params, callbackId, "removeScrollView")
    }

    /**
     * Looks the cover up in the other parents first, then in the player window if it is showing.
     */
    private fun findCoverView(viewId: String?): View? {
        // The first frame in list order that matches, itself or a descendant, wins.
        for (otherParent in otherParents) {
            val coverView: View? =
                    if (otherParent.tag == viewId) otherParent else otherParent.findViewWithTag<View>(
                            viewId
                    )
            if (coverView != null) return coverView
        }
        val activity = context as? Activity
        val parent: ViewGroup? =
                activity?.findViewById<ViewGroup>(R.id.fin_applet_player_window)
        // The player window is searched only when it is a PlayerWindowView and currently showing;
        // otherwise the lookup ends with null.
        return if (parent != null && parent is PlayerWindowView && parent.isShowing()) {
            parent.findViewWithTag<View>(viewId)
        } else null
    }

    /**
     * Fails when params are blank or unparsable, when finalStyle is absent, or when viewId does
     * not resolve to a Cover.
     */
    override fun animateCover(params: String?, callbackId: String?) {
        FLog.d(TAG, "animateCoverView : $params, $callbackId")

        if (params.isNullOrBlank()) {
            callbackFail(callbackId, "animateCoverView")
            return
        }

        var animateParams: AnimateParams? = null
        try {
            animateParams = gSon.fromJson(params, AnimateParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (animateParams == null) {
            callbackFail(callbackId, "animateCoverView")
            return
        }

        val finalStyle = animateParams.finalStyle ?: let {
            callbackFail(callbackId, "animateCoverView")
            return
        }

        val viewId = animateParams.viewId
        val coverView: View? = scrollLayout.findViewWithTag<View>(viewId)
                ?: fixedLayout.findViewWithTag<View>(viewId)
                ?: findCoverView(viewId)

        if (coverView !is Cover<*>) {
            callbackFail(callbackId, "animateCoverView")
            return
        }

        val x: Float
        val y: Float
        // The presence of offsetTop picks the coordinate pair. With offsetTop = 5 and no
        // offsetLeft, x is dip(0) and y is dip(5); without offsetTop, left and top are used, each
        // defaulting to 0.
        if (finalStyle.offsetTop != null) {
            x = context.dip(finalStyle.offsetLeft.orZero().toFloat()).toFloat()
            y = context.dip(finalStyle.offsetTop.orZero().toFloat()).toFloat()
        } else {
            x = context.dip(finalStyle.left.orZero().toFloat()).toFloat()
            y = context.dip(finalStyle.top.orZero().toFloat()).toFloat()
        }

        // Only properties whose target differs from the view's current value are added to the
        // animator, so unchanged properties are not animated.
        val animate = coverView.animate().setDuration(animateParams.duration)

        val rotate = finalStyle.rotate.orZero().toFloat()
        if (coverView.rotation != rotate) {
            animate.rotation(rotate)
        }
        // Missing opacity and scale values default to 1, and missing rotation to 0, so an empty
        // finalStyle animates back toward the untransformed state.
        val opacity = finalStyle.opacity.ifNullUse(1f).toFloat()
        if (coverView.alpha != opacity) {
            animate.alpha(opacity)
        }
        val scaleX = finalStyle.scaleX.ifNullUse(1f).toFloat()
        if (coverView.scaleX != scaleX) {
            animate.scaleX(scaleX)
        }
        val scaleY = finalStyle.scaleY.ifNullUse(1f).toFloat()
        if (coverView.scaleY != scaleY) {
            animate.scaleY(scaleY)
        }
        if (coverView.translationX != x) {
            animate.translationX(x)
        }
        if (coverView.translationY != y) {
            animate.translationY(y)
        }
        // This compares the target scale product with the current one. Shrinking from 1x1 to
        // 0.5x0.5 (0.25 < 1) calls scaleFinal before the animation starts.
        animate.withStartAction(Runnable {
            val isBackwards = scaleX * scaleY < coverView.scaleX * coverView.scaleY
            if (isBackwards) (coverView as? CoverView)?.scaleFinal()
        })
        // At the end the view's scale normally equals the target, so the comparison is false and
        // scaleFinal runs here as well; for growth this is the only call. The final translation is
        // then passed to applyOffsetParams.
        animate.withEndAction {
            val isBackwards = scaleX * scaleY < coverView.scaleX * coverView.scaleY
            if (!isBackwards) (coverView as? CoverView)?.scaleFinal()
            (coverView as? Cover<*>)?.applyOffsetParams(x, y)
        }
        animate.start()
        // Success is reported right after start, without waiting for the animation to finish.
        callbackOk(callbackId, "animateCoverView")
    }

    /**
     * Both callback methods do nothing without a PageCore; the result string is built from the
     * method name by apiOkString or apiFailString.
     */
    override fun callbackOk(callbackId: String?, methodName: String) {
        callback?.invokeCallbackHandler(callbackId, apiOkString(methodName))
    }

    override fun callbackFail(callbackId: String?, methodName: String) {
        callback?.invokeCallbackHandler(callbackId, apiFailString(methodName))
    }
}
