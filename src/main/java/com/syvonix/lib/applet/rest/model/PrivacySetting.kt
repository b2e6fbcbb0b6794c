package com.syvonix.lib.applet.rest.model

import android.content.Context
import com.google.gson.annotations.SerializedName

/** An applet's privacy settings from the store: the permissions it declares, with their descriptions. */
data class PrivacySetting(
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("permissions") val permissions: List<PrivacyPermission>? = null
) {
    /** The text shown for permissionId, or null when the applet did not declare it. */
    fun getPrivacyPermissionShowDesc(context: Context, permissionId: String?): String? =
        permissions?.firstOrNull { it.permissionId == permissionId }?.getPrivacyPermissionShowDesc(context)
}
