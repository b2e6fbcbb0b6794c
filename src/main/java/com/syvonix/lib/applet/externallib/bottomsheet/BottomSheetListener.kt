/*
 * Told when a bottom sheet shows, when an item is tapped, and when it is dismissed (dismissEvent:
 * BottomSheet.DISMISS_EVENT_*).
 */
package com.syvonix.lib.applet.externallib.bottomsheet

import android.view.MenuItem

interface BottomSheetListener {
    fun onSheetShown(bottomSheet: BottomSheet, `object`: Any?)

    fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, `object`: Any?)

    fun onSheetDismissed(bottomSheet: BottomSheet, `object`: Any?, dismissEvent: Int)
}
