/*
 * Drives the loading stage of an applet inside a host: it launches the applet, picks and fetches
 * the code packages it needs, applies host-set name and icon overrides, and keeps per-app domain
 * certificates in step with a server. Package selection works out which package holds the
 * requested or entry page. When that package sits beside a main package, it chains two loads
 * through callbacks so the main one is tried first. Certificates flow both ways: fetchDomainCrts
 * sends hashes of the stored certificates and merges the decoded server reply into the per-app
 * store, then syncDomainCrts pushes a normalized, decoded copy to the host. The managers are
 * created lazily from the activity, and the store comes from StoreManager.getOrCreate, so the
 * activity must be available before any of them is first used.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.client.FinStoreConfig

import android.app.Application
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.appmanager.AppletInfoLoader
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.store.AppletStore
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.framework.FrameworkManager
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.getPageName
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.http.ApiClientFactory
import retrofit2.Call as RestCall
import retrofit2.Callback as RestCallback
import retrofit2.Response as RestResponse
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.DomainCrtListResp
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.ValidateDomainCrtValue
import com.syvonix.lib.applet.utils.CryptoHelper
import com.syvonix.lib.applet.utils.HashUtils
import java.io.File

/**
 * Base for loading states; startApplet and showErrorDialog are open for subclasses, and
 * eventCallback is handed on to the FrameworkManager.
 */
