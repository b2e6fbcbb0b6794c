/*
 * Empty final class with no members, so it provides nothing.
 */
package cool.dingstock.calendar.dagger;

public final class CalendarModule {
}
