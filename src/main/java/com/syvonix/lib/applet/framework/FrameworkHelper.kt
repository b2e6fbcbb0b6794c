/*
 * Framework (base library) install steps FrameworkManager takes, over FrameworkInstaller: a version
 * lives in framework/<version> of its store, marked complete by the marker file; the store's
 * current framework info is framework/framework.json; archives are "framework-<version>[-n].zip".
 */
package com.syvonix.lib.applet.framework

import android.content.Context
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File

object FrameworkHelper {

    /** Clears a half-installed directory of this version before it is downloaded again. */
    @JvmStatic
    fun prepareDownload(context: Context, storeName: String?, version: String?) {
        if (StorageUtil.isFrameworkExists(context, storeName, version)) return
        StorageUtil.getFrameworkDir(context, storeName, version).deleteRecursively()
        StorageUtil.getFrameworkArchiveDir(context, storeName).mkdirs()
    }

    /** Whether an archive file is of this version. */
    @JvmStatic
    fun isSameVersion(fileName: String, version: String?): Boolean =
        !version.isNullOrEmpty() && FrameworkInstaller.isFrameworkArchive(fileName, version)

    /** Records info as the store's current framework. */
    @JvmStatic
    fun saveFrameworkInfo(context: Context, storeName: String?, info: FrameworkInfo?) {
        if (info == null) return
        StorageUtil.getFrameworkInfoFile(context, storeName).parentFile?.mkdirs()
        FrameworkInstaller.saveFrameworkInfo(context, storeName.orEmpty(), info)
    }

    /** A stream-loaded framework version was downloaded: marks its directory installed. */
    @JvmStatic
    fun onStreamFrameworkReady(context: Context, storeName: String?, version: String?, info: FrameworkInfo?) {
        val dir = StorageUtil.getFrameworkDir(context, storeName, version)
        dir.mkdirs()
        FrameworkInstaller.createFrameworkMarker(context, storeName.orEmpty(), version.orEmpty(), dir.absolutePath)
        if (info != null) saveFrameworkInfo(context, storeName, info)
    }

    /** Unpacks a framework archive into its version directory and records it; false on failure. */
    @JvmStatic
    fun unzipFramework(context: Context, config: FinStoreConfig, archiveFile: File, info: FrameworkInfo): Boolean =
        FrameworkInstaller.installFramework(context, config, archiveFile, info)
}
