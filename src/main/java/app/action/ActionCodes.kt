/*
 * Exposes one integer, CODE, as a runtime val, not a const.
 */
package app.action

object ActionCodes {
    val CODE: Int = -4885
}
