/*
 * Host-app class (FinAppConfig.offlinePackageFactoryClass, public no-argument constructor) that
 * supplies an applet's subpackages from the host itself (bundled or pre-downloaded) instead of the
 * store: getPackageFile answers the package's zip; verifyPackageFile checks it (by default its MD5
 * against the package's fileMd5). A failed attempt may be retried (retryIfError), up to three
 * times per package.
 */
package com.syvonix.lib.applet.modules.offline_package

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.utils.MD5Utils
import java.io.File
import java.util.concurrent.ConcurrentHashMap

abstract class AbsOfflinePackageFactory {

    /** Outcome of checking a package file. */
    class VerifyResult(private val valid: Boolean, private val code: Int = 0, private val message: String? = null) {
        fun isValid(): Boolean = valid
        fun code(): Int = code
        fun message(): String? = message
    }

    private val retryCounts = ConcurrentHashMap<String, Int>()

    abstract fun getPackageFile(context: Context, appInfo: FinAppInfo, pack: Package, callback: FinCallback<File>)

    /** Whether a failed attempt is tried again (default: no). */
    open fun retryIfError(): Boolean = false

    open fun verifyPackageFile(pack: Package, file: File): VerifyResult {
        if (!file.isFile) return VerifyResult(false, 13019, "package file missing")
        val md5 = pack.fileMd5
        if (md5.isNullOrEmpty()) return VerifyResult(true)
        val actual = MD5Utils.getFileMD5String(file)
        return if (actual.equals(md5, ignoreCase = true)) VerifyResult(true)
        else VerifyResult(false, 13019, "package file md5 mismatch")
    }

    private fun key(pack: Package) = pack.name ?: pack.filename.orEmpty()

    fun getPackageRetryCount(pack: Package): Int = retryCounts[key(pack)] ?: 0

    fun recordPackageRetryCount(pack: Package) {
        retryCounts[key(pack)] = getPackageRetryCount(pack) + 1
    }

    fun removePackageRetryCount(pack: Package) {
        retryCounts.remove(key(pack))
    }

    companion object {
        @JvmStatic
        fun create(className: String): AbsOfflinePackageFactory? = try {
            Class.forName(className).getDeclaredConstructor().newInstance() as AbsOfflinePackageFactory
        } catch (e: Exception) {
            FLog.e("OfflinePackage", "cannot create $className", e)
            null
        }
    }
}
