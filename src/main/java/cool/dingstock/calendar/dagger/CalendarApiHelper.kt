/*
 * Holds the calendar feature's one Dagger CalendarComponent, built on first use and reused after.
 */
package cool.dingstock.calendar.dagger

object CalendarApiHelper {

    val apiComponent: CalendarComponent by lazy {
        DaggerCalendarComponent.create()
    }
}
