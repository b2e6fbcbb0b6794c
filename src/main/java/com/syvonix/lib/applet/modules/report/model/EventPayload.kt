/*
 * Open base payload that the report events shown here carry; subclasses may extend it.
 */
package com.syvonix.lib.applet.modules.report.model

open class EventPayload {
    /**
     * Mutable but internal, so only this module can change it.
     */
    internal var net_name = "none"
}
