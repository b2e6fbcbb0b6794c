/*
 * Where the applet runtime keeps its files, under the app's files directory:
 *   finapplet/<store>/framework/<version>/            unpacked framework (service.html...)
 *   finapplet/<store>/framework/framework.json         the installed framework's info
 *   finapplet/<store>/archive/framework/<version>_<sequence>.zip
 *   finapplet/<store>/archive/applet/<appId>/          downloaded applet packages
 *   finapplet/<store>/applet/<appId>/                  the applet's own data (store, usr)
 *   finapplet/<store>/framework/<version>/applet/<appId>/  per-framework applet data
 *   finapplet/<store>/source/<version>/<appId>/        the unpacked applet source
 *   finapplet/<store>/stream/<version>/<appId>/        stream-loaded packages
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.model.FinAppStreamLoadUnzippedInfo
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.rest.model.Package
import java.io.File

/**
 * Most getters only build File objects and create nothing. Only initAppletStorage,
 * saveUnzippedInfo and saveStreamLoadUnzippedInfo make directories, so callers must create the
 * parents of other paths before writing.
 */
object StorageUtil {
    /**
     * ".zip" ends framework archives and applet packages, and with ".downloading" added it names
     * their partial downloads.
     */
    const val SUFFIX = ".zip"
    const val PACKAGE_SUFFIX = ".pkg"
    /**
     * ".ftpkg" names stream-loaded framework and package files; PACKAGE_SUFFIX names the
     * stream-loaded applet's destination file.
     */
    const val STREAMPACKAGE_FILE_SUFFIX = ".ftpkg"
    private const val DATA_DIR = "finapplet"
    /**
     * Written into an applet's source directory by saveUnzippedInfo and read by getUnzippedInfo.
     */
    private const val UNZIPPED_INFO = "unzipped.json"

    /**
     * context is not used; the name is always the same constant.
     */
    @JvmStatic
    @JvmOverloads
    fun getDataDirName(context: Context? = null): String = DATA_DIR

    /**
     * Under filesDir, the app's private internal storage, which Android removes when the app is
     * uninstalled.
     */
    @JvmStatic
    fun getRootDir(context: Context): File = File(context.filesDir, DATA_DIR)

    /**
     * A null storeName becomes an empty child, so that store's paths sit directly under finapplet.
     */
    @JvmStatic
    fun getStoreDir(context: Context, storeName: String?): File = File(getRootDir(context), storeName.orEmpty())

    /**
     * mkdirs runs only when the path is missing; its result is not checked.
     */
    private fun dir(file: File): File = file.apply { if (!exists()) mkdirs() }

    /** Creates the applet's data directory, so its files can be written at once. */
    @JvmStatic
    fun initAppletStorage(context: Context, storeName: String?, appId: String) {
        dir(getAppletRootDir(context, storeName, appId))
    }

    // ---- framework ----

    @JvmStatic
    fun getFrameworkDir(context: Context, storeName: String?, version: String?): File =
        File(getStoreDir(context, storeName), "framework/${version.orEmpty()}")

    /**
     * This returns the same service.html file as getServiceHtmlFile.
     */
    @JvmStatic
    fun getFrameworkFile(context: Context, storeName: String?, version: String?): File =
        File(getFrameworkDir(context, storeName, version), "service.html")

    @JvmStatic
    fun getServiceHtmlFile(context: Context, storeName: String?, version: String?): File =
        File(getFrameworkDir(context, storeName, version), "service.html")

    /**
     * Per-framework applet data lives under framework/<version>/applet/<appId>, so it changes with
     * the framework version, unlike getAppletRootDir.
     */
    @JvmStatic
    fun getFrameworkRootDir(context: Context, storeName: String?, version: String?, appId: String): File =
        File(getFrameworkDir(context, storeName, version), "applet/$appId")

    /**
     * There is one framework.json per store, next to the version directories, not one per version.
     */
    @JvmStatic
    fun getFrameworkInfoFile(context: Context, storeName: String?): File =
        File(getStoreDir(context, storeName), "framework/framework.json")

    @JvmStatic
    fun getFrameworkInfoPath(context: Context, storeName: String?): String =
        getFrameworkInfoFile(context, storeName).absolutePath

    /** The file whose presence marks a framework directory as completely installed. */
    @JvmStatic
    @JvmOverloads
    fun getFrameworkMarkerFileName(version: String? = null): String = ".installed"

    /**
     * Only the marker's presence is checked, and every version uses ".installed". With a null
     * version the check becomes framework/.installed.
     */
    @JvmStatic
    fun isFrameworkExists(context: Context, storeName: String?, version: String?): Boolean =
        File(getFrameworkDir(context, storeName, version), getFrameworkMarkerFileName()).exists()

