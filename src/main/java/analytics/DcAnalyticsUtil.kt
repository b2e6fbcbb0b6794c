package analytics

/**
 * Event entry point of the home screens; the events go to AnalyticsTracker.
 */
object DcAnalyticsUtil {
    @JvmStatic
    fun onEvent(event: String?, vararg params: Any?) = AnalyticsTracker.track(event, *params)
}
