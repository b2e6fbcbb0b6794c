package analytics

import android.util.Log

/**
 * The app's event tracker. The analytics service is not part of this build, so every event is
 * written to the log (tag "AnalyticsTracker") as its name followed by its parameters; the many
 * entry points the screens use all end here.
 */
object AnalyticsTracker {

    private const val TAG = "AnalyticsTracker"

    @JvmStatic
    fun track(event: String?, vararg params: Any?) {
        Log.d(TAG, if (params.isEmpty()) "$event" else "$event ${params.joinToString(", ")}")
    }

    @JvmStatic
    fun trackEvent(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun onEvent(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun trackWithParam(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun trackEventWithParam(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun onEventWithParam(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun onEventWithParams(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun trackWithTwoParams(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun trackWithValue(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun onEventWithValue(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun logEvent(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun onClickEvent(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun trackClick(event: String?, vararg params: Any?) = track(event, *params)

    @JvmStatic
    fun ck(event: String?, vararg params: Any?) = track(event, *params)

    /** A tab was chosen; the event carries the tab's name. */
    @JvmStatic
    fun trackTab(name: String?) = track("Tab_click", "name", name)

    /** The VIP center entry was tapped by a user of the given kind ("normal" or "vip"). */
    @JvmStatic
    fun onVipCenterClick(userType: String?) = track("VipCenter_click", "type", userType)
}
