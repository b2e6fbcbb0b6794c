/*
 * Maps the applet's userdata area to a per-user folder. Writes go to userdata/<user> under the
 * applet root, which is created on demand. Reads search that folder and then userdata/<user> under
 * the framework root, so the applet-root copy wins.
 */
package com.syvonix.lib.applet.appletdir

import android.content.Context
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File

/**
 * 提供userdata目录的读写路径
 */
class AppletUsrDirProvider(
    context: Context,
    finAppletStoreName: String,
    frameworkVersion: String,
    appId: String,
) : AbsAppletDirProvider(context, finAppletStoreName, frameworkVersion, appId) {

    /**
     * getUserDir is resolved on each call, so a change of user in the config leads to a different
     * folder on the next call.
     */
    override fun getDirForWrite(): File {
        return StorageUtil.getAppletRootDir(context, finAppletStoreName, appId)
            .run { File(this, DIR_NAME) }
            .run { File(this, getUserDir()) }
            .apply { if (!this.exists()) this.mkdirs() }
    }

    /**
     * The read folders are not created, so a lookup finds nothing in those that are absent.
     */
    override fun getDirsForRead(): List<File> {
        val list = arrayListOf<File>()
        val rootFile = StorageUtil.getAppletRootDir(context, finAppletStoreName, appId)
        File(rootFile, "$DIR_NAME/${getUserDir()}").run {
            list.add(this)
        }

        val frameworkRootFile =
            StorageUtil.getFrameworkRootDir(context, finAppletStoreName, frameworkVersion, appId)
        File(frameworkRootFile, "$DIR_NAME/${getUserDir()}").run {
            list.add(this)
        }
        return list;
    }

    companion object {
        private const val DIR_NAME = "userdata"

        @JvmStatic
        fun createByAppConfig(context: Context, appConfig: AppConfig): AppletUsrDirProvider {
            return AppletUsrDirProvider(
                context,
                appConfig.finAppletStoreName,
                appConfig.frameworkVersion,
                appConfig.appId
            )
        }
    }

}
