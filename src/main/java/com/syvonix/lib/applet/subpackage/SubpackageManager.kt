/*
 * Resolves, fetches and unpacks the packages of a mini-app so that a requested page can be loaded.
 * A start path comes from the launch parameters or the root path, and findPackageByPage maps it to
 * a package through a page index built once. loadPackages then decides whether the main package
 * alone, an independent package, or the main package followed by a subpackage is needed.
 * getPackage chooses between bundled assets, host-supplied offline files, an already unpacked
 * directory, stream-load storage or a network download, and every zip ends in unzipFile. Progress
 * codes 101–104 travel back through the callbacks and become analytics events, while the JS-loaded
 * sets track which package scripts the runtime has evaluated.
 */
package com.syvonix.lib.applet.subpackage

import android.app.Activity
import android.text.TextUtils
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.ext.doAsync
import com.syvonix.lib.applet.modules.ext.isFalse
import com.syvonix.lib.applet.modules.ext.isFinishingOrDestroyed
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.stripResourceSuffix
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logOfflinePackage
import com.syvonix.lib.applet.modules.offline_package.AbsOfflinePackageFactory
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipCallback
import com.syvonix.lib.applet.utils.ZipEntryFileUtil
import org.json.JSONObject
import java.io.File

/**
 * Holds per-activity package state (the JS-loaded sets and the page index), so a new instance
 * starts with nothing marked loaded and must rebuild the index.
 */
