/*
 * Prepares a local applet for launch. It checks that the applet and framework paths are present
 * and makes sure the archive directory exists. It then unzips the applet file, using its optional
 * password, into a per-app temp folder under the cache dir. The unzip callback object finishes the
 * work and calls launchApplet or onFailure.
 */
package com.syvonix.lib.applet.client

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.ZipEntryFileUtil
import java.io.File
import kotlin.jvm.functions.Function0

/**
 * Collapsed lambda class: FinAppManager.dispatchToLocal$3
 */
internal final class LocalAppletUnpacker(val manager: FinAppManager, private val appletPath: String?, val onFailure: (Int, Int) -> Unit, private val frameworkPath: String, val appInfo: FinAppInfo, private val context: Context, val appId: String, private val appletPassword: String?, val appletUseCache: Boolean?, val launchApplet: () -> Unit) : Function0<Unit> {
  override fun invoke() {
    if (appletPath.isNullOrEmpty()) {
      onFailure(13011, R.string.fin_applet_offline_app_path_empty)
      return
    }
    if (frameworkPath.isEmpty()) {
      onFailure(13012, R.string.fin_applet_offline_framework_path_empty)
      return
    }

    val appletFile = File(appletPath)

    val archivePath = StorageUtil.getArchivePath(manager.application, appInfo)
    val archiveFile = File(archivePath)
    // Exceptions from mkdirs are printed and ignored, and unzipping still goes ahead.
    if (!archiveFile.exists()) {
      try {
        archiveFile.mkdirs()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    // For example, app id abc gives <cacheDir>/temp/abc. This folder is removed on failure or
    // after the single-package copy.
    val appDir = "${context.cacheDir}/temp/$appId"
    ZipEntryFileUtil.unzip(appletFile.path,
        appDir, appletPassword, callback = LocalAppletUnzipCallback(this, archivePath, appDir, appletFile))
  }
}
