/*
 * Defines one top-level string constant whose value repeats its own name exactly.
 */
package cool.dalrora.appbase.entity.bean.monitor

const val HAVE_SHOW_ORDER_CATEGORY_DIALOG = "HAVE_SHOW_ORDER_CATEGORY_DIALOG"
