/*
 * Reports page hide and show events by watching layout changes. Each pass reads the host's current
 * PageCore and compares it with the remembered one. On a change, the old page is reported hidden
 * and becomes the new page's referrer, and then the new page is reported shown. The remembered
 * page is the only state.
 */
package com.syvonix.lib.applet.page

import android.view.View
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.ext.removeHtmlSuffix
import com.syvonix.lib.applet.modules.ext.stripQuery
import com.syvonix.lib.applet.modules.log.FLog

class PageChangeListener(private val host: Host) : View.OnLayoutChangeListener {

    private var currentPage: PageCore? = null

    /**
     * Returns true only when both pages are non-null and share path and web view id; any null
     * yields false, so the first non-null page always counts as a change.
     */
    private fun isSamePage(old: PageCore?, next: PageCore?): Boolean {
        if (old == null && next == null) {
            return false
        }

        if (old == null) {
            return false
        }

        if (next == null) {
            return false
        }

        return old.path == next.path && old.pageWebView.getViewId() == next.pageWebView.getViewId()
    }

    private fun reportPageShow(page: PageCore) {
        val pageId = page.pageWebView.getViewId()
        val pagePath = page.path
        FLog.d(TAG, "onPageShow pageId : $pageId & pagePath : $pagePath")
        page.resumePage()
        val finAppInfo = host.finAppInfo
        // Missing app fields become empty strings and a missing sequence becomes zero, so the
        // recorder always receives non-null values.
        eventRecorder.recordPageShowEvent(
            finAppInfo.appId ?: "",
            finAppInfo.appVersion ?: "",
            finAppInfo.sequence.orZero(),
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            host.getServerConfig().apiServer,
            pageId.toString(), pagePath.removeHtmlSuffix().stripQuery(), System.currentTimeMillis()
        )
    }

    private fun reportPageHide(page: PageCore) {
        val pageId = page.pageWebView.getViewId()
        val pagePath = page.path
        FLog.d(TAG, "onPageHide pageId : $pageId & pagePath : $pagePath")
        page.pausePage()
        val finAppInfo = host.finAppInfo
        // Milliseconds since startShowTimestamp; for example, 1000 with a clock of 4500 gives
        // 3500.
        val duration = System.currentTimeMillis() - page.startShowTimestamp
        eventRecorder.recordPageHideEvent(
            finAppInfo.appId ?: "",
            finAppInfo.appVersion ?: "",
            finAppInfo.sequence.orZero(),
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            host.getServerConfig().apiServer,
            pageId.toString(), pagePath.removeHtmlSuffix().stripQuery(),
            System.currentTimeMillis(), duration
        )
    }

    override fun onLayoutChange(
        v: View?,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val pageCore = host.getPageManager()?.getCurrentPage()?.pageCore
        if (pageCore == null) {
            FLog.d(TAG, "onLayoutChange pageCore is null")
            return
        } else {
            FLog.d(TAG, "onLayoutChange pageCore pageId : ${pageCore.pageWebView.getViewId()} & pagePath : ${pageCore.path}")
        }

        // Layout changes fire repeatedly for the same page, and this check keeps them from
        // producing duplicate hide and show events.
        if (isSamePage(currentPage, pageCore)) {
            FLog.d(TAG, "onLayoutChange isSamePage")
            return
        }

        val referrerInfo = PageReferrerInfo()

        // The old page's close type is taken from how the new page was opened, and its title and
        // path become the new page's referrer.
        currentPage?.let { oldPage ->
            oldPage.closeType = pageCore.openType

            referrerInfo.title = oldPage.page.getNavigationBarTitle(oldPage.path)
            referrerInfo.pagePath = oldPage.path

            reportPageHide(oldPage)
        }

        currentPage = pageCore
        pageCore.page?.referrer = referrerInfo

        reportPageShow(pageCore)
    }

    private companion object {
        const val TAG: String = "OnPageChangeListener"
    }
}
