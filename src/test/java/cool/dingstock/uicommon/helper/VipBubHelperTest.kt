/*
 * Checks when VipBubHelper counts the bubble as shown today: only after markShownNow on the same
 * day, and each helper keeps the first answer it reads. setUp removes the stored time tag, so
 * every case starts with no mark.
 */
package cool.dingstock.uicommon.helper

import cool.dingstock.appbase.helper.TimeTagHelper
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipBubHelperTest {

    @Before
    fun setUp() {
        ConfigSPHelper.getInstance().remove(TimeTagHelper.getVipBubKey())
    }

    @Test
    fun theBubbleCountsAsShownTodayOnlyAfterItWasMarkedToday() {
        assertFalse(VipBubHelper().isShownToday())
        VipBubHelper().markShownNow()
        assertTrue(VipBubHelper().isShownToday())
    }

    @Test
    fun aMarkFromAnEarlierDayDoesNotCount() {
        // 2 * 24 * 3600_000 ms is two days, so the tag always falls on an earlier day, whatever
        // the current hour.
        TimeTagHelper.saveTimeTag(TimeTagHelper.getVipBubKey(), System.currentTimeMillis() - 2 * 24 * 3600_000L)
        assertFalse(VipBubHelper().isShownToday())
    }

    @Test
    fun theAnswerIsReadOncePerHelper() {
        val helper = VipBubHelper()
        assertFalse(helper.isShownToday())
        helper.markShownNow()
        // The same helper still answers false after markShownNow, so its first answer is kept
        // rather than read again.
        assertFalse(helper.isShownToday())
    }
}
