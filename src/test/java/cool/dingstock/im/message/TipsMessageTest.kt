/*
 * Round-trips TipsMessage through its byte encoding. Decoding by the "app:TipsMsg" type name must
 * give back tips and extra unchanged. An empty tips string, or null bytes, must decode to a null
 * tips.
 */
package cool.dingstock.im.message

import io.rong.imlib.RongIMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TipsMessage as the IM store keeps it: encoded under its type name and read back. */
@RunWith(RobolectricTestRunner::class)
class TipsMessageTest {

    @Test
    fun tipsAndExtraComeBackFromTheEncodedMessage() {
        val sent = TipsMessage.obtain("已插入提示").apply { extra = "isFirst" }
        val read = RongIMClient.decode("app:TipsMsg", sent.encode()) as TipsMessage
        assertEquals("已插入提示", read.tips)
        assertEquals("isFirst", read.extra)
    }

    @Test
    fun emptyTipsAreLeftOutAndReadBackAsNull() {
        assertNull(TipsMessage(TipsMessage.obtain("").encode()).tips)
        // The cast picks the ByteArray constructor, so a null byte array is a case the decoder
        // must handle.
        assertNull(TipsMessage(null as ByteArray?).tips)
    }
}
