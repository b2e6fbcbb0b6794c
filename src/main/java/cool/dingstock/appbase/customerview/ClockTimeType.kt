/*
 * What a TimeTextView shows: the current (calibrated) time, or the time left until a target.
 */
package cool.dingstock.appbase.customerview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ClockTimeType : Parcelable {
    Clock,
    Countdown
}
