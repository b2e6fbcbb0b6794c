/*
 * Three tests of the withdrawal form, opened with maxAmount=12.5 on a fresh server while signed
 * in. The amount typed drives the hint and whether submit is enabled: above the maximum or below 5
 * submit is disabled with a hint, and in between it is enabled. An amount with three decimals is
 * cut to two and judged after the cut. Every listed control must show non-empty text and have a
 * size.
 */
package cool.dingstock.bp.ui.withdrawal

import android.view.View
import android.widget.EditText
import android.widget.TextView
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The withdrawal form never asks for more than the balance, nor less than 5. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalRulesTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun theFormRefusesMoreThanTheBalanceAndLessThanFive() {
        val form = BoxTestSupport.open("/bp/withdrawal?maxAmount=12.5")
        assertTrue(form is WithdrawalIndexActivity)
        val amount = form.findViewById<EditText>(R.id.amount_edit)
        val hint = form.findViewById<TextView>(R.id.hint_tv)
        val submit = form.findViewById<TextView>(R.id.withdrawal_tv)
        // 13 is above the 12.5 maximum and 3 is below the 5 minimum, while 6 lies between them, so
        // only the last amount enables submit.
        amount.setText("13")
        assertEquals("超过可提现金额", hint.text.toString())
        assertFalse(submit.isEnabled)
        amount.setText("3")
        assertEquals("最低提现金额5元", hint.text.toString())
        assertFalse(submit.isEnabled)
        amount.setText("6")
        assertTrue(submit.isEnabled)
    }

    @Test
    fun anAmountCutToTwoDecimalsIsJudgedAsCut() {
        // 12.505 is cut to 12.50, which the balance of 12.5 covers
        val form = BoxTestSupport.open("/bp/withdrawal?maxAmount=12.5")
        val amount = form.findViewById<EditText>(R.id.amount_edit)
        val hint = form.findViewById<TextView>(R.id.hint_tv)
        amount.setText("12.505")
        // The field itself is rewritten to two decimals by cutting, not rounding; rounding 12.505
        // would give 12.51, which is above 12.5.
        assertEquals("12.50", amount.text.toString())
        assertTrue("hint: ${hint.text}", form.findViewById<TextView>(R.id.withdrawal_tv).isEnabled)
        assertEquals(View.GONE, hint.visibility)
    }

    @Test
    fun theFormsControlsShowTheirWords() {
        val form = BoxTestSupport.open("/bp/withdrawal?maxAmount=12.5")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(form))
        for (id in listOf(R.id.withdrawal_tv, R.id.all_withdrawal_tv, R.id.left_tv, R.id.amount_title, R.id.amount_symbol_tv)) {
            val v = form.findViewById<TextView>(id)
            // A width and height above zero show that each control was actually laid out, not just
            // given text.
            assertTrue(v.text.isNotEmpty() && v.width > 0 && v.height > 0)
        }
        assertTrue(form.findViewById<EditText>(R.id.name_edit).hint.isNotEmpty())
        assertTrue(form.findViewById<EditText>(R.id.ali_account_edit).hint.isNotEmpty())
    }
}
