/*
 * Binds the setting rows on their own, through dispatchBind on a holder inflated from each row's
 * layout, and checks what each kind of row shows. A row whose action type is switch shows a switch
 * in place of value and description, and it reports only toggles the user makes. Other rows show
 * their value and description. topItem and bottomItem choose which piece of the card background a
 * row gets. The logout footer passes taps on its text to its listener.
 */
package cool.dingstock.uicommon.setting.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cool.dingstock.appbase.entity.bean.setting.SettingItemBean
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder
import cool.dingstock.uicommon.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingItemsTest {

    /**
     * JUnit builds a new test instance for each case, so each case gets its own activity for
     * inflating and as the views' context.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Inflates against a throwaway FrameLayout without attaching, so the layout params resolve
     * without adding the view anywhere.
     */
    private fun holder(layout: Int) =
        BaseViewHolder(LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false))

    /**
     * Every bean shares name and value; only actionType and the switch state vary, and resId names
     * a drawable by its resource name.
     */
    private fun bean(actionType: String, open: Boolean = false) = SettingItemBean().apply {
        name = "推送通知"; desc = ""; value = "已开启"; this.actionType = actionType; resId = "boot_icon"; switchOpen = open
    }

    @Test
    fun aSwitchRowShowsTheSwitchAndReportsOnlyUserToggles() {
        // With both topItem and bottomItem set, the row is a whole card and gets the all-round
        // background.
        val item = SettingIndexItem(bean("switch", open = true)).apply { topItem = true; bottomItem = true }
        val reported = ArrayList<Boolean>()
        item.setSwitchListener { _, checked -> reported.add(checked) }
        item.dispatchBind(holder(R.layout.setting_item_index), 0, 0)
        val vb = item.binding
        assertEquals(View.VISIBLE, vb.switchButton.visibility)
        assertEquals(View.GONE, vb.valueText.visibility)
        assertEquals(View.GONE, vb.descText.visibility)
        assertEquals("推送通知", vb.nameText.text.toString())
        assertTrue(vb.switchButton.isChecked)
        assertEquals(R.drawable.setting_card_all_bg, shadowOf(vb.contentLayout.background).createdFromResId)
        // updateSwitch changes the switch from code and must not reach the listener. The switch
        // starts checked, goes to false here, and the click below turns it back to true, so the
        // only report is [true].
        item.updateSwitch(false)
        assertTrue(reported.isEmpty())
        vb.switchButton.performClick()
        assertEquals(listOf(true), reported)
    }

    @Test
    fun anOtherRowShowsItsValueAndTheCardPieceForItsPlace() {
        // Only topItem is set, so the row takes the top piece of the card.
        val item = SettingIndexItem(bean("route").apply { desc = "每日 22 点后" }).apply { topItem = true }
        item.dispatchBind(holder(R.layout.setting_item_index), 0, 0)
        val vb = item.binding
        assertEquals(View.GONE, vb.switchButton.visibility)
        assertEquals("已开启", vb.valueText.text.toString())
        assertEquals("每日 22 点后", vb.descText.text.toString())
        assertEquals(R.drawable.setting_card_top_bg, shadowOf(vb.contentLayout.background).createdFromResId)
        // resolveDrawableId looks a drawable up by name and gives 0 for an unknown one.
        assertEquals(0, item.resolveDrawableId("no_such_drawable"))
        assertEquals(R.drawable.boot_icon, item.resolveDrawableId("boot_icon"))
    }

    @Test
    fun theLogoutFooterCallsItsListener() {
        val foot = SettingLogoutFoot("退出登录")
        var calls = 0
        foot.setLogoutListener { calls++ }
        val h = holder(R.layout.setting_logout_foot)
        // The footer is bound with its own view type, TYPE_LOGOUT.
        foot.dispatchBind(h, 0, SettingLogoutFoot.TYPE_LOGOUT)
        h.itemView.findViewById<TextView>(R.id.setting_index_foot_txt).performClick()
        assertEquals(1, calls)
        // The footer's type differs from an index row's type, so a list holding both can tell
        // their views apart.
        assertFalse(SettingLogoutFoot.TYPE_LOGOUT == SettingIndexItem(bean("x")).itemType)
    }
}
