/*
 * Fans each lifecycle phase out to every registered initor, in registration order.
 */
package cool.dingstock.appbase.app

import android.app.Application

import java.util.LinkedHashMap

object SDKInitHelper {

    private val initors = LinkedHashMap<BaseSDKInitor, String>()

    fun register(initor: BaseSDKInitor) {
        // The initor is the map key, so registering the same one twice keeps its first position
        // and still runs it once per phase.
        initors[initor] = initor.javaClass.name
    }

    fun initAll(app: Application, isMainProcess: Boolean) {
        initors.keys.forEach {
            it.init(app, isMainProcess)
        }
    }

    fun postInitAll(app: Application) {
        initors.keys.forEach {
            it.postInit(app)
        }
    }

    fun preInitAll(app: Application) {
        initors.keys.forEach {
            it.preInit(app)
        }
    }

}
