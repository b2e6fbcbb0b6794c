package com.syvonix.lib.applet.sdk.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * 小程序更新信息用到的数据
 */
data class FetchAppletInfo(

    @SerializedName("appId")
    val appId: String,
    /**小程序名称*/
    @SerializedName("appName")
    val appName: String?,
    /**小程序描述*/
    @SerializedName("appDescription")
    val appDescription: String?,
    /**小程序md5值*/
    @SerializedName("fileMd5")
    val fileMd5: String?,
    /**小程序关联的Packages数据*/
    @SerializedName("packages")
    val packages: List<FetchPackage>?,
    /**下载小程序资源地址*/
    @SerializedName("ftpkgUrl")
    val ftpkgUrl: String?,
    /**小程序文件sha256值*/
    @SerializedName("ftpkgSha256")
    val ftpkgSha256: String?,
    /**小程序包配置*/
    @SerializedName("packageConfig")
    val packageConfig: FetchPackageConfig?,
    /**小程序文件版本描述*/
    @SerializedName("versionDescription")
    val versionDescription: String?,
    /**小程序服务器白名单*/
    @SerializedName("whiteListDomains")
    val whiteListDomains: List<String>?,
    /**小程序服务器黑名单*/
    @SerializedName("blackListDomains")
    val blackListDomains: List<String>?,
    /**小程序菜单列表*/
    @SerializedName("menuInfo")
    val menuInfo: List<FetchMenuInfoItem>?,
    /**小程序关联的api列表*/
    @SerializedName("apiInfo")
    val apiInfo: List<FetchApi>?,
    /**小程序版本号*/
    @SerializedName("appVersion")
    val appVersion: String?,
    /**logo*/
    @SerializedName("logo")
    val logo: String?,
    /**小程序归属组名*/
    @SerializedName("groupName")
    val groupName: String?,
    /**是否在灰度发布中*/
    @SerializedName("inGrayRelease")
    val inGrayRelease: Boolean?,
    /**微信登录需要的信息*/
    @SerializedName("wechatLoginInfo")
    val wechatLoginInfo: FetchWechatLoginInfo?,
    /**小程序标签列表*/
    @SerializedName("appTag")
    val appTag: List<String>?,
    /**扩展信息*/
    @SerializedName("extInfo")
    val extInfo: JsonElement?,
    /**项目类型*/
    @SerializedName("projectType")
    val projectType: Int?,
    @SerializedName("preFetchUrl")
    val preFetchUrl: String?,
    @SerializedName("backgroundFetchUrl")
    val backgroundFetchUrl: String?
)
