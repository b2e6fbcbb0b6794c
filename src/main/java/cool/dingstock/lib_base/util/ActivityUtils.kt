/*
 * Checks whether a given activity class is the top activity of the most recent running task.
 */
package cool.dingstock.lib_base.util

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils

object ActivityUtils {
    /**
     * 判断在前台的activity
     */
    fun isActivityTop(activity: Activity): Boolean {
        val activityClassName = activity.javaClass.name
        return isTopActivityClass(activity, activityClassName)
    }

    /**
     * Only the first task from getRunningTasks(1) is examined; a null context, empty class name,
     * empty task list or mismatched name gives false, e.g. a.b.MainActivity matches only a top
     * activity with that exact class name.
     */
    fun isTopActivityClass(context: Context?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) return false
        var topActivity: ComponentName? = null
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val task: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(1)
        if (!task.isEmpty()) {
            topActivity = task[0].topActivity
            if (className == topActivity?.className) {
                return true
            }
        }
        return false
    }

}
