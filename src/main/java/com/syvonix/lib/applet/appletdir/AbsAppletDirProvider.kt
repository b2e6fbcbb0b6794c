package com.syvonix.lib.applet.appletdir

import android.content.Context
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.utils.AppNameUtils
import com.syvonix.lib.applet.utils.MD5Utils
import java.io.File

/**
 * 提供读写用户、临时目录和存储目录的路径
 */
abstract class AbsAppletDirProvider(
    val context: Context,
    val finAppletStoreName: String,
    val frameworkVersion: String,
    val appId: String,
) {

    /**
     * 获取读的目录列表
     */
    abstract fun getDirsForRead(): List<File>

    /**
     * 获取写的目录
     */
    abstract fun getDirForWrite(): File

    /**
     * 在可读的目录中查找已存在的文件, 找不到时返回null
     */
    fun getExistsFileCompat(fileName: String): File? {
        // Read directories are searched in list order, and the first existing match returns from
        // the whole function through the inline lambda. If the loop finishes, forEachIndexed
        // yields Unit and run turns that into null.
        return getDirsForRead().forEachIndexed { _, it ->
            File(it, fileName).apply {
                if (exists()) {
                    return this
                }
            }
        }.run { null }
    }

    /**
     * 获取已存在的文件, 不存在时返回写目录下的文件
     */
    fun getFileCompat(fileName: String): File {
        // The fallback sits in the write directory, which getDirForWrite creates. The file itself
        // is not created, so callers get a target path for new data.
        return getExistsFileCompat(fileName)
            ?: File(getDirForWrite(), fileName)
    }


    /**
     * Picks the per-user folder name: an MD5 of userId when it is non-empty, else
     * productIdentification when non-empty, else finapplet. For example, an empty userId with
     * productIdentification demo gives demo. It is recomputed on every call, so the current config
     * is read each time.
     */
    fun getUserDir(): String {
        val userId: String?
        var productIdentification: String?
        if (AppNameUtils.isFinAppClientProcess(context)) {
            val config = FinAppClient.finAppConfig
            if (config != null) {
                userId = config.userId
                productIdentification = config.productIdentification
            } else {
                productIdentification = null
                userId = null
            }
        } else {
            val config = FinAppEnv.finAppConfig
            userId = config.userId
            productIdentification = config.productIdentification
        }

        return if (userId.isNullOrEmpty()) {
            if (productIdentification.isNullOrEmpty()) {
                "finapplet"
            } else {
                productIdentification
            }
        } else {
            MD5Utils.getMD5String(userId)
        }
    }


    companion object {

        /**
         * 将 finfile:// 开头的路径转化为真实路径
         * @param context Context
         * @param appConfig AppConfig
         * @param finFilePath String finfile:// 开头的路径
         * @param strict Boolean 是否为严格模式,严格模式下, 文件不存在时将返回null
         */
        @JvmStatic
        fun convertFinFilePath(
            context: Context,
            appConfig: AppConfig,
            finFilePath: String,
            strict: Boolean = false
        ): String? {
            // Unpacks the config's store name, framework version and app id. In strict mode a
            // missing file or a non-finfile path yields null.
            return convertFinFilePath(
                context,
                appConfig.finAppletStoreName,
                appConfig.frameworkVersion,
                appConfig.appId,
                finFilePath,
                strict
            )
        }

        @JvmStatic
        fun convertFinFilePath(
            context: Context,
            appConfig: AppConfig,
            finFilePath: String,
        ): String {
            // This overload is always non-strict. The non-strict branches return either a resolved
            // path or the input itself, so the !! never sees null.
            return convertFinFilePath(
                context,
                appConfig.finAppletStoreName,
                appConfig.frameworkVersion,
                appConfig.appId,
                finFilePath,
                false
            )!!
        }


        @JvmStatic
        fun convertFinFilePath(
            context: Context,
            finAppletStoreName: String,
            frameworkVersion: String,
            appId: String,
            finFilePath: String,
            strict: Boolean = false
        ): String? {
            // The providers are lazy, so only the one the path routes to is built.
            val usrDirProvider by lazy {
                (AppletUsrDirProvider(
                    context,
                    finAppletStoreName,
                    frameworkVersion,
                    appId
                ))
            }
            val tempDirProvider by lazy {
                (AppletTempDirProvider(
                    context,
                    finAppletStoreName,
                    frameworkVersion,
                    appId
                ))
            }
            val storeDirProvider by lazy {
                (AppletStoreDirProvider(
                    context,
                    finAppletStoreName,
                    frameworkVersion,
                    appId
                ))
            }
            // A path without the scheme passes through unchanged, except in strict mode, where it
            // gives null.
            if (!finFilePath.startsWith("finfile://")) {
                return if (strict) null else finFilePath
            }

            return when (finFilePath) {
                "finfile://usr/",
                "finfile://usr" -> usrDirProvider.getDirForWrite().absolutePath
                "finfile://temp/",
                "finfile://temp" -> tempDirProvider.getDirForWrite().absolutePath
                "finfile://store/",
                "finfile://store" -> storeDirProvider.getDirForWrite().absolutePath
                else -> {
                    val relativePath = extractFinFileRelativePath(finFilePath)
                    // Null means nothing follows the prefix or the path climbs above its base.
                    // Such a path is returned as given, even in strict mode.
                    if (relativePath == null) {
                        finFilePath
                    } else {
                        when {
                            finFilePath.startsWith("finfile://usr/") -> {
                                if (strict) {
                                    usrDirProvider.getExistsFileCompat(relativePath)?.absolutePath
                                } else {
                                    usrDirProvider.getFileCompat(relativePath).absolutePath
                                }
                            }
                            finFilePath.startsWith("finfile://temp/") ||
                                relativePath.startsWith("tmp_") -> {
                                if (strict) {
                                    tempDirProvider.getExistsFileCompat(relativePath)?.absolutePath
                                } else {
                                    tempDirProvider.getFileCompat(relativePath).absolutePath
                                }
                            }
                            finFilePath.startsWith("finfile://store/") ||
                                relativePath.startsWith("store_") -> {
                                if (strict) {
                                    storeDirProvider.getExistsFileCompat(relativePath)?.absolutePath
                                } else {
                                    storeDirProvider.getFileCompat(relativePath).absolutePath
                                }
                            }
                            else -> finFilePath
                        }
                    }
                }
            }
        }

        private fun extractFinFileRelativePath(input: String): String? {
            val prefixList = listOf(
                "usr/",
                "temp/",
                "store/"
            )
            var output = input.substringAfter("finfile://", "")
            // only the first matching prefix is stripped
            for (prefix in prefixList) {
                if (output.startsWith(prefix)) {
                    output = output.substringAfter(prefix)
                    break
                }
            }
            return if (output.isEmpty() || escapesBaseDir(output)) null else output
        }

        /**
         * Keeps a depth count over the segments and ignores empty and . segments. a/../b goes 1,
         * 0, 1 and passes, while a/../../b reaches -1 and counts as escaping.
         */
        private fun escapesBaseDir(relativePath: String): Boolean {
            var depth = 0
            for (segment in relativePath.split('/')) {
                when (segment) {
                    "", "." -> {
                    }
                    ".." -> {
                        depth--
                        if (depth < 0) {
                            return true
                        }
                    }
                    else -> depth++
                }
            }
            return false
        }

    }


}
