/*
 * Error callback that discards any Throwable, so failed requests pass silently.
 */
package cool.dingstock.shoes.ui.widget

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
