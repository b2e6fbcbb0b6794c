/*
 * Declares what the applet home screen needs from a page container: the view to show, loading the
 * game frame, starting the game, running script files, sending sub-package task state and progress
 * to script, and loading the app avatar. It also extends ServiceJSBridge.
 */
package com.syvonix.lib.applet.main.container

import android.graphics.Bitmap
import android.view.ViewGroup
import com.syvonix.lib.applet.service.ServiceJSBridge
import org.json.JSONException
import java.io.File

/**
 * 小程序主页容器
 *
 */
internal interface PageContainer : ServiceJSBridge {

    fun startGame()

    @Throws(JSONException::class)
    fun updateSubPackageProgress(
            taskId: Int,
            moduleName: String,
            progress: Int,
            totalBytesWritten: Int,
            totalBytesExpectedToWrite: Int
    )

    fun updateSubPackageState(
            taskId: Int,
            moduleName: String,
            state: String
    )

    fun evaluateFile(jsFile: File)

    fun loadAvatar(circle: Boolean, onGet: (Bitmap?) -> Unit)

    fun isWebViewAttached(): Boolean

    fun getContainerView(): ViewGroup

    fun loadGameFrame()
}
