package cool.dingstock.im

import cool.dingstock.im.viewmodel.ImNotificationViewModel
import cool.dingstock.im.viewmodel.UserListVm
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbgTest {
    @Test
    fun dbg() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
        println("DBG direct=" + MonitorTestSupport.get("/xserver/community/user/message?type=").toString().take(300))
        println("DBG mutual=" + MonitorTestSupport.get("/xserver/community/relation/mutual").toString().take(300))
        val vm = ImNotificationViewModel()
        vm.type = ""
        vm.refresh()
        try { MonitorTestSupport.waitUntil(5000) { vm.firstPage.value != null } } catch (e: Throwable) { println("DBG timeout") }
        println("DBG vm=" + vm.firstPage.value + " status=" + vm.viewStatus.value)
        val u = UserListVm()
        u.listType = "FOLLOW_EACH_OTHER"
        u.refresh()
        try { MonitorTestSupport.waitUntil(5000) { u.refreshUsers.value != null || u.state.value != null } } catch (e: Throwable) { println("DBG timeout2") }
        println("DBG users=" + u.refreshUsers.value + " state=" + u.state.value + " err=" + u.errorMessage.value)
    }
}
