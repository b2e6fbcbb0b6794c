/*
 * Tests the older profile editor, built with Robolectric.buildActivity since nothing routes to it,
 * after a sign-in on the test server. setUp keeps the signed-in nickname, and serverUser reads the
 * server's user detail so screen and server can be compared. The tests tap the nickname row or the
 * avatar, answer the dialog or feed back a picker result, then wait until the server and the app's
 * current user reflect the change.
 */
package cool.dingstock.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cool.dingstock.appbase.widget.photoselect.activity.DCPhotoSelectActivity
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.lib_base.account.UserManager
import cool.dingstock.setting.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The older profile editor (nothing in the app links to it: it is started by its class). */
@RunWith(RobolectricTestRunner::class)
class SettingUserEditActivityTest {

    private lateinit var nickname: String

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        nickname = MonitorTestSupport.signIn().nickName!!
    }

    private fun serverUser() = MonitorTestSupport.get("/xserver/user/u/detail").getAsJsonObject("res")

    private fun serverNickname() = serverUser().get("nickName").asString

    /**
     * setup() drives the activity through create, start and resume, so its views exist on return.
     */
    private fun open(): SettingUserEditActivity =
        Robolectric.buildActivity(SettingUserEditActivity::class.java).setup().get()

    /**
     * A depth-first search that returns the first EditText found, or null if there is none. It
     * reaches the dialog's input without knowing its id.
     */
    private fun editTextIn(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { editTextIn(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun showsTheSignedInUsersNickname() {
        val screen = open()
        assertEquals(serverNickname(), nickname)
        MonitorTestSupport.awaitShows(screen, nickname)
    }

    @Test
    fun aNewNicknameIsSavedOnTheServerAndShown() {
        val screen = open()
        screen.findViewById<TextView>(R.id.setting_user_edit_nick_txt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The surrounding spaces are typed on purpose, since the server is expected to store the
        // nickname trimmed.
        editTextIn(dialog.window!!.decorView)!!.setText("  改过的昵称 ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        MonitorTestSupport.waitUntil { serverNickname() == "改过的昵称" }
        MonitorTestSupport.awaitShows(screen, "改过的昵称")
    }

    @Test
    fun theAvatarTapOpensThePickerAndAClippedPictureBecomesTheAvatar() {
        val screen = open()
        screen.findViewById<View>(R.id.setting_user_edit_user_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(DCPhotoSelectActivity::class.java.name, picker.intent.component?.className)
        assertEquals("clip", picker.intent.getStringExtra("type"))
        assertEquals(2001, picker.requestCode)
        // A JSON null and a missing field both become null, so the wait below works whether or not
        // the user had an avatar before.
        val before = serverUser().get("avatarUrl")?.takeIf { !it.isJsonNull }?.asString
        val picture = File.createTempFile("clip", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        // what the clip screen hands back under the request code the avatar tap used
        shadowOf(screen).callOnActivityResult(2001, Activity.RESULT_OK, Intent().putExtra("clipUrl", picture.path))
        // Passes only for a new URL ending in the temp file's name, so neither the old avatar nor
        // some other value counts.
        MonitorTestSupport.waitUntil {
            serverUser().get("avatarUrl")?.takeIf { !it.isJsonNull }?.asString
                .let { it != null && it != before && it.endsWith(picture.name) }
        }
        val avatar = serverUser().get("avatarUrl").asString
        // The app's cached user must also catch up with the server's URL.
        MonitorTestSupport.waitUntil { UserManager.getInstance().currentUser?.avatarUrl == avatar }
    }
}
