/*
 * Splits a list of permission names into ordinary manifest permissions and special ones, then
 * builds a PermissionX PermissionBuilder from the two sets. The builder uses whichever host,
 * activity or fragment, this instance was created with. Membership in SpecialPermissionSet decides
 * the first split. Background location and notifications are then moved to the manifest set when
 * the running API level and the app's target SDK allow them to go through the normal runtime
 * request.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder
import permissions.SpecialPermissionSet

class PermissionRequestBuilder {
    /**
     * Only one of fragment and activity is set, depending on the constructor used, and
     * buildRequest checks the activity first.
     */
    var fragment: Fragment? = null
    var activity: FragmentActivity? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun buildRequestFor(vararg permissions: String): PermissionBuilder {
        return buildRequest(listOf(*permissions))
    }

    fun buildRequest(permissions: List<String>): PermissionBuilder {
        // The LinkedHashSets drop duplicate names while keeping the request order.
        val manifestPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val sdkInt = Build.VERSION.SDK_INT
        val targetSdkVersion = if (activity != null) {
            activity!!.applicationInfo.targetSdkVersion
        } else {
            // requireContext throws if the fragment is not attached, so build the request only
            // after the fragment is attached.
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }
        for (permission in permissions) {
            if (SpecialPermissionSet.permissions().contains(permission)) {
                specialPermissions.add(permission)
            } else {
                manifestPermissions.add(permission)
            }
        }

        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // On API 29, or API 30 with a lower target SDK, background location is requested like a normal permission
            if (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R) {
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                manifestPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            // Both levels must be at least 33; for example, on API 33 with a target of 32 the
            // permission stays in the special set.
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
                manifestPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        return PermissionBuilder(activity, fragment, manifestPermissions, specialPermissions)
    }
}
