/*
 * Pairs a name with an integer id, with data-class equality.
 */
package app.action

data class Action(val name: String, val id: Int)
