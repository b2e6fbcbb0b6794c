/*
 * Empty final class with no fields or methods.
 */
package cool.dingstock.calendar.dagger;

public final class ComponentMarker {
}
