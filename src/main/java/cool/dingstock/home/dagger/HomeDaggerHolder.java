/*
 * Empty class with no fields or methods, so it holds no component or state.
 */
package cool.dingstock.home.dagger;

public final class HomeDaggerHolder {
}
