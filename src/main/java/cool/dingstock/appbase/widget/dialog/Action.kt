/*
 * Pairs a display name with an integer id.
 */
package cool.dingstock.appbase.widget.dialog

data class Action(val name: String, val id: Int)
