/*
 * Close hooks with empty defaults; onClose routes navigateBack and navigateTo to their hooks and
 * ignores other types.
 */
package com.syvonix.lib.applet.page

interface PageCloseListener {

    fun onNavigateBack() {
    }

    fun onNavigateTo() {
    }

    fun onOpen(openType: String) {
    }

    fun onClose(closeType: String) {
        if (closeType == "navigateBack") onNavigateBack()
        if (closeType == "navigateTo") onNavigateTo()
    }

}
