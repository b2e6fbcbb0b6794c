/*
 * Declares an empty final class with no fields or methods.
 */
package cool.dingstock.im.dagger;

public final class IMAuxHolder {
}
