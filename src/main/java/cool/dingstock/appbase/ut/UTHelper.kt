/*
 * Each of the seven methods passes the event name and its params to AnalyticsTracker.track,
 * spreading them again with *, so the tracker gets the separate values rather than one nested
 * array. The methods differ only in name.
 */
package cool.dingstock.appbase.ut

import analytics.AnalyticsTracker

/**
 * Event entry points of the box, fashion-play and routing code; every event goes to
 * AnalyticsTracker with its parameters.
 */
object UTHelper {
    @JvmStatic
    fun commonEvent(event: String?, vararg params: Any?) = AnalyticsTracker.track(event, *params)

    @JvmStatic
    fun commonEventWithParam(event: String?, vararg params: Any?) = AnalyticsTracker.track(event, *params)

    @JvmStatic
    fun onEvent(event: String?, vararg params: Any?) = AnalyticsTracker.track(event, *params)

    @JvmStatic
    fun onEventWithParam(event: String?, vararg params: Any?) = AnalyticsTracker.track(event, *params)

    @JvmStatic
    fun trackEvent(event: String?, vararg params: Any?) = AnalyticsTracker.track(event, *params)

    @JvmStatic
    fun trackEventWithParam(event: String?, vararg params: Any?) = AnalyticsTracker.track(event, *params)

    /**
     * Takes any number of params, not only two.
     */
    @JvmStatic
    fun trackEventTwoParams(event: String?, vararg params: Any?) = AnalyticsTracker.track(event, *params)
}
