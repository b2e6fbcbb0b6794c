/*
 * A class-level setup touches MineTestSupport.server once, and each test then resets it and
 * initialises MonitorManager, whose push device id two of the tests pass on. Each test builds a
 * controller with an AccountApi on the shared Retrofit instance and starts one login with a
 * callback that records how it ended. It then waits up to ten seconds for that callback.
 */
package cool.dalrora.appbase.login.refactor

import androidx.test.core.app.ApplicationProvider
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.MineTestSupport
import monitor.MonitorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login requests against the server stand-in (13800000000 with the test code 246810; WeChat and
 * one-key logins are refused there): each tells its caller how it ended.
 */
@RunWith(RobolectricTestRunner::class)
class DcLoginControllerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the property is enough here, so the server exists before the first test
            // creates an app.
            MineTestSupport.server
        }
    }

    @Before
    fun setUp() {
        MineTestSupport.freshServer()
        MonitorManager.getInstance().initialize(ApplicationProvider.getApplicationContext())
    }

    /** On this stand-in: the app's shared API keeps the address it had when the JVM's first app started. */
    private fun controller() = DcLoginController().apply { accountApi = AccountApi(RxRetrofitServiceManager.getRetrofit()) }

    @Test
    fun aCaptchaLoginSignsInAndHandsTheUserOver() {
        var user: DcLoginUser? = null
        controller().captchaLogin("86", MineTestSupport.MOBILE, MineTestSupport.CAPTCHA, "mobile", "", "",
            onSuccess = { user = it })
        MineTestSupport.waitUntil(10_000) { user != null }
        // The handed-over user must be u1000, and the account manager must then report a login.
        assertEquals("u1000", user!!.id)
        assertTrue(DcAccountManager.isLoggedIn())
    }

    @Test
    fun aRefusedWechatLoginTellsTheCaller() {
        var failure: String? = null
        // A null failure message is stored as "", so the wait still ends.
        controller().wechatLogin("wx1", "token1", MonitorManager.getInstance().pushDeviceId,
            onFailed = { failure = it ?: "" })
        MineTestSupport.waitUntil(10_000) { failure != null }
        // The failure text must equal the server's refusal message exactly.
        assertEquals("微信登录不可用，请使用手机号登录", failure)
    }

    @Test
    fun aRefusedOneKeyLoginTellsTheCaller() {
        var failed = false
        controller().oneKeyLogin(MonitorManager.getInstance().pushDeviceId, "carrier-token", { failed = true })
        MineTestSupport.waitUntil(10_000) { failed }
    }
}
