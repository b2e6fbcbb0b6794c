/*
 * Declares reserve, an empty public function annotated SinceKotlin 1.6.
 */
package app.reserved

import kotlin.SinceKotlin

@SinceKotlin("1.6")
public fun reserve() {
}
