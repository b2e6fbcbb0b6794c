package cool.dingstock.bp.ui.time

import android.os.Looper
import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The clock's delay test: eight runs in a sheet, averaged over the ones that came back. */
@RunWith(RobolectricTestRunner::class)
class TestTimeDialogTest {

    @Test
    fun aTestClosedBeforeItsLastRunLeavesNoRunsToTheNext() {
        val host = BoxTestSupport.host()
        val dialog = TestTimeDialog()
        dialog.showNow(host.supportFragmentManager, "testTime")
        // Three runs have come back at 100 ms each when the user closes the sheet.
        dialog.testTimeAns = 300L
        dialog.testTimeSuccessCount = 3
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Opened again, the new test starts from no runs.
        dialog.showNow(host.supportFragmentManager, "testTime")
        assertEquals(0, dialog.testTimeSuccessCount)
        assertEquals(0L, dialog.testTimeAns)
        dialog.dismiss()
    }
}
