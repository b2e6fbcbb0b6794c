/*
 * Runs an offline web applet inside the host activity. It inflates a layout holding a navigation
 * bar, a web container and a capsule. It reads the applet's web.json and packageExtConfig.json
 * from the source directory and loads the entry file in a web view under a configurable origin.
 * The container, navigation bar and web layout are lazy, so they are created on first use. The
 * more menu is attached only on first show(), and orientation changes reach it only after that.
 */
package com.syvonix.lib.applet.main.offlineweb

import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.page.FullscreenCapableHandler
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.modules.ext.screenOrientation
import com.syvonix.lib.applet.modules.ext.snapshot
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.page.view.moremenu.AbsMoreMenu
import com.syvonix.lib.applet.page.view.moremenu.IMoreMenuListener
import com.syvonix.lib.applet.page.view.webview.FinHTMLWebLayout
import com.syvonix.lib.applet.sdk.api.CapsuleHandler
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.widget.OrientationListenLayout
import java.io.File
import java.net.URL
import org.json.JSONObject

internal class OfflineWebManager(private val appHost: AppHost, private val apisManager: ApiManager) :
    OrientationListenLayout.OrientationListener {

  private val activity = appHost.activity
  private val appConfig = appHost.appConfig
  private val title by lazy { appConfig.getNavigationBarTitleText(null) }
  /**
   * Set once by initMoreMenu. It stops the menu from being added twice, and updateOrientation does
   * nothing until it is true.
   */
  private var initialized = false
  /**
   * Makes the success transition and the cold_start report happen only on the first successful
   * loadContent.
   */
  private var coldStarted = false
  var currentUrl: String? = null
    private set

  /**
   * The default origin. loadContent may replace it with the scheme and authority of
   * packageExtConfig's originUrl.
   */
  var baseUrl = "https://finofflineweb.com"
    private set

  internal val container: ViewGroup by lazy {
    // Inflated with attachToRoot false, so the caller must add the container to the view tree
    // itself.
    val viewGroup = activity.layoutInflater.inflate(R.layout.fin_applet_offline_web, appHost.contentLayout(), false) as ViewGroup
    viewGroup.findViewById<NavigationBar>(R.id.navigationBar).run {
      setAdaptToCapsule(true)
      setLeftButtonVisible(false)
    }
    viewGroup
  }

  private val navigationBar by lazy {
    container.findViewById<NavigationBar>(R.id.navigationBar)
  }

  internal val webLayout by lazy {
    FinHTMLWebLayout(appHost, apisManager, null, null, object : FinHTMLWebLayout.WebLayoutListener {
      override fun onNavigationStateChanged() {
        // Back and forward changes inside the page show or hide the bar's back button.
        updateLeftButtonVisibility()
      }

      override fun onReceivedTitle(title: String) {
        // A page's title is used only when the configured title is empty.
        if (this@OfflineWebManager.title.isEmpty()) {
          navigationBar.title = title
        }
      }
    })
  }

  private val capsuleView by lazy {
    activity.findViewById<CapsuleView>(R.id.capsuleView)
  }

  private val moreMenu by lazy {
    AbsMoreMenu.create(appHost)
  }

  private fun initMoreMenu() {
    if (initialized) {
      return
    }
    initialized = true

    val layoutParams = RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    // Bottom alignment stays fixed; updateOrientation adds or removes ALIGN_TOP on these same
    // params.
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
    container.addView(moreMenu, layoutParams)

    moreMenu.setMoreMenuListener(MoreMenuListener())
    // Applies the current orientation at once, because callbacks that arrived before
    // initialization were ignored.
    updateOrientation(activity.screenOrientation())
  }

  private fun applyNavigationStyle() {
    val fullscreen = appConfig.getWindowFullscreen()
    val navigationStyle = appConfig.getWindowNavigationStyle()
    when {
      // Fullscreen and custom styles keep their style name but hide the bar. "default" shows it.
      // Any other value is treated as "hide", which also hides the capsule.
      fullscreen || "custom" == navigationStyle || "customV2" == navigationStyle -> {
        navigationBar.setNavigationStyle(navigationStyle)
        navigationBar.visibility = View.GONE
      }
      "default" == navigationStyle -> {
        navigationBar.setNavigationStyle("default")
        navigationBar.visibility = View.VISIBLE
      }
      else -> {
        navigationBar.setNavigationStyle("hide")
        navigationBar.visibility = View.GONE
        capsuleView.visibility = View.GONE
      }
    }
  }

  private fun updateLeftButtonVisibility() {
    if (webLayout.canGoBack()) {
      navigationBar.setLeftButtonVisible(true)
    } else {
      navigationBar.setLeftButtonVisible(false)
    }
  }

  fun loadContent() {
    val miniAppSourcePath = appConfig.getMiniAppSourcePath(activity)
    // When the checker returns true, each config file is prepared through FileUtils before its
    // existence is checked.
    val needPrepareFiles = AppletCacheChecker.check(appHost.appId)

    // web.json
    if (needPrepareFiles) {
      FileUtils.prepareFile(appHost, "web.json")
    }
    val webConfigFile = File("$miniAppSourcePath/web.json")
    val hasWebConfig = webConfigFile.exists()
    // Without web.json, the window style still comes from the existing config, but navigation
    // style, bar colour and title are not applied. The capsule is always bound.
    if (hasWebConfig) {
      val jsonStr = webConfigFile.readText()
      appConfig.initConfig(activity, appHost, jsonStr)
    }
    val capsuleWidth = FullscreenCapableHandler.getCapsuleWidth(appConfig, null)
    applyWindowStyle(capsuleWidth)
    if (hasWebConfig) {
      applyNavigationStyle()
      applyNavigationBar(capsuleWidth)
    }
    bindCapsule(capsuleWidth)

    // packageExtConfig.json
    if (needPrepareFiles) {
      FileUtils.prepareFile(appHost, "packageExtConfig.json")
    }
    val packageExtConfigFile = File("$miniAppSourcePath/packageExtConfig.json")
    if (packageExtConfigFile.exists()) {
      val packageExtConfig = JSONObject(packageExtConfigFile.readText())
      val miniprogramRoot = packageExtConfig.optString("miniprogramRoot")
      val entryFile = packageExtConfig.optString("entryFile")
      val queryParams = packageExtConfig.optString("queryParams")
      try {
        // A missing key falls back to the default origin, and an empty value leaves baseUrl
        // unchanged. A malformed value is caught below, and a non-http(s) scheme is only logged.
        // Only scheme, host and port are kept; the path and query of originUrl are dropped.
        val originUrl = packageExtConfig.optString("originUrl", "https://finofflineweb.com")
        if (originUrl.isNotEmpty()) {
          val originUri = URL(originUrl)
          val schema = originUri.protocol
          if (schema != "https" && schema != "http") {
            FLog.e(TAG, "originUrl protocol is not http/https")
          } else {
            baseUrl = "$schema://${originUri.authority}"
          }
        }
      } catch (ex: Exception) {
        FLog.e(TAG, "originUrl format error", ex)
      }
      FLog.d(TAG, "loadContent miniprogramRoot:$miniprogramRoot entryFile:$entryFile queryParams:$queryParams originUrl:$baseUrl")
      // Resolves entryFile under miniprogramRoot inside the source path. An empty miniprogramRoot
      // resolves to the source path itself.
      val finOfflineWebFile = File("$miniAppSourcePath/$miniprogramRoot", entryFile)

      // The local absolute path becomes the URL path after "/finofflineweb". For example, entry
      // /a/b/index.html with queryParams "x=1" gives baseUrl +
      // "/finofflineweb/a/b/index.html?x=1". The query is appended as is, without encoding.
      var url = "$baseUrl/finofflineweb${finOfflineWebFile.absolutePath}"
      if (queryParams.isNotEmpty()) {
        url += "?$queryParams"
      }
      webLayout.getWebView().loadUrl(url)
      currentUrl = url

      if (!coldStarted) {
        FLog.d(TAG, "transitionToSuccessState, cold start")
        coldStarted = true
        appHost.transitionToSuccessState()
        appHost.appletMonitor().performanceReporter().report("cold_start", "")
      }
    } else {
      // No URL is loaded and no success transition happens when packageExtConfig.json is absent.
      FLog.e(TAG, "loadContent config file not exists")
    }
  }

  /**
   * Reapplies only the window style. Navigation bar and capsule settings are left as they were.
   */
  fun refresh() {
    val capsuleWidth = FullscreenCapableHandler.getCapsuleWidth(appConfig, null)
    applyWindowStyle(capsuleWidth)
  }

  private fun updateOrientation(orientation: Int) {
    if (!initialized) return
    moreMenu.updateOrientation(orientation)
    val layoutParams = moreMenu.layoutParams as RelativeLayout.LayoutParams
    val floatModel = appHost.finAppConfig.isFloatModel()
    // In landscape outside float mode, the menu is only bottom-aligned to the container. Otherwise
    // its top is also pinned to the web container.
    if (orientation != Configuration.ORIENTATION_PORTRAIT && !floatModel) {
      layoutParams.removeRule(RelativeLayout.ALIGN_TOP)
    } else {
      layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.webContainer)
    }
    // Reassigning the params makes the rule change take effect.
    moreMenu.layoutParams = layoutParams
  }

  private fun bindCapsule(capsuleWidth: Int) {
    FullscreenCapableHandler.applyCapsuleStyle(capsuleView, capsuleWidth)
    // The hide flags are negated, so a button shows unless the config hides it.
    capsuleView.setButtonsVisible(!appConfig.isHideNavigationBarMoreButton(null), !appConfig.isHideNavigationBarCloseButton(null))
    navigationBar.attachCapsuleView(capsuleView, null)
  }

  private fun applyNavigationBar(capsuleWidth: Int) {
    FullscreenCapableHandler.applyNavigationBarStyle(appHost.finAppConfig, navigationBar, capsuleWidth)
    navigationBar.setBackgroundColor(FullscreenCapableHandler.getNavigationBarBackgroundColor(appConfig, null))
    navigationBar.title = title
  }

  private fun applyWindowStyle(capsuleWidth: Int) {
    val navigationStyle = appConfig.getWindowNavigationStyle()
    val fullscreen = appConfig.getWindowFullscreen()
    FullscreenCapableHandler.applyWindowStyle(appHost, navigationStyle, fullscreen, capsuleWidth)
  }

  fun bindListeners() {
    capsuleView.setOnMoreButtonClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        // A host-supplied capsule handler replaces the built-in more menu entirely.
        val capsuleHandler = FinAppProcessClient.getCapsuleHandler()
        if (capsuleHandler != null) {
          capsuleHandler.onMoreButtonClick(activity, appHost.appId, CapsuleHandler.MoreButtonClickHandler(appHost))
        } else {
          show()
        }
      }

    })
    navigationBar.setOnLeftButtonClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        // Only reachable while the button is visible, which requires canGoBack.
        webLayout.goBack()
      }
    })
    // No top inset padding in landscape
    ViewCompat.setOnApplyWindowInsetsListener(navigationBar) { v, windowInsets ->
      val top = windowInsets.systemWindowInsetTop.let { inset ->
        if (activity.screenOrientation() == Configuration.ORIENTATION_LANDSCAPE) 0 else inset
      }
      // Only the top padding changes. The insets are returned untouched, so they keep propagating.
      v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
      windowInsets
    }
    // Forces an insets pass so the padding is set now, not at the next layout.
    ViewCompat.requestApplyInsets(navigationBar)

    container.findViewById<OrientationListenLayout>(R.id.webContainer).run {
      // Orientation changes of the web container feed onOrientationChanged, which moves the more
      // menu.
      setOnOrientationChangedListener(this@OfflineWebManager)
      addView(webLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
  }

  fun destroy2() {
    // Destroys the lazily created web view, so webLayout must not be used for loading afterwards.
    webLayout.getWebView().destroy()
  }

  fun show() {
    initMoreMenu()
    moreMenu.show()
  }

  /**
   * Delegates to the snapshot extension on the web view. ignoreInvisible is passed through
   * unchanged.
   */
  fun captureScreenshot(ignoreInvisible: Boolean): Bitmap? {
    return webLayout.getWebView().snapshot(ignoreInvisible)
  }

  /**
   * Every callback is a no-op, so menu events cause no action in this class.
   */
  private class MoreMenuListener : IMoreMenuListener {
    override fun onHide() {

    }

    override fun onMenuButtonClick(view: View, name: String, actionType: String, status: String) {

    }

    override fun onShow() {

    }

  }

  /**
   * Forwards to updateOrientation, which returns early until the more menu has been initialized.
   */
  override fun onOrientationChanged(orientation: Int) {
    updateOrientation(orientation)
  }

  companion object {
    private const val TAG = "OfflineWebManager"
  }
}
