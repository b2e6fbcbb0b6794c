/*
 * What a TimeTextView shows: the current (calibrated) time, or the time left until a target.
 */
package cool.dingstock.appbase.customerview

enum class ClockTimeType {
    Clock,
    Countdown
}
