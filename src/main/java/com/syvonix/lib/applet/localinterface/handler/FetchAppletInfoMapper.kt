/*
 * Conversions between an applet as a local-interface handler describes it (FetchAppletInfo) and
 * the runtime's records: toFetchAppletInfo gives the store form (FinStoreApp, which makes the local
 * FinApplet record), FetchAppletInfoMapper.map the handler form of a stored FinApplet.
 */
package com.syvonix.lib.applet.localinterface.handler

import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.PackageConfig
import com.syvonix.lib.applet.sdk.model.FetchAppletInfo
import com.syvonix.lib.applet.sdk.model.FetchPackage
import com.syvonix.lib.applet.sdk.model.FetchPackageConfig

/** The store form of the handler's applet info. */
fun FetchAppletInfo.toFetchAppletInfo(): FinStoreApp = FinStoreApp(
    appId = appId,
    name = appName,
    logo = logo,
    appDescription = appDescription,
    version = appVersion,
    versionDescription = versionDescription,
    groupName = groupName,
    fileMd5 = fileMd5,
    packages = packages?.map {
        Package(
            name = it.name, root = it.root, filename = it.filename, pages = it.pages,
            independent = it.independent == true, fileMd5 = it.fileMd5, ftpkgUrl = it.ftpkgUrl,
            ftpkgSha256 = it.ftpkgSha256
        )
    },
    packageConfig = packageConfig?.let { PackageConfig(it.isLazyLoading, it.entryPagePath) },
    ftpkgUrl = ftpkgUrl,
    ftpkgSha256 = ftpkgSha256,
    inGrayRelease = inGrayRelease == true,
    appTag = appTag,
    projectType = projectType ?: 0,
    preFetchUrl = preFetchUrl,
    backgroundFetchUrl = backgroundFetchUrl,
    wechatLoginInfo = wechatLoginInfo
)

object FetchAppletInfoMapper {

    /** The handler form of a stored applet (for asking the handler to download its packages). */
    @JvmStatic
    fun map(applet: FinApplet): FetchAppletInfo = FetchAppletInfo(
        appId = applet.id.orEmpty(),
        appName = applet.name,
        appDescription = applet.description,
        fileMd5 = applet.fileMd5,
        packages = applet.packages?.map {
            FetchPackage(it.fileMd5, null, it.filename, it.ftpkgUrl, it.ftpkgSha256, it.independent, it.name, it.pages, it.root)
        },
        ftpkgUrl = applet.ftpkgUrl,
        ftpkgSha256 = applet.ftpkgSha256,
        packageConfig = applet.packageConfig?.let { FetchPackageConfig(it.isLazyLoading, it.entryPagePath) },
        versionDescription = applet.versionDescription,
        whiteListDomains = null,
        blackListDomains = null,
        menuInfo = null,
        apiInfo = null,
        appVersion = applet.version,
        logo = applet.icon,
        groupName = applet.groupName,
        inGrayRelease = applet.inGrayRelease,
        wechatLoginInfo = null,
        appTag = applet.appTag,
        extInfo = null,
        projectType = applet.projectType,
        preFetchUrl = applet.preFetchUrl,
        backgroundFetchUrl = applet.backgroundFetchUrl
    )
}
