/*
 * Maps the applet's store area to a per-user folder. Writes go to store/<user> under the applet
 * root, which is created on demand. Reads search that folder first and then the same path under
 * the framework root, so a copy under the applet root wins. createByAppConfig builds a provider
 * from an AppConfig's store name, framework version and app id.
 */
package com.syvonix.lib.applet.appletdir

import android.content.Context
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File

/**
 * 提供store目录的读写路径
 */
class AppletStoreDirProvider(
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
     * Neither read directory is created here, so getExistsFileCompat simply finds nothing in a
     * missing one.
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
        private const val DIR_NAME = "store"

        @JvmStatic
        fun createByAppConfig(context: Context, appConfig: AppConfig): AppletStoreDirProvider {
            return AppletStoreDirProvider(
                context,
                appConfig.finAppletStoreName,
                appConfig.frameworkVersion,
                appConfig.appId
            )
        }
    }

}
