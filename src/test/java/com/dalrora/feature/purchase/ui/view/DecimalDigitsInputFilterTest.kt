/*
 * Each case types text after the end of an existing value; a null answer from the filter keeps the
 * typed text, and an empty answer drops it.
 */
package com.dalrora.feature.purchase.ui.view

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price input's rule: at most 5 integer digits (not starting with 0) and 2 decimals. */
@RunWith(RobolectricTestRunner::class)
class DecimalDigitsInputFilterTest {

    private val filter = DecimalDigitsInputFilter(5, 2)

    private fun type(current: String, typed: String): CharSequence? {
        val dest = SpannableStringBuilder(current)
        // Start and end both equal the current length, so the typed text is appended rather than
        // replacing anything.
        return filter.filter(typed, 0, typed.length, dest, current.length, current.length)
    }

    @Test
    fun acceptsPricesWithinTheLimits() {
        assertNull(type("1234", "5"))
        assertNull(type("12345.6", "7"))
        assertNull(type("", "8"))
    }

    @Test
    fun rejectsTooManyDigitsOrALeadingZero() {
        assertEquals("", type("12345", "6"))
        assertEquals("", type("1.23", "4"))
        assertEquals("", type("", "0"))
    }
}
