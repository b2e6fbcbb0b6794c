/*
 * Drives MineLotteryNotesViewModel without any screen against a fresh test server. A signed-in
 * refresh ends with listData set and a Success state. A signed-out refresh gets a Failure state.
 * Delete and update calls made while the server is down return a BaseResult whose err flag is set.
 */
package cool.dingstock.mine.ui.index

import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.mine.UpdateLotteryBean
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.mine.MineServerTest
import cool.dingstock.mine.MineTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.launch

/** The state the lottery records report for each page, and the answer a delete or an edit gives. */
@RunWith(RobolectricTestRunner::class)
class MineLotteryNotesViewModelTest : MineServerTest() {

    @Before
    fun setUp() {
        // Resets the server's data before each test.
        MineTestSupport.freshServer()
    }

    @Test
    fun aLoadedPageReportsSuccess() {
        MineTestSupport.signIn()
        val vm = MineLotteryNotesViewModel()
        vm.refresh()
        MineTestSupport.waitUntil { vm.listData.value != null }
        assertTrue(vm.loadState.value.toString(), vm.loadState.value is PageLoadState.Success)
    }

    @Test
    fun aPageTheServerRefusesReportsFailure() {
        // There is no signIn here, so the server refuses the request.
        val vm = MineLotteryNotesViewModel()
        vm.refresh()
        MineTestSupport.waitUntil { vm.loadState.value != null }
        assertTrue(vm.loadState.value.toString(), vm.loadState.value is PageLoadState.Failure)
    }

    @Test
    fun aDeleteThatCannotReachTheServerAnswersWithAFailure() {
        val vm = MineLotteryNotesViewModel()
        var result: BaseResult<Any>? = null
        MineTestSupport.whileServerDown {
            // The suspend call runs in the view model's scope, and its result is stored in result
            // for the poll below.
            vm.viewModelScope.launch { result = vm.deleteRecord("1").value }
            // A 10-second limit gives the failing connection room to give up.
            MineTestSupport.waitUntil(10_000) { result != null }
        }
        assertTrue(result!!.err)
    }

    @Test
    fun anUpdateThatCannotReachTheServerAnswersWithAFailure() {
        val vm = MineLotteryNotesViewModel()
        var result: BaseResult<UpdateLotteryBean>? = null
        MineTestSupport.whileServerDown {
            vm.viewModelScope.launch { result = vm.updateRecord("1", "A1").value }
            MineTestSupport.waitUntil(10_000) { result != null }
        }
        assertTrue(result!!.err)
    }
}
