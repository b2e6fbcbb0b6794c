/*
 * Robolectric tests of CaptchaManager.show. Each test shows the dialog over a freshly set-up
 * activity, with callbacks that only count answers and cancels. It then presses back or passes an
 * answer through the manager's JsBridge, and checks both counts.
 */
package app.captcha

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cool.dingstock.appbase.net.api.account.callback.ICaptchaCallback
import cool.dingstock.appbase.widget.dialog.CaptchaDialogFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The captcha dialog tells its caller either the page's answer or that the user closed it. */
@RunWith(RobolectricTestRunner::class)
class CaptchaManagerTest {

    /**
     * JUnit makes a new test instance for each test, so both counters start at zero in every test.
     */
    private var results = 0
    private var cancels = 0
    private val manager = CaptchaManager()

    private fun show() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        manager.show(activity, activity.lifecycle, ICaptchaCallback { results++ },
            CaptchaDialogFactory.OnVerifyCancelListener { cancels++ })
    }

    @Test
    fun closingTheDialogWithBackTellsTheCallerItWasCancelled() {
        show()
        ShadowDialog.getLatestDialog().onBackPressed()
        // Running the looper lets callbacks posted by the dialog's closing reach the counters
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cancels)
    }

    @Test
    fun anAnswerFromThePageIsNotAlsoReportedAsACancel() {
        show()
        manager.JsBridge(ShadowDialog.getLatestDialog()).getData("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results)
        assertEquals(0, cancels)
    }
}