    /**
     * A null or empty version returns false here, before the marker is looked at.
     */
    @JvmStatic
    fun isFrameworkInstalled(context: Context, storeName: String?, version: String?): Boolean =
        !version.isNullOrEmpty() && isFrameworkExists(context, storeName, version)

    /** Whether version is the version of the installed framework info. */
    @JvmStatic
    fun isNewestFrameworkVersion(context: Context, storeName: String?, version: String?): Boolean {
        // The installed info file is shared by the whole store.
        val file = getFrameworkInfoFile(context, storeName)
        if (!file.exists() || version.isNullOrEmpty()) return false
        return try {
            // The versions must match as exact strings, so "1.2" does not match "1.2.0". A missing
            // file, an empty version, or JSON that cannot be read gives false.
            gSon.fromJson(file.readText(), com.syvonix.lib.applet.rest.model.FrameworkInfo::class.java)?.version == version
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun getFrameworkArchiveDir(context: Context, storeName: String?): File =
        File(getStoreDir(context, storeName), "archive/framework")

    /**
     * For version "3.1.0" and sequence 2 this gives archive/framework/framework-3.1.0-2.zip.
     */
    @JvmStatic
    fun getFrameworkArchiveFile(context: Context, storeName: String?, version: String?, sequence: Int): File =
        File(getFrameworkArchiveDir(context, storeName), "framework-${version.orEmpty()}-$sequence$SUFFIX")

    @JvmStatic
    fun getFrameworkArchivePath(context: Context, storeName: String?, version: String?, sequence: Int): String =
        getFrameworkArchiveFile(context, storeName, version, sequence).absolutePath

    @JvmStatic
    fun getStreamFrameworkPath(context: Context, storeName: String?, version: String?): String =
        File(getStoreDir(context, storeName), "stream/framework/${version.orEmpty()}").absolutePath

    @JvmStatic
    fun getStreamFrameworkFile(context: Context, storeName: String?, version: String?): File =
        File(getStreamFrameworkPath(context, storeName, version), "framework$STREAMPACKAGE_FILE_SUFFIX")

    /**
     * This file differs from getStreamFrameworkFile only by the ".downloading" ending, e.g.
     * framework.ftpkg.downloading.
     */
    @JvmStatic
    fun getStreamFrameworkDownloadingFile(context: Context, storeName: String?, version: String?): File =
        File(getStreamFrameworkPath(context, storeName, version), "framework$STREAMPACKAGE_FILE_SUFFIX.downloading")

    // ---- applet data ----

    @JvmStatic
    fun getAppletRootDir(context: Context, storeName: String?, appId: String): File =
        File(getStoreDir(context, storeName), "applet/$appId")

    /**
     * This returns the same directory as getAppletRootDir.
     */
    @JvmStatic
    fun getAppletDirWithoutFramework(context: Context, storeName: String?, appId: String): File =
        getAppletRootDir(context, storeName, appId)

    @JvmStatic
    fun getAppArchive(context: Context, storeName: String?, appId: String): File =
        File(getStoreDir(context, storeName), "archive/applet/$appId")

    /**
     * This returns the same directory as getAppArchive.
     */
    @JvmStatic
    fun getAppletArchiveDir(context: Context, storeName: String?, appId: String): File =
        getAppArchive(context, storeName, appId)

    /**
     * The store name comes from finStoreConfig, so a null config gives the path of the no-store
     * layout.
     */
    @JvmStatic
    fun getArchivePath(context: Context, finAppInfo: FinAppInfo): String =
        getAppArchive(context, finAppInfo.finStoreConfig?.storeName, finAppInfo.appId).absolutePath

    /** The package of one version of an applet: "<type>_<version>_<md5>.zip" in its archive. */
    @JvmStatic
    fun getAppletArchivePath(
        context: Context, storeName: String?, appId: String, appletType: String?, appVersion: String?, fileMd5: String?
    ): String = File(getAppArchive(context, storeName, appId), "${appletType.orEmpty()}_${appVersion.orEmpty()}_${fileMd5.orEmpty()}$SUFFIX").absolutePath

    /** The unpacked source of the applet for a framework version. */
    @JvmStatic
    fun getMiniAppDir(context: Context, storeName: String?, frameworkVersion: String?, appId: String): File =
        File(getStoreDir(context, storeName), "source/${frameworkVersion.orEmpty()}/$appId")

    /**
     * This is the same path as getMiniAppDir.
     */
    @JvmStatic
    fun getMiniAppDirectory(context: Context, storeName: String?, frameworkVersion: String?, appId: String): File =
        getMiniAppDir(context, storeName, frameworkVersion, appId)

    /**
     * This is the same path as getMiniAppDir.
     */
    @JvmStatic
    fun getSourceDir(context: Context, storeName: String?, frameworkVersion: String?, appId: String): File =
        getMiniAppDir(context, storeName, frameworkVersion, appId)

    /**
     * This is the same path as getMiniAppDir, despite the similar name getAppletRootDir, which is
     * the data directory.
     */
    @JvmStatic
    fun getAppletDir(context: Context, storeName: String?, frameworkVersion: String?, appId: String): File =
        getMiniAppDir(context, storeName, frameworkVersion, appId)

    /**
     * With null info, every part is empty and the path collapses to finapplet/source.
     */
    @JvmStatic
    fun getMiniAppRootDir(context: Context, finAppInfo: FinAppInfo?): File =
        getMiniAppDir(context, finAppInfo?.finStoreConfig?.storeName, finAppInfo?.frameworkVersion, finAppInfo?.appId.orEmpty())

    /** Where an applet's single package is unpacked (AppSyncManager): its source directory. */
    @JvmStatic
    fun getMiniAppSoDir(context: Context, storeName: String?, frameworkVersion: String?, appId: String): File =
        getMiniAppDir(context, storeName, frameworkVersion, appId)

    /**
     * A null packName gives the applet's source directory itself.
     */
    @JvmStatic
    fun getMiniAppSubpackageDir(context: Context, storeName: String?, frameworkVersion: String?, appId: String, packName: String?): File =
        File(getMiniAppDir(context, storeName, frameworkVersion, appId), packName.orEmpty())

    /**
     * frameworkVersion is not used; the file sits in the applet's archive under
     * getPackageFileName.
     */
    @JvmStatic
    fun getMiniAppSubpackageFile(context: Context, storeName: String?, frameworkVersion: String?, appId: String, pack: Package): File =
        File(getAppArchive(context, storeName, appId), getPackageFileName(pack))

    /**
     * frameworkVersion is not used. This name differs from getMiniAppPackageStorageFile's only by
     * ".downloading", e.g. sub1.zip.downloading beside sub1.zip.
     */
    @JvmStatic
    fun getMiniAppPackageDownloadFile(context: Context, storeName: String?, frameworkVersion: String?, appId: String, packName: String?): File =
        File(getAppArchive(context, storeName, appId), "${packName.orEmpty()}$SUFFIX.downloading")

    @JvmStatic
    fun getMiniAppPackageStorageFile(context: Context, storeName: String?, frameworkVersion: String?, appId: String, packName: String?): File =
        File(getAppArchive(context, storeName, appId), "${packName.orEmpty()}$SUFFIX")

    /**
     * The marker file an unpacked package leaves in the applet's source directory:
     * finUnZippedPackInfo_<name> (the main package is named __APP__), "_independent" added for an
     * independent subpackage.
     */
    @JvmStatic
    fun getUnzippedPackInfoFileName(pack: Package): String =
        "finUnZippedPackInfo_${pack.name.orEmpty()}" + if (pack.independent) "_independent" else ""

    /**
     * A non-empty filename from the package wins; otherwise the package name "sub1" gives
     * sub1.zip.
     */
    @JvmStatic
    fun getPackageFileName(pack: Package): String =
        pack.filename?.takeIf { it.isNotEmpty() } ?: "${pack.name.orEmpty()}$SUFFIX"

    /**
     * This is the same file as getMiniAppSubpackageFile for the same store and appId.
     */
    @JvmStatic
    fun getPackageZipFile(context: Context, finAppInfo: FinAppInfo, pack: Package): File =
        File(getArchivePath(context, finAppInfo), getPackageFileName(pack))

    /**
     * The marker is checked in the source directory, e.g. finUnZippedPackInfo_sub1_independent for
     * independent pack "sub1".
     */
    @JvmStatic
    fun isPackageUnzipped(context: Context, finAppInfo: FinAppInfo, pack: Package): Boolean =
        File(getMiniAppRootDir(context, finAppInfo), getUnzippedPackInfoFileName(pack)).exists()

    // ---- stream load ----

    @JvmStatic
    fun getStreamLoadDir(context: Context, storeName: String?, frameworkVersion: String?, appId: String): File =
        File(getStoreDir(context, storeName), "stream/${frameworkVersion.orEmpty()}/$appId")

    /**
     * The downloaded stream file, <appId>.ftpkg, is kept in the same directory as the <appId>.pkg
     * destination below.
     */
    @JvmStatic
    fun getStreamLoadAppletFile(context: Context, storeName: String?, frameworkVersion: String?, appId: String): File =
        File(getStreamLoadDir(context, storeName, frameworkVersion, appId), "$appId$STREAMPACKAGE_FILE_SUFFIX")

    @JvmStatic
    fun getStreamLoadAppletDestFile(context: Context, storeName: String?, frameworkVersion: String?, appId: String): File =
        File(getStreamLoadDir(context, storeName, frameworkVersion, appId), "$appId$PACKAGE_SUFFIX")

    @JvmStatic
    fun getStreamLoadSubpackageFile(context: Context, storeName: String?, frameworkVersion: String?, appId: String, packName: String?): File =
        File(getStreamLoadDir(context, storeName, frameworkVersion, appId), "${packName.orEmpty()}$STREAMPACKAGE_FILE_SUFFIX")

    /**
     * Gray subpackages go in a "gray" subfolder of the same stream directory.
     */
    @JvmStatic
    fun getGrayStreamLoadSubpackageFile(context: Context, storeName: String?, frameworkVersion: String?, appId: String, packName: String?): File =
        File(getStreamLoadDir(context, storeName, frameworkVersion, appId), "gray/${packName.orEmpty()}$STREAMPACKAGE_FILE_SUFFIX")

    /**
     * The name comes from pack.name, not pack.filename, unlike getPackageFileName.
     */
    @JvmStatic
    fun getStreamLoadPackageDownloadFile(context: Context, storeName: String?, frameworkVersion: String?, appId: String, pack: Package): File =
        File(getStreamLoadDir(context, storeName, frameworkVersion, appId), "${pack.name.orEmpty()}$STREAMPACKAGE_FILE_SUFFIX.downloading")

    // ---- unzipped info ----

    @JvmStatic
    fun saveUnzippedInfo(context: Context, storeName: String?, frameworkVersion: String?, appId: String, info: FinAppUnzippedInfo) {
        val file = File(getMiniAppDir(context, storeName, frameworkVersion, appId), UNZIPPED_INFO)
        // The source directory may not exist yet, so parents are made before writing.
        file.parentFile?.mkdirs()
        // The whole file is overwritten each time. An IOException from writeText is thrown to the
        // caller.
        file.writeText(gSon.toJson(info))
    }

    @JvmStatic
    fun getUnzippedInfo(context: Context, storeName: String?, frameworkVersion: String?, appId: String): FinAppUnzippedInfo? {
        val file = File(getMiniAppDir(context, storeName, frameworkVersion, appId), UNZIPPED_INFO)
        // A missing file gives null, and so does JSON that cannot be parsed (the catch below).
        if (!file.exists()) return null
        return try {
            gSon.fromJson(file.readText(), FinAppUnzippedInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getUnzippedAppInfo(context: Context, storeName: String?, frameworkVersion: String?, appId: String): FinAppUnzippedInfo? =
        getUnzippedInfo(context, storeName, frameworkVersion, appId)

    @JvmStatic
    fun saveStreamLoadUnzippedInfo(context: Context, storeName: String?, appId: String, packName: String, info: FinAppStreamLoadUnzippedInfo) {
        // Stream info is keyed by appId and packName only, not by framework version.
        val file = File(getStoreDir(context, storeName), "stream/info/$appId/$packName.json")
        file.parentFile?.mkdirs()
        file.writeText(gSon.toJson(info))
    }

    /**
     * frameworkVersion is not used, and the argument order (packName, appId) differs from
     * saveStreamLoadUnzippedInfo's (appId, packName).
     */
    @JvmStatic
    fun getStreamLoadUnzippedInfo(context: Context, storeName: String?, frameworkVersion: String?, packName: String, appId: String): FinAppStreamLoadUnzippedInfo? {
        val file = File(getStoreDir(context, storeName), "stream/info/$appId/$packName.json")
        // A missing file or unparsable JSON gives null.
        if (!file.exists()) return null
        return try {
            gSon.fromJson(file.readText(), FinAppStreamLoadUnzippedInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // ---- other ----

    @JvmStatic
    fun getImageLoaderPath(context: Context): String = File(context.cacheDir, "$DATA_DIR/image").absolutePath

    /**
     * The tbs directory sits in filesDir beside the store directories, not inside any store.
     */
    @JvmStatic
    fun getTbsDir(context: Context): File = File(context.filesDir, "$DATA_DIR/tbs")

    /**
     * download.json is kept inside the tbs directory.
     */
    @JvmStatic
    fun getTbsDownloadInfoCacheFile(context: Context): File = File(getTbsDir(context), "download.json")
}
