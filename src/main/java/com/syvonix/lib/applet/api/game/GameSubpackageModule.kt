/*
 * Implements createLoadSubPackageTask for game mini-apps. The handler answers at once with a
 * loadTaskId taken from the module name, then asks the app loader's package manager for the
 * subpackage. Progress, success and failure after that are pushed through GameManager
 * notifications. loadSubpackage keeps state for each request: the last percentage sent, and task
 * info copied from getGameSubpackage's return value, which its progress callback reads.
 */
package com.syvonix.lib.applet.api.game

import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.invoke.ApiHandler
import com.syvonix.lib.applet.interfaces.invoke.JsonObjectApi
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.modules.ext.contains
import com.syvonix.lib.applet.modules.ext.justAs
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.subpackage.SubpackageManager
import java.io.File
import org.json.JSONObject

internal class GameSubpackageModule(activity: FinAppHomeActivity): GameApiBase(activity) {

    private val handlers = mapOf<String, ApiHandler>(
        "createLoadSubPackageTask" to object: JsonObjectApi() {
            override fun invokeAsyncParsed(event: String, data: JSONObject, callback: ICallback) {
                val moduleName = data.getString("moduleName")
                if (moduleName.isNullOrEmpty()) {
                    callback.onFail(apiFail(event, "moduleName is empty"))
                } else {
                    // loadTaskId is the module name's hashCode, so repeated requests for the same
                    // module get the same id.
                    callback.onSuccess(apiOk(event).put("loadTaskId", moduleName.hashCode()))
                    loadSubpackage(moduleName, event, callback)
                }
            }
        }
    )

    override fun apis() = arrayOf("createLoadSubPackageTask")

    override fun getApis() = handlers

    private fun loadSubpackage(moduleName: String, event: String, callback: ICallback) {
        var lastProgress = 0
        // from starts at 0, so progress is ignored until the values returned by getGameSubpackage
        // are copied in below.
        val info = SubpackageManager.GameSubpackageTaskInfo(0, 0)
        activity.getAppContext().packageManager.getGameSubpackage(moduleName, object :
            FinCallback<File> {
            override fun onSuccess(file: File?) {
                FLog.d("GameModule", "loadSubpackage($moduleName) onSuccess")
                val holder = GameManager.from(activity.justAs())
                // The file must be non-null here. The subpackage is registered with GameManager
                // before the success state is announced.
                holder.addSubpackage(file!!, moduleName)
                holder.notifyLoadSubpackageState(moduleName, "success")
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                FLog.d(
                    "GameModule",
                    "loadSubpackage($moduleName) onError($errorCode, $errorMessage)"
                )
                val holder = GameManager.from(activity.justAs())
                holder.notifyLoadSubpackageState(moduleName, "fail")
            }

            override fun onProgress(progress: Int, message: String?) {
                val isDownload = progress.contains(103, 104)
                // Progress is reported only when from is 2 and isDownload is false. message must
                // then be JSON with totalLen and writtenLen, and a message that cannot be parsed
                // is dropped.
                if (info.from == 2 && !isDownload) {
                    val json = try {
                        JSONObject(message)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        return
                    }
                    val totalLen = json.getInt("totalLen")
                    val writtenLen = json.getInt("writtenLen")
                    // This is an integer percentage. For example, writtenLen 512 of totalLen 2048
                    // gives 25, and a later 520 also gives 25, so the check below sends nothing
                    // until the value changes.
                    val progressVal = ((writtenLen.toLong() * 100) / totalLen).toInt()
                    if (lastProgress == progressVal) {
                        return
                    }
                    lastProgress = progressVal
                    val holder = GameManager.from(activity.justAs())
                    holder.notifyLoadSubpackageProgress(moduleName, progressVal, writtenLen, totalLen)
                }
            }
        }).also {
            info.from = it.from
            info.localZipSize = it.localZipSize
        }
    }
}
