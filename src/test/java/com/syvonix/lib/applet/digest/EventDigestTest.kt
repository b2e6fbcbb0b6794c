package com.syvonix.lib.applet.digest

import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Digests that the runtime puts on the events it sends to the page. */
@RunWith(RobolectricTestRunner::class)
class EventDigestTest {

    @Test
    fun eventsWithDifferentDetailCodesGetDifferentDigests() {
        assertNotEquals(
            EventDigest.digestEventWithIntCode("onMapTap", """{"x":1}""", 1),
            EventDigest.digestEventWithIntCode("onMapTap", """{"x":1}""", 2)
        )
    }
}
