/*
 * Pins a home-screen shortcut that reopens a released applet at a given page. createShortcut picks
 * one of three paths: a configured ShortcutHandler subclass loaded by reflection, the compat API
 * before Android 8.0, or the platform ShortcutManager from 8.0 on. Both built-in paths first check
 * the app type and title. They then load the applet avatar from the image disk cache as an
 * optional icon and build a VIEW intent whose router URL targets the in-package router activity.
 * After the pin request they show ShortcutHintDialog; the platform path first asks hasShortcut
 * whether to pin anew or update.
 */
package com.syvonix.lib.applet.modules.shortcut

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.compressToTargetSize
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.shortcut.hint.ShortcutHintDialog

/**
 * 添加桌面快捷方式处理
 *
 * 1. 如果设置了自定义添加桌面类，使用自定义的类完成加入桌面
 * 2. 如果未指定自定义添加桌面的类，Android系统低于Oreo（8.0）的设备使用addCompatShortcut
 * 3.其他，addPinnedShortcut
 */
object ShortcutHelper {

    private const val TAG = "ShortcutHelper"

    @JvmStatic
    fun createShortcut(activity: FinAppHomeActivity, appInfo: FinAppInfo, appletCurrentPath: String) {
        // A null or empty class name means no custom handler; any other value must name a
        // ShortcutHandler subclass with a public no-argument constructor.
        val shortcutHandlerName = activity.getHost().finAppConfig.shortcutHandlerClass
        if (shortcutHandlerName.isNullOrEmpty()) {
            // 如果未自定义addShortcutHandlerName，根据Android SDK版本使用不同API完成添加桌面功能
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                addCompatShortcut(activity, appInfo, appletCurrentPath)
            } else {
                addPinnedShortcut(activity, appInfo, appletCurrentPath)
            }
        } else {
            // 尝试创建实例
            val handler = try {
                // Reflection failures and a ClassCastException from a class of another type are
                // caught and logged below, leaving handler null so nothing is added.
                Class.forName(shortcutHandlerName).newInstance() as ShortcutHandler
            } catch (e: Exception) {
                FLog.w(TAG, null, e)
                null
            }
            handler?.addToDesktop(activity, appInfo, appletCurrentPath)
        }
    }

    private fun addCompatShortcut(context: Context, appInfo: FinAppInfo, path: String) {
        // Elvis binds tighter than !=, so a null type counts as "" and only appType "release" goes
        // on; the title must also be non-blank because it becomes both labels.
        if (appInfo.appType ?: "" != "release") return
        val appName = appInfo.appTitle ?: ""

        if (appName.isBlank()) return

        //获取Icon图标
        var iconCompat: IconCompat? = null
        try {
            // Any exception here is swallowed and leaves iconCompat null, so the shortcut is built
            // with no icon. The avatar URL is only used as the key into the image loader's disk
            // cache.
            val iconBitmap = BitmapFactory
                .decodeFile(ImageLoader.get(context).getDiskCacheFile(appInfo.appAvatar ?: "")?.absolutePath)
                ?.compressToTargetSize(102400, 0.8f)
            iconCompat = IconCompat.createWithBitmap(iconBitmap)
        } catch (e: Exception) {
        }

        val apiServer = appInfo.finStoreConfig.apiServer

        // Example: appId "a1", path "pages/index" and apiServer "S" give
        // <scheme>://applet/appid/a1?path=pages%2Findex&apiServer=S, with path URL-encoded and
        // apiServer inserted as it is.
        val urlString = "${context.getString(R.string.fin_applet_router_url_scheme)}://applet/appid/${appInfo.appId
                ?: ""}?path=${Uri.encode(path)}&apiServer=$apiServer"
        val shortcutIntent = Intent()
        // The component is set explicitly by class name, so only the router activity in this app's
        // package receives the shortcut intent.
        shortcutIntent.component = ComponentName(context.packageName, "com.syvonix.lib.applet.modules.urlrouter.UrlRouterActivity")
        shortcutIntent.action = Intent.ACTION_VIEW
        shortcutIntent.data = Uri.parse(urlString)
        try {
            // 创建快捷图标信息
            val info = ShortcutInfoCompat.Builder(context, appInfo.appId ?: "")
                .apply {
                    iconCompat?.apply {
                        setIcon(this)
                    }
                }
                .setIntent(shortcutIntent)
                .setLongLabel(appName)
                .setShortLabel(appName)
                .build()
            // 请求系统添加快捷图标
            ShortcutManagerCompat.requestPinShortcut(context, info, null)

            // The hint is shown right after the request, whether or not the launcher accepts the
            // pin; an exception while building or requesting skips the hint and is only printed.
            showHintDialog(context, appInfo)
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 使用系统API（API 26及以上）添加固定快捷方式，已存在时更新快捷方式
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun addPinnedShortcut(context: Context, appInfo: FinAppInfo, path: String) {
        if (appInfo.appType ?: "" != "release") return
        val appName = appInfo.appTitle ?: ""

        if (appName.isBlank()) return

        //获取Icon图标
        var icon: Icon? = null
        try {
            val iconBitmap = BitmapFactory
                .decodeFile(ImageLoader.get(context).getDiskCacheFile(appInfo.appAvatar ?: "")?.absolutePath)
                ?.compressToTargetSize(102400, 0.8f)
            icon = Icon.createWithBitmap(iconBitmap)
        } catch (e: Exception) {
        }

        val apiServer = appInfo.finStoreConfig.apiServer

        val urlString = "${context.getString(R.string.fin_applet_router_url_scheme)}://applet/appid/${appInfo.appId
                ?: ""}?path=${Uri.encode(path)}&apiServer=$apiServer"
        val shortcutIntent = Intent()
        shortcutIntent.component = ComponentName(context.packageName, "com.syvonix.lib.applet.modules.urlrouter.UrlRouterActivity")
        shortcutIntent.action = Intent.ACTION_VIEW
        shortcutIntent.data = Uri.parse(urlString)
        try {
            // 动态创建一个快捷方式
            val shortcutInfo = ShortcutInfo.Builder(context, appInfo.appId ?: "")
                .apply {
                    if (icon != null) {
                        setIcon(icon)
                    }
                }
                .setIntent(shortcutIntent)
                .setLongLabel(appName)
                .setShortLabel(appName)
                .build()

            // 判断是否需要新建快捷方式
            val needNew = !ShortcutHelper.hasShortcut(context, appInfo.appId ?: "")

            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (needNew) {
                shortcutManager.requestPinShortcut(shortcutInfo, null)
            } else {
                shortcutManager.updateShortcuts(listOf(shortcutInfo))
            }

            showHintDialog(context, appInfo)
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断是否已经添加了快捷方式
     */
    private fun hasShortcut(context: Context, shortcutId: String): Boolean {
        // Two checks in order: the platform's pinned list by id, then the Launcher3 favorites
        // provider.
        val shortcut = findPinnedShortcut(context, shortcutId)
        if (shortcut != null) {
            return true
        } else {
            // 查询Launcher3的桌面收藏记录
            val uri = Uri.parse("content://com.android.launcher3.settings/favorites?notify=true")
            // The provider rows are matched on their title column against the shortcut id, not the
            // app name; a null cursor counts as not found.
            val cursor = context.contentResolver
                .query(uri, null, "title=?", arrayOf(shortcutId), null)
                ?: return false
            // The cursor is closed right after counting, and any matching row counts as present.
            val countShortcuts = cursor.count
            cursor.close()

            return countShortcuts > 0
        }
    }

    /**
     * 查找指定id的已固定快捷方式
     */
    private fun findPinnedShortcut(context: Context, shortcutId: String): ShortcutInfo? {
        // Below API 25 ShortcutManager does not exist, so the lookup returns null and hasShortcut
        // falls back to the launcher query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            shortcutManager.pinnedShortcuts.forEach { shortcutInfo ->
                if (shortcutInfo.id == shortcutId) {
                    // forEach is inline, so this return leaves findPinnedShortcut with the first
                    // match.
                    return shortcutInfo
                }
            }
        }
        return null
    }

    private fun showHintDialog(context: Context, appInfo: FinAppInfo) {
        ShortcutHintDialog(context, appInfo).show()
    }
}
