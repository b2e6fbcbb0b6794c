/*
 * Holds one fixed integer as a public top-level value.
 */
package cool.dingstock.appbase.widget.dialog

val bottomMenuCode = -4885
