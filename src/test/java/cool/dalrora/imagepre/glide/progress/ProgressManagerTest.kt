/*
 * Checks that ProgressResponseBody passes its wrapped body's bytes and content type through
 * unchanged while it reports cumulative (read, total) counts for its URL to a callback. It also
 * checks that ProgressManager keeps one listener per URL, that the listener hears 1 percent as
 * soon as it is added, and that removing the URL clears it.
 */
package cool.dalrora.imagepre.glide.progress

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressManagerTest {

    @Test
    fun theBodyPassesItsBytesThroughAndCountsThem() {
        val reports = ArrayList<Pair<Long, Long>>()
        // Byte i holds i % 7, so the spot check at index 3 expects 3.
        val inner = ByteArray(10_000) { (it % 7).toByte() }.toResponseBody("image/png".toMediaType())
        val body = ProgressResponseBody("http://x/a.png", { url, read, total ->
            assertEquals("http://x/a.png", url)
            reports.add(read to total)
        }, inner)
        val bytes = body.bytes()
        assertEquals(10_000, bytes.size)
        assertEquals(3.toByte(), bytes[3])
        assertEquals("image/png", body.contentType().toString())
        // The last report must show the full 10,000 on both sides, and the read counts never go
        // down from one report to the next.
        assertEquals(10_000L to 10_000L, reports.last())
        assertTrue(reports.zipWithNext().all { (a, b) -> a.first <= b.first })
    }

    @Test
    fun aListenerHearsOnePercentAtOnceAndIsKeptUnderItsUrl() {
        val heard = ArrayList<Int>()
        val listener = OnProgressListener { _, _, percent, _, _ -> heard.add(percent) }
        ProgressManager.addListener("http://x/b.png", listener)
        // Adding the listener, with no download at all, already made exactly one call, with
        // percent 1.
        assertEquals(listOf(1), heard)
        assertTrue(ProgressManager.getListener("http://x/b.png") === listener)
        ProgressManager.removeListener("http://x/b.png")
        assertNull(ProgressManager.getListener("http://x/b.png"))
        // An empty URL finds no listener.
        assertNull(ProgressManager.getListener(""))
    }
}
