/*
 * Carries one page of bound applet entries together with the overall count.
 */
package com.syvonix.lib.applet.sdk.model

data class FetchBindAppletResponse(
        val items: List<FetchBindAppletInfo>,
        val total: Int
)
