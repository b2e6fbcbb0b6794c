/*
 * One test checks hasNonNullValueKeys, which is expected to be true when every named key holds a
 * value and false once one of them holds JSON null.
 */
package com.syvonix.lib.applet.modules.ext

import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The applet runtime's JSON helpers. */
@RunWith(RobolectricTestRunner::class)
class JsonUtilsKtTest {

    @Test
    fun aKeyHoldingJsonNullHasNoValue() {
        assertTrue(JSONObject("""{"width":10,"height":20}""").hasNonNullValueKeys("width", "height"))
        assertFalse(JSONObject("""{"width":10,"height":null}""").hasNonNullValueKeys("width", "height"))
    }
}
