/*
 * Wraps primitive values into their Java box objects for inlined code, and @PublishedApi lets
 * public inline functions in this module call these internal helpers. Boolean and Byte go through
 * valueOf, which returns shared cached instances. The other types construct a new box on every
 * call, so two boxes of the same value are equal but not identical under ===.
 */
package boxing

import kotlin.PublishedApi
import kotlin.SinceKotlin

@PublishedApi
@SinceKotlin("1.3")
internal inline fun boxBoolean(value: Boolean): java.lang.Boolean = java.lang.Boolean.valueOf(value) as java.lang.Boolean

@PublishedApi
@SinceKotlin("1.3")
internal inline fun boxByte(value: Byte): java.lang.Byte = java.lang.Byte.valueOf(value) as java.lang.Byte

@PublishedApi
@SinceKotlin("1.3")
internal inline fun boxChar(value: Char): java.lang.Character = java.lang.Character(value)

@PublishedApi
@SinceKotlin("1.3")
internal inline fun boxDouble(value: Double): java.lang.Double = java.lang.Double(value)

@PublishedApi
@SinceKotlin("1.3")
internal inline fun boxFloat(value: Float): java.lang.Float = java.lang.Float(value)

@PublishedApi
@SinceKotlin("1.3")
internal inline fun boxInt(value: Int): java.lang.Integer = java.lang.Integer(value)

@PublishedApi
@SinceKotlin("1.3")
internal inline fun boxLong(value: Long): java.lang.Long = java.lang.Long(value)

@PublishedApi
@SinceKotlin("1.3")
internal inline fun boxShort(value: Short): java.lang.Short = java.lang.Short(value)
