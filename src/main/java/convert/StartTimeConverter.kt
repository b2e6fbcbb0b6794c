/*
 * A goods' start time as the reminder detail keeps it (milliseconds): the lists send it either in
 * milliseconds or in seconds.
 */
package convert

object StartTimeConverter {

    /** Seconds (below 10^11) become milliseconds; milliseconds are kept. */
    @JvmStatic
    fun toStartTime(startAt: Long): Long = if (startAt in 1 until 100_000_000_000L) startAt * 1000 else startAt
}
