/*
 * Exposes key-value storage operations to applet code by routing event names to one
 * StorageModuleHandler. Asynchronous events come through the callback overload of invoke and
 * report back through ICallback. Events ending in "Sync" come through the overload that returns a
 * String, which is the handler's reply. Every private method forwards its arguments unchanged to
 * the matching handler method, so both entry points share the same handler and its state.
 */
package com.syvonix.lib.applet.api.storage

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

class StorageApi(host: Host) : SyncApi(host.activity) {

    companion object {}

    /**
     * Created on the first storage call rather than at construction, and Kotlin's default lazy
     * initialization yields a single instance even if threads race.
     */
    private val storageModuleHandler by lazy {
        StorageModuleHandler(host, this@StorageApi)
    }

    /**
     * Each name here has a branch in one invoke overload: plain names in the callback overload,
     * "Sync" names in the String-returning one.
     */
    override fun apis(): Array<String> {
        return arrayOf(
                "setStorage",
                "setStorageSync",
                "getStorage",
                "getStorageSync",
                "batchSetStorage",
                "batchSetStorageSync",
                "batchGetStorage",
                "batchGetStorageSync",
                "getStorageInfo",
                "getStorageInfoSync",
                "removeStorage",
                "removeStorageSync",
                "clearStorage",
                "clearStorageSync"
        )
    }

    /**
     * An event with no matching branch does nothing, so its callback is never called.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "setStorage" -> setStorage(event, param, callback)
            "getStorage" -> getStorage(event, param, callback)
            "batchSetStorage" -> batchSetStorage(event, param, callback)
            "batchGetStorage" -> batchGetStorage(event, param, callback)
            "getStorageInfo" -> getStorageInfo(callback)
            "removeStorage" -> removeStorage(param, callback)
            "clearStorage" -> clearStorage(callback)
        }
    }

    /**
     * Any unmatched event gives null; for example "setStorage" sent here returns null, because
     * this overload matches only the "Sync" names.
     */
    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            "setStorageSync" -> setStorageSync(event, param)
            "getStorageSync" -> getStorageSync(event, param)
            "batchSetStorageSync" -> batchSetStorageSync(event, param)
            "batchGetStorageSync" -> batchGetStorageSync(event, param)
            "getStorageInfoSync" -> getStorageInfoSync(event)
            "removeStorageSync" -> removeStorageSync(event, param)
            "clearStorageSync" -> clearStorageSync(event)
            else -> null
        }
    }

    private fun setStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.setStorage(event, param, callback)
    }

    private fun getStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.getStorage(event, param, callback)
    }

    private fun batchSetStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.batchSetStorage(event, param, callback)
    }

    private fun batchGetStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.batchGetStorage(event, param, callback)
    }

    /**
     * The handler needs only the callback here, so the event name and params are dropped;
     * clearStorage does the same, and removeStorage keeps only the params.
     */
    private fun getStorageInfo(callback: ICallback) {
        storageModuleHandler.getStorageInfo(callback)
    }

    private fun removeStorage(param: JSONObject, callback: ICallback) {
        storageModuleHandler.removeStorage(param, callback)
    }

    private fun clearStorage(callback: ICallback) {
        storageModuleHandler.clearStorage(callback)
    }

    private fun setStorageSync(event: String, param: JSONObject): String {
        return storageModuleHandler.setStorageSync(event, param)
    }

    private fun getStorageSync(event: String, param: JSONObject): String {
        return storageModuleHandler.getStorageSync(event, param)
    }

    private fun batchSetStorageSync(event: String, param: JSONObject): String {
        return storageModuleHandler.batchSetStorageSync(event, param)
    }

    private fun batchGetStorageSync(event: String, param: JSONObject): String {
        return storageModuleHandler.batchGetStorageSync(event, param)
    }

    /**
     * Unlike the asynchronous version, the event name is passed on, but there are still no params;
     * clearStorageSync follows the same pattern.
     */
    private fun getStorageInfoSync(event: String): String {
        return storageModuleHandler.getStorageInfoSync(event)
    }

    private fun removeStorageSync(event: String, param: JSONObject): String {
        return storageModuleHandler.removeStorageSync(event, param)
    }

    private fun clearStorageSync(event: String): String {
        return storageModuleHandler.clearStorageSync(event)
    }
}
