/*
 * Builds a page container by inflating its layout, wiring the page, web and cover layouts, and
 * placing a PageCore that fills the web layout. The base class receives the same activity, host,
 * path, API manager and service, and hiding the page also triggers attachPageView with the hide
 * argument.
 */
package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.service.AppServiceView

@SuppressLint("ViewConstructor")
open class PageView(
    activity: FragmentActivity,
    host: Host,
    pagePath: String,
    webApisManager: ApisManager,
    appService: AppServiceView,
    openType: String
) : BasePageView(activity, host, pagePath, webApisManager, appService) {

    init {
        View.inflate(context, R.layout.fin_applet_component_page, this)

        pageLayout = findViewById(R.id.pageLayout)
        webLayout = findViewById(R.id.webLayout)
        // Clipping is turned off on the web layout so its children may draw outside its bounds and
        // padding.
        webLayout.clipChildren = false
        webLayout.clipToPadding = false

        coverLayout = findViewById(R.id.coverLayout)

        pageCore = PageCore(
            activity,
            host,
            appService,
            webApisManager,
            this,
            pagePath,
            openType,
            this,
            null
        )
        webLayout.addView(pageCore, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(pageLayout)
        enableGesture = false
    }

    override fun onPageHide() {
        super.onPageHide()
        attachPageView("hide")
    }
}
