/*
 * Pairs a title with a value, both non-null strings.
 */
package cool.dalrora.appbase.entity.bean.shop

data class TimeEntity(val title: String, val value: String)
