/*
 * Constants shared by the date helpers: the units a millisecond span can be expressed in.
 */
package com.core.util

object ConstUtil {

    enum class TimeUnit {
        MSEC, SEC, MIN, HOUR, DAY
    }
}
