/*
 * Drives the SMS registration dialog for raffle r2 against the server that setUp resets. With
 * saved persons, the dialog loads a template and fills in the chosen person's name. With no
 * person, it offers only a way to add one. For an unknown raffle, it shows the server's message.
 * Sending records the text on the server and hands it to the SMS composer through an ACTION_SENDTO
 * intent. Loading ends after show returns, so the cases poll with waitUntil until the template or
 * the rows are there before they assert.
 */
package cool.dingstock.uicommon.product.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.entity.bean.calendar.SmsPersonEntity
import cool.dingstock.appbase.helper.SmsPersonHelper
import cool.dingstock.uicommon.UicTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRegistrationDialogTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        UicTestSupport.freshServer()
        // Persons saved by an earlier case would show up as extra rows, so every saved person is
        // removed before each case.
        SmsPersonHelper.getPersons().forEach { SmsPersonHelper.removePerson(it.id ?: "") }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun savePersons() {
        // Two persons give two rows; the template is filled for the first one, p1, unless another
        // row is selected.
        SmsPersonHelper.savePerson(SmsPersonEntity("p1", "张三"))
        SmsPersonHelper.savePerson(SmsPersonEntity("p2", "李四"))
    }

    @Test
    fun showsTheRafflesTemplateFilledForTheFirstPerson() {
        savePersons()
        val dialog = SmsRegistrationDialog(activity, "r2")
        dialog.show()
        // template stays null until the server's answer arrives, so the assertions wait for it.
        UicTestSupport.waitUntil { dialog.template != null }
        val vb = dialog.viewBinding
        assertEquals("短信登记", vb.titleTv.text.toString())
        // Only the name is filled in; the ID-digit and size placeholders stay in braces.
        assertEquals("张三+{身份证后四位}+{尺码}", vb.registrationTitle.text.toString())
        // Two saved persons give two rows, and the add-person frame is hidden once any person
        // exists.
        assertEquals(2, vb.registrationRv.adapter?.itemCount)
        assertEquals(View.GONE, vb.noPersonAddFra.visibility)
    }

    @Test
    fun theChosenPersonStandsOutFromTheOther() {
        savePersons()
        val dialog = SmsRegistrationDialog(activity, "r2")
        dialog.show()
        val rv = dialog.viewBinding.registrationRv
        // rows is a lambda, so each call binds whatever views are at child positions 0 and 1 at
        // that moment, not stale ones.
        val rows = { (0..1).map { cool.dingstock.uicommon.databinding.SmsPersonItemLayoutBinding.bind(rv.getChildAt(it)) } }
        // The child views exist only after the adapter has laid out both rows, so the wait also
        // covers childCount.
        UicTestSupport.waitUntil { dialog.template != null && rv.childCount == 2 }
        dialog.selectPerson(1)
        // selectPerson(1) chooses the second person; the views change later, so the wait is on
        // that row's name becoming selected.
        UicTestSupport.waitUntil { rows()[1].nameText.isSelected }
        val (other, chosen) = rows()
        // The chosen row must differ in text colour and show a triangle image with a real
        // drawable, width above zero.
        assertTrue(chosen.nameText.currentTextColor != other.nameText.currentTextColor)
        assertEquals(View.VISIBLE, chosen.triangleImage.visibility)
        assertTrue(chosen.triangleImage.drawable != null && chosen.triangleImage.drawable.intrinsicWidth > 0)
    }

    @Test
    fun sendRecordsTheMessageOnTheServerAndOpensTheSmsComposer() {
        // Recording the message on the server needs a signed-in user.
        UicTestSupport.signIn()
        savePersons()
        val dialog = SmsRegistrationDialog(activity, "r2")
        dialog.show()
        UicTestSupport.waitUntil { dialog.template != null }
        dialog.viewBinding.sendSmsBtn.performClick()
        // The dialog closes after sending, which is the point where the intent has been started.
        UicTestSupport.waitUntil { !dialog.isShowing }
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // sms_body carries the same filled template the dialog showed.
        assertEquals("张三+{身份证后四位}+{尺码}", sent.getStringExtra("sms_body"))
        // The server's SMS list for r2 must now hold the sent text.
        assertTrue(UicTestSupport.get("/xserver/calendar/raffle/sms/list?id=r2").contains("张三+{身份证后四位}+{尺码}"))
    }

    @Test
    fun withoutASavedPersonItOffersOnlyTheWayToAddOne() {
        val dialog = SmsRegistrationDialog(activity, "r2")
        dialog.show()
        val vb = dialog.viewBinding
        // With no persons, the registration layer is hidden and the send button disabled, so
        // nothing can be sent.
        assertEquals(View.VISIBLE, vb.noPersonAddFra.visibility)
        assertEquals(View.GONE, vb.registrationLayer.visibility)
        assertFalse(vb.sendSmsBtn.isEnabled)
        vb.noPersonAddFra.performClick()
        UicTestSupport.waitUntil { !dialog.isShowing }
        // Tapping the add frame closes the dialog and starts the person editor, checked by its
        // class name.
        assertEquals(
            "cool.dingstock.calendar.sneaker.sms.edit.SmsPersonEditActivity",
            shadowOf(activity).nextStartedActivity?.component?.className
        )
    }

    @Test
    fun anUnknownRaffleShowsTheServersMessage() {
        savePersons()
        // no-such-raffle is an id the server does not know.
        val dialog = SmsRegistrationDialog(activity, "no-such-raffle")
        dialog.show()
        val vb = dialog.viewBinding
        // The title shows the loading text until the answer comes, so any other text means the
        // answer has arrived.
        UicTestSupport.waitUntil { vb.registrationTitle.text.toString() != "加载中…" }
        // A failed load leaves both template and content() null, and the title carries the
        // server's message instead.
        assertEquals(null, dialog.template)
        assertTrue(vb.registrationTitle.text.isNotEmpty())
        assertEquals(null, dialog.content())
    }
}
