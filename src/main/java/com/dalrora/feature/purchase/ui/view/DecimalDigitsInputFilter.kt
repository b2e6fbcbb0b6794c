/*
 * Rejects edits whose resulting text would exceed the integer or fractional digit limits.
 */
package com.dalrora.feature.purchase.ui.view

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(
    private val maxDigitsBeforeDecimalPoint: Int, // 整数位最多位数
    private val maxDigitsAfterDecimalPoint: Int, // 小数位最多位数
) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val resultingTxt =
            StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
                .toString()

        // With limits 5 and 2, 12345.67 and .5 pass, while 0.5 and 123456 fail, because the
        // integer part must start with 1-9.
        if(!resultingTxt.matches("(([1-9]{1})([0-9]{0,${
            maxDigitsBeforeDecimalPoint - 1
        }})?)?(\\.[0-9]{0,${maxDigitsAfterDecimalPoint}})?".toRegex())) {
            // Returning the removed text keeps a rejected deletion.
            return if (source.isEmpty()) dest.subSequence(dstart, dend) else ""
        }

        return null
    }
}
