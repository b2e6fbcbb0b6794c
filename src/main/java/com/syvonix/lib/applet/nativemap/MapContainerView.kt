/*
 * Hosts native map fragments inside an applet page and turns map events (insert, remove, update,
 * marker update) into child containers, fragment transactions and callbacks to the page.
 * dispatchEvent is the entry point. It either routes JSON params through EventHelper into the
 * inner mapEventHandler, or, when a CustomMapEventHandler is registered, lets that handler do the
 * work first and then feeds parsed results into the same mapEventHandler. Each map lives in its
 * own FrameLayout child, tagged with its mapId, and its fragment is committed under the same tag.
 * The mapIds list records inserted maps so that onDetachedFromWindow can tear down the remaining
 * fragments and report their removal.
 */
package com.syvonix.lib.applet.nativemap

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.client.FinAppletClient
import com.syvonix.lib.applet.digest.EventDigest
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.sdk.map.CustomMapEventHandler
import com.syvonix.lib.applet.widget.BaseFrameLayout
import org.json.JSONException
import org.json.JSONObject

/**
 * 承载小程序中的地图fragment(支持多个地图)的容器view
 * 负责解析地图插入/更新时的布局参数
 */
@SuppressLint("ViewConstructor")
class MapContainerView(
    private val activity: FragmentActivity,
    private val pageCore: PageCore
) : BaseFrameLayout(activity) {

    /**
     * 目前地图容器中的地图列表,用于在页面销毁时删除插入的地图
     * 在插入原生地图时进行相应的添加操作,在删除时移除
     */
    private var mapIds: MutableList<String>? = null

    /**
     * Resolved once, on first use. When it is non-null, dispatchEvent and removeMapIds go through
     * it instead of EventHelper.
     */
    private val customMapEventHandler: CustomMapEventHandler? by lazy {
        FinAppletClient.getCustomMapEventHandler()
    }

    /**
     * Keeps the container visible only while it holds at least one map container. It is hidden
     * again once the last child is removed.
     */
    init {
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewRemoved(parent: View?, child: View?) {
                if (childCount < 1) {
                    visibility = View.GONE
                }
            }

            override fun onChildViewAdded(parent: View?, child: View?) {
                visibility = View.VISIBLE
            }
        })
    }

    /**
     * Receives events already turned into typed Kotlin objects, either from EventHelper or from
     * dispatchToHandler. It mutates this view's children and answers each event through pageCore's
     * callback handler.
     */
    private val mapEventHandler = object : FinEventHandler {

        /**
         * 页面已不在activity的视图树中
         */
        private fun isPageDetached(): Boolean {
            // Depth-first search that descends only into ViewGroup children. A non-group view
            // matches only when it is the starting node itself.
            fun containsView(viewGroup: ViewGroup, view: View): Boolean {
                if (viewGroup == view) {
                    return true
                }
                for (i in 0 until viewGroup.childCount) {
                    val child = viewGroup.getChildAt(i)
                    if (child is ViewGroup && containsView(child, view)) {
                        return true
                    }
                }
                return false
            }
            // The page counts as detached when pageCore no longer appears anywhere under the
            // window's decor view.
            return !containsView(activity.window.decorView as ViewGroup, pageCore)
        }

        // A null layoutParams, for example when the update JSON had no "style" object, still
        // reports success but leaves the layout untouched.
        private fun updateMap(
            event: String,
            callbackId: String?,
            param: Pair<String, FrameLayout.LayoutParams?>
        ) {
            val mapId = param.first
            val layoutParams = param.second
            if (layoutParams != null) {
                applyChildLayout(mapId, layoutParams)
            }
            pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
        }

        // Synchronous side-channel that returns a value to the caller. "customGetSurface" looks up
        // an embedded surface by view id, and "customSetHide" toggles the map container found by
        // its mapId tag.
        override fun customInvoke(event: String, any: Any?): Any? {
            when (event) {
                "customGetSurface" -> {
                    val viewId = any as? String ?: return null
                    return pageCore.embeddedManager.getSurface(viewId)
                }
                "customSetHide" -> {
                    // Both values must have the expected types. Otherwise the request is silently
                    // ignored and null is returned.
                    val pair = any as? Pair<*, *>
                    val mapId = pair?.first as? String
                    val hide = pair?.second as? Boolean
                    if (mapId != null && hide != null) {
                        findViewWithTag<View>(mapId)?.visibility =
                            if (hide) View.GONE else View.VISIBLE
                    }
                }
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(event: String, callbackId: String?, param: Any?) {
            // A String param carries an error message from the earlier stage and is passed
            // straight to a failure callback.
            if (param is String) {
                pageCore.invokeCallbackHandler(callbackId, apiFailString(event, param))
                return
            }
            // Once the page has left the view tree, nothing is added or removed from this view. An
            // insert only results in the map being reported as removed, and no callback is sent.
            if (isPageDetached()) {
                // 页面已移除,插入的地图需要被立即移除
                if (event == "insertNativeMap") {
                    val mapId = (param as Triple<String, Fragment, FrameLayout.LayoutParams>).first
                    removeMapIds(listOf(mapId))
                }
                return
            }
            when (event) {
                "insertNativeMap" -> {
                    insertMap(
                        event,
                        callbackId,
                        param as Triple<String, Fragment, Pair<FrameLayout.LayoutParams, Boolean?>>
                    )
                }
                "removeNativeMap" -> {
                    removeMap(event, callbackId, param as Pair<String, Fragment>)
                }
                "updateNativeMapMarkers" -> {
                    pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
                }
                "updateNativeMap" -> {
                    updateMap(event, callbackId, param as Pair<String, FrameLayout.LayoutParams?>)
                }
            }
        }

        private fun insertMap(
            event: String,
            callbackId: String?,
            param: Triple<String, Fragment, Pair<FrameLayout.LayoutParams, Boolean?>>
        ) {
            // The Triple holds the mapId, the map fragment, and a pair of the layout params and an
            // optional hide flag.
            val mapId = param.first
            val fragment = param.second
            val layoutParams = param.third.first
            val hide = param.third.second
            // Created on the first insert. Duplicate ids are appended again rather than
            // deduplicated.
            if (mapIds == null) {
                mapIds = ArrayList()
            }
            mapIds!!.add(mapId)
            val container = FrameLayout(context)
            if (hide == true) {
                container.visibility = View.GONE
            }
            // 只使用大于100的id
            var viewId = View.generateViewId()
            while (viewId <= 100) {
                viewId = View.generateViewId()
            }
            container.id = viewId
            // The mapId tag is how customSetHide, removeMap and applyChildLayout find this
            // container. The fragment is also committed under the same tag so onDetachedFromWindow
            // can find it.
            container.tag = mapId
            addView(container, layoutParams)
            // Committed synchronously, so the fragment is attached to the container before the
            // success callback fires. State loss is tolerated.
            activity.supportFragmentManager.beginTransaction()
                .replace(container.id, fragment, mapId)
                .commitNowAllowingStateLoss()
            pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
        }

        private fun removeMap(event: String, callbackId: String?, param: Pair<String, Fragment>) {
            val mapId = param.first
            val fragment = param.second
            // Only the first child with a matching tag is handled. It is hidden at once but
            // removed from the hierarchy on a later message-loop pass.
            mapIds?.remove(mapId)
            for (i in 0 until childCount) {
                val container = getChildAt(i)
                if (container.tag == mapId) {
                    container.visibility = View.GONE
                    container.post { removeView(container) }
                    break
                }
            }
            // The fragment is removed even when no matching container was found.
            activity.supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
            pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
        }
    }


    /**
     * Before detaching, every recorded map fragment still present in the FragmentManager is
     * removed. All recorded ids are then reported as removed in one batch, and the list is
     * emptied.
     */
    override fun onDetachedFromWindow() {
        /**
         * 移除插入的地图fragment,并通知移除对应的地图
         */
        mapIds?.let {
            if (it.isNotEmpty()) {
                it.forEach { mapId ->
                    val fm = activity.supportFragmentManager
                    fm.findFragmentByTag(mapId)?.let { frag ->
                        fm.beginTransaction().remove(frag).commitNowAllowingStateLoss()
                    }
                }
                removeMapIds(it)
                it.clear()
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * 解析布局参数
     */
    private fun parseLayoutParams(jsonObject: JSONObject): FrameLayout.LayoutParams? {
        // Returns null when there is no "style" object. Missing numeric keys default to 0.
        try {
            val styleJson = jsonObject.optJSONObject("style")
            styleJson?.let {
                val left = it.optDouble("left", 0.0).toFloat()
                val top = it.optDouble("top", 0.0).toFloat()
                val width = it.optDouble("width", 0.0).toFloat()
                val height = it.optDouble("height", 0.0).toFloat()
                // For example, style {left:10, top:20, width:300, height:150} becomes width 300
                // and height 150, with margins 10 and 20, each passed through dip before use.
                val widthPx = dip(context, width)
                val heightPx = dip(context, height)
                return FrameLayout.LayoutParams(widthPx, heightPx).apply {
                    leftMargin = dip(context, left)
                    topMargin = dip(context, top)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 处理类似insertNativeMap,updateNativeMapMarkers等事件
     */
    @Throws(JSONException::class)
    fun dispatchEvent(event: String, params: String?, callbackId: String?) {
        // Both null and "" fail immediately, so neither dispatch path ever sees empty params.
        if (params.isNullOrEmpty()) {
            pageCore.invokeCallbackHandler(
                callbackId,
                apiFailString(event, "params is null or empty!")
            )
            return
        }
        customMapEventHandler?.let {
            dispatchToHandler(event, params, callbackId, it)
        } ?: run {
            EventHelper.invokeEvent(
                event, params, callbackId, mapEventHandler,
                EventDigest.instance.digestEventWithJson(event, params, callbackId)
            )
        }
    }

    private fun dispatchToHandler(
        event: String, params: String, callbackId: String?, handler: CustomMapEventHandler
    ) {
        var jsonObject: JSONObject? = null
        // mapId is read for every event. Malformed JSON fails the callback with the exception
        // text.
        val mapId = try {
            jsonObject = JSONObject(params)
            jsonObject.optString("mapId")
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(
                callbackId,
                apiFailString(event, e.toString())
            )
            return
        }
        // optString returns "" for a missing key, which is rejected here.
        if (mapId.isNullOrEmpty()) {
            pageCore.invokeCallbackHandler(
                callbackId,
                apiFailString(event, "mapId is null or empty!")
            )
            return
        }
        // The custom handler gets the first say. An unknown event yields null and falls through
        // with no callback.
        val result: CustomMapEventHandler.HandleResult? = when (event) {
            "insertNativeMap" -> {
                handler.handleInsertMap(params)
            }
            "removeNativeMap" -> {
                handler.handleRemoveMap(listOf(mapId))
            }
            "updateNativeMapMarkers" -> {
                handler.handleUpdateMapMarkers(params)
            }
            "updateNativeMap" -> {
                handler.handleUpdateMap(params)
            }
            else -> {
                null
            }
        }

        // A non-null errMsg stops processing and is reported as a failure, even for an otherwise
        // recognised event.
        result?.errMsg?.let {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event, it))
            return
        }

        // Second stage: the results are converted into the typed params that
        // mapEventHandler.invoke expects.
        when (event) {
            "insertNativeMap" -> {
                (result as CustomMapEventHandler.InsertResult).mapFragment.let { fragment ->
                    Triple(
                        mapId,
                        fragment,
                        Pair(parseLayoutParamsSafe(jsonObject!!), null)
                    )
                }.let {
                    // The hide flag is null here, so the inserted container is always left
                    // visible. Its layout comes from parseLayoutParamsSafe, which never returns
                    // null.
                    mapEventHandler.invoke(event, callbackId, it)
                }
            }
            "removeNativeMap" -> {
                // The fragment is looked up by the mapId tag that insertMap committed it under.
                val mapFragment = activity.supportFragmentManager.findFragmentByTag(mapId)
                if (mapFragment == null) {
                    pageCore.invokeCallbackHandler(
                        callbackId,
                        apiFailString(event, "map fragment not found, mapId:$mapId")
                    )
                    return
                }
                mapEventHandler.invoke(event, callbackId, Pair(mapId, mapFragment))
            }
            "updateNativeMapMarkers" -> {
                // Marker updates need no view changes here, so invoke only reports success.
                mapEventHandler.invoke(event, callbackId, null)
            }
            "updateNativeMap" -> {
                // Uses the nullable parser, so an update without "style" keeps the current layout.
                mapEventHandler.invoke(event, callbackId, Pair(mapId, parseLayoutParams(jsonObject!!)))
            }
        }
    }
    
    /**
     * Unlike parseLayoutParams, this always returns params. Without "style" the result is a 0×0
     * container with zero margins.
     */
    private fun parseLayoutParamsSafe(jsonObject: JSONObject): FrameLayout.LayoutParams {
        var left = 0f
        var top = 0f
        var width = 0f
        var height = 0f
        try {
            jsonObject.optJSONObject("style")?.let {
                left = it.optDouble("left", 0.0).toFloat()
                top = it.optDouble("top", 0.0).toFloat()
                width = it.optDouble("width", 0.0).toFloat()
                height = it.optDouble("height", 0.0).toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val widthPx = dip(context, width)
        val heightPx = dip(context, height)
        return FrameLayout.LayoutParams(widthPx, heightPx).apply {
            leftMargin = dip(context, left)
            topMargin = dip(context, top)
        }
    }

    /**
     * 更新原生地图容器的布局参数,有变化时重新布局
     */
    private fun applyChildLayout(
        mapId: String,
        layoutParams: FrameLayout.LayoutParams
    ) {
        // Only width, height, leftMargin and topMargin are compared. The existing params object is
        // changed in place, and a new layout pass is requested only when something differed.
        var needRequestLayout = false
        for (i in 0 until childCount) {
            getChildAt(i).let { child ->
                if (child.tag == mapId) {
                    (child.layoutParams as FrameLayout.LayoutParams).let { lp ->
                        if (lp.width != layoutParams.width) {
                            lp.width = layoutParams.width
                            needRequestLayout = true
                        }
                        if (lp.height != layoutParams.height) {
                            lp.height = layoutParams.height
                            needRequestLayout = true
                        }
                        if (lp.leftMargin != layoutParams.leftMargin) {
                            lp.leftMargin = layoutParams.leftMargin
                            needRequestLayout = true
                        }
                        if (lp.topMargin != layoutParams.topMargin) {
                            lp.topMargin = layoutParams.topMargin
                            needRequestLayout = true
                        }
                    }
                    if (needRequestLayout) {
                        child.requestLayout()
                    }
                    // Stops at the first container whose tag matches. A mapId that matches no
                    // container does nothing.
                    return
                }
            }
        }
    }

    /**
     * 通知移除指定的地图
     */
    private fun removeMapIds(mapIds: List<String>) {
        // Reports removed maps either to the custom handler or as a "customRemoveMap" event, never
        // to both.
        val handler = customMapEventHandler
        if (handler == null) {
            EventHelper.invokeCustomEvent(
                "customRemoveMap", mapIds,
                null, EventDigest.instance.digestEventWithObject("customRemoveMap", mapIds)
            )
        } else {
            handler.handleRemoveMap(mapIds)
        }
    }

}
