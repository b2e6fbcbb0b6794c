/*
 * Shows an error for a single page. Page-not-found titles get the web error page and other errors
 * get the native error view, while component hosts receive either as an onError callback instead.
 * The page path is then passed to host.onPageError, and a launch report is sent only when this
 * state follows directly from a page launch.
 */
package com.syvonix.lib.applet.main.result

import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.domain.DomainCheckResult
import com.syvonix.lib.applet.main.host.ComponentHost
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.main.state.FinAppletState
import com.syvonix.lib.applet.main.launch.PageLaunchStage
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.page.PageCore

internal class ErrorPageState(
    preState: FinAppletState,
    private val pageCore: PageCore,
    private val errorInfo: Error
) : AbsFinAppletState(pageCore.host) {

    /**
     * True only when the previous state was a PageLaunchStage, which is the only case where
     * onCreate2 sends a launch report.
     */
    private var isColdStart = false

    init {
        if (preState is PageLaunchStage) {
            isColdStart = true
        }
    }

    /**
     * Component hosts get the error HTML built without loading it, and other hosts show it in the
     * web layout. In both cases pull-down refresh is turned off, the toast is hidden and the
     * launch is resumed.
     */
    private fun showWebError() {
        if (host.isComponent) {
            val errorMsg =
                pageCore.htmlWebLayout.buildErrorHtml(DomainCheckResult.LEGAL, load = false)
            (host as ComponentHost)
                .componentCallback
                .onError(errorInfo.errCode, errorMsg)
        } else {
            pageCore.htmlWebLayout.visibility = View.VISIBLE
            pageCore.htmlWebLayout.showErrorPage(DomainCheckResult.LEGAL)
        }
        pageCore.disablePullDownRefresh()
        pageCore.toastView.hide()
        pageCore.resumeLaunch()
    }

    private fun showErrorView() {
        if (host.isComponent) {
            (host as ComponentHost)
                .componentCallback
                .onError(errorInfo.errCode, errorInfo.title.withDefault())
        } else {
            // Retry is offered only for error code 12017.
            pageCore.errorView.setRetryVisible(
                errorInfo.errCode == 12017
            )
            // The title is joined with the code, so "Network error" with 12017 gives "Network
            // error(12017)".
            pageCore.errorView.setTitle(
                (errorInfo.title + "(" + errorInfo.errCode + ")").withDefault()
            )
            pageCore.errorView.visibility = View.VISIBLE
        }
    }

    override fun onCreate2() {
        super.onCreate2()

        // The title is matched against both not-found strings from the app's resources.
        if (errorInfo.title == activity2.getString(R.string.fin_applet_page_not_found)
            || errorInfo.title == activity2.getString(R.string.fin_applet_page_not_found_notice).withDefault()) {
            showWebError()
        } else {
            showErrorView()
        }
        host.onPageError(pageCore.path)

        if (isColdStart) {
            val applet = hostComponents.appletRepository().getApplet(
                finAppInfo.appId,
                finAppInfo.appType
            )
            if (applet != null && hostComponents.isLaunchReportEnabled()) {
                eventQueue.reportLaunch(
                    applet,
                    hostComponents.launchParams()
                )
            }
        }
    }

    companion object

}
