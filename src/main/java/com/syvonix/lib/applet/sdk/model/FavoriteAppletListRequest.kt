/*
 * A paged request for favorite applets, defaulting to page 1 with 20 per page.
 */
package com.syvonix.lib.applet.sdk.model

data class FavoriteAppletListRequest(
    var apiServer: String,
    val pageNo: Int = 1,
    val pageSize: Int = 20,
)
