/*
 * Inline helper that passes a message to RecyclerViewDividerLog; it is skipped when the lookup
 * returns null.
 */
package app.divider.log

import com.fondesa.recyclerviewdivider.log.RecyclerViewDividerLog

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal inline fun log(msg: String) {
    RecyclerViewDividerLog.logger?.logWarning(msg)
}
