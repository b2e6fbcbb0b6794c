/*
 * Drives BoxCashierVM directly, and the /box/buyBox screen through BoxTestSupport, after a fresh
 * server and sign-in before each test. Cash purchases are expected to end with
 * BoxPayHelper.UNPAID_MESSAGE as the latest toast and paySuccess left null. A box purchase must
 * also reach /order/pre_pay and /order/cancel and leave orderId null. The screen tests pass a
 * CashierType in the cash_param extra: an exchange must hide the cash payment rows, while a box
 * purchase shows both payment ways with neither selected until one is tapped.
 */
package cool.dingstock.box.ui.activity.cashier

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cool.dalrora.box.ui.activity.cashier.BoxInfo
import cool.dalrora.box.ui.activity.cashier.CashierType
import cool.dalrora.box.ui.activity.cashier.entity.BoxBuyGoodsEntity
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.box.R
import cool.dingstock.mobile.BoxPayHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Buying with cash: the way to pay is chosen by a tap; the payment stand-in answers unpaid, so the purchase does not count as paid. */
@RunWith(RobolectricTestRunner::class)
class BoxCashierVMTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun anUnpaidCashPurchaseShowsTheUnpaidMessage() {
        val vm = BoxCashierVM()
        // A positional constructor with sku1, price 99 and BuyType.purchase; the exchange entity
        // below differs in its fifth argument (50 instead of 0) and its buy type.
        val goods = BoxBuyGoodsEntity(
            "sku1", 99f, 0, "", 0, "SKULLPANDA 单盒", "", emptyMap(), emptyMap(), 1, BoxConstant.BuyType.purchase
        )
        vm.buyGoods(ApplicationProvider.getApplicationContext(), goods)
        // The test waits for any toast and only then checks its text, so a different toast
        // arriving first fails the assertion instead of timing out.
        BoxTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(BoxPayHelper.UNPAID_MESSAGE, ShadowToast.getTextOfLatestToast())
        assertNull(vm.paySuccess.value)
    }

    @Test
    fun anUnpaidBoxPurchaseCancelsItsOrder() {
        val vm = BoxCashierVM()
        vm.buyBox(ApplicationProvider.getApplicationContext(), BoxInfo(1, "box1", null, "59"))
        BoxTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(BoxPayHelper.UNPAID_MESSAGE, ShadowToast.getTextOfLatestToast())
        // Both conditions sit in one wait because the cancel request can reach the server before
        // the view model clears orderId.
        BoxTestSupport.waitUntil { BoxTestSupport.server.requests().any { it.endsWith("/order/cancel") } && vm.orderId == null }
        assertTrue(BoxTestSupport.server.requests().any { it.endsWith("/order/pre_pay") })
        assertNull(vm.paySuccess.value)
    }

    @Test
    fun aCoinExchangeShowsItsWordsAndNoPayRows() {
        val goods = BoxBuyGoodsEntity(
            "sku1", 99f, 0, "", 50, "SKULLPANDA 单盒", "", emptyMap(), emptyMap(), 1, BoxConstant.BuyType.exchange
        )
        val screen = BoxTestSupport.open("/box/buyBox") { it.putObjectExtra("cash_param", CashierType.Goods.Exchange("50", goods, "")) }
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 单盒")
        val confirm = screen.findViewById<TextView>(R.id.confirm_tv)
        assertTrue(confirm.width > 0 && confirm.text.isNotEmpty())
        assertFalse(BoxTestSupport.shows(screen, "支付宝") || BoxTestSupport.shows(screen, "立即支付"))
    }

    @Test
    fun theCashierShowsBothPaymentWaysAndATapChoosesOne() {
        val screen = BoxTestSupport.open("/box/buyBox") {
            it.putObjectExtra("cash_param", CashierType.Box("59", BoxInfo(1, "box1", null, "59")))
        }
        BoxTestSupport.awaitShows(screen, "支付宝")
        assertTrue(BoxTestSupport.shows(screen, "微信"))
        val ali = screen.findViewById<View>(R.id.ali_pay_sel_iv)
        // A width above zero shows the selector was laid out, and it must start unselected.
        assertTrue(ali.width > 0 && !ali.isSelected)
        ali.performClick()
        // Selecting one payment way must leave the other unselected.
        assertTrue(ali.isSelected && !screen.findViewById<View>(R.id.wechat_pay_sel_iv).isSelected)
    }
}
