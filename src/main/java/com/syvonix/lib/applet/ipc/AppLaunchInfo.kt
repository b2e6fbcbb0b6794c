package com.syvonix.lib.applet.ipc

/**
 * A running applet as the main process knows it: its process, task and launch key, which applet
 * and version, its store and framework, how it runs and when it opened.
 */
data class AppLaunchInfo(
    val pid: Int,
    val taskId: Int,
    val key: String,
    val codeId: String?,
    val appId: String,
    val launchPath: String,
    val appVersion: String,
    val sequence: String,
    val storeName: String,
    val frameworkVersion: String,
    val hosted: Boolean,
    val global: Boolean,
    val fromAppId: String?,
    val runningBackgroundTasks: Boolean,
    val openTime: Long
)
