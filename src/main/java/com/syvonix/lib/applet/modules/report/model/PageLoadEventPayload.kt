/*
 * Carries a page's id, its load time and its path for page-load reports.
 */
package com.syvonix.lib.applet.modules.report.model

data class PageLoadEventPayload(
    private val page_id: String,
    private val load_time: Long,
    private val path: String
) : EventPayload()
