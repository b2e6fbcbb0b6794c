/*
 * Carries privacy text as HTML, plus a custom document name, its link and an update time.
 */
package com.syvonix.lib.applet.rest.model

data class PrivacyInfoRest(
        val htmlStr: String,
        val customDocName: String,
        val customDocUrl: String,
        val updateTime: Long
)
