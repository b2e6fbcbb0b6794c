/*
 * Single-method callback that is handed an Activity when onDismiss is called.
 */
package cool.dalrora.appbase.helper

import android.app.Activity

interface PopWindowDismissListener {
    fun onDismiss(activity: Activity)
}
