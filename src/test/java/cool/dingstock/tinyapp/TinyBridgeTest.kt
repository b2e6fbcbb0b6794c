/*
 * Sends dsTinyBridge events through MPNebula.dispatch as a mini-app page would, with a bridge
 * context that stores any result in answer. When signed in, getUserInfo must be handled and answer
 * with err false and the signed-in user's id. permissionAlbum must be handled at once but answered
 * only after the permission request comes back granted.
 */
package cool.dingstock.tinyapp

import android.app.Activity
import android.os.Looper
import app.applet.AppletTestSupport
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.mpaas.nebula.adapter.api.MPNebula
import cool.dingstock.appbase.webview.entity.BridgeUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mini-app page bridge (dsTinyBridge) as the app's start registers it. */
@RunWith(RobolectricTestRunner::class)
class TinyBridgeTest {

    @Before
    fun setUp() {
        AppletTestSupport.freshServer()
    }

    /** What the bridge last sent to the page. */
    private var answer: JSONObject? = null

    /** Calls the bridge from the page as a mini-app's dsTinyBridge call with the given event; whether it was handled. */
    private fun ask(page: Activity, event: String): Boolean = MPNebula.dispatch(
        H5Event("dsTinyBridge", JSONObject().fluentPut("event", event)),
        object : H5BridgeContext {
            override fun getActivity(): Activity = page
            // Returning true reports the result as delivered.
            override fun sendBridgeResult(result: JSONObject?): Boolean {
                answer = result
                return true
            }
        })

    @Test
    fun thePageBridgeAnswersGetUserInfoAfterSignIn() {
        val user = AppletTestSupport.signIn()
        val page = AppletTestSupport.host()
        val handled = ask(page, "getUserInfo")

        assertTrue("the bridge did not answer", handled)
        assertNotNull(answer)
        assertEquals(false, answer!!.getBoolean("err"))
        assertEquals(user.id, (answer!!["res"] as BridgeUserInfo).userId)
    }

    @Test
    fun thePageBridgeAnswersTheAlbumPermissionOnceTheUserHasChosen() {
        val page = AppletTestSupport.host()
        val handled = ask(page, "permissionAlbum")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(handled)
        // The event is handled but not yet answered, because the reply waits for the user's
        // choice.
        assertNull("answered before the user chose", answer)

        // the user allows what the system dialog asks
        val asked = shadowOf(page).lastRequestedPermission
        shadowOf(page.application).grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros marks every permission as granted, since PERMISSION_GRANTED is 0.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // Idles so that the answer posted to the main looper gets sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("granted", answer?.getString("res"))
    }
}
