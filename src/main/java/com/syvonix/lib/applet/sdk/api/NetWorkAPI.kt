package com.syvonix.lib.applet.sdk.api

/** The network APIs whose requests the host app may configure or handle itself. */
enum class NetWorkAPI {
    Request, DownloadFile, UploadFile, ImageLoad
}
