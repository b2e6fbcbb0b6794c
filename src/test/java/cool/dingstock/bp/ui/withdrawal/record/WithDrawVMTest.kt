/*
 * Checks WithDrawVM's paging of withdrawal records against a freshly reset, signed-in server that
 * holds the one application posted in setUp. One test drives the view model directly and reads its
 * refreshRecords and moreRecords values. The other opens the record screen and watches its
 * adapter's load-more footer while the server is down.
 */
package cool.dingstock.bp.ui.withdrawal.record

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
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
        // Posting one application before each test gives the first page a record, so the record
        // screen's adapter has data to wait for.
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
        // The page must be empty rather than hold the refreshed record again, which shows that
        // loadMore stopped at the missing cursor.
        assertEquals(0, vm.moreRecords.value!!.size)
    }

    @Test
    fun aLoadMoreThatFailsFailsTheFooterForARetry() {
        val screen = BoxTestSupport.open("/bp/withdrawalRecord") as WithdrawalRecordActivity
        BoxTestSupport.waitUntil { screen.adapter.data.isNotEmpty() }
        BoxTestSupport.settle()
        val more = screen.adapter.loadMoreModule
        // a further page is there to ask for
        screen.viewModel.nextKey = 1
        BoxTestSupport.whileServerDown {
            more.loadMoreToLoading()
            // The wait has to end inside whileServerDown, before the server answers again, so it
            // gets a longer timeout for the failing request.
            BoxTestSupport.waitUntil(10_000) { more.loadMoreStatus == LoadMoreStatus.Fail }
        }
    }
}
