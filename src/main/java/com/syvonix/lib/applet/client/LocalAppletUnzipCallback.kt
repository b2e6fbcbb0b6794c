/*
 * Handles the result of unzipping a local applet into a temp directory. On failure it deletes that
 * directory and reports code 13016 through the parent's failure callback. On success it places the
 * package files under the archive path and asks the parent to launch.
 */
package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.ext.isFalse
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipCallback
import java.io.File

/**
 * Collapsed lambda class: FinAppManager.dispatchToLocal$3$1
 */
public class LocalAppletUnzipCallback internal constructor(private val parent: LocalAppletUnpacker, private val archivePath: String, private val appDir: String, private val appletFile: File) : UnzipCallback {
  override fun onFailure(error: String?) {
    FileUtils.deleteFile(appDir)
    parent.onFailure.invoke(13016, R.string.fin_applet_offline_app_unzip_failed)
  }

  override fun onSuccess() {
    // Unless the cache flag is exactly true (false and null both count here), the existing source
    // dir for this store, framework version and app is removed first.
    if (parent.appletUseCache != true) {
      val storeDir = StorageUtil.getSourceDir(parent.manager.application,
          parent.appInfo.finStoreConfig.storeName, parent.appInfo.frameworkVersion, parent.appId)
      FileUtils.deleteFile(storeDir.absolutePath)
    }
    if (parent.appInfo.packages.isNullOrEmpty()) {
      // 未配置分包的情况
      val downloadPath = archivePath + "/" + parent.appId + ".zip"
      val newZipFile = File(appDir, "app.zip")
      FileUtils.copyFile(appletFile.absolutePath, newZipFile.absolutePath)
      // The package is copied to the archive when it is absent or when caching is off, so
      // otherwise the cached copy is reused.
      if (!File(downloadPath).exists() || parent.appletUseCache.isFalse()) {
        FLog.d("FinAppManager", "copy ${newZipFile.absolutePath}")
        FileUtils.copyFile(newZipFile.absolutePath, downloadPath)
      }
      FileUtils.deleteFile(appDir)
      parent.appInfo.appPath = downloadPath
      parent.launchApplet()
    } else {
      // 已配置分包，解压之后是分包的文件，要保持分包的目录结构
      parent.appInfo.packages?.forEach { subPkg ->
        val downloadPath = archivePath + "/" + subPkg.filename
        // This mirrors the check above: a subpackage already in the archive is skipped unless
        // caching is off.
        if (File(downloadPath).exists() && !parent.appletUseCache.isFalse()) {
          return@forEach
        }
        FLog.d("FinAppManager", "copy $appDir/${subPkg.filename}")
        FileUtils.copyFile("$appDir/${subPkg.filename}", downloadPath)
      }
      parent.launchApplet()
    }
  }
}
