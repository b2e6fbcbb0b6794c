/*
 * Holds a referring page's title and path as a mutable pair, both empty by default.
 */
package com.syvonix.lib.applet.page

data class PageReferrerInfo(
    var title: String = "",
    var pagePath: String = ""
)
