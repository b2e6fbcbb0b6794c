/*
 * Declares an empty function, marked as available only from Kotlin 1.9 onward.
 */
package util.concurrency

import kotlin.SinceKotlin

@SinceKotlin("1.9")
fun placeholder() {
}