internal abstract class AppletLoader(
        host: Host,
        val eventCallback: AppletEventCallback
) : AbsFinAppletState(host) {
    companion object {
        /**
         * Name that marks the main package in an applet's package list; loadAppletPackage falls
         * back to it when no page-specific package matches.
         */
        const val PACKAGE_NAME_GENERIC = "__APP__"
    }

    /**
     * Lazy, so the activity is read on first use rather than at construction.
     */
    private val application: Application by lazy { activity.application }
    internal val finAppInfoManager: AppletInfoLoader by lazy {
        AppletInfoLoader(application, finAppConfig, finStoreConfig)
    }
    /** The applet-info loader (as the download states name it). */
    internal val appletInfoManager: AppletInfoLoader
        get() = finAppInfoManager

    /** The store the applet comes from (as the download states name it). */
    internal val finStoreConfig5: FinStoreConfig
        get() = finStoreConfig

    internal val frameworkManager: FrameworkManager by lazy {
        FrameworkManager(application, finAppConfig, eventCallback)
    }
    /**
     * Custom getter: the store is looked up again on every access instead of being cached.
     */
    val appletDataManager: AppletStore get() = getDomainCrtStore().appletStore

    /** Writes the applet record to the store. */
    fun saveApplet(applet: FinApplet) = appletDataManager.save(applet)
    /**
     * Hands the applet to the host first and only then clears the loading flag.
     */
    open fun startApplet(finAppInfo: FinAppInfo) {
        host.startApplet(finAppInfo)
        hostComponents.setLoading(false)
    }

    open fun showErrorDialog(errorCode: Int, title: String, message: String) {
        hostComponents.showErrorDialog(false, errorCode, title, message)
    }

    fun showWarningDialog(errorCode: Int, title: String, message: String) {
        hostComponents.showWarningDialog(false, errorCode, title, message)
    }

    /**
     * The block runs inside launchApplet and first prepares the host components; custom loading
     * content is considered only when showLoading is true and a loading callback is registered,
     * and it is posted to the UI thread.
     */
    fun loadApplet(finAppInfo: FinAppInfo, showLoading: Boolean) {
        launchApplet(finAppInfo) {
            hostComponents.prepareLaunch(false, false)
            // Let the host app show its own loading content if it asks to
            if (showLoading) {
                FinAppProcessClient.appletLoadingCallback?.let { loadingCallback ->
                    if (loadingCallback.shouldShowCustomContent(finAppInfo)) {
                        activity.runOnUiThread {
                            hostComponents.showCustomLoadingContent(loadingCallback, finAppInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Avatar and title overrides from the launch info replace the stored icon and name only when
     * non-empty. The applet is then marked as last used, and per-user usage is recorded only for
     * applets of type release.
     */
    /** Hands the (updated) applet info to the host and prepares its launch (same as loadApplet). */
    fun prepareAppletInfo(finAppInfo: FinAppInfo, showLoading: Boolean) = loadApplet(finAppInfo, showLoading)

    fun applyCustomAppletInfo(applet: FinApplet) {
        if (!finAppInfo.customAppAvatar.isNullOrEmpty()) {
            applet.icon = finAppInfo.customAppAvatar
        }
        if (!finAppInfo.customAppTitle.isNullOrEmpty()) {
            applet.name = finAppInfo.customAppTitle
        }
        appletDataManager.updateLastUsed(applet)
        if ("release" == applet.appletType) {
            getDomainCrtStore().usedAppletStore.recordUsage(applet, finAppConfig.userId)
        }
    }

    /**
     * Say packages are [main named __APP__, sub A listing a page] and pageURL names that page. The
     * page names match in sub A, which is not independent and differs from main, so main is loaded
     * first, then A, and callback receives A's file.
     */
    fun loadAppletPackage(
        showLoading: Boolean,
        frameworkVersion: String,
        finApplet: FinApplet,
        params: FinAppInfo.StartParams?,
        callback: FinCallback<File>
    ) {
        val packages = finApplet.packages
        // Null when the list is missing or holds no main package.
        val entirePackage = packages?.firstOrNull { it?.name == PACKAGE_NAME_GENERIC }

        // Returns the file at once when it already exists on disk; otherwise the engine downloads
        // the package and reports to the same callback.
        fun loadPackage(
            showLoading: Boolean,
            frameworkVersion: String,
            finApplet: FinApplet,
            pack: Package,
            callback: FinCallback<File>
        ) {
            val packageManager = finContext.packageManager
            // The derived info gets the host's store config before it is used to resolve the
            // package file.
            val finAppInfo = finApplet.toFinAppInfo()
            finAppInfo.finStoreConfig = host.getFinStoreConfig()
            val file = packageManager.getPackageFile(pack, finAppInfo)
            if (file.exists()) {
                callback.onSuccess(file)
                return
            }
            appletEngine.downloadPackage(
                showLoading,
                frameworkVersion,
                finApplet,
                pack,
                callback
            )
        }

        // Used when no page was requested; null for a blank entry path or when no package lists
        // it. The entry path is matched as an exact string, unlike a requested page, which is
        // compared after getPageName.
        fun findEntryPackage(): Package? {
            val entryPath = finApplet.packageConfig?.entryPagePath
            if (entryPath.isNullOrBlank()) {
                return null
            }
            return packages?.firstOrNull { it?.pages?.contains(entryPath) == true }
        }

        // The leading slash is removed first, so /pages/a and pages/a yield the same page name; no
        // params or pageURL means a null name and the entry-page lookup.
        val pageName = params?.pageURL?.removePrefix("/")?.getPageName()
        val specificPackage = if (pageName.isNullOrBlank()) {
            findEntryPackage()
        } else {
            packages?.firstOrNull { pack ->
                pack?.pages?.any { it.getPageName() == pageName } == true
            }
        }

        // No package holds the page: the main package is loaded as a whole, or, when there is
        // none, error 13001 is reported with the localized not-found text.
        if (specificPackage == null) {
            if (entirePackage == null) {
                callback.onError(
                    13001,
                    activity.getString(R.string.fin_applet_page_not_found_notice).withDefault()
                )
            } else {
                loadPackage(
                    showLoading,
                    frameworkVersion,
                    finApplet,
                    entirePackage,
                    callback
                )
            }
            return
        }

        // A single load is enough when the match is independent, when there is no main package, or
        // when the match is the main package itself.
        if (specificPackage.independent == true
            || entirePackage == null
            || specificPackage == entirePackage
        ) {
            loadPackage(
                showLoading,
                frameworkVersion,
                finApplet,
                specificPackage,
                callback
            )
        } else {
            // Load the main package first, then the requested one whatever the outcome
            loadPackage(
                showLoading,
                frameworkVersion,
                finApplet,
                entirePackage,
                object : FinSimpleCallback<File>() {
                    override fun onSuccess(result: File) {
                        loadPackage(
                            showLoading,
                            frameworkVersion,
                            finApplet,
                            specificPackage,
                            callback
                        )
                    }

                    // The main package's error code and message are dropped; only the outcome of
                    // the second load reaches the caller's callback.
                    override fun onError(code: Int, message: String?) {
                        loadPackage(
                            showLoading,
                            frameworkVersion,
                            finApplet,
                            specificPackage,
                            callback
                        )
                    }
                }
            )
        }
    }

    /**
     * Same launch path as loadApplet, but the host components receive the given applet record
     * instead of a loading setup.
     */
    fun loadAppletWithHandler(finAppInfo: FinAppInfo, finApplet: FinApplet) {
        launchApplet(finAppInfo) {
            hostComponents.updateApplet(finApplet)
        }
    }

    /**
     * Runs through the host's IPC. Exceptions are printed and swallowed, and the block returns
     * null as its result.
     */
    fun updateAppletId(codeId: String, appId: String) {
        host.invokeIpc("updateAppletId") {
            try {
                this.updateAppletId(codeId, appId)
            } catch (t: Exception) {
                t.printStackTrace()
            }
            null
        }
    }

    /**
     * Every certificate method reaches the per-app stores through this application-wide manager.
     */
    fun getDomainCrtStore(): StoreManager {
        return StoreManager.getOrCreate(activity.application)
    }

    /**
     * Does nothing for a null or empty id, or when the store already holds no certificates;
     * otherwise it empties the store and sends the now empty list to the host.
     */
    fun clearDomainCrts(appId: String?) {
        if (appId.isNullOrEmpty()) {
            return
        }
        val organStore = getDomainCrtStore().getOrganStore(appId)
        val domainCrts = organStore.all
        FLog.d("DownloadState", "clearDomainCrts $domainCrts")
        if (domainCrts.isNullOrEmpty()) {
            return
        }
        organStore.clear()
        syncDomainCrts(appId)
    }

    /**
     * Skipped for a missing id and for local-interface applets.
     */
    fun fetchDomainCrts(appId: String?) {
        if (appId.isNullOrEmpty()) {
            return
        }
        if (finAppInfo.isLocalInterfaceApplet) {
            return
        }
        val organStore = getDomainCrtStore().getOrganStore(appId)
        // Only a hash of each stored certificate is sent, keyed by domain, together with its
        // expiry flag; a null store gives a null map, and with duplicate domains the last entry
        // wins.
        val domainCrts = organStore.all?.associate { domainCrt ->
            val domain = domainCrt.domain.orEmpty()
            val value = HashUtils.hash(domainCrt.crt).orEmpty()
            return@associate domain to ValidateDomainCrtValue(value, domainCrt.expired)
        }
        FLog.d("DownloadState", "getDomainCrts \r\n $domainCrts")
        ApiClientFactory.getRestClient()
            .requestDomainCrts(
                gSon.toJson(finStoreConfig),
                DomainCrtReq(appId, domainCrts).apply {
                    // The request is signed with the SDK secret and crypt type from the store
                    // config.
                    generateSign(
                        finStoreConfig.sdkSecret,
                        finStoreConfig.cryptType
                    )
                }
            ).enqueue(object : RestCallback<ApiResponse<String>> {
                override fun onResponse(
                    call: RestCall<ApiResponse<String>>,
                    response: RestResponse<ApiResponse<String>>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        FLog.d("DownloadState", "getDomainCrts \r\n $body")
                        body?.data?.let {
                            if (it.isNotBlank()) {
                                // The payload is decoded with the SM crypto helper before being
                                // parsed as JSON; a blank result or a parse failure leaves the
                                // store untouched.
                                val certStr = CryptoHelper.getSmCrypto().decodeKey(it)
                                if (certStr.isNullOrBlank()) {
                                    return@let
                                }
                                val dataObj = try {
                                    gSon.fromJson(certStr, DomainCrtListResp::class.java)
                                } catch (t: Exception) {
                                    t.printStackTrace()
                                    null
                                }
                                dataObj?.let { response ->
                                    val mutableDomains = response.domains?.map {
                                        DomainCrt(
                                            appId,
                                            it.domain.orEmpty(),
                                            it.crt.orEmpty(),
                                            it.expired ?: false
                                        )
                                    }
                                    // A blank certificate from the server removes that domain's
                                    // entry; any other entry is stored, replacing what was there.
                                    mutableDomains?.forEach {
                                        when {
                                            it.crt.isNullOrBlank() -> organStore.removeById(it.domain)
                                            else -> organStore.put(it)
                                        }
                                    }
                                    // Reached only after a reply was decoded and parsed, so the
                                    // host sees the merged store.
                                    syncDomainCrts(appId)
                                }
                            }
                        }
                    } else {
                        // Failed responses and network errors are only logged; the store and the
                        // host keep their current certificates.
                        FLog.d("RestUtil", "response is not successful:$response")
                        val error = ApiError.convert(response)
                        val message = error.errorMsg.orEmpty().ifBlank { error.bodyError }
                        FLog.e("DownloadState", "Service exception，domain cert request failed  ${Throwable(message).localizedMessage} ")
                    }
                }

                override fun onFailure(call: RestCall<ApiResponse<String>>, t: Throwable) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    FLog.e("DownloadState", "Service exception，domain cert request failed  ${t.localizedMessage} ")
                }
            })
    }

    private fun syncDomainCrts(appId: String) {
        val crypto = CryptoHelper.getSmCrypto()
        val domainCrts = getDomainCrtStore().getOrganStore(appId).all?.map {
            val cloneDomain = it.deepCopy()
            cloneDomain.domain = (cloneDomain.domain.orEmpty()
                .removePrefix("http://")
                .removePrefix("https://")
                .substringBefore("/")
                .substringBefore(":")
                .substringBefore("："))
            val cert = cloneDomain.crt.orEmpty()
            // Falls back to decodeKeyBySM when the first decoder returns blank.
            var key = crypto.decodeKey(cert)
            if (key.isNullOrBlank()) {
                key = crypto.decodeKeyBySM(cert)
            }
            cloneDomain.crt = key
            cloneDomain
        } ?: emptyList<DomainCrt>()
        FLog.d("DownloadState", "syncDomainCrts \r\n $domainCrts")
        // The host always gets the full list, which is empty when the store returns null.
        host.updateDomainCrts(appId, domainCrts)
    }
}
