/*
 * What the applet is using in the background, shown as an icon in the capsule while it lasts.
 */
package com.syvonix.lib.applet.page.view

enum class CapsuleUsage(val iconRes: Int) {
    LOCATION(android.R.drawable.ic_menu_mylocation),
    RECORD(android.R.drawable.ic_btn_speak_now)
}
