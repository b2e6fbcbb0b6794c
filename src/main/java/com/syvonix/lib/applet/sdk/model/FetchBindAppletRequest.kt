/*
 * Holds the parameters for a paged query of bound applets.
 */
package com.syvonix.lib.applet.sdk.model

/**
 * By default it asks for listed applets, page one, twenty per page.
 */
data class FetchBindAppletRequest(
        var apiServer: String,
        var appClass: String,
        val appStatus: AppletStatus = AppletStatus.LISTED,
        var containForbidden: Boolean = false,
        val pageNo: Int = 1,
        val pageSize: Int = 20
)
