/*
 * Four tests of the rewards screen, each run on a fresh server while signed in. Three check what
 * the screen shows from the server: the balance, a record, the labelled header amounts, and a
 * record's goods count and total. The fourth opens the withdrawal form from withdrawal_btn, fills
 * it with an amount of 5, and submits. It then polls until the server balance drops from 12.5 to
 * 7.5 and checks that exactly one withdrawal record exists.
 */
package cool.dingstock.bp.ui.reward

import android.widget.EditText
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import cool.dingstock.bp.ui.withdrawal.index.WithdrawalIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My rewards: the balance and the reward records from the server; withdrawing from it takes from the balance. */
@RunWith(RobolectricTestRunner::class)
class MineRewardActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    /**
     * Reads res.balance as a Double, so it can be compared exactly with values such as 7.5.
     */
    private fun balance(): Double = BoxTestSupport.get("/xserver/bp/reward/mine").getAsJsonObject("res").get("balance").asDouble

    @Test
    fun showsTheBalanceAndTheRecords() {
        val screen = BoxTestSupport.open("/bp/mineReward")
        assertTrue(screen is MineRewardActivity)
        BoxTestSupport.awaitShows(screen, "12.50")
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 手办")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
        // The title bar must end at or above the refresh layout's top, so the content does not
        // start beneath the bar.
        assertTrue(screen.findViewById<android.view.View>(R.id.title_bar).bottom <= screen.findViewById<android.view.View>(R.id.refresh_layout).top)
    }

    @Test
    fun theHeadersAmountsHaveLabels() {
        val screen = BoxTestSupport.open("/bp/mineReward")
        BoxTestSupport.awaitShows(screen, "12.50")
        val texts = BoxTestSupport.texts(BoxTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.containsAll(listOf("累计奖励(元)", "可提现(元)", "未发放(元)", "已提现(元)")))
    }

    @Test
    fun theRecordCountsItsGoodsAndTotal() {
        val screen = BoxTestSupport.open("/bp/mineReward")
        BoxTestSupport.awaitShows(screen, "共1件商品")
        BoxTestSupport.awaitShows(screen, "¥69.00")
    }

    @Test
    fun aWithdrawalWithinTheBalanceIsBooked() {
        val screen = BoxTestSupport.open("/bp/mineReward")
        BoxTestSupport.awaitShows(screen, "12.50")
        screen.findViewById<android.view.View>(R.id.withdrawal_btn).performClick()
        val form = BoxTestSupport.startedFrom(screen)
        assertTrue(form is WithdrawalIndexActivity)
        form.findViewById<EditText>(R.id.name_edit).setText("张三")
        form.findViewById<EditText>(R.id.ali_account_edit).setText("a@example.com")
        form.findViewById<EditText>(R.id.amount_edit).setText("5")
        form.findViewById<android.view.View>(R.id.withdrawal_tv).performClick()
        // 12.5 minus 5 is 7.5, which is exact in binary floating point, so == holds once the
        // server has booked the withdrawal.
        BoxTestSupport.waitUntil { balance() == 7.5 }
        val records = BoxTestSupport.get("/xserver/bp/withdrawal/records").getAsJsonObject("res").getAsJsonArray("list")
        assertEquals(1, records.size())
    }
}
