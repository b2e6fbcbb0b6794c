/*
 * Persists a per-applet debug flag in the applet extension-info store, keyed by appId and reached
 * through the application-wide StoreManager instance.
 */
package com.syvonix.lib.applet.debug

import android.app.Application
import android.content.Context

import com.syvonix.lib.applet.store.AppletExtInfoStore
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.FinAppletExtInfo

class AppletDebugStore(context: Context, private val appId: String) {

    private val store = StoreManager.getOrCreate(context.applicationContext as Application)

    /**
     * Fetched from the store on each access rather than held.
     */
    private val extInfoDao: AppletExtInfoStore
        get() = store.appletExtInfoStore

    /**
     * Creates a record on first use; an existing record is saved only when the flag actually
     * changes, avoiding redundant writes.
     */
    fun setDebugEnabled(enabled: Boolean) {
        val extInfo = extInfoDao.loadById(appId)
        if (extInfo == null) {
            val newExtInfo = FinAppletExtInfo(appId, enabled)
            extInfoDao.save(newExtInfo)
        } else {
            if (extInfo.getEnableDebug() != enabled) {
                extInfo.setEnableDebug(enabled)
                extInfoDao.save(extInfo)
            }
        }
    }

    /**
     * An applet with no stored record counts as not enabled.
     */
    fun isDebugEnabled(): Boolean {
        return extInfoDao.loadById(appId)?.getEnableDebug() ?: false
    }
}
