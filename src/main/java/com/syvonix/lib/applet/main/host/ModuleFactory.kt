/*
 * Singleton factory that creates a new EventQueueManager each time it is invoked.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.main.event2.EventQueueManager

internal object ModuleFactory : () -> EventQueueManager {
    override fun invoke(): EventQueueManager {
        return EventQueueManager()
    }
}
