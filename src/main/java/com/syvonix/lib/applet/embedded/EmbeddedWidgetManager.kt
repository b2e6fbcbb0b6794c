/*
 * Turns custom page tags into native widgets inside an X5 WebView, one manager per page, wired up
 * from the constructor. At construction it checks the WebView, writes the enable preference and
 * registers a factory that builds a client object for each matched tag, sometimes flipping the
 * camera or video flags or closing a floating live pusher first. A key-to-Surface map is kept here
 * for widget clients to share. The companion's fixed component list drives both the registered tag
 * set and the support object string handed to the page, and getTongcengValue picks between
 * hole-render JSON, null or that object.
 */
package com.syvonix.lib.applet.embedded

import android.content.Context
import android.content.SharedPreferences
import android.view.Surface
import com.syvonix.lib.applet.canvas.widget.EmbeddedCanvasWidget
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.camera5.CameraEmbeddedClient
import com.syvonix.lib.applet.view.hole.HoleViews
import com.syvonix.lib.applet.page.widget.PrimaryEmbeddedWidget
import com.syvonix.lib.applet.page.widget.SecondaryEmbeddedWidget
import com.syvonix.lib.applet.nativemap.MapFeatureSupport
import com.syvonix.lib.applet.map.embedded.MapLayerWidget
import com.syvonix.lib.applet.map.embedded.PlainMapWidget
import com.syvonix.lib.applet.embedded.player.LivePlayerClientFactory
import com.syvonix.lib.applet.embedded.player.LivePusherEmbeddedClient
import com.syvonix.lib.applet.embedded.player.VideoEmbeddedClientsManager
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory
import com.tencent.smtt.sdk.WebView
import org.json.JSONException

class EmbeddedWidgetManager(private val pageCore: PageCore){

    /**
     * Holds at most one Surface per key; created on first access.
     */
    private val surfaceMap: HashMap<String, Surface> by lazy { HashMap<String, Surface>() }
    val videoEmbeddedClientsManager: VideoEmbeddedClientsManager by lazy { VideoEmbeddedClientsManager() }
    /**
     * Kept private, unlike the video manager, so live player clients are reached only through the
     * factory below.
     */
    private val livePlayerEmbeddedClientsManager: LivePlayerClientFactory by lazy { LivePlayerClientFactory() }

    /**
     * Private and only ever set to true, so once a camera widget is created this stays true for
     * the manager's lifetime.
     */
    private var cameraActive = false
    val isCameraActive: Boolean get() = cameraActive

    /**
     * The factory only sets this to true; any reset has to come through the public setter.
     */
    private var videoPlayerActive = false
    var isVideoPlayerActive: Boolean
        get() = videoPlayerActive
        set(value) { videoPlayerActive = value}

    /**
     * A null surface removes the key instead of storing null, so getSurface returning null means
     * the key is absent.
     */
    fun putSurface(key: String, surface: Surface?) {
        surface?.let {
            surfaceMap[key] = surface
        } ?: run {
            surfaceMap.remove(key)
        }
    }

    fun getSurface(key: String): Surface? {
        return surfaceMap[key]
    }
    
    private fun getPageWebView(): PageWebView {
        return pageCore.pageWebView
    }

