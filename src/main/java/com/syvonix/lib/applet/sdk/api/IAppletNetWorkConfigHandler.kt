/*
 * Lets a host set applet networking: which API kinds are delegated, plus an optional socket
 * factory, proxy selector and DNS lookup, where null keeps the default.
 */
package com.syvonix.lib.applet.sdk.api

import java.net.InetAddress
import java.net.ProxySelector

import javax.net.SocketFactory

/**
 * 委托SDK执行部分或全部网络请求
 *
 */
abstract class IAppletNetWorkConfigHandler {

    /**
     * 需要委托给宿主执行的api
     */
    open fun delegateAPIs(): List<NetWorkAPI> {
        return listOf(
            NetWorkAPI.Request,
            NetWorkAPI.UploadFile,
            NetWorkAPI.DownloadFile,
            NetWorkAPI.ImageLoad
        )
    }

    /**
     * Calls delegateAPIs on every check, so an override is re-evaluated each time, and an empty
     * list delegates nothing.
     */
    internal fun isAPIDelegated(api: NetWorkAPI): Boolean {
        return delegateAPIs().contains(api)
    }

    /**
     * 自定义SocketFactory
     * 返回null时使用默认配置
     */
    abstract fun getSocketFactory(): SocketFactory?

    /**
     * 自定义代理选择器
     * 返回null时使用默认配置
     */
    abstract fun getProxySelector(): ProxySelector?

    /**
     * 通过hostname获取InetAddress
     * 默认返回null，使用默认配置
     */
    open fun getInetAddressFromDNS(hostname: String): List<InetAddress>? {
        return null
    }

}
