/*
 * Checks location permissions and runs a location client tied to a Lifecycle. checkPermissionThen
 * shows LocationTipsDialog before the action when fine or coarse location is not granted, and
 * otherwise runs the action directly. requestLocation creates a DcLocationClient, observes the
 * lifecycle, then requests both permissions and starts the client only when all are granted. The
 * lifecycle callbacks forward resume and pause to the client and destroy it on destroy.
 */
package cool.dalrora.core.location

import android.Manifest
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import cool.dalrora.location.DcLocationClient
import cool.dalrora.location.ILocation
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener

import locationtips.LocationTipsDialog

class LocationHelper : DefaultLifecycleObserver {

    /**
     * Set by requestLocation and cleared in onDestroy. While it is null, the lifecycle forwarding
     * does nothing.
     */
    private var location: ILocation? = null

    /**
     * 定位前置权限检查
     */
    fun checkPermissionThen(context: Context, then: () -> Unit) {
        if ((!XXPermissions.isGranted(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        )
            // Here then runs from the dialog's callback rather than immediately.
            LocationTipsDialog(context) {
                then()
            }.show()
        else then()
    }

    /**
     * 请求定位
     */
    fun requestLocation(
        context: Context,
        lifecycle: Lifecycle,
        callback: OnLocationResultListener
    ) {
        // Created before the permission request so lifecycle events can reach the client while the
        // request is pending.
        location?.onDestroy()
        location = DcLocationClient()
        lifecycle.addObserver(this)
        XXPermissions.with(context)
            .permission(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant reports NO_PERMISSION instead of starting the client.
                    if (allGranted) {
                        location?.start(context, callback)
                    } else {
                        callback.onLocationError(LocationErr.NO_PERMISSION)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // Only a permanent denial opens the permission settings screen. The callback
                    // receives NO_PERMISSION on any denial.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(context, permissions)
                    }
                    callback.onLocationError(LocationErr.NO_PERMISSION)
                }
            })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        location?.onDestroy()
        location = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        location?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pause maps to the client's onStop.
        location?.onStop()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
