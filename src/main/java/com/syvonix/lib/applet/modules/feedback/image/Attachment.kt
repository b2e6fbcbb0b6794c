/*
 * A picked image attached to a feedback report: its file and size. Reports accept files up to
 * 10 MB each.
 */
package com.syvonix.lib.applet.modules.feedback.image

import java.io.File

data class Attachment(val path: File, val size: Long) {

    fun isOversize(): Boolean = size > MAX_SIZE

    companion object {
        const val MAX_SIZE = 10L * 1024 * 1024
    }
}
