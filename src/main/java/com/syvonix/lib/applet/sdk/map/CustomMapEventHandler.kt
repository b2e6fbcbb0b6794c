/*
 * A map provider the host app supplies for the applet <map> component (FinAppletClient
 * .setCustomMapEventHandler): it creates the map (a Fragment) and applies updates; a result with
 * errMsg fails the page's call.
 */
package com.syvonix.lib.applet.sdk.map

import androidx.fragment.app.Fragment

interface CustomMapEventHandler {

    open class HandleResult(val errMsg: String? = null)

    class InsertResult(val mapFragment: Fragment, errMsg: String? = null) : HandleResult(errMsg)

    fun handleInsertMap(params: String): InsertResult

    fun handleRemoveMap(mapIds: List<String>): HandleResult

    fun handleUpdateMapMarkers(params: String): HandleResult

    fun handleUpdateMap(params: String): HandleResult
}
