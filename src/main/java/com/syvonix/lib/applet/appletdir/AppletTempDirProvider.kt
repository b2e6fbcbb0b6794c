/*
 * Maps the applet's temp area to a per-user folder. Writes go to temp/<user> under the applet
 * root, which is created on demand. createByAppConfig builds the provider from an AppConfig.
 */
package com.syvonix.lib.applet.appletdir

import android.content.Context
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File

/**
 * 提供temp目录的读写路径
 */
class AppletTempDirProvider(
    context: Context,
    finAppletStoreName: String,
    frameworkVersion: String,
    appId: String,
) : AbsAppletDirProvider(context, finAppletStoreName, frameworkVersion, appId) {

    override fun getDirForWrite(): File {
        return StorageUtil.getAppletRootDir(context, finAppletStoreName, appId)
            .run { File(this, DIR_NAME) }
            .run { File(this, getUserDir()) }
            .apply { if (!this.exists()) this.mkdirs() }
    }

    /**
     * Reads search the user folder under the applet root, then the user folder under the framework
     * root, and last the framework's shared temp folder itself. Temp files placed there without a
     * user folder are therefore still found. None of these folders is created here.
     */
    override fun getDirsForRead(): List<File> {
        val list = arrayListOf<File>()
        val rootFile = StorageUtil.getAppletRootDir(context, finAppletStoreName, appId)
        File(rootFile, DIR_NAME).run {
            list.add(File(this, getUserDir()))
        }

        val frameworkRootFile =
            StorageUtil.getFrameworkRootDir(context, finAppletStoreName, frameworkVersion, appId)
        File(frameworkRootFile, DIR_NAME).run {
            list.add(File(this, getUserDir()))
            list.add(this)
        }
        return list;
    }

    companion object {
        private const val DIR_NAME = "temp"

        @JvmStatic
        fun createByAppConfig(context: Context, appConfig: AppConfig): AppletTempDirProvider {
            return AppletTempDirProvider(
                context,
                appConfig.finAppletStoreName,
                appConfig.frameworkVersion,
                appConfig.appId
            )
        }
    }

}
