package cool.dingstock.bp.ui.withdrawal.record

import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paging through the withdrawal records. */
@RunWith(RobolectricTestRunner::class)
class WithDrawVMTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
        BoxTestSupport.post("/xserver/bp/withdrawal/apply", """{"name":"张三","alipay":"a@example.com","amount":5}""")
    }

    @Test
    fun aLastPageWithoutACursorEndsPagingInsteadOfLoadingTheFirstPageAgain() {
        val vm = WithDrawVM()
        vm.refresh()
        BoxTestSupport.waitUntil { vm.refreshRecords.value != null }
        // the last page came back without a next cursor
        vm.nextKey = null
        vm.loadMore()
        BoxTestSupport.waitUntil { vm.moreRecords.value != null }
        assertEquals(0, vm.moreRecords.value!!.size)
    }
}
