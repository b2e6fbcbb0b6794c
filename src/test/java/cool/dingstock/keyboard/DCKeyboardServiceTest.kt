/*
 * Exercises DCKeyboardService and the paste rules it reads through RegConfigManager, a JSON rule
 * set stored under KEY_REG_CONFIG in ConfigSPHelper. Key presses go through the KeyboardView's own
 * action listener, reached by reflection, so the service handles them as it would a tap. The key
 * with code 106, which the tests treat as paste, shows by its toast which case applied: no rules,
 * rules with nothing copied, or rules and copied text.
 */
package cool.dingstock.keyboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.inputmethodservice.KeyboardView
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import cool.dingstock.keyboard.service.DCKeyboardService
import cool.dingstock.keyboard.view.DCKeyboardView
import cool.dingstock.lib_base.config.RegConfigManager
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DCKeyboardServiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Removing the stored rules makes "no rules" the starting state of every test; tests that
        // need rules write them before building the service.
        ConfigSPHelper.getInstance().remove(RegConfigManager.KEY_REG_CONFIG)
    }

    private fun keyboardView(service: DCKeyboardService): DCKeyboardView {
        val root = service.onCreateInputView() as ViewGroup
        return root.findViewById(R.id.keyboard_view)
    }

    /** Presses a key as the keyboard view reports it to its action listener. */
    private fun press(view: KeyboardView, code: Int) {
        // getOnKeyboardActionListener is protected in KeyboardView, so it is made accessible and
        // called reflectively to reach the listener the service set.
        val getter = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener")
        getter.isAccessible = true
        (getter.invoke(view) as KeyboardView.OnKeyboardActionListener).onKey(code, intArrayOf(code))
    }

    @Test
    fun theInputViewHoldsTheFourKeyKeyboard() {
        val service = Robolectric.buildService(DCKeyboardService::class.java).create().get()
        val view = keyboardView(service)
        // Read from each key's first code: 106, then the platform Keyboard's KEYCODE_DELETE (-5),
        // KEYCODE_SHIFT (-1) and KEYCODE_DONE (-4). Key previews must be off.
        assertEquals(listOf(106, -5, -1, -4), view.keyboard.keys.map { it.codes[0] })
        assertTrue(!view.isPreviewEnabled)
        // The view is made once and reused.
        assertTrue(service.onCreateInputView() === service.onCreateInputView())
    }

    @Test
    fun pasteWithoutConfiguredRulesAsksToConfigureThemInTheApp() {
        val service = Robolectric.buildService(DCKeyboardService::class.java).create().get()
        press(keyboardView(service), 106)
        assertEquals("请重新在示例APP内配置~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pasteWithRulesButNothingCopiedAsksToCopyAgain() {
        // A rule set with rangeReg, replaceArray and one PHONE rule is stored while the clipboard
        // is left empty, which reaches the copy-again branch.
        ConfigSPHelper.getInstance().putString(
            RegConfigManager.KEY_REG_CONFIG,
            """{"rangeReg":"姓名.*","replaceArray":[" "],"infoRegs":[{"key":"PHONE","reg":"1\\d{10}"}]}"""
        )
        val service = Robolectric.buildService(DCKeyboardService::class.java).create().get()
        press(keyboardView(service), 106)
        assertEquals("请重新复制~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRulesAreReadFromTheSettingsStore() {
        RegConfigManager.getInstance().fetch()
        // With the key removed, fetch leaves config null rather than an empty rule set.
        assertNull(RegConfigManager.getInstance().config)
        ConfigSPHelper.getInstance().putString(
            RegConfigManager.KEY_REG_CONFIG,
            """{"rangeReg":"a+","infoRegs":[{"key":"SIZE","reg":"\\d+"}]}"""
        )
        RegConfigManager.getInstance().fetch()
        val config = RegConfigManager.getInstance().config!!
        assertTrue(config.isValid)
        assertEquals("SIZE", config.infoRegs[0].key)
        // An empty rangeReg must not count as a usable rule set; the check accepts either a null
        // config or one whose isValid is false.
        ConfigSPHelper.getInstance().putString(RegConfigManager.KEY_REG_CONFIG, """{"rangeReg":""}""")
        RegConfigManager.getInstance().fetch()
        assertTrue(RegConfigManager.getInstance().config?.isValid != true)
    }

    @Test
    fun copiedTextIsPickedUpOnceBound() {
        ConfigSPHelper.getInstance().putString(
            RegConfigManager.KEY_REG_CONFIG,
            """{"rangeReg":"姓名.*","infoRegs":[{"key":"PHONE","reg":"1\\d{10}"}]}"""
        )
        val service = Robolectric.buildService(DCKeyboardService::class.java).create().get()
        // The clipboard is filled after binding, and the press must still see the copied text.
        service.onBindInput()
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "姓名 张三 13800000000"))
        // Clears earlier toasts so that only one raised by the press below could be seen.
        ShadowToast.reset()
        press(keyboardView(service), 106)
        // With rules and copied text there is nothing to ask for.
        assertNull(ShadowToast.getLatestToast())
    }
}
