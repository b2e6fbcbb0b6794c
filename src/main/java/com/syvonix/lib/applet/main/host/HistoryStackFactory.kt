/*
 * Singleton factory returning a new, empty linked list of history entries per call.
 */
package com.syvonix.lib.applet.main.host

import java.util.LinkedList

internal object HistoryStackFactory : () -> LinkedList<Host.HistoryEntry> {
    override fun invoke(): LinkedList<Host.HistoryEntry> {
        return LinkedList()
    }
}
