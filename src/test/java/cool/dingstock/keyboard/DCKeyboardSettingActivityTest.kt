/*
 * Checks how DCKeyboardService is declared and how DCKeyboardSettingActivity shows whether it is
 * enabled. That state comes from InputMethodManager's enabled list, which the shadow lets tests
 * set. While the service is absent, the checkbox is unchecked and the layer over it opens the
 * system input settings. Once it is present, the checkbox is checked and disabled and the layer
 * starts nothing. The last test shows the state is read again when the screen resumes, not only
 * when it is created.
 */
package cool.dingstock.keyboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cool.dingstock.keyboard.activity.DCKeyboardSettingActivity
import cool.dingstock.post.PostTestSupport
import cool.dingstock.keyboard.service.DCKeyboardService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DCKeyboardSettingActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theKeyboardServiceIsAnInputMethodWhoseSettingsAreThisScreen() {
        // "android.view.InputMethod" is the input method service interface action, so the
        // service's manifest entry must declare it to be found here.
        val intent = Intent("android.view.InputMethod").setPackage(context.packageName)
        val services = context.packageManager.queryIntentServices(intent, 0)
        assertTrue(services.any { it.serviceInfo.name == DCKeyboardService::class.java.name })
        // An explicit-component query finds exactly one match only if the settings activity is
        // declared in the manifest.
        val activities = context.packageManager.queryIntentActivities(
            Intent().setComponent(ComponentName(context, DCKeyboardSettingActivity::class.java)), 0
        )
        assertEquals(1, activities.size)
    }

    @Test
    fun whileTheKeyboardIsNotEnabledTheLayerOpensTheSystemInputSettings() {
        val activity = Robolectric.buildActivity(DCKeyboardSettingActivity::class.java).setup().get()
        val checkBox = activity.findViewById<CheckBox>(R.id.keyboard_enable_checkbox)
        assertFalse(checkBox.isChecked)
        activity.findViewById<View>(R.id.keyboard_enable_layer).performClick()
        // The layer's click must send the user to the system's input method settings screen.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        // The layer covers the checkbox only: the default-keyboard button below it stays on the screen.
        val content = PostTestSupport.contentOf(activity)
        PostTestSupport.assertTextsApart(content)
        val button = activity.findViewById<View>(R.id.keyboard_default_btn)
        // A positive height with a bottom inside the content shows the button is laid out and not
        // pushed off screen.
        assertTrue("button at ${button.top}", button.height > 0 && button.bottom <= content.height)
    }

    @Test
    fun onceEnabledTheCheckboxIsLockedOnAndTheLayerDoesNothing() {
        val imm = context.getSystemService(InputMethodManager::class.java)
        // An InputMethodInfo naming this package and the service class is enough for the activity
        // to treat the keyboard as enabled.
        shadowOf(imm).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(context.packageName, DCKeyboardService::class.java.name, "DC", null))
        )
        val activity = Robolectric.buildActivity(DCKeyboardSettingActivity::class.java).setup().get()
        val checkBox = activity.findViewById<CheckBox>(R.id.keyboard_enable_checkbox)
        assertTrue(checkBox.isChecked)
        assertFalse(checkBox.isEnabled)
        activity.findViewById<View>(R.id.keyboard_enable_layer).performClick()
        // With the keyboard enabled, the layer's click must start no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Enabled in the system settings the layer opened, the keyboard shows as enabled once the screen is back. */
    @Test
    fun backFromTheSystemSettingsTheNewlyEnabledKeyboardIsChecked() {
        val controller = Robolectric.buildActivity(DCKeyboardSettingActivity::class.java).setup()
        val activity = controller.get()
        val checkBox = activity.findViewById<CheckBox>(R.id.keyboard_enable_checkbox)
        assertFalse(checkBox.isChecked)
        activity.findViewById<View>(R.id.keyboard_enable_layer).performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        // Pausing and stopping stands for leaving to the system settings; the service is enabled
        // while the screen is stopped.
        controller.pause().stop()
        shadowOf(context.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(context.packageName, DCKeyboardService::class.java.name, "DC", null))
        )
        // The restart, start and resume path is where the checkbox must pick up the new enabled
        // state.
        controller.restart().start().resume()
        assertTrue("keyboard enabled but not checked after returning", checkBox.isChecked)
        assertFalse(checkBox.isEnabled)
    }
}
