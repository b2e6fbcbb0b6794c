/*
 * Places WebRTC video surfaces as children of a frame layout and answers the page's insert, update
 * and remove requests for WebRTC audio and video. A request enters through dispatchEvent and
 * EventHelper hands it to eventHandler. handleEvent then routes it by event name to one private
 * method, which replies through pageCore.invokeCallbackHandler with an ok or fail string. Only the
 * video handlers change views. The container's own visibility follows whether it has any children.
 */
package com.syvonix.lib.applet.webrtc

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.digest.EventDigest
import com.syvonix.lib.applet.model.WebRTCVideo
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.widget.BaseFrameLayout

/**
 * The view is only built in code with an activity and a PageCore, so it has no XML-inflation
 * constructors.
 */
@SuppressLint("ViewConstructor")
class WebRtcContainer(
    activity: FragmentActivity,
    private val pageCore: PageCore
) : BaseFrameLayout(activity) {

    init {
        // Keeps the container out of the layout while it is empty. With two surfaces, removing one
        // leaves childCount at 1 and the container stays visible; removing the second drops it to
        // 0 and sets it to GONE. Adding any child makes it VISIBLE again.
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewRemoved(parent: View?, child: View?) {
                if (childCount < 1) {
                    visibility = GONE
                }
            }

            override fun onChildViewAdded(parent: View?, child: View?) {
                visibility = VISIBLE
            }
        })
    }

    /**
     * Null or empty params fail at once and never reach the handler. Otherwise EventHelper gets
     * eventHandler and a digest of the raw JSON, and the routed method sends the reply later.
     */
    fun dispatchEvent(event: String, params: String?, callbackId: String?) {
        if (params == null || params.isEmpty()) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }

        EventHelper.dispatchEvent(
            event,
            params,
            callbackId,
            eventHandler,
            EventDigest.digestEventWithJson(event, params, callbackId)
        )
    }


    /**
     * Audio needs no view work: any non-null param is answered ok and null is answered fail.
     */
    private fun updateAudio(event: String, callbackId: String?, param: Any?) {
        if (param == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }

        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    /**
     * Moves and resizes a surface that was already inserted. param must be a WebRTCVideo. A null
     * position skips all layout changes but still answers ok.
     */
    private fun updateVideo(event: String, callbackId: String?, param: Any?) {
        if (param == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }
        param as WebRTCVideo

        val position = param.params.position
        position?.let {
            val surfaceView = param.surfaceView

            // The cast relies on the surface having been added by insertVideo, which gives it this
            // container's LayoutParams.
            val lp = surfaceView.layoutParams as LayoutParams
            var width = lp.width
            var height = lp.height
            var leftMargin = lp.leftMargin
            var topMargin = lp.topMargin

            // Only relayout when the converted position actually changed
            var modify = false
            // Each of the four values is converted and compared on its own. If only top changes,
            // modify is set once and one requestLayout follows; input that changes nothing causes
            // no layout pass.
            if (dp2pixels(it.width, context) != width) {
                width = dp2pixels(it.width, context)
                lp.width = width
                modify = true
            }

            if (dp2pixels(it.height, context) != height) {
                height = dp2pixels(it.height, context)
                lp.height = height
                modify = true
            }

            if (dp2pixels(it.left, context) != leftMargin) {
                leftMargin = dp2pixels(it.left, context)
                lp.leftMargin = leftMargin
                modify = true
            }

            if (dp2pixels(it.top, context) != topMargin) {
                topMargin = dp2pixels(it.top, context)
                lp.topMargin = topMargin
                modify = true
            }

            if (modify) {
                surfaceView.requestLayout()
            }
        }

        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }


    private fun removeAudio(event: String, callbackId: String?, param: Any?) {
        if (param == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }

        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    /**
     * Only answers the callback. The surface view is not detached here, so the child count and
     * visibility stay as they were.
     */
    private fun removeVideo(event: String, callbackId: String?, param: Any?) {
        if (param == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }
        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    /**
     * Adds the WebRTCVideo's surface as a child. Without a position it fills the container. With a
     * position, width, height, left and top go through dip and become its size and margins.
     * addView fires the hierarchy listener, which makes the container visible.
     */
    private fun insertVideo(event: String, callbackId: String?, param: Any?) {
        if (param == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }

        param as WebRTCVideo

        val params: LayoutParams
        val position = param.params.position

        if (null == position) {
            params =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        } else {
            val context = context
            val width: Int = context.dip(position.width.toFloat())
            val height: Int = context.dip(position.height.toFloat())
            params = LayoutParams(width, height)
            params.leftMargin = context.dip(position.left.toFloat())
            params.topMargin = context.dip(position.top.toFloat())
        }

        val surfaceView = param.surfaceView
        addView(surfaceView, params)
        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    private fun insertAudio(event: String, callbackId: String?, param: Any?) {
        if (param == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }

        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    private val eventHandler: FinEventHandler = object : FinEventHandler {
        override fun invoke(
            event: String,
            callbackId: String?,
            param: Any?
        ) {
            handleEvent(event, callbackId, param)
        }
    }

    /**
     * Event names not listed here fall through, and this class sends no callback for them.
     */
    private fun handleEvent(event: String, callbackId: String?, param: Any?) {
        when (event) {
            "removeWebRTCAudio" -> removeAudio(event, callbackId, param)
            "removeWebRTCVideo" -> removeVideo(event, callbackId, param)
            "insertWebRTCAudio" -> insertAudio(event, callbackId, param)
            "insertWebRTCVideo" -> insertVideo(event, callbackId, param)
            "updateWebRTCAudio" -> updateAudio(event, callbackId, param)
            "updateWebRTCVideo" -> updateVideo(event, callbackId, param)
        }
    }
}
