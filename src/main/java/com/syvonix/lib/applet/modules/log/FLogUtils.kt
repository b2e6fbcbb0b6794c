/*
 * Helpers that turn applet state changes, downloads, SDK init and offline-package events into
 * FLog.i or FLog.w calls. Most put the applet id in front as "[appId=...]".
 */
package com.syvonix.lib.applet.modules.log

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.state.FinAppletState
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.xlog.XLogLevel

/**
 * App状态相关日志
 */
internal fun logAppletStatus(
  appId: String?,
  from: FinAppletState,
  to: FinAppletState
) {
  FLog.i(
    "appletStatus",
    "[appId=$appId] from ${FinAppletState.getStateName(from)} to ${
      FinAppletState.getStateName(to)
    }"
  )
}

/**
 * 下载日志开始
 */
internal fun logDownloadRequest(appId: String?, url: String) {
  FLog.i(
    "download",
    "[appId=$appId] will download url:$url"
  )
}

/**
 * 下载完成日志
 */
internal fun logDownloadResponse(
  success: Boolean,
  appId: String?,
  url: String,
  fileName: String?,
  error: String?
) {
  // Failures go out at warning level, so they still appear when the configured level filters out
  // info.
  if (success) {
    FLog.i("download", "[appId=$appId] download success url:$url fileName:$fileName")
  } else {
    FLog.w("download", "[appId=$appId] download fail url:$url fileName:$fileName error:$error")
  }
}

/**
 * 小程序SDK初始化日志
 */
internal fun logFinSdkInit(
  finAppConfig: FinAppConfig
) {
  // Runs the same switch and level checks FLog.i would, so the config is turned into JSON only
  // when the message can be written.
  if (FLog.isEnableLog() && FLog.getLogLevel() <= XLogLevel.LEVEL_INFO) {
    FLog.i(
      "sdkInit",
      getGSon().toJson(finAppConfig)
    )
  }
}

/**
 * 离线包日志
 */
internal fun logOfflinePackage(msg: String) {
  FLog.i(
    "offlinePackage",
    msg
  )
}
