/*
 * Checks whether a class is the top activity of the first task that ActivityManager reports, and
 * returns false whenever that can't be confirmed.
 */
package cool.dalrora.lib_base.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils

object ActivityStackUtil {
    fun isActivityOnTop(activity: Activity): Boolean {
        // Uses the runtime class name, so a subclass instance is matched by its own name.
        return isClassOnTop(activity, activity.javaClass.name)
    }

    /**
     * Returns false for a null context, an empty className, no tasks or a null topActivity;
     * otherwise it compares fully qualified names for exact equality.
     */
    fun isClassOnTop(context: Context?, className: String): Boolean {
        if (context != null && !TextUtils.isEmpty(className)) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = am.getRunningTasks(1)
            if (info.isNotEmpty()) {
                val activity = info[0].topActivity
                val topClzName = activity?.className
                if (className == topClzName) {
                    return true
                }
            }
        }
        return false
    }
}
