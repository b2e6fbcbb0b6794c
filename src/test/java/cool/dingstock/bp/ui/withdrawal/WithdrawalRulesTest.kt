package cool.dingstock.bp.ui.withdrawal

import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Withdrawing takes from the reward balance, never more than it holds, and books a record. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalRulesTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    private fun balance(): Double = BoxTestSupport.get("/xserver/bp/reward/mine").getAsJsonObject("res").get("balance").asDouble

    @Test
    fun aWithdrawalWithinTheBalanceIsBooked() {
        val before = balance()
        val reply = BoxTestSupport.post("/xserver/bp/withdrawal/apply", """{"name":"张三","alipay":"a@example.com","amount":"5"}""")
        assertFalse(reply.toString(), reply.get("err").asBoolean)
        assertEquals(before - 5, balance(), 0.001)
        val records = BoxTestSupport.get("/xserver/bp/withdrawal/records").getAsJsonObject("res").getAsJsonArray("list")
        assertEquals(1, records.size())
    }

    @Test
    fun moreThanTheBalanceIsRefused() {
        val before = balance()
        val reply = BoxTestSupport.post("/xserver/bp/withdrawal/apply", """{"name":"张三","alipay":"a@example.com","amount":"${before + 1}"}""")
        assertTrue(reply.get("err").asBoolean)
        assertEquals(before, balance(), 0.001)
    }
}
