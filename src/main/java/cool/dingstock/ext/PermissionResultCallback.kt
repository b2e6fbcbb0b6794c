/*
 * Handles the XXPermissions result. agreeAction runs only when every requested permission was
 * granted. A permanent denial sends the user to the permission settings through the given
 * activity.
 */
package cool.dingstock.ext

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionResultCallback(
    private val agreeAction: (() -> Unit)?,
    private val activity: Activity
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant, where all is false, leaves agreeAction uncalled.
        if (all) {
            agreeAction?.invoke()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            XXPermissions.startPermissionActivity(activity, permissions)
        }
    }
}
