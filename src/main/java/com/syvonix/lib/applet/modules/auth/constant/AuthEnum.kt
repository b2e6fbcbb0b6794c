/*
 * Maps authorization scope strings and Android permission names onto one internal category per
 * kind of access, so that a scope and its matching system permission resolve to the same AuthEnum
 * value.
 */
package com.syvonix.lib.applet.modules.auth.constant

import android.Manifest

internal enum class AuthEnum {
    AUTH_USERINFO,
    AUTH_USER_LOCATION,
    AUTH_RECORD,
    AUTH_READ_EXTERNAL_STORAGE,
    AUTH_WRITE_EXTERNAL_STORAGE,
    AUTH_CAMERA,
    AUTH_BLUETOOTH,
    AUTH_CONTACT,
    AUTH_PHONE_NUMBER,
    AUTH_ADD_CALENDAR,
    AUTH_UNKNOWN;

    companion object {
        /**
         * Location scopes, including background location and both fine and coarse permissions,
         * collapse into AUTH_USER_LOCATION. Matching is exact and case-sensitive, so any unlisted
         * or differently spelled value returns AUTH_UNKNOWN rather than throwing.
         */
        @JvmStatic
        fun getAuthEnumFromValue(value: String): AuthEnum {
            return when (value) {
                "scope.userInfo" -> AUTH_USERINFO
                "scope.userLocation", "scope.userLocationBackground", Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION -> AUTH_USER_LOCATION
                "scope.getPhoneNumber" -> AUTH_PHONE_NUMBER
                "scope.addPhoneCalendar" -> AUTH_ADD_CALENDAR
                "scope.bluetooth" -> AUTH_BLUETOOTH
                "scope.addPhoneContact" -> AUTH_CONTACT
                "scope.camera", Manifest.permission.CAMERA -> AUTH_CAMERA
                "scope.record" -> AUTH_RECORD
                "scope.writePhotosAlbum", Manifest.permission.WRITE_EXTERNAL_STORAGE -> AUTH_WRITE_EXTERNAL_STORAGE
                // The legacy storage read permission and the per-media-type read permissions all
                // count as AUTH_READ_EXTERNAL_STORAGE.
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO -> AUTH_READ_EXTERNAL_STORAGE
                else -> AUTH_UNKNOWN
            }
        }
    }
}
