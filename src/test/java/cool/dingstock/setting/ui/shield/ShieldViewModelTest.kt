/*
 * Tests ShieldViewModel directly against the test server, with no screen involved. setUp signs in
 * and blocks one seed user. refresh must then publish an ApiResult.Success whose list holds
 * exactly that user. cancelShield on that entry must publish success and leave the server's block
 * list empty. Both tests poll the result values, because the requests finish asynchronously.
 */
package cool.dingstock.setting.ui.shield

import cool.dalrora.appbase.entity.bean.ApiResult
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list of blocked users and lifting a block. */
@RunWith(RobolectricTestRunner::class)
class ShieldViewModelTest {

    private lateinit var other: String

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        val me = MonitorTestSupport.signIn().id
        // any seed user other than the signed-in one
        other = listOf("u1001", "u1002", "u1003").first { it != me }
        MonitorTestSupport.post("/xserver/user/block/save", """{"userId":"$other"}""")
    }

    /**
     * Reads ids straight from the server's first block list page, independent of the view model's
     * own state.
     */
    private fun blockedOnServer(): List<String> =
        MonitorTestSupport.get("/xserver/user/block/list?page=0").getAsJsonObject("res").getAsJsonArray("list")
            .map { it.asJsonObject.get("id").asString }

    @Test
    fun refreshListsTheBlockedUsers() {
        val vm = ShieldViewModel()
        vm.refresh()
        MonitorTestSupport.waitUntil { vm.refreshResult.value != null }
        val result = vm.refreshResult.value
        assertTrue(result.toString(), result is ApiResult.Success<*>)
        val users = (result as ApiResult.Success<*>).data as List<*>
        // Only ids are compared, so the entity's other fields do not affect the check.
        assertEquals(listOf(other), users.map { (it as cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity).id })
    }

    @Test
    fun cancelShieldLiftsTheBlockOnTheServer() {
        val vm = ShieldViewModel()
        vm.refresh()
        MonitorTestSupport.waitUntil { vm.refreshResult.value != null }
        val user = ((vm.refreshResult.value as ApiResult.Success<*>).data as List<*>).first()
            as cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
        vm.cancelShield(user)
        MonitorTestSupport.waitUntil { vm.cancelResult.value != null }
        assertTrue(vm.cancelResult.value is ApiResult.Success<*>)
        assertEquals(emptyList<String>(), blockedOnServer())
    }
}
