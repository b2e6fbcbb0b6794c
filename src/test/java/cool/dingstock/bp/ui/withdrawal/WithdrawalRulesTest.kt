package cool.dingstock.bp.ui.withdrawal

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
        amount.setText("13")
        assertEquals("超过可提现金额", hint.text.toString())
        assertFalse(submit.isEnabled)
        amount.setText("3")
        assertEquals("最低提现金额5元", hint.text.toString())
        assertFalse(submit.isEnabled)
        amount.setText("6")
        assertTrue(submit.isEnabled)
    }
}
