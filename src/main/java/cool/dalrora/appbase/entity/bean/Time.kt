/*
 * Wraps the timestamp value t as a nullable string.
 */
package cool.dalrora.appbase.entity.bean

data class Time(
    val t: String?
)
