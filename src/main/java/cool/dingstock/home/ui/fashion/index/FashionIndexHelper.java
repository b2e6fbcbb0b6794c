/*
 * Declares an empty final class with no fields or methods.
 */
package cool.dingstock.home.ui.fashion.index;

public final class FashionIndexHelper {
}
