/*
 * Adds a person for SMS registration, as the SMS registration dialog's "add" opens it: the name is
 * typed and saved with the other saved persons (SmsPersonHelper), where the dialog lists them.
 */
package cool.dingstock.calendar.sneaker.sms.edit

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.entity.bean.calendar.SmsPersonEntity
import cool.dingstock.appbase.helper.SmsPersonHelper
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.calendar.R
import cool.dingstock.calendar.databinding.ActivitySmsPersonEditBinding

/**
 * The title bar's back arrow closes the screen without saving anything.
 */
@RouterUri(scheme = "https", host = "app.shop.example", path = ["/calendar/smsPersonEdit"])
class SmsPersonEditActivity : VMBindingActivity<BaseViewModel, ActivitySmsPersonEditBinding>() {

    override fun moduleTag(): String = "HOME"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle(R.string.calendar_sms_person_title)
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        // Each tap flips the extra-info list between shown and gone, and the icon's selected state
        // follows, so a selected icon marks an open list.
        viewBinding.otherInfoSwitch.setOnClickListener {
            val open = viewBinding.moreInfoRv.visibility != View.VISIBLE
            viewBinding.moreInfoRv.visibility = if (open) View.VISIBLE else View.GONE
            viewBinding.openIcon.isSelected = open
        }
        viewBinding.saveTv.setOnClickListener { save() }
    }

    /**
     * A blank name keeps the screen open with a toast; otherwise the person is saved and the
     * screen closes with RESULT_OK, so its opener can reload the saved persons.
     */
    private fun save() {
        val name = viewBinding.nameEdit.text.toString().trim()
        if (name.isEmpty()) {
            showToastShort(R.string.calendar_sms_person_name_empty)
            return
        }
        // The id is "person_" followed by the current time in milliseconds; only the name comes
        // from the form.
        SmsPersonHelper.savePerson(SmsPersonEntity(id = "person_" + System.currentTimeMillis(), name = name))
        showToastShort(R.string.calendar_sms_person_saved)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
