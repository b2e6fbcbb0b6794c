/*
 * Hosts native views on a FrameLayout layered over the page. A show request builds a positioned
 * container in nativeLayout and creates a view class chosen by type, first from the built-in table
 * and then from the host's custom views. It keeps the container and the INativeView, each keyed by
 * nativeViewId. Update, hide and both invoke paths look these up by id and treat the container's
 * first child as the embedded view. Results return to the page through invokeCallbackHandler with
 * an "errMsg" field, while events raised by a view go out through onPageCoreEvent. Every entry
 * point returns silently, without a callback, when its JSON fails to parse.
 */
package com.syvonix.lib.applet.nativeview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.HideNativeViewParams
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.NativeViewEvent
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.j.m.livepusher.CameraNativeView
import com.syvonix.lib.applet.j.m.livepusher.LivePlayerNativeView
import com.syvonix.lib.applet.j.m.livepusher.LivePusherNativeView
import com.syvonix.lib.applet.widget.BaseFrameLayout
import com.google.gson.JsonObject
import org.json.JSONObject

class NativeViewManager(
    private val context: Context,
    private val pageCore: PageCore,
    private val nativeLayout: FrameLayout
) {

    companion object {
        private const val TAG = "NativeView"
    }

    /**
     * Holds a container for every shown id, including ids whose type resolved to no class, so
     * update and hide still find those empty containers.
     */
    private val nativeViewContainers = mutableMapOf<String, BaseFrameLayout>()

    /**
     * Only ids whose view class was created appear here, so a lookup can miss even when a
     * container exists.
     */
    private val nativeViews = mutableMapOf<String, INativeView>()

    /**
     * These built-in types are checked before the host's custom views, so a custom view registered
     * under one of these names is never used.
     */
    private val nativeViewClassNames = mapOf(
        "live-player" to LivePlayerNativeView::class.java.name,
        "live-pusher" to LivePusherNativeView::class.java.name,
        "camera" to CameraNativeView::class.java.name,
    )

    fun showNativeView(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "showNativeView $paramsJson, $callbackId")
        // A parse failure returns before any view is created and before any callback is invoked.
        val showNativeViewParams = try {
            gSon.fromJson(paramsJson, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }

        // A repeated id first destroys the earlier view and removes its container, as hide does.
        nativeViewContainers.remove(showNativeViewParams.nativeViewId)?.let { oldContainer ->
            val oldEmbeddedView = oldContainer.getChildAt(0)
            val oldNativeView = nativeViews.remove(showNativeViewParams.nativeViewId)
            if (oldNativeView != null && oldEmbeddedView != null) {
                oldNativeView.onDestroyView(context, showNativeViewParams.nativeViewId, oldEmbeddedView)
            }
            nativeLayout.removeView(oldContainer)
        }

        val nativeViewContainer = BaseFrameLayout(context)
        // Width and height are required, and a missing style or size throws here. Top and left
        // default to 0, so a style with no top gives a top margin of dip(context, 0F). Every value
        // goes through dip before it is used.
        val layoutParams = FrameLayout.LayoutParams(
            dip(context, showNativeViewParams.style!!.width!!),
            dip(context, showNativeViewParams.style!!.height!!)
        )
        layoutParams.topMargin = dip(context, showNativeViewParams.style!!.top?.toFloat() ?: 0F)
        layoutParams.leftMargin = dip(context, showNativeViewParams.style!!.left?.toFloat() ?: 0F)
        nativeViewContainer.layoutParams = layoutParams
        // The container is tagged with its nativeViewId.
        nativeViewContainer.tag = showNativeViewParams.nativeViewId

        // Any show makes the layer visible; hideNativeView never hides it again.
        nativeLayout.visibility = View.VISIBLE

        var className = nativeViewClassNames[showNativeViewParams.type]
        if (className == null) {
            className = pageCore.host.getCustomNativeViews()?.get(showNativeViewParams.type)
        }
        if (!className.isNullOrEmpty()) {
            // Class.forName sits outside the try, so a name that cannot be loaded throws to the
            // caller.
            val clazz = Class.forName(className)
            var nativeView: INativeView? = null
            // A constructor taking Host is tried first; if that fails the exception is printed and
            // the no-argument constructor is used.
            try {
                nativeView = clazz.getConstructor(Host::class.java).newInstance(pageCore.host) as INativeView
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (nativeView == null) {
                nativeView = clazz.newInstance() as INativeView
            }
            // The view is registered under its id before onCreateView runs.
            nativeViews[showNativeViewParams.nativeViewId] = nativeView
            val nativeViewEmbeddedView = nativeView.onCreateView(context, showNativeViewParams, object : INativeView.EventChannel {
                // Each event is wrapped with this view's id and sent to the page as
                // "custom_event_onNativeViewTask".
                override fun send(eventName: String, detail: Map<String, Any>) {
                    val nativeViewEvent = NativeViewEvent(eventName, showNativeViewParams.nativeViewId, detail)
                    pageCore.onPageCoreEvent(
                        "custom_event_onNativeViewTask",
                        gSon.toJson(nativeViewEvent)
                    )
                }
            })
            // The embedded view fills the container and becomes child 0, which update, hide and
            // invoke rely on.
            nativeViewContainer.addView(nativeViewEmbeddedView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        // The container is added and "showNativeView:ok" is reported even when no class was found.
        // A repeated id replaces both map entries after the earlier container was removed from
        // nativeLayout.
        nativeLayout.addView(nativeViewContainer)
        nativeViewContainers[showNativeViewParams.nativeViewId] = nativeViewContainer

        val callbackResult = JsonObject()
        callbackResult.addProperty("nativeViewId", showNativeViewParams.nativeViewId)
        callbackResult.addProperty("errMsg", "showNativeView:ok")
        pageCore.invokeCallbackHandler(
            callbackId,
            callbackResult.toString()
        )
    }

    fun updateNativeView(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "updateNativeView $paramsJson, $callbackId")
        val showNativeViewParams = try {
            gSon.fromJson(paramsJson, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }
        // An unknown id returns without invoking the callback.
        val nativeViewContainer = nativeViewContainers.get(showNativeViewParams.nativeViewId) ?: return

        // Only the style fields that are present change. For example, a style carrying just a
        // width resizes the container horizontally and keeps its height and margins.
        showNativeViewParams.style?.let {
            val layoutParams = nativeViewContainer.layoutParams as FrameLayout.LayoutParams
            if (it.width != null) {
                layoutParams.width = dip(context, it.width.toFloat())
            }
            if (it.height != null) {
                layoutParams.height = dip(context, it.height.toFloat())
            }
            if (it.top != null) {
                layoutParams.topMargin = dip(context, it.top.toFloat())
            }
            if (it.left != null) {
                layoutParams.leftMargin = dip(context, it.left.toFloat())
            }
            nativeViewContainer.requestLayout()
        }

        // The view is asked to update only if it exists and the container still has its first
        // child.
        nativeViews.get(showNativeViewParams.nativeViewId)?.let {
            val nativeViewEmbeddedView = nativeViewContainer.getChildAt(0)
            if (nativeViewEmbeddedView != null) {
                it.onUpdateView(context, showNativeViewParams, nativeViewEmbeddedView)
            }
        }

        val callbackResult = JsonObject()
        callbackResult.addProperty("nativeViewId", showNativeViewParams.nativeViewId)
        callbackResult.addProperty("errMsg", "updateNativeView:ok")
        pageCore.invokeCallbackHandler(
            callbackId,
            callbackResult.toString()
        )
    }

    fun hideNativeView(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "hideNativeView $paramsJson, $callbackId")
        val hideNativeViewParams = try {
            gSon.fromJson(paramsJson, HideNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }
        // An unknown id returns without invoking the callback.
        val nativeViewContainer = nativeViewContainers.get(hideNativeViewParams.nativeViewId) ?: return

        // onDestroyView runs before the view and container are dropped, so the view can release
        // the embedded child while it is still attached.
        nativeViews[hideNativeViewParams.nativeViewId]?.let {
            val nativeViewEmbeddedView = nativeViewContainer.getChildAt(0)
            if (nativeViewEmbeddedView != null) {
                it.onDestroyView(context, hideNativeViewParams.nativeViewId, nativeViewEmbeddedView)
            }
            nativeViews.remove(hideNativeViewParams.nativeViewId)
        }
        // Both maps lose the id and the container leaves nativeLayout, so a later update or invoke
        // for this id returns silently.
        nativeViewContainers.remove(hideNativeViewParams.nativeViewId)
        nativeLayout.removeView(nativeViewContainer)

        val callbackResult = JsonObject()
        callbackResult.addProperty("nativeViewId", hideNativeViewParams.nativeViewId)
        callbackResult.addProperty("errMsg", "hideNativeView:ok")
        pageCore.invokeCallbackHandler(
            callbackId,
            callbackResult.toString()
        )
    }

    /**
     * Runs a task on a shown view and reports the result to the page's JS callback id.
     */
    fun invokeNativeView(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "invokeNativeViewTask $paramsJson, $callbackId")
        val invokeNativeViewParams = try {
            gSon.fromJson(paramsJson, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            return
        }
        // A miss in either map, or a container with no child, returns without invoking the
        // callback.
        val nativeViewContainer = nativeViewContainers.get(invokeNativeViewParams.nativeViewId) ?: return
        val nativeView = nativeViews[invokeNativeViewParams.nativeViewId] ?: return
        val nativeViewEmbeddedView = nativeViewContainer.getChildAt(0) ?: return

        nativeView.onInvokeNativeViewTask(context, invokeNativeViewParams, nativeViewEmbeddedView, object : INativeView.ICallback {
            override fun onFail(data: Map<String, Any>) {
                // The result is a copy of the view's data whose "errMsg" overwrites any key of
                // that name; the fail and success paths differ only in the suffix.
                val callbackResult = data.toMutableMap()
                callbackResult["errMsg"] = "invokeNativeViewTask:fail"
                pageCore.invokeCallbackHandler(
                    callbackId,
                    gSon.toJson(callbackResult)
                )
            }

            override fun onSuccess(data: Map<String, Any>) {
                val callbackResult = data.toMutableMap()
                callbackResult["errMsg"] = "invokeNativeViewTask:ok"
                pageCore.invokeCallbackHandler(
                    callbackId,
                    gSon.toJson(callbackResult)
                )
            }

        })
    }

    /**
     * Converts the view's Map results into JSONObject for an ICallback, passing the data through
     * without adding "errMsg".
     */
    class NativeViewCallbackAdapter(private val callback: ICallback) : INativeView.ICallback {
        override fun onFail(data: Map<String, Any>) {
            callback.onFail(JSONObject(data))
        }

        override fun onSuccess(data: Map<String, Any>) {
            callback.onSuccess(JSONObject(data))
        }
    }

    /**
     * Same lookups as invokeNativeView, but results go to a native ICallback. A parse failure or a
     * missing id, view or child returns without calling it.
     */
    fun invokeNativeViewTask(params: String, callback: ICallback) {
        FLog.d(TAG, "invokeNativeViewTask $params")
        val invokeNativeViewParams = try {
            gSon.fromJson(params, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            return
        }
        val nativeViewContainer = nativeViewContainers.get(invokeNativeViewParams.nativeViewId) ?: return
        val nativeView = nativeViews[invokeNativeViewParams.nativeViewId] ?: return
        val nativeViewEmbeddedView = nativeViewContainer.getChildAt(0) ?: return

        nativeView.onInvokeNativeViewTask(context, invokeNativeViewParams, nativeViewEmbeddedView, NativeViewCallbackAdapter(callback))
    }

}
