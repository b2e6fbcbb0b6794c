/*
 * An applet as the store describes it: identity and display data, the version with its package
 * (download url, checksum, subpackages, stream-load package), the framework it runs on and its
 * settings. toFinApplet makes the local applet record of it.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.store.AppletStore

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson builds
 * through it, so keys missing from the reply keep these defaults (appId "", sequence 0, flags
 * false) instead of null.
 */
data class FinStoreApp(
    @SerializedName("appId") val appId: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("appDescription") val appDescription: String? = null,
    @SerializedName("coreDescription") val coreDescription: String? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("versionDescription") val versionDescription: String? = null,
    @SerializedName("sequence") val sequence: Int = 0,
    @SerializedName("groupId") val groupId: String? = null,
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("developer") val developer: String? = null,
    @SerializedName("developerStatus") val developerStatus: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("fileMd5") val fileMd5: String? = null,
    @SerializedName("packages") val packages: List<Package>? = null,
    @SerializedName("packageConfig") val packageConfig: PackageConfig? = null,
    @SerializedName("ftpkgUrl") val ftpkgUrl: String? = null,
    @SerializedName("ftpkgSha256") val ftpkgSha256: String? = null,
    @SerializedName("frameworkInfo") val frameworkInfo: FrameworkInfo? = null,
    @SerializedName("inGrayRelease") val inGrayRelease: Boolean = false,
    @SerializedName("needCrt") val needCrt: Boolean = false,
    @SerializedName("appTag") val appTag: List<String>? = null,
    @SerializedName("projectType") val projectType: Int = 0,
    @SerializedName("privacySettingType") val privacySettingType: Int = 0,
    @SerializedName("preFetchUrl") val preFetchUrl: String? = null,
    @SerializedName("backgroundFetchUrl") val backgroundFetchUrl: String? = null,
    @SerializedName("wechatLoginInfo") val wechatLoginInfo: Any? = null,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("createdTime") val createdTime: Long = 0,
    @SerializedName("info") val info: String? = null
) {
    /**
     * The local record of this applet version. The record kept for the same applet and type keeps
     * its last-used time.
     */
    fun toFinApplet(
        requestType: String?,
        codeId: String?,
        appletStore: AppletStore?,
        appType: String?,
        apiServer: String?,
        extraData: Map<String, Any?>?,
        hashcode: String?
    ): FinApplet = FinApplet().also { applet ->
        applet.id = appId
        // Store fields are copied across as they are, and renamed where the record's names differ:
        // logo becomes icon, appDescription becomes description, needCrt becomes isNeedCrt.
        applet.name = name
        applet.icon = logo
        applet.thumbnail = thumbnail
        applet.description = appDescription
        applet.coreDescription = coreDescription
        applet.version = version
        applet.versionDescription = versionDescription
        // sequence is copied even when the reply left it out, so such a record has sequence 0.
        applet.sequence = sequence
        applet.groupId = groupId
        applet.groupName = groupName
        applet.developer = developer
        applet.developerStatus = developerStatus
        applet.url = url
        applet.fileMd5 = fileMd5
        applet.packages = packages
        applet.packageConfig = packageConfig
        applet.ftpkgUrl = ftpkgUrl
        applet.ftpkgSha256 = ftpkgSha256
        applet.frameworkInfo = frameworkInfo
        // Kept beside frameworkInfo as a plain value; it is null when the reply had no
        // frameworkInfo.
        applet.frameworkVersion = frameworkInfo?.version
        applet.inGrayRelease = inGrayRelease
        applet.isNeedCrt = needCrt
        applet.appTag = appTag
        applet.projectType = projectType
        applet.privacySettingType = privacySettingType
        applet.preFetchUrl = preFetchUrl
        applet.backgroundFetchUrl = backgroundFetchUrl
        applet.wechatLoginInfo = wechatLoginInfo
        applet.createdBy = createdBy
        applet.createdTime = createdTime
        applet.info = info
        // From here on the values come from the caller, not the reply; appletType is also what the
        // timeLastUsed lookup below compares against.
        applet.appletType = appType
        applet.requestType = requestType
        applet.codeId = codeId
        applet.apiUrl = apiServer
        // The cast is unchecked and does not copy: the caller's map is stored as it is, entries
        // with null values included.
        @Suppress("UNCHECKED_CAST")
        applet.extraData = extraData as Map<String, Any>?
        applet.hashcode = hashcode
        // Looks up the stored record by appId and keeps its last-used time only when its
        // appletType equals appType. No store, no record, a record of another type or a null time
        // all give the current time. Example: a stored record of the same type used at 1000 keeps
        // 1000, while the same id stored under another type gets System.currentTimeMillis().
        applet.timeLastUsed = appletStore?.loadById(appId)?.takeIf { it.appletType == appType }?.timeLastUsed
            ?: System.currentTimeMillis()
    }
}
