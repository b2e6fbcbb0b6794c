/*
 * Inline helper that passes a message to RecyclerViewDividerLog; it is skipped when the lookup
 * returns null.
 */
package app.divider.log

import com.fondesa.recyclerviewdivider.log.RecyclerViewDividerLog

internal inline fun log(msg: String) {
    RecyclerViewDividerLog.b.a()?.a(msg)
}
