/*
 * The permissions Android does not grant through the ordinary runtime dialog: the user turns
 * them on in a system settings screen (background location from API 30, notifications before
 * API 33, overlay, system settings, all-files access, installing packages).
 */
package permissions

import android.Manifest

object SpecialPermissionSet {

    private val special: Set<String> = setOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.WRITE_SETTINGS,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES
    )

    @JvmStatic
    fun permissions(): Set<String> = special
}
