/*
 * Reads application-level facts: the Application object found by reflection, the UMENG_CHANNEL
 * manifest meta-data, and the version code and name from PackageManager, each falling back to a
 * default value when a lookup fails.
 */
package cool.dingstock.lib_base.util

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

object AppUtils {
    /**
     * 获取到application对象
     * 官方未开放的api，反射获取
     */
    fun getCurrentApplication(): Application? {
        // ActivityThread.currentApplication is tried first, then AppGlobals.getInitialApplication;
        // a null result fails the non-null cast and is caught like any other error, moving on to
        // the next source or to null.
        try {
            val c = Class.forName("android.app.ActivityThread")
            val m = c.getMethod("currentApplication")
            val app = m.invoke(null) as Application
            return app;
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val c = Class.forName("android.app.AppGlobals")
            val m = c.getMethod("getInitialApplication")
            val app = m.invoke(null) as Application
            return app;
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null when the context, package manager, meta-data bundle or key is absent; only
     * NameNotFoundException is caught here.
     */
    fun getUmengChannel(ctx: Context?): String? {
        if (ctx == null) return null
        var channel: String? = null

        try {
            val packageManager = ctx.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                    ctx.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData = applicationInfo.metaData
                if (metaData != null) {
                    channel = metaData.getString("UMENG_CHANNEL")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return channel
    }

    fun getVersionCode(context: Context): Int {
        // 1 is returned if the package lookup throws.
        var versionCode: Int = 1
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionName = packageInfo.versionName
            // From API 28 the long code is read and toInt keeps its low 32 bits; older versions
            // use the int field.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun getVersionName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }
}
