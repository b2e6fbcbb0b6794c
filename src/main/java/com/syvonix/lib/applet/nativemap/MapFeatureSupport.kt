/*
 * Whether pages can have native maps: the runtime has no map engine of its own, so a map (and
 * the map controller behind MapContext calls) exists only when the host app registered its map
 * provider (FinAppletClient.setCustomMapEventHandler).
 */
package com.syvonix.lib.applet.nativemap

import com.syvonix.lib.applet.client.FinAppletClient

object MapFeatureSupport {

    fun isMapSupported(): Boolean = FinAppletClient.getCustomMapEventHandler() != null

    fun isMapControllerSupported(): Boolean = FinAppletClient.getCustomMapEventHandler() != null
}
