/*
 * Status of an applet bound to the host app in the store (in ordinal order as the store numbers
 * them: 0 unpublished, 1 listed, 2 unlisted, 3 banned).
 */
package com.syvonix.lib.applet.sdk.model

enum class AppletStatus {
    UNPUBLISHED, LISTED, UNLISTED, BANNED
}
