/*
 * SMS registration for one raffle. The dialog lists the saved SMS persons (the first is picked
 * unless another is tapped), loads the raffle's SMS template from the calendar API and shows the
 * message for the picked person: the template with {姓名} replaced by the person's name. Send
 * records the message for the raffle on the server and hands it to the SMS composer. With no saved
 * person the dialog offers only the way to add one (the SMS person editor).
 */
package cool.dingstock.uicommon.product.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog
import cool.dingstock.appbase.entity.bean.calendar.SmsPersonEntity
import cool.dingstock.appbase.helper.SmsPersonHelper
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.dagger.UICommonApiHelper
import cool.dingstock.uicommon.databinding.CalendarDialogSmsRegistrationLayoutBinding
import cool.dingstock.uicommon.product.item.SmsPersonItemBinder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import router.RouteBuilder
import router.RouterHost
import javax.inject.Inject

class SmsRegistrationDialog(context: Context, private val raffleId: String) :
    BaseCenterBindingDialog<CalendarDialogSmsRegistrationLayoutBinding>(context) {

    @Inject
    lateinit var api: CalendarApi

    private val persons: ArrayList<SmsPersonEntity> = SmsPersonHelper.getPersons()
    private val personAdapter = BaseBinderAdapter()
    private val disposables = CompositeDisposable()

    /** The raffle's template once loaded, null before. */
    var template: String? = null
        private set

    init {
        UICommonApiHelper.component.injectSmsRegistrationDialog(this)
        initViews()
        loadTemplate()
        setOnDismissListener { disposables.clear() }
    }

    private fun initViews() {
        val vb = viewBinding
        vb.titleTv.setText(R.string.sms_registration_title)
        vb.registrationTitle.setText(R.string.sms_registration_loading)
        val openEditor = View.OnClickListener {
            RouteBuilder(context, RouterHost.BASE_URI + PERSON_EDIT_PATH).start()
            dismiss()
        }
        vb.addLayer.setOnClickListener(openEditor)
        vb.noPersonAddFra.setOnClickListener(openEditor)
        if (persons.isEmpty()) {
            vb.noPersonAddFra.visibility = View.VISIBLE
            vb.registrationLayer.visibility = View.GONE
            vb.sendSmsBtn.isEnabled = false
            return
        }
        vb.noPersonAddFra.visibility = View.GONE
        vb.registrationLayer.visibility = View.VISIBLE
        if (persons.none { it.selected }) persons[0].selected = true
        val binder = SmsPersonItemBinder()
        binder.setOnItemClick { _, _, position -> selectPerson(position) }
        personAdapter.addItemBinder(SmsPersonEntity::class.java, binder)
        vb.registrationRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vb.registrationRv.adapter = personAdapter
        personAdapter.setList(persons)
        vb.sendSmsBtn.setOnClickListener { send() }
    }

    fun selectedPerson(): SmsPersonEntity? = persons.firstOrNull { it.selected }

    fun selectPerson(position: Int) {
        if (position !in persons.indices) return
        persons.forEachIndexed { index, person -> person.selected = index == position }
        personAdapter.notifyDataSetChanged()
        showContent()
    }

    /** The message for the picked person, or null while no template or no person is there. */
    fun content(): String? {
        val text = template ?: return null
        val person = selectedPerson() ?: return null
        return text.replace(NAME_FIELD, person.name ?: "")
    }

    private fun loadTemplate() {
        disposables.add(api.smsTemplate(raffleId).subscribe({
            if (!it.err && it.res?.template != null) {
                template = it.res?.template
                showContent()
            } else {
                viewBinding.registrationTitle.text = it.msg
            }
        }, {
            viewBinding.registrationTitle.text = it.message
        }))
    }

    private fun showContent() {
        viewBinding.registrationTitle.text = content() ?: template ?: ""
    }

    private fun send() {
        val text = content()
        if (text.isNullOrEmpty()) {
            ToastHelper.instance.show(context, context.getString(R.string.sms_registration_not_ready))
            return
        }
        disposables.add(api.saveSmsHistory(raffleId, text, null).subscribe({
            if (!it.err) {
                openComposer(text)
                dismiss()
            } else {
                ToastHelper.instance.show(context, it.msg)
            }
        }, {
            ToastHelper.instance.show(context, it.message)
        }))
    }

    private fun openComposer(text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.instance.show(context, context.getString(R.string.sms_registration_no_sms_app))
        }
    }

    companion object {
        const val PERSON_EDIT_PATH = "/calendar/smsPersonEdit"
        private const val NAME_FIELD = "{姓名}"
    }
}
