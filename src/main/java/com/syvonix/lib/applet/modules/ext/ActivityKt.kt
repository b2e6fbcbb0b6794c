/*
 * Activity extensions that forward status-bar styling to the Window functions, edit the decor
 * view's system UI flags, make the window background transparent, opt into display cutout areas,
 * and request storage or media read permissions depending on the Android version. All the flag
 * helpers work on decorView.systemUiVisibility. hideStatusBar and showStatusBar replace it
 * entirely, while setSystemUiFlags and its two wrappers change only the masked bits. The
 * permission helpers pass their callbacks straight to checkPermissions, or call onGranted directly
 * when no runtime permission is requested.
 */
package com.syvonix.lib.applet.modules.ext

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.modules.permission.checkPermissions

/**
 * 传入字体颜色值和背景色
 * @param frontColor 状态栏字体颜色值, 优先级比 backgroundColor 高
 * @param backgroundColor 状态栏背景色值, 优先级比响应者链高
 * */
@JvmOverloads
fun Activity.fullScreenOnBySystemUiFlags(
    @ColorInt frontColor: Int? = null,
    @ColorInt backgroundColor: Int? = null,
    hideNavigation: Boolean = false
) {
    this.window?.fullScreenOnBySystemUiFlags(frontColor, backgroundColor, hideNavigation)
}

fun Activity.hideStatusBar() {
    // Assigning a single flag drops every other system UI flag set earlier on the decor view.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

fun Activity.showStatusBar() {
    // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears all system UI flags.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}

// 判断window 显示系统UI flag是否为 fullscreen
fun Activity.isFullScreenOn(): Boolean {
    // The activity counts as full screen if either the window-level flag or the decor view flag is
    // set. A null window gives false.
    val hasFlag = { value: Int, flag: Int -> (value and flag) == flag }
    return this.window?.let {
        val params = it.attributes
        val params1 = it.decorView.systemUiVisibility
        hasFlag(params.flags, WindowManager.LayoutParams.FLAG_FULLSCREEN) ||
                hasFlag(params1, View.SYSTEM_UI_FLAG_FULLSCREEN)
    } ?: false
}

/**
 * 传入字体颜色值和背景色
 * @param frontColor 状态栏字体颜色值, 优先级比 backgroundColor 高
 * @param backgroundColor 状态栏背景色值, 优先级比响应者链高
 * */
fun Activity.setStatusBarTransparent(
    @ColorInt frontColor: Int?,
    @ColorInt backgroundColor: Int?
) {
    window?.setStatusBarTransparent(frontColor, backgroundColor)
}

val Activity.isFinishingOrDestroyed: Boolean
    get() = isFinishing || isDestroyed

fun Activity.setSystemUiFlags(flags: Int, mask: Int) {
    // Bits inside mask take their value from flags, and bits outside it are kept. For example,
    // current 0b0110 with flags 0b0001 and mask 0b0011 gives 0b0100 or 0b0001, which is 0b0101.
    window?.decorView?.let { v ->
        v.systemUiVisibility = (v.systemUiVisibility and mask.inv()) or (flags and mask)
    }
}

/**
 * Using flags as its own mask sets those bits and leaves the rest unchanged.
 */
fun Activity.addSystemUiFlags(flags: Int) = setSystemUiFlags(flags, flags)

/**
 * A zero flags value clears exactly the bits in mask.
 */
fun Activity.clearSystemUiFlags(mask: Int) = setSystemUiFlags(0, mask)

fun Activity.setWindowBackgroundTransparent() {
    window.run {
        // Both the window background and the decor view's own background are removed, so neither
        // paints behind the content.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        decorView.background = null
    }
}

fun Activity.enableDisplayCutout() {
    // Cutout modes exist only from API 28; on earlier versions the window is left unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return
    }
    val window = window ?: return
    val lp = window.attributes
    lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    // Writing the attributes back is what applies the changed layout parameters to the window.
    window.attributes = lp
}

fun Activity.withWriteStoragePermissionsCompat(
    onGranted: () -> Unit
    , onDenied: (Array<String>) -> Unit
    , onDisabledRequest: () -> Unit
) {
    // From API 30 no WRITE_EXTERNAL_STORAGE request is made, and onGranted runs at once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), onGranted = onGranted, onDenied = onDenied, onDisabledRequest = onDisabledRequest)
    } else {
        onGranted.invoke()
    }
}

// mediaMask: 1 音频，2 图片，4 视频
fun Activity.withReadMediaPermission(
    mediaMask: Int,
    onGranted: () -> Unit
    , onDenied: (Array<String>) -> Unit
    , onDisabledRequest: () -> Unit
) {
    // From API 33 each set bit of mediaMask adds its own media permission; for example, mask 6
    // requests images and video. Below API 33, READ_EXTERNAL_STORAGE is requested whatever the
    // mask.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        mutableListOf<String>().apply {
            if ((mediaMask and 1) == 1) {
                add(Manifest.permission.READ_MEDIA_AUDIO)
            }
            if ((mediaMask and 2) == 2) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            if ((mediaMask and 4) == 4) {
                add(Manifest.permission.READ_MEDIA_VIDEO)
            }
        }.toTypedArray()
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    checkPermissions(permissions, onGranted = onGranted, onDenied = onDenied, onDisabledRequest = onDisabledRequest)
}
