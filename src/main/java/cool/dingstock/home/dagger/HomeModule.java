/*
 * Empty module class with no members, so it provides nothing to any component.
 */
package cool.dingstock.home.dagger;

public final class HomeModule {
}
