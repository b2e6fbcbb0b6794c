/*
 * Keeps registered initializers in insertion order and forwards each lifecycle call to all of them
 * in that order.
 */
package app.sdk

import android.app.Application

import cool.dingstock.appbase.app.BaseSDKInitor

object SdkInitorRegistry {

    val initors = LinkedHashMap<BaseSDKInitor, String>()

    fun register(initor: BaseSDKInitor) {
        // An initor registered twice keeps its first position, since LinkedHashMap keeps insertion
        // order when an existing key is reassigned.
        initors[initor] = initor::class.java.name
    }

    fun initAll(application: Application, processIsMainProcess: Boolean) {
        for (initor in initors.keys) {
            initor.init(application, processIsMainProcess)
        }
    }

    fun createAll(application: Application) {
        for (initor in initors.keys) {
            initor.onCreate(application)
        }
    }

    fun attachAll(application: Application) {
        for (initor in initors.keys) {
            initor.onAttach(application)
        }
    }

}
