/*
 * Checks the profile editor reached by /setting/userEdit, with a user signed in before each test
 * and the screens closed after. Tests change the bio or the avatar through the screen, then poll
 * serverUser until the server shows the change, or confirm that it did not. Other tests lay out
 * the permission and nickname dialogs and compare view bounds to pin their layout. The avatar test
 * seeds a fake media provider with one PNG so the picker has a row to choose.
 */
package cool.dingstock.setting.ui.edit

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.widget.EditText
import android.view.View
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.widget.TitleBar
import cool.dingstock.imagepicker.ImagePickerTest
import cool.dingstock.imagepicker.activity.MultiImagePickerActivity
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.uicommon.setting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import locationtips.LocationTipsDialog
import java.io.File

/** Editing the signed-in user's profile. */
@RunWith(RobolectricTestRunner::class)
class SettingUserEditActivityTest {

    private lateinit var nickname: String

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        nickname = MonitorTestSupport.signIn().nickName!!
    }

    @After
    fun tearDown() = MonitorTestSupport.close()

    private fun serverUser() = MonitorTestSupport.get("/xserver/user/u/detail").getAsJsonObject("res")

    @Test
    fun opensByItsRouteAndShowsTheProfile() {
        val screen = MonitorTestSupport.open("/setting/userEdit")
        assertTrue(screen is SettingUserEditActivity)
        MonitorTestSupport.awaitShows(screen, nickname)
        MonitorTestSupport.awaitShows(screen, MonitorTestSupport.MOBILE)
        MonitorTestSupport.assertTextsApart(MonitorTestSupport.contentOf(screen))
    }

    @Test
    fun savingAChangedBioWritesItToTheServer() {
        val screen = MonitorTestSupport.open("/setting/userEdit")
        MonitorTestSupport.awaitShows(screen, nickname)
        screen.findViewById<EditText>(R.id.edt_signature).setText("只买球鞋")
        // the save button is the title bar's right view; its holder takes the tap
        val titleBar = screen.findViewById<TitleBar>(R.id.title_bar)
        (titleBar.rightView.parent as View).performClick()
        // Polls until the server holds the new bio. The nickname check after it shows that the
        // save left the other fields alone.
        MonitorTestSupport.waitUntil { serverUser().get("desc")?.asString == "只买球鞋" }
        assertEquals(nickname, serverUser().get("nickName").asString)
        MonitorTestSupport.waitUntil { screen.isFinishing }
    }

    @Test
    fun backClosesWithoutSavingBesideASaveOfItsOwnSize() {
        val screen = MonitorTestSupport.open("/setting/userEdit")
        MonitorTestSupport.awaitShows(screen, nickname)
        screen.findViewById<EditText>(R.id.edt_signature).setText("只买球鞋")
        val titleBar = screen.findViewById<TitleBar>(R.id.title_bar)
        // 保存 keeps its 53x26dp, and its holder takes only that width at the bar's end
        assertEquals(dpToPx(53).toInt(), titleBar.rightView.width)
        assertEquals(titleBar.rightView.width, (titleBar.rightView.parent as View).width)
        MonitorTestSupport.fingerTap(titleBar.leftView)
        assertTrue(screen.isFinishing)
        MonitorTestSupport.close()
        assertNotEquals("只买球鞋", serverUser().get("desc")?.asString)
    }

    @Test
    fun thePermissionDialogIsABoxOverThePage() {
        val screen = MonitorTestSupport.open("/setting/userEdit")
        MonitorTestSupport.awaitShows(screen, nickname)
        screen.findViewById<View>(R.id.layout_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as LocationTipsDialog
        val box = dialog.viewBinding.root
        // The box must be larger than zero and smaller than the dialog root on both axes. The
        // message prints both sizes on failure.
        assertTrue("box ${box.width}x${box.height} in ${dialog.rootView.width}x${dialog.rootView.height}", box.width in 1 until dialog.rootView.width && box.height in 1 until dialog.rootView.height)
        // If left plus right equals the root width, the margins are equal on each side, so the box
        // is centred horizontally. For example, in a 1080 wide root a box from 90 to 990 gives
        // 1080.
        assertEquals(dialog.rootView.width, box.left + box.right)
        assertEquals(0, dialog.window!!.decorView.background.alpha) // the dimmed page shows around the box
        dialog.dismiss()
    }

    @Test
    fun theNicknameDialogReadsTitleThenAWideFieldWithItsCounterThenTheButton() {
        val screen = MonitorTestSupport.open("/setting/userEdit")
        MonitorTestSupport.awaitShows(screen, nickname)
        screen.findViewById<View>(R.id.layout_nickname).performClick()
        val root = ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup
        MonitorTestSupport.layout(root)
        // Returns a view's top in root coordinates, together with the view. An empty Rect offset
        // by offsetDescendantRectToMyCoords yields the view's offset from root.
        fun at(id: Int) = root.findViewById<View>(id).let { v -> android.graphics.Rect().also { root.offsetDescendantRectToMyCoords(v, it) }.top to v }
        val (titleY, _) = at(R.id.tv_title)
        val (fieldY, field) = at(R.id.edt_input)
        val (counterY, _) = at(R.id.tv_num_rem)
        val (buttonY, _) = at(R.id.tv_confirm)
        // The order is checked from top to bottom. For example, a field at 100 with height 50
        // accepts a counter top from 100 to 149 and a button top of 150 or more.
        assertTrue(titleY < fieldY && counterY in fieldY until fieldY + field.height && fieldY + field.height <= buttonY)
        assertTrue(field.width > root.findViewById<View>(R.id.tv_confirm).width / 2)
        ShadowDialog.getLatestDialog().dismiss()
        screen.finish()
    }

    @Test
    fun aPickedPictureIsUploadedAsTheAvatar() {
        val app = RuntimeEnvironment.getApplication()
        // The storage permission is granted before opening, so the avatar tap goes to the picker
        // rather than to the permission dialog seen in thePermissionDialogIsABoxOverThePage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(ImagePickerTest.FakeMediaProvider::class.java, "media")
        val png = File(app.cacheDir, "me.png").apply { outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The single row carries the file's id, path, name, MIME type and its 60 by 40 size.
        ImagePickerTest.FakeMediaProvider.rows = listOf(arrayOf(1L, png.path, png.name, "image/png", 60, 40))
        val screen = MonitorTestSupport.open("/setting/userEdit")
        MonitorTestSupport.awaitShows(screen, nickname)
        screen.findViewById<View>(R.id.layout_avatar).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The picker is built from the intent the avatar tap started. Its result is then handed
        // back to the screen by receiveResult, as if the system had returned it.
        val picker = Robolectric.buildActivity(MultiImagePickerActivity::class.java, request.intent).setup().get()
        MonitorTestSupport.waitUntil { picker.items.isNotEmpty() }
        picker.toggle(picker.items[0])
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The test takes a URL containing crop_ as the uploaded avatar.
        MonitorTestSupport.waitUntil { serverUser().get("avatarUrl")?.takeIf { !it.isJsonNull }?.asString?.contains("crop_") == true }
    }
}
