/*
 * One applet store the host app uses (one FinStoreConfig): its configuration and the local data
 * kept for it. An offline applet package given by the host app can be installed into the store
 * before the applet starts, so the start finds it as cached.
 */
package com.syvonix.lib.applet.modules.store

import android.app.Application
import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File

class FinStore(private val application: Application, private val storeConfig: FinStoreConfig) {

    fun getStoreConfig(): FinStoreConfig = storeConfig

    fun getFinStoreConfig(): FinStoreConfig = storeConfig

    val storeManager: StoreManager
        get() = StoreManager.getOrCreate(application)

    /**
     * Copies an offline applet package (a zip at appletPath) into the store's archive for appId,
     * so the next start of appId finds it. The callback gets the archive path.
     */
    fun preloadOfflineApplet(
        context: Context,
        appId: String,
        frameworkInfo: FrameworkInfo,
        appletPath: String,
        callback: FinCallback<String>
    ) {
        val source = File(appletPath)
        if (!source.isFile) {
            callback.onError(13011, "offline applet not found: $appletPath")
            return
        }
        val info = FinAppInfo().apply {
            this.appId = appId
            finStoreConfig = storeConfig
            frameworkVersion = frameworkInfo.version
            this.frameworkInfo = frameworkInfo
        }
        val archiveDir = File(StorageUtil.getArchivePath(context, info))
        if (!archiveDir.exists()) archiveDir.mkdirs()
        val target = File(archiveDir, "$appId.zip")
        if (!FileUtils.copyFile(source.absolutePath, target.absolutePath)) {
            callback.onError(13016, "copy of offline applet failed")
            return
        }
        callback.onSuccess(target.absolutePath)
    }
}