    /**
     * The guard flag lives in the companion, so the preference is written once per process no
     * matter how many pages build a manager.
     */
    private fun enableEmbeddedWidget() {
        if (embeddedWidgetEnabled) {
            return
        }

        embeddedWidgetEnabled = true

        // apply() writes asynchronously; the in-memory preference is updated before registration
        // continues.
        val preferences = pageCore.activity.getSharedPreferences("tbs_public_settings", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putInt("MTT_CORE_EMBEDDED_WIDGET_ENABLE", 1)
        editor.apply()

        FLog.d("EmbeddedManager", "X5 embedded widget enabled")
    }

    /**
     * Maps component names to widget tags; some components need two tags. With the current
     * eight-name list this always yields ten tags, from x-input through x-canvas.
     */
    private fun getEmbeddedComponentTags(): Array<String> {
        return mutableListOf<String>().apply {
            if (getEmbeddedComponents().contains("input")) {
                add("x-input")
            }
            if (getEmbeddedComponents().contains("textarea")) {
                add("x-textarea")
            }
            if (getEmbeddedComponents().contains("video")) {
                add("video-player")
                add("video-controller")
            }
            if (getEmbeddedComponents().contains("livePlayer")) {
                add("live-video-player")
            }
            if (getEmbeddedComponents().contains("livePusher")) {
                add("live-video-pusher")
            }
            if (getEmbeddedComponents().contains("map")) {
                add("map")
                add("map-controller")
            }
            if (getEmbeddedComponents().contains("camera")) {
                add("camera")
            }
            if (getEmbeddedComponents().contains("canvas")) {
                add("x-canvas")
            }
        }.toTypedArray()
    }

    /**
     * Runs only from init, so any early return here leaves the page with no native widgets for its
     * whole life.
     */
    private fun registerEmbeddedWidgetFactory() {
        if (!getPageWebView().isTbsWebView()) {
            return
        }

        // Safe to cast only because the isTbsWebView check above returned early for any other
        // engine.
        val webView = getPageWebView().webView as WebView
        val x5WebViewExtension = webView.x5WebViewExtension

        // Without the extension nothing is enabled or registered, and the preference is left
        // untouched.
        if (x5WebViewExtension == null) {
            FLog.d("EmbeddedManager", "X5 WebViewExtension is null")
            return
        }

        // Called before registerEmbeddedWidget so the preference is already set when the tags are
        // registered.
        enableEmbeddedWidget()

        x5WebViewExtension.registerEmbeddedWidget(
                getEmbeddedComponentTags(),
                object : IEmbeddedWidgetClientFactory {
                    // Called once per matching element; a null return means that element gets no
                    // native client.
                    override fun createWidgetClient(
                            tag: String?,
                            attributes: MutableMap<String, String>?,
                            widget: IEmbeddedWidget?
                    ): IEmbeddedWidgetClient? {
                        FLog.d("EmbeddedManager", "createWidgetClient $tag, $attributes, $widget")
                        // Every client constructor below needs the widget, so a null widget yields
                        // no client rather than a crash.
                        if (widget == null) {
                            return null
                        }

                        // Tags are compared in upper case, e.g. the registered x-canvas matches
                        // "X-CANVAS"; a lower-case or unknown tag reaches the else branch and
                        // returns null. Missing attributes become an empty map for every client.
                        return when (tag) {
                            "X-INPUT" -> PrimaryEmbeddedWidget(this@EmbeddedWidgetManager.pageCore, attributes
                                    ?: emptyMap(), widget)
                            "X-TEXTAREA" -> SecondaryEmbeddedWidget(this@EmbeddedWidgetManager.pageCore, attributes
                                    ?: emptyMap(), widget)
                            "VIDEO-PLAYER" -> {
                                // Set before creation, so the flag is true even if client creation
                                // then throws.
                                isVideoPlayerActive = true
                                // The video controller branch below also passes this manager, so
                                // controller clients can reach the shared surfaces.
                                videoEmbeddedClientsManager.createVideoPlayerClient(this@EmbeddedWidgetManager.pageCore, attributes
                                        ?: emptyMap(), widget)
                            }
                            "VIDEO-CONTROLLER" -> videoEmbeddedClientsManager.createVideoControllerClient(this@EmbeddedWidgetManager, this@EmbeddedWidgetManager.pageCore, attributes
                                    ?: emptyMap(), widget)
                            "LIVE-VIDEO-PLAYER" -> livePlayerEmbeddedClientsManager.getOrCreateClient(this@EmbeddedWidgetManager.pageCore, attributes ?: emptyMap(), widget)
                            "LIVE-VIDEO-PUSHER" -> LivePusherEmbeddedClient(this@EmbeddedWidgetManager.pageCore, attributes
                                    ?: emptyMap(), widget)
                            "MAP" -> MapLayerWidget(this@EmbeddedWidgetManager.pageCore, attributes
                                    ?: emptyMap(), widget)
                            "MAP-CONTROLLER" -> PlainMapWidget(this@EmbeddedWidgetManager.pageCore, attributes
                                    ?: emptyMap(), widget)
                            "camera".uppercase() -> {
                                // The flag is set and the floating pusher closed before the camera
                                // client is built, so the camera client is created only after the
                                // close has been posted.
                                cameraActive = true
                                // This can block the factory callback for 800 ms when a pusher is
                                // floating.
                                closeLivePusherPip()
                                CameraEmbeddedClient(this@EmbeddedWidgetManager.pageCore, attributes
                                        ?: emptyMap(), widget)
                            }
                            "x-canvas".uppercase() -> EmbeddedCanvasWidget(this@EmbeddedWidgetManager.pageCore, attributes
                                    ?: emptyMap(), widget)
                            else -> {
                                // Unknown tags are logged as errors but otherwise ignored.
                                FLog.e("EmbeddedManager", "createWidgetClient unknown tag: $tag")
                                null
                            }
                        }
                    }

                }
        )
    }
    
    private fun closeLivePusherPip() {
        val livePusherPipContainer = PlayerWindowManager.livePusherInPipMode
        // With no floating pusher there is nothing to close and no delay.
        if (livePusherPipContainer != null) {
            try {
                pageCore.activity.runOnUiThread {
                    PlayerWindowManager.closeLivePusherPipMode(pageCore.host)
                }
                // Give the UI thread time to close the floating live pusher before the camera opens
                Thread.sleep(800)
            } catch (t: Exception) {
                // Failures, including an interrupted sleep, are only logged, so camera creation
                // still goes ahead.
                FLog.d("EmbeddedManager", "createWidgetClient closeLivePusherPipMode error: " + t.message)
            }
        }
    }

    /**
     * Companion state is shared by every manager in the process.
     */
    companion object EmbeddedWidgetUtils {
        private var embeddedWidgetEnabled = false

        /**
         * Fixed order here sets the key order of the support object built below.
         */
        private val embeddedComponentsHolder by lazy {
            mutableListOf<String>().apply {
                add("input")
                add("textarea")
                add("video")
                add("livePlayer")
                add("livePusher")
                add("map")
                add("camera")
                add("canvas")
            }.toTypedArray()
        }


        fun getEmbeddedComponents(): Array<String> {
            return embeddedComponentsHolder
        }

        /**
         * For example, mapId "m1" gives "map-controller-m1".
         */
        fun mapControllerId(mapId: String): String {
            return "map-controller-${mapId}"
        }

        /**
         * For example, id "v2" gives "onTongcengWidgetReady_v2".
         */
        fun tongcengReadyEventName(id: String): String {
            return "onTongcengWidgetReady_${id}"
        }

        /** The event a camera widget answers insertCamera on: the ready event under its camera id. */
        fun getCameraTag(cameraId: Int): String = tongcengReadyEventName(cameraId.toString())

        /**
         * Builds a JS object literal telling the page which components are rendered as X5 embedded widgets.
         */
        private fun buildTongcengValue(): String? {
            // Never true with the fixed eight-entry list, so null comes only from
            // getTongcengValue's own checks.
            if (getEmbeddedComponents().isEmpty()) {
                return null
            }

            val value = buildString {
                append("{")
                var first = true
                for (component in getEmbeddedComponents()) {
                    if (component.isNotBlank()) {
                        // map is false only when both the map and map controller checks are false;
                        // either one alone keeps it true.
                        val supported = if (component == "map" && (!MapFeatureSupport.isMapSupported() && !MapFeatureSupport.isMapControllerSupported())) {
                            false
                        } else {
                            true
                        }

                        // The first flag tracks the separator, so blank names skipped mid-list
                        // never leave a stray comma.
                        if (!first) {
                            append(", $component: $supported")
                        } else {
                            append("$component: $supported")
                        }

                        // An extra key follows map, e.g. with no native map support: "{input:
                        // true, textarea: true, video: true, livePlayer: true, livePusher: true,
                        // map: false, mapController: false, camera: true, canvas: true}".
                        if (component == "map") {
                            append(", mapController: ${MapFeatureSupport.isMapControllerSupported()}")
                        }

                        first = false
                    }
                }
                append("}")
            }

            FLog.d("EmbeddedManager", "getIsSupportFinclipTongcengValue: $value")
            return value
        }

        @Throws(JSONException::class)
        fun getTongcengValue(webView: PageWebView): String? {
            // Hole rendering takes precedence over the X5 check, so its JSON is returned even on a
            // non-X5 core.
            if (webView.finAppContext.finAppConfig.isEnableHoleRender) {
                return HoleViews.getHoleTypesJson()
            }

            // Returns null without building anything when the page is not on the X5 core.
            if (!webView.isUseX5Core()) {
                return null
            }

            return buildTongcengValue()
        }
    }

    /**
     * Placed after the property declarations so the flags are initialized before the factory that
     * sets them is registered.
     */
    init {
        registerEmbeddedWidgetFactory()
    }

}
