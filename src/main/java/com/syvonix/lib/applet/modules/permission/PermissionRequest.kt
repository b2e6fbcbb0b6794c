/*
 * Asks the user for Android runtime permissions on behalf of an applet API. The outcome handlers
 * are set on the request; the request runs when go() is called, or on the next main-loop turn
 * when the caller only sets handlers. Permissions already held are reported granted at once;
 * others are asked through PermissionX, which needs a FragmentActivity.
 */
package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

class PermissionRequest(private val activity: Activity, private val permissions: Array<out String>) {

    private var grantedHandler: (() -> Unit)? = null
    private var deniedHandler: ((Array<String>) -> Unit)? = null
    private var disallowedHandler: (() -> Unit)? = null
    private var started = false

    init {
        Handler(Looper.getMainLooper()).post { go() }
    }

    fun onGranted(block: () -> Unit): PermissionRequest = apply { grantedHandler = block }

    fun onDenied(block: (Array<String>) -> Unit): PermissionRequest = apply { deniedHandler = block }

    /** Runs when the applet may not ask for these permissions at all. */
    fun onDisallowByApplet(block: () -> Unit): PermissionRequest = apply { disallowedHandler = block }

    fun go() {
        if (started) return
        started = true
        val missing = permissions.filter { !activity.isPermissionGranted(it) }
        if (missing.isEmpty()) {
            grantedHandler?.invoke()
            return
        }
        if (activity !is FragmentActivity || activity.isFinishing) {
            deniedHandler?.invoke(missing.toTypedArray())
            return
        }
        PermissionX.init(activity)
            .permissions(missing)
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    grantedHandler?.invoke()
                } else {
                    deniedHandler?.invoke(deniedList.toTypedArray())
                }
            }
    }
}