class SubpackageManager(private val activity: Activity,
                      private val host: Host) {

    /**
     * Name helpers and directory scans live in the companion so they can be used without an
     * instance.
     */
    companion object SubpackageFileNames {

        private const val TAG = "PackageManager"

        fun getSubPackageConfigName() = "__subPackageConfig.json"

        /**
         * For a package named "sub1" this gives "sub1_appservice.app.js";
         * unzipPackageWithoutDuplicate renames each package's appservice.app.js to this, so
         * packages sharing one unpack directory do not overwrite each other's file.
         */
        fun getAppServiceAppJSFileName(pack: Package) = "${pack.name}_appservice.app.js"

        fun getSubPackageConfigJsonFileName(pack: Package) = "${pack.name}_subPackageConfig.json"

        /** The package's info file (its scripts: "links", and "lazyCodes" for lazy loading). */
        fun getPackageInfoFileName(pack: Package) = getSubPackageConfigJsonFileName(pack)

        fun getAppServiceFileName(pack: Package) = getAppServiceAppJSFileName(pack)

        /** Key the encoded package files of cached (stream-loaded) applets are decoded with. */
        const val BRIDGE_PACKAGE_KEY = "fin_applet_package"

        /**
         * Returns false as soon as an entry starting with finUnZippedPackInfo also contains
         * __APP__ or independent. For example, an entry "finUnZippedPackInfo__APP__" gives false.
         * A directory that cannot be listed (list() returns null) or has no such entry gives true.
         */
        fun isNotUnzippedSubpackage(sourceDir: File): Boolean {
            sourceDir.list()?.forEach {
                if (it.startsWith("finUnZippedPackInfo")) {
                    if (it.contains("__APP__") || it.contains("independent")) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * True when no entry name starts with finUnZippedPackInfo; a null listing counts as having
         * none.
         */
        fun hasNoUnzipInfo(sourceDir: File): Boolean {
            sourceDir.list()?.forEach {
                if (it.startsWith("finUnZippedPackInfo")) {
                    return false
                }
            }
            return true
        }

    }

    /**
     * These getters read the host on every access, so they always reflect the host's current
     * appConfig and app info rather than a copy taken at construction.
     */
    private val appConfig: AppConfig get() = host.appConfig
    private val finAppInfo: FinAppInfo get() = host.finAppInfo
    private val packageList: List<Package?>? get() = finAppInfo.packages
    /**
     * Package names reported by the runtime; isPackageJSLoaded only ever answers from this set.
     */
    private val loadedPackageJSs by lazy { HashSet<String>() }
    private val loadCompletedPackageJSs by lazy { HashSet<String>() }
    /**
     * Maps package name to its normalised page names. loadPageNames fills it, and pageNamesLoaded
     * guarantees it is filled at most once per instance.
     */
    private val pageNamesByPackage = HashMap<String /* packageName */, HashSet<String /* page name */>>()
    private var pageNamesLoaded = false
    private val packageStore get() = host.getAppletHost().getAppletStore()
    /**
     * Stays null when no offline factory class is configured; getOfflinePackage then reports
     * 13018.
     */
    private val localPackageFactory by lazy {
        host.finAppConfig.offlinePackageFactoryClass?.let { AbsOfflinePackageFactory.create(it) }
    }

    fun hasPackages(): Boolean {
        return !packageList.isNullOrEmpty()
    }

    /**
     * Null or blank names never count as loaded.
     */
    fun isPackageJSLoaded(name: String?) =
            name != null && !name.isBlank() && loadedPackageJSs.contains(name)

    fun markPackageJSLoaded(name: String?) {
        if (name == null || name.isBlank()) {
            return
        }
        loadedPackageJSs.add(name)
        FLog.d(TAG, "onPackageJSLoad $loadedPackageJSs")
    }

    /**
     * Compares the argument and its adjusted form against both name and root, and the first match
     * in list order wins. For example, "sub/" also yields "sub_": a package whose root is "sub/"
     * matches directly, and one named "sub_" matches through the adjusted form.
     */
    fun findPackage(nameOrRoot: String?): Package? {
        if (nameOrRoot.isNullOrBlank()) {
            return null
        }
        // 同时按 name 和 root 匹配，以 / 结尾的 root 也按 ${root}_ 的形式匹配
        val nameOrRootFind = if (nameOrRoot.endsWith("/")) {
            nameOrRoot.removeSuffix("/") + "_"
        } else {
            nameOrRoot
        }
        FLog.d(TAG, "checkPreDownloadSubpackages nameOrRoot : $nameOrRoot ; nameOrRootFind : $nameOrRootFind")
        return packageList?.firstOrNull {
            it?.name == nameOrRoot || it?.root == nameOrRoot || it?.name == nameOrRootFind || it?.root == nameOrRootFind
        }
    }

    /**
     * The page name is normalised by stripResourceSuffix before the lookup. The index is a
     * HashMap, so if two packages list the same page, the one returned depends on iteration order.
     */
    fun findPackageByPage(pageName: String?): Package? {
        val handledPageName = pageName.stripResourceSuffix()
        if (handledPageName.isNullOrBlank()) {
            return null
        }
        if (!pageNamesLoaded) {
            loadPageNames()
        }
        pageNamesByPackage.forEach { (name, pages) ->
            if (pages.contains(handledPageName)) {
                // The index only has entries if packageList was non-null when it was built, and it
                // is matched here by name.
                packageList!!.forEach {
                    if (it?.name == name) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Each page is passed through replacePluginUrl, then one of .html, .webview.js or
     * .appservice.js is stripped. For example, "pages/index/index.html" becomes
     * "pages/index/index", matching the stripped names findPackageByPage looks up. Packages with
     * no pages or no name add nothing.
     */
    private fun loadPageNames() {
        packageList?.let {
            if (it.isNotEmpty()) {
                it.forEach { pack ->
                    pack?.pages?.let { pages ->
                        val pageNames = hashSetOf<String>()
                        for (page in pages) {
                            val handledPage = appConfig.replacePluginUrl(page)
                            if (handledPage.endsWith(".html")) {
                                pageNames.add(handledPage.removeSuffix(".html"))
                            } else if (handledPage.endsWith(".webview.js")) {
                                pageNames.add(handledPage.removeSuffix(".webview.js"))
                            } else if (handledPage.endsWith(".appservice.js")) {
                                pageNames.add(handledPage.removeSuffix(".appservice.js"))
                            } else {
                                pageNames.add(handledPage)
                            }
                        }
                        pack.name?.let { packageName ->
                            pageNamesByPackage[packageName] = pageNames
                        }
                    }
                }
            }
        }
        // Set even when there was nothing to index, so a later call never rebuilds the index.
        pageNamesLoaded = true
    }

    /**
     * Local applets return immediately and the callback is never invoked. Otherwise the path is
     * chosen in order: pageURL from the launch parameters, else appConfig.rootPath, else the main
     * package's first page when the result is blank.
     */
    fun initPackages(callback: FinCallback<List<Package>>?) {
        if (finAppInfo.isLocalApplet) {
            return
        }
        var path: String = appConfig.rootPath
        val startParams = host.launchAppInfo.startParams
        FLog.d(TAG, "initPackages startParams : $startParams")
        if (startParams != null) {
            val pageURL = startParams.pageURL
            if (!pageURL.isNullOrBlank()) {
                path = pageURL
            }
        }
        // Strips the leading slash, for example "/pages/a" becomes "pages/a", to match index keys,
        // which carry none.
        path = path.removePrefix("/")
        if (path.isBlank()) {
            val appPack = getAppPackage()
            if (appPack != null) {
                val pages = appPack.pages
                if (!pages.isNullOrEmpty()) {
                    path = pages[0] ?: ""
                }
            }
        }
        FLog.d(TAG, "initPackages path : $path")
        // pack only serves to check that some package exists. The main package is the fallback
        // when the path is not indexed, and loadPackages re-resolves the path on its own.
        var pack = getAppPackage()
        if (!path.isBlank()) {
            val pagePack = findPackageByPage(path)
            if (pagePack != null) {
                pack = pagePack
            }
        }
        FLog.d(TAG, "initPackages pack : $pack")
        if (pack == null) {
            callback?.onError(13001,
                    activity.getString(R.string.fin_applet_page_not_found_notice).withDefault())
            return
        }
        // Loading runs off the calling thread. Each callback below is dropped once the activity is
        // finishing or destroyed, so results never reach a dead screen.
        doAsync {
            loadPackages(path, object : FinCallback<List<Package>> {

                override fun onSuccess(result: List<Package>) {
                    FLog.d(TAG, "initPackages getPackages onSuccess")
                    if (activity.isFinishingOrDestroyed()) {
                        return
                    }
                    callback?.onSuccess(result)
                }

                override fun onError(code: Int, message: String?) {
                    if (activity.isFinishingOrDestroyed()) {
                        return
                    }
                    callback?.onError(code, message)
                }

                override fun onProgress(status: Int, message: String?) {
                    if (activity.isFinishingOrDestroyed()) {
                        return
                    }
                    callback?.onProgress(status, message)
                    // Progress is passed to the caller first and then turned into an analytics
                    // event.
                    recordSubpackageEvent(status, message)
                }
            })
        }
    }

    // 上报分包下载、解压事件
    private fun recordSubpackageEvent(status: Int, message: String?) {
        // Every event is recorded with isSuccess = true, and packageSize is null for the two start
        // events.
        fun record(eventName: String, packageName: String, packageSize: Long? = null) {
            host.getAppletHost().onFinAppletEvent(eventName, packageName,
                    extra = packageSize?.let { mapOf("packageSize" to it) })
        }

        // The message formats match what getPackage and unzipFile emit. 101 and 103 carry only the
        // package name. 102 and 104 carry "name&bytes", for example "sub1&20480", which gives name
        // "sub1" and size 20480. Other statuses, such as 1, record nothing.
        when (status) {
            101 -> record("download_sub_package_start", message ?: "")
            102 -> record("download_sub_package_done", message?.substringBefore("&") ?: "",
                    message?.substringAfter("&")?.toLong())
            103 -> record("unzip_sub_package_start", message ?: "")
            104 -> record("unzip_sub_package_done", message?.substringBefore("&") ?: "",
                    message?.substringAfter("&")?.toLong())
        }
    }

    @Synchronized
    fun loadPackages(path: String?, callback: FinCallback<List<Package>>) {
        FLog.d(TAG, "getPackages path:$path isGame=${finAppInfo.isGame}")
        // Games ignore path and always load the entry package through their own route.
        if (finAppInfo.isGame) {
            getGameEntryPackage(callback)
            return
        }
        if (path.isNullOrBlank()) {
            callback.onError(13001,
                    activity.getString(R.string.fin_applet_page_not_found_notice).withDefault())
            return
        }
        //小程序根目录
        val miniAppDir = getMiniAppDir()
        // With a package list, the page decides which package is needed. Without one, success
        // (with an empty list) depends only on the path existing as a file under the mini-app
        // directory, for example miniAppDir/pages/index/index.
        if (hasPackages()) {
            val pack = findPackageByPage(path)
            if (pack == null) {
                //找不到 path 对应的分包
                callback.onError(13001,
                        activity.getString(R.string.fin_applet_page_not_found_notice).withDefault())
                return
            }

            val isAppPackage = isAppPackage(pack)
            val independent = pack.independent == true
            FLog.d(TAG, "getPackages isAppPackage=$isAppPackage independent=$independent")
            // The main package and independent subpackages load alone, and the result list holds
            // just that package.
            if (isAppPackage || independent) {
                getPackage(pack, object : FinCallback<Package> {

                    override fun onSuccess(result: Package?) {
                        callback.onSuccess(listOf(pack))
                    }

                    override fun onError(code: Int, message: String?) {
                        callback.onError(code, message)
                    }

                    override fun onProgress(status: Int, message: String?) {
                        callback.onProgress(status, message)
                    }
                })
            } else {
                val appPack = getAppPackage()
                if (appPack == null) {
                    callback.onError(13001,
                            activity.getString(R.string.fin_applet_page_not_found_notice).withDefault())
                    return
                }

                // The subpackage is fetched only after the main package succeeds, so a
                // main-package failure aborts the whole chain. On success the list is [main,
                // subpackage] in that order.
                getPackage(appPack, object : FinCallback<Package> {

                    override fun onSuccess(p: Package?) {
                        getPackage(pack, object : FinCallback<Package> {

                            override fun onSuccess(p: Package?) {
                                val packs = arrayListOf<Package>()
                                packs.add(appPack)
                                packs.add(pack)
                                callback.onSuccess(packs) // 包含主包和分包
                            }

                            override fun onError(code: Int, message: String?) {
                                callback.onError(code, message)
                            }

                            override fun onProgress(status: Int, message: String?) {
                                callback.onProgress(status, message)
                            }
                        })
                    }

                    override fun onError(code: Int, message: String?) {
                        callback.onError(code, message)
                    }

                    override fun onProgress(status: Int, message: String?) {
                        callback.onProgress(status, message)
                    }

                })
            }
        } else {
            if (File(miniAppDir, path).exists()) {
                callback.onSuccess(emptyList())
            } else {
                callback.onError(13001, activity.getString(R.string.fin_applet_page_not_found_notice).withDefault())
            }
        }
    }

    /**
     * An empty framework version is replaced by "0.0.0" so the directory path is always complete.
     */
    fun getStreamLoadDir(): File {
        val frameworkVersion = finAppInfo.frameworkVersion
        return StorageUtil.getStreamLoadDir(
                activity,
                finAppInfo.finStoreConfig.storeName,
                if (TextUtils.isEmpty(frameworkVersion)) "0.0.0" else frameworkVersion,
                finAppInfo.appId
        )
    }

    /**
     * Both branches select the first non-null package named __APP__, and error -3 is reported if
     * there is none. If the package directory exists and the package has an ftpkg URL, the
     * stream-load route is taken and nothing is unzipped. Otherwise the zip route is taken: a
     * local zip is reused when its MD5 matches, or the package is downloaded, and then unzipped.
     */
    private fun getGameEntryPackage(callback: FinCallback<List<Package>>) {
        if (!finAppInfo.isGame) return
        if (packageList.isNullOrEmpty()) {
            callback.onError(13001,
                    activity.getString(R.string.fin_applet_page_not_found_notice).withDefault())
            return
        }
        val startParams = host.launchAppInfo.startParams
        var mainPkg: Package? = null
        FLog.d(TAG, "getGameEntryPackage startParams=$startParams")
        if (startParams != null) {
            val path = startParams.pageURL
            FLog.d(TAG, "getGameEntryPackage path=$path packages.size=${packageList!!.size}")
            for (pkg in packageList!!) {
                if (pkg == null) continue
                FLog.d(TAG, "getGameEntryPackage pkg=$pkg")
                if (pkg.name == "__APP__") {
                    mainPkg = pkg
                    break
                }
            }
        } else {
            mainPkg = packageList!!.firstOrNull { it?.name == "__APP__" }
        }

        FLog.d(TAG, "getGameEntryPackage mainPkg=$mainPkg")
        if (mainPkg == null) {
            callback.onError(
                -3, activity.getString(R.string.fin_game_no_entry_package))
            return
        }

        val packageDir = getPackageDir(mainPkg.name)
        if (packageDir.exists() && mainPkg.ftpkgUrl.isNotEmpty()) {
            val streamLoadInfo = StorageUtil.getStreamLoadUnzippedInfo(
                activity,
                finAppInfo.finStoreConfig.storeName,
                finAppInfo.frameworkVersion,
                mainPkg.name ?: "",
                finAppInfo.appId
            )
            val subPackageStorageDir = getPackageStorageDir(mainPkg.name)
            // A stored copy is only considered when stream-load info exists and the storage entry
            // is non-empty.
            if (streamLoadInfo != null && subPackageStorageDir.exists() && subPackageStorageDir.length() > 0) {
                if (mainPkg.ftpkgSha256 == streamLoadInfo.appFtpkgSha256) {
                    // Matching SHA-256 means the stored copy is reused by moving it onto the
                    // package directory; a mismatch discards it.
                    subPackageStorageDir.renameTo(packageDir)
                } else {
                    subPackageStorageDir.delete()
                }
            }
            // The check cache is cleared before marking, so later isDownloaded queries see this
            // applet as stream-loaded.
            AppletCacheChecker.clearCheckCache()
            AppletCacheChecker.markDownloaded(finAppInfo.appId, true)
            callback.onSuccess(listOf(mainPkg))
            return
        }

        //小程序包的 zip 文件
        val zipFile = File(StorageUtil.getMiniAppRootDir(activity, finAppInfo), mainPkg.filename!!)
        //存放小程序包的总目录
        val sourceDir = File(appConfig.getMiniAppSourcePath(activity))
        // The whole source directory is deleted before either zip branch runs, so every zip-based
        // game start unpacks from scratch.
        sourceDir.deleteRecursively()

        // A cached zip is reused only if its MD5 equals the package's fileMd5 and the package is
        // not a stream-load one.
        if (zipFile.exists() && mainPkg.fileMd5 == FileUtils3.getFileMd5(zipFile) &&
                mainPkg.ftpkgUrl.isNullOrEmpty()) {
            unzipFile(mainPkg, zipFile, sourceDir, null, null, object : FinCallback<Any?> {
                override fun onError(code: Int, message: String?) {
                    FLog.d(TAG, "getGameEntryPackage unzip onError($code, $message)")
                    callback.onError(code, message)
                }

                override fun onSuccess(result: Any?) {
                    FLog.d(TAG, "getGameEntryPackage unzip onSuccess result=$result")
                    callback.onSuccess(listOf(mainPkg))
                }

                override fun onProgress(status: Int, message: String?) {
                    callback.onProgress(status, message)
                }
            })
        } else {
            //删除旧的小程序包
            if (zipFile.exists()) {
                zipFile.delete()
            }
            //下载小程序包
            packageStore.downloadAppletByInfo(finAppInfo, mainPkg, object : FinSimpleCallback<File>() {
                override fun onError(code: Int, message: String?) {
                    FLog.d(TAG, "getGameEntryPackage download onError($code, $message)")
                    callback.onError(code, message)
                }

                override fun onSuccess(result: File) {
                    FLog.d(TAG, "getGameEntryPackage download onSuccess result=$result")
                    // After a download, a stream-loaded applet is not unzipped. Success is
                    // reported only if the package directory exists.
                    if (AppletCacheChecker.isDownloaded(finAppInfo.appId)) {
                        if (getPackageDir(mainPkg.name).exists()) {
                            callback.onSuccess(listOf(mainPkg))
                        } else {
                            callback.onError(9000, activity.getString(R.string.fin_applet_error_code_subpackage_file_not_exist))
                        }
                    } else {
                        //解压小程序包
                        unzipFile(mainPkg, result, sourceDir, null, null, object : FinCallback<Any?> {
                            override fun onSuccess(result: Any?) {
                                FLog.d(TAG, "getGameEntryPackage download unzip onSuccess result=$result")
                                callback.onSuccess(listOf(mainPkg))
                            }

                            override fun onError(code: Int, message: String?) {
                                FLog.d(TAG, "getGameEntryPackage download unzip onError($code, $message)")
                                callback.onError(code, message)
                            }

                            override fun onProgress(status: Int, message: String?) {
                                callback.onProgress(status, message)
                            }
                        })
                    }
                }

                override fun onProgress(status: Int, message: String?) {
                    callback.onProgress(status, message)
                }
            })
        }
    }

    /**
     * Finds packages whose root equals moduleName and starts a route for each. It returns
     * synchronously describing the route taken: (1,0) for an existing stream-load directory, (1,
     * zip size) for a local zip being unzipped, (2,0) for a download, or (0,0) if nothing matched.
     * The callback may fire after this returns. If several packages share the root, the last one's
     * info is returned.
     */
    fun getGameSubpackage(moduleName: String, callback: FinCallback<File>): GameSubpackageTaskInfo {
        var retTaskInfo = GameSubpackageTaskInfo(0, 0)

        // The whole zip is unpacked into sourceDir, and callers receive sourceDir/root as the
        // entry. This needs a non-null root.
        fun doUnzip(pack: Package, zipFile: File, sourceDir: File) {
            val entryFile = File(sourceDir, pack.root!!)
            FLog.d(TAG, "getGameSubpackage doUnzip entryFile=${entryFile.absolutePath}")
            unzipFile(pack, zipFile, sourceDir, null, null, object : FinCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    callback.onSuccess(entryFile)
                }

                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message)
                }

                override fun onProgress(status: Int, message: String?) {
                    callback.onProgress(status, message)
                }
            })
        }

        packageList?.forEach { pack ->
            if (pack != null && pack.root == moduleName) {
                //小程序包的 zip 文件
                val zipFile = File(StorageUtil.getMiniAppRootDir(activity, finAppInfo),
                        pack.filename!!)
                //存放小程序包的总目录
                val sourceDir = File(appConfig.getMiniAppSourcePath(activity))
                val packageDir = getPackageDir(pack.name)
                if (pack.ftpkgUrl.isNotEmpty() && packageDir.exists()) {
                    callback.onSuccess(packageDir)
                    retTaskInfo = GameSubpackageTaskInfo(1, 0)
                } else if (zipFile.exists() && pack.ftpkgUrl.isNullOrEmpty()) {
                    doUnzip(pack, zipFile, sourceDir)
                    // The Long length is narrowed with toInt, so a zip larger than Int.MAX_VALUE
                    // bytes wraps to a wrong value.
                    retTaskInfo = GameSubpackageTaskInfo(1, zipFile.length().toInt())
                } else {
                    packageStore.downloadAppletByInfo(finAppInfo, pack, object : FinCallback<File> {
                        override fun onSuccess(file: File?) {
                            if (AppletCacheChecker.isDownloaded(finAppInfo.appId)) {
                                val packageDir = getPackageDir(pack.name)
                                if (packageDir.exists()) {
                                    callback.onSuccess(packageDir)
                                } else {
                                    callback.onError(9000, activity.getString(R.string.fin_applet_error_code_subpackage_file_not_exist))
                                }
                            } else {
                                doUnzip(pack, file!!, sourceDir)
                            }
                        }

                        override fun onError(code: Int, message: String?) {
                            callback.onError(code, message)
                        }

                        override fun onProgress(status: Int, message: String?) {
                            callback.onProgress(status, message)
                        }
                    })
                    retTaskInfo = GameSubpackageTaskInfo(2, 0)
                }
            }
        }

        return retTaskInfo
    }

    /**
     * Bundled-asset applets and host-offline applets have their own routes. For remote applets, a
     * non-stream package whose zip exists and whose unpack is ready succeeds at once. Otherwise
     * the code decides between downloading, reusing stream-load storage, or unzipping the local
     * zip.
     */
    @Synchronized
    fun getPackage(pack: Package, callback: FinCallback<Package>) {
        if (finAppInfo.isLocalAssetsApplet) {
            getLocalAssetsPackage(pack, callback)
        } else if (finAppInfo.isLocalApplet) {
            getOfflinePackage(pack, callback)
        } else {
            // 小程序包的 zip 文件
            val zipFile = getPackageFile(pack)
            val isPackExist = zipFile.exists()

            if (isPackExist && pack.ftpkgUrl.isNullOrEmpty() && isPackageReady(pack)) {
                callback.onSuccess(pack)
                return
            }

            // Any package with an ftpkg URL marks the applet as stream-loaded before the checks
            // below, so downloadedStreamLoad is true for it.
            if (pack.ftpkgUrl.isNotEmpty()) {
                AppletCacheChecker.markDownloaded(finAppInfo.appId, true)
            }

            val existPackageMd5 = pack.fileMd5
            val zipFileMd5 = FileUtils3.getFileMd5(zipFile)
            var existSha256 = ""

            //流式加载模式下，把已存储的分包文件移到下载目录
            val downloadedStreamLoad = AppletCacheChecker.isDownloaded(finAppInfo.appId)
            // Evaluated only for stream-loaded applets whose package has a SHA-256, thanks to &&
            // short-circuiting; otherwise existSha256 stays "". As a side effect it moves a
            // matching stored copy into the download location or deletes a mismatched one. With no
            // stored copy, the result is true if the download location is already non-empty.
            val hasUnzipStreamLoadInfo = downloadedStreamLoad && pack.ftpkgSha256.isNotEmpty() && run {
                val info = StorageUtil.getStreamLoadUnzippedInfo(
                        activity,
                        finAppInfo.finStoreConfig.storeName,
                        finAppInfo.frameworkVersion,
                        pack.name ?: "",
                        finAppInfo.appId
                )
                existSha256 = info?.appFtpkgSha256 ?: ""
                val streamLoadPackStorageFile = getPackageStorageDir(pack.name)
                val streamLoadPackDownloadFile = getPackageDir(pack.name)
                var unzipStreamLoadPack = false
                if (streamLoadPackStorageFile.exists() && streamLoadPackStorageFile.length() > 0) {
                    if (pack.ftpkgSha256 != existSha256) {
                        streamLoadPackStorageFile.delete()
                    } else {
                        streamLoadPackStorageFile.renameTo(streamLoadPackDownloadFile)
                        unzipStreamLoadPack = true
                    }
                } else {
                    unzipStreamLoadPack = streamLoadPackDownloadFile.exists() &&
                            streamLoadPackDownloadFile.length() > 0
                }
                if (unzipStreamLoadPack) {
                    AppletCacheChecker.clearCheckCache()
                }
                unzipStreamLoadPack
            }
            //流式加载模式下校验 SHA256，否则校验 MD5
            val needDownloadPackage = if (downloadedStreamLoad) {
                !(hasUnzipStreamLoadInfo &&
                        (pack.ftpkgSha256 == existSha256 || existSha256.isBlank()))
            } else {
                //zipFileMd5.isNullOrBlank() 如果 zipFileMd5 为空，需要下载分包
                !(isPackExist && !zipFileMd5.isNullOrBlank() && existPackageMd5 == zipFileMd5)
            }

            FLog.d(TAG, "getPackage pack : $pack, needDownloadPackage : $needDownloadPackage")

            if (needDownloadPackage) {
                // An archived zip for this package is removed before the fresh download.
                val packageZipFile = StorageUtil.getPackageZipFile(activity, finAppInfo, pack) //检查是否有存档目录，存在则删除
                if (packageZipFile != null && packageZipFile.exists()) {
                    packageZipFile.delete()
                }
                val name = pack.name ?: ""
                // The 101 and 102 messages use the formats recordSubpackageEvent parses.
                callback.onProgress(101, name)
                packageStore.downloadAppletByInfo(finAppInfo, pack, object : FinSimpleCallback<File>() {

                    override fun onSuccess(result: File) {
                        callback.onProgress(102,
                                name + "&" + result.length())
                        //获取小程序包的 zip 文件
                        val zipFile = getPackageFile(pack)
                        // Stream-loaded packages are never unzipped. Success requires the package
                        // directory to exist, and the check cache is cleared in either case.
                        if (AppletCacheChecker.isDownloaded(finAppInfo.appId)) {
                            val packageDir = getPackageDir(pack.name)
                            if (packageDir.exists()) {
                                callback.onSuccess(pack)
                            } else {
                                callback.onError(9000, activity.getString(R.string.fin_applet_error_code_subpackage_file_not_exist))
                            }
                            AppletCacheChecker.clearCheckCache()
                        } else if (zipFile.exists()) {
                            //如果解压过就不再解压了，这时不应该重新去解压
                            when {
                                isPackageReady(pack) -> {
                                    callback.onSuccess(pack)
                                }
                                else -> {
                                    unzipPackageWithoutDuplicate(pack, zipFile, callback)
                                }
                            }
                        } else {
                            // 9000 means the download reported success but no zip is at the
                            // expected path.
                            callback.onError(9000, activity.getString(R.string.fin_applet_error_code_subpackage_file_not_exist))
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                        callback.onError(code, message)
                    }
                })
            } else if (hasUnzipStreamLoadInfo) {
                callback.onSuccess(pack)
            } else {
                // A local zip with a matching MD5 is unzipped unless the package is already ready.
                when {
                    isPackageReady(pack) -> {
                        callback.onSuccess(pack)
                    }
                    else -> {
                        unzipPackageWithoutDuplicate(pack, zipFile, callback)
                    }
                }
            }
        }
    }

    /**
     * Copies "<name>.zip" from the APK assets to the package file location only when that file is
     * missing, then unzips it. Any failure opening or saving the asset reports 13020 and stops.
     */
    private fun getLocalAssetsPackage(pack: Package, callback: FinCallback<Package>) {
        when {
            isPackageReady(pack) -> {
                callback.onSuccess(pack)
            }
            else -> {
                val zipFile = getPackageFile(pack)
                if (!zipFile.exists()) {
                    try {
                        val assetZip = "${pack.name}.zip"
                        val ips = activity.assets.open(assetZip)
                        FileUtils3.saveStreamToFile(ips, zipFile.absolutePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.onError(13020,
                                activity.getString(R.string.fin_applet_error_code_get_local_subpackage_file_failed))
                        return
                    }
                }
                unzipPackageWithoutDuplicate(pack, zipFile, callback)
            }
        }
    }

    /**
     * Tries, in order: an unpack that is already ready, then an existing package file, then asking
     * the host's offline package factory. Null results, failed verification and host errors are
     * retried only when factory.retryIfError() is true. The factory keeps a per-package count,
     * which is cleared on final success or final failure.
     */
    private fun getOfflinePackage(pack: Package, callback: FinCallback<Package>) {

        fun report(code: Int, message: String?) {
            callback.onError(code, message ?: activity.getString(R.string.fin_applet_error_code_download_applet_subpackage_failed).withDefault())
        }

        fun loadOfflinePackage(packFile: File) {
            val factory = localPackageFactory
            if (factory != null) {
                factory.getPackageFile(
                        activity,
                        finAppInfo,
                        pack,
                        object : FinCallback<File> {
                            override fun onSuccess(result: File?) {
                                if (result == null) {
                                    logOfflinePackage("从宿主应用获取的分包文件为null")
                                    // With counts 0, 1 and 2 the request is retried; at 3 the
                                    // failure is reported, giving at most three extra attempts per
                                    // package.
                                    if (factory.retryIfError() && factory.getPackageRetryCount(pack) < 3) {
                                        factory.recordPackageRetryCount(pack)
                                        loadOfflinePackage(packFile)
                                    } else {
                                        report(13019, activity.getString(R.string.fin_applet_error_code_get_subpackage_from_host_null))
                                        factory.removePackageRetryCount(pack)
                                    }
                                    return
                                }
                                val verifyResult = factory.verifyPackageFile(pack, result)
                                if (verifyResult.isValid().isFalse()) {
                                    logOfflinePackage("从宿主应用获取的分包文件验证失败")
                                    if (factory.retryIfError() && factory.getPackageRetryCount(pack) < 3) {
                                        factory.recordPackageRetryCount(pack)
                                        loadOfflinePackage(packFile)
                                    } else {
                                        report(verifyResult.code(), verifyResult.message())
                                        factory.removePackageRetryCount(pack)
                                    }
                                    return
                                }
                                logOfflinePackage("从宿主应用获取分包文件成功，开始解压并加载")
                                // Overwrites packFile, so a later call takes the existing-file
                                // branch instead of asking the host again.
                                result.copyTo(packFile, true)
                                unzipPackageWithoutDuplicate(pack, packFile, callback)
                                // The retry count is cleared once unzipping has started, before
                                // its outcome is known.
                                factory.removePackageRetryCount(pack)
                            }

                            override fun onError(code: Int, message: String?) {
                                logOfflinePackage("宿主应用执行error回调：$message")
                                if (factory.retryIfError() && factory.getPackageRetryCount(pack) < 3) {
                                    factory.recordPackageRetryCount(pack)
                                    loadOfflinePackage(packFile)
                                } else {
                                    report(code, message)
                                    factory.removePackageRetryCount(pack)
                                }
                            }

                            override fun onProgress(status: Int, message: String?) {
                                //小程序框架不需要知道下载到什么进度
                            }
                        }
                )
            }
        }

        // logOfflinePackage messages trace each decision of this method.
        logOfflinePackage("尝试获取分包：${pack.filename}")
        //如果当前已经是解压过了，就直接加载
        if (isPackageReady(pack)) {
            logOfflinePackage("分包文件解压后的目录及相关文件已存在，开始加载")
            callback.onSuccess(pack)
            return
        }
        logOfflinePackage("分包文件解压后的目录及相关文件不存在，开始检查分包文件")
        val packFile = getPackageFile(pack)
        //直接解压加载
        if (packFile.exists()) {
            logOfflinePackage("分包文件已存在，开始解压并加载")
            unzipPackageWithoutDuplicate(pack, packFile, callback)
            return
        }
        logOfflinePackage("分包文件不存在，开始从宿主应用获取")
        //从宿主应用下载
        if (localPackageFactory == null) {
            logOfflinePackage("宿主应用分包工厂类实例化失败，错误")
            report(13018, activity.getString(R.string.fin_applet_error_code_no_package_factory))
        }
        loadOfflinePackage(packFile)
    }

    /**
     * Kept separate from loadedPackageJSs; areCompletedPackageJSsLoaded only consults this set.
     */
    fun markPackageJSLoadCompleted(packageNames: List<String>?) {
        if (packageNames.isNullOrEmpty()) {
            return
        }

        loadCompletedPackageJSs.addAll(packageNames)
        FLog.d(TAG, "onPackageJSLoadCompleted $loadCompletedPackageJSs")
    }

    fun markPackageJSLoaded(packageNames: List<String>?) {
        if (packageNames.isNullOrEmpty()) {
            return
        }

        loadedPackageJSs.addAll(packageNames)
        FLog.d(TAG, "onPackageJSLoad $loadedPackageJSs")
    }

    /**
     * A null or empty list never counts as loaded.
     */
    fun areCompletedPackageJSsLoaded(packageNames: List<String>?) =
            !packageNames.isNullOrEmpty()
                    && loadCompletedPackageJSs.containsAll(packageNames)

    /**
     * Errors count as completed just like successes, so onResult(true, null, null) is sent once
     * every package has reported, even if some failed. With an empty list the counter never
     * reaches zero by incrementing, so onResult is never called.
     */
    fun getLocalAssetsPackages(packages: List<Package>,
                               onResult: (success: Boolean, errorCode: Int?, errorMsg: String?) -> Unit) {
        val taskCount = packages.count()
        var completeTaskCount = 0

        fun checkCompleted() {
            completeTaskCount++
            if (completeTaskCount == taskCount) {
                onResult(true, null, null)
            }
        }

        packages.forEach {
            getLocalAssetsPackage(it, object : FinCallback<Package> {
                override fun onSuccess(result: Package?) {
                    FLog.d(TAG, "getLocalAssetsPackage onSuccess $result")
                    checkCompleted()
                }

                override fun onError(code: Int, message: String?) {
                    FLog.e(TAG, "getLocalAssetsPackage onError $code, $message")
                    checkCompleted()
                }

                override fun onProgress(status: Int, message: String?) {
                    FLog.d(TAG, "getLocalAssetsPackage onProgress $status, $message")
                }
            })
        }
    }

    /**
     * All packages unpack into the same mini-app directory, so entries already provided by an
     * earlier unpack are skipped. The view HTML files are skipped once any unpack record exists,
     * and the shared JS files once the main or an independent package was unpacked.
     */
    private fun unzipPackageWithoutDuplicate(pack: Package, zipFile: File, callback: FinCallback<Package>) {
        //解压 zip 文件
        callback.onProgress(1, "unzipPackageSyncWithoutDuplicate start")
        val ignoredTargetEntries = mutableListOf<String>()
        val miniAppDir = getMiniAppDir()
        if (!hasNoUnzipInfo(miniAppDir)) {
            //已有解压信息时，不再解压 view.html 和 view-lazy.html
            ignoredTargetEntries.add("view-lazy.html")
            ignoredTargetEntries.add("view.html")
        }

        // 已解压过主包或独立分包时，不再解压公共 js
        if (!isNotUnzippedSubpackage(miniAppDir)) {
            ignoredTargetEntries.add("common.app.js")
            ignoredTargetEntries.add("pageframe.js")
            ignoredTargetEntries.add("webview.app.js")
        }
        // For pack "sub1", __subPackageConfig.json becomes sub1_subPackageConfig.json and
        // appservice.app.js becomes sub1_appservice.app.js.
        val replacedEntryNames = mapOf(
                "__subPackageConfig.json" to getSubPackageConfigJsonFileName(pack),
                "appservice.app.js" to getAppServiceAppJSFileName(pack)
        )
        unzipFile(pack, zipFile, miniAppDir, replacedEntryNames, ignoredTargetEntries, object : FinCallback<Any?> {
            override fun onSuccess(result: Any?) {
                callback.onSuccess(pack)
            }

            override fun onError(code: Int, message: String?) {
                // A zip that failed to unpack is deleted, so the next getPackage call cannot reuse
                // it and fetches it again.
                zipFile.delete()
                callback.onError(code, message)
            }

            override fun onProgress(status: Int, message: String?) {
                callback.onProgress(status, message)
            }
        })
    }

    /**
     * Emits 103 before unpacking and 104 ("name&zipBytes") before success. The password passed is
     * pack.password, with the MD5 string of "miniprogram" followed by the appId as its default.
     * Every failure maps to error 13005.
     */
    private fun unzipFile(pack: Package,
                          zipFile: File,
                          targetDir: File,
                          replacedEntryNames: Map<String, String>?,
                          ignoredTargetEntries: List<String>?,
                          callback: FinCallback<Any?>) {
        val packName = pack.name ?: ""
        callback.onProgress(103, packName)
        // 解压 zip 文件
        val tag = zipFile.name
        ZipEntryFileUtil.unzip(
                zipFile.absolutePath,
                targetDir.absolutePath,
                pack.password.withDefault(MD5Utils.getMD5String("miniprogram${finAppInfo.appId}")),
                replacedEntryNames,
                ignoredTargetEntries,
                object : UnzipCallback {
                    override fun onSuccess() {
                        FLog.d(TAG, "unzipFile onSuccess $tag")
                        // After a successful unpack, an empty file named by
                        // StorageUtil.getUnzippedPackInfoFileName is created in targetDir, and only then
                        // are 104 and success reported.
                        File(targetDir, StorageUtil.getUnzippedPackInfoFileName(pack)).createNewFile()
                        callback.onProgress(104, packName + "&" + zipFile.length())
                        callback.onSuccess(null)
                    }

                    override fun onFailure(message: String?) {
                        FLog.d(TAG, "unzipFile onFailure $tag : $message")
                        callback.onError(13005, activity.getString(R.string.fin_applet_error_code_subpackage_unzip_failed))
                    }
                }
        )
    }

    /**
     * Shared unpack root for one app, keyed by store name, framework version and appId.
     */
    fun getMiniAppDir(): File {
        return StorageUtil.getMiniAppDir(
                activity,
                finAppInfo.finStoreConfig.storeName,
                finAppInfo.frameworkVersion,
                finAppInfo.appId
        )
    }

    /**
     * Stream-load storage location. getPackage and getGameEntryPackage move its contents to
     * getPackageDir when the SHA-256 matches.
     */
    private fun getPackageStorageDir(packName: String?): File {
        return StorageUtil.getMiniAppPackageStorageFile(
                activity,
                finAppInfo.finStoreConfig.storeName,
                finAppInfo.frameworkVersion,
                finAppInfo.appId,
                packName
        )
    }

    /**
     * Location where stream-loaded package content is expected at load time.
     */
    fun getPackageDir(packName: String?): File {
        return StorageUtil.getMiniAppPackageDownloadFile(
                activity,
                finAppInfo.finStoreConfig.storeName,
                finAppInfo.frameworkVersion,
                finAppInfo.appId,
                packName
        )
    }

    fun isAppPackage(pack: Package): Boolean {
        return pack.name == "__APP__"
    }

    fun getAppPackage(): Package? {
        return packageList?.firstOrNull { it != null && isAppPackage(it) }
    }

    /**
     * The V8 engine library the applet's package brings (so/libj2v8.so in its directory), or null
     * when it brings none (the service then runs in a web view).
     */
    fun j2v8Package(): String? =
        File(StorageUtil.getMiniAppSoDir(activity, finAppInfo.finStoreConfig?.storeName, finAppInfo.frameworkVersion, finAppInfo.appId.orEmpty()), "libj2v8.so")
            .takeIf { it.exists() }?.absolutePath

    /** The downloaded whole-package archive of the applet record (its recorded path). */
    fun getPackageFile(applet: FinApplet): File = File(applet.path.orEmpty())

    /**
     * Falls back to "<name>.zip" when filename is null or blank. The optional info replaces the
     * current app info for choosing the root directory.
     */
    @Suppress("SENSELESS_COMPARISON")
    fun getPackageFile(pack: Package, info: FinAppInfo? = null): File {
        val packageRoot = StorageUtil.getMiniAppRootDir(activity, info ?: finAppInfo)
        return File(packageRoot, if (pack.filename.isNullOrBlank()) {
            "${pack.name}.zip"
        } else {
            pack.filename
        })
    }

    /**
     * Downloads the subpackages listed by the preload rule for the given page name and reports to
     * the service JS through onPreloadSubpackages. The rule list is sent first. Rules that match
     * no package are counted as failed, and a wifi-only rule stops everything on other networks. A
     * summary is sent once every rule has been accounted for.
     */
    @Suppress("unused")
    fun preDownloadSubpackages(name: String?) {
        FLog.d(TAG, "checkPreDownloadSubpackages $name")
        if (!hasPackages()) {
            return
        }
        val preloadRuleItem = appConfig.getPreloadRuleItem(name)
        FLog.d(TAG, "checkPreDownloadSubpackages preloadRuleItem : $preloadRuleItem")
        if (preloadRuleItem == null) {
            return
        }
        val rules = preloadRuleItem.packages
        FLog.d(TAG, "checkPreDownloadSubpackages packages : $rules")
        if (rules.isNullOrEmpty()) {
            return
        }

        fun reportMessage(message: String) {
            host.sendToServiceJSBridge("onPreloadSubpackages",
                    JSONObject().put("msg", message).toString(), 0, null)
        }

        reportMessage(preloadRuleItem.packages.joinToString())

        val uselessRules = mutableListOf<String>()
        val preDownloadPackages = mutableListOf<Package>()
        rules.forEach { rule ->
            val pack = findPackage(rule)
            if (pack == null) {
                uselessRules.add(rule)
            }
            if (pack != null) {
                preDownloadPackages.add(pack)
            }
        }

        FLog.d(TAG, "checkPreDownloadSubpackages preDownloadPackages : $preDownloadPackages")

        // On a non-WiFi network only the failure message is sent, with the network type or "none",
        // and no success or fail summary follows.
        if (preloadRuleItem.network == "wifi" && !NetworkUtils.isWifi(activity)) {
            FLog.d(TAG, "checkPreDownloadSubpackages current network is not WiFi")
            reportMessage("fail: network type does not match, '${NetworkUtils.getNetworkType(activity)
                    ?: "none"}' !== 'wifi'")
            return
        }

        val preDownloadSuccessPackages = mutableListOf<String>()
        val preDownloadFailedPackages = mutableListOf<String>()
        fun checkMessage(success: Boolean, name: String) {
            if (success) {
                preDownloadSuccessPackages.add(name)
            } else {
                preDownloadFailedPackages.add(name)
            }
            // The summary waits until one result per rule has arrived; resolved and unresolved
            // rules both count toward rules.size.
            if (preDownloadSuccessPackages.size + preDownloadFailedPackages.size < rules.size) {
                return
            }
            val msgRules = mutableListOf<String>()
            val msgUselessRules = mutableListOf<String>()
            // Rules are resolved again to group the summary. For example, rules ["sub1",
            // "missing"] with sub1 downloaded give "sub1 success" and "missing fail".
            rules.forEach { r ->
                val p = findPackage(r)
                if (p != null && preDownloadSuccessPackages.contains(p.name)) {
                    msgRules.add(r)
                } else {
                    msgUselessRules.add(r)
                }
            }

            if (msgRules.isNotEmpty()) {
                reportMessage("${msgRules.joinToString()} success")
            }
            if (msgUselessRules.isNotEmpty()) {
                reportMessage("${msgUselessRules.joinToString()} fail")
            }
        }

        // Unresolved rules are counted first, then the downloads start in the background.
        doAsync {
            uselessRules.forEach { rule ->
                checkMessage(false, rule)
            }

            preDownloadPackages.forEach { pack ->
                val packName = pack.name ?: ""
                getPackage(pack, object : FinSimpleCallback<Package>() {
                    override fun onSuccess(result: Package) {
                        checkMessage(true, packName)
                    }

                    override fun onError(code: Int, message: String?) {
                        checkMessage(false, packName)
                    }
                })
            }
        }
    }

    /**
     * Readiness is decided by StorageUtil from the current app info, and a null pack is passed
     * through unchanged.
     */
    fun isPackageReady(pack: Package?): Boolean {
        return pack != null && StorageUtil.isPackageUnzipped(activity, finAppInfo, pack)
    }

    /**
     * Returned by getGameSubpackage. from is 0 when no package matched, 1 when the package is read
     * from disk, and 2 when it is downloaded. localZipSize is the local zip's byte count, and is
     * non-zero only when a local zip is being unzipped.
     */
    data class GameSubpackageTaskInfo(var from: Int, // 0 否定, 1 直接从磁盘读取, 2 网络下载
                                      var localZipSize: Int // 包大小
    )
}
