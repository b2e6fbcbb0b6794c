/*
 * Process checks: whether code runs in the host app's main process (where FinAppClient is set up)
 * rather than a separate applet process (":fin..." processes).
 */
package com.syvonix.lib.applet.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object AppNameUtils {

    @JvmStatic
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    @JvmStatic
    fun isFinAppClientProcess(context: Context): Boolean {
        val name = getProcessName(context) ?: return true
        return name == context.packageName
    }
}
