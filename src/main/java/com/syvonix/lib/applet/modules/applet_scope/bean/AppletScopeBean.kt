/*
 * One permission scope of an applet ("scope.userLocation", "scope.camera"...) and the user's
 * answer for it: not asked yet, allowed, allowed while in use (location), or disallowed.
 */
package com.syvonix.lib.applet.modules.applet_scope.bean

import com.google.gson.annotations.SerializedName

class AppletScopeBean(
    @SerializedName("scope") val scope: String,
    @SerializedName("status") var status: Status = Status.UNSET
) {
    enum class Status {
        UNSET, ALLOW, ALLOW_WHEN_USING, DISALLOW;

        /** Allowed at least while the applet is in use. */
        val isAtLeastAllowWhenUsing: Boolean
            get() = this == ALLOW || this == ALLOW_WHEN_USING
    }

    /** The scope's name without its "scope." prefix, as permission dialogs name it. */
    val name: String
        get() = scope.removePrefix("scope.")

    val title: String
        get() = name

    val isAllow: Boolean
        get() = status.isAtLeastAllowWhenUsing

    val isDisallow: Boolean
        get() = status == Status.DISALLOW

    val isLocationScope: Boolean
        get() = scope == SCOPE_USER_LOCATION

    val isLocationBackgroundScope: Boolean
        get() = scope == SCOPE_USER_LOCATION_BACKGROUND

    override fun toString(): String = "AppletScopeBean($scope, $status)"

    companion object {
        const val SCOPE_USER_LOCATION = "scope.userLocation"
        const val SCOPE_USER_LOCATION_BACKGROUND = "scope.userLocationBackground"

        /** Every scope an applet may ask for. */
        @JvmField
        val ALL_SCOPES = listOf(
            "scope.userInfo", SCOPE_USER_LOCATION, SCOPE_USER_LOCATION_BACKGROUND, "scope.record",
            "scope.camera", "scope.writePhotosAlbum", "scope.bluetooth", "scope.address",
            "scope.invoiceTitle", "scope.invoice", "scope.werun", "scope.phoneNumber", "scope.nfc"
        )

        /** Scopes the runtime keeps for itself; the user does not set them. */
        @JvmField
        val INTERNAL_SCOPE_LIST = listOf("scope.phoneNumber")

        @JvmStatic
        fun getBean(scope: String): AppletScopeBean = AppletScopeBean(scope)

        /** The permission id the privacy settings use for a scope (its name). */
        @JvmStatic
        fun scopeToPermissionId(scope: String): String = scope.removePrefix("scope.")

        /**
         * The location answer over both location scopes: background allowed is allowed, foreground
         * allowed alone is allowed while in use, otherwise the foreground answer.
         */
        @JvmStatic
        fun getCombineLocationScopeStatus(scopes: List<AppletScopeBean>): Status {
            val fg = scopes.firstOrNull { it.isLocationScope }?.status ?: Status.UNSET
            val bg = scopes.firstOrNull { it.isLocationBackgroundScope }?.status ?: Status.UNSET
            return when {
                bg == Status.ALLOW -> Status.ALLOW
                fg.isAtLeastAllowWhenUsing -> Status.ALLOW_WHEN_USING
                else -> fg
            }
        }
    }
}
