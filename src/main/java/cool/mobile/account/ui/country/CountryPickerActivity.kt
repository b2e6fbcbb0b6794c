/*
 * Picks the country code of a phone number (route /account/countrycode): the countries of the
 * app's country list, narrowed as the search text changes; a tap returns the code (KEY_CODE, e.g.
 * "86") and the name (KEY_NAME) as the result.
 */
package cool.mobile.account.ui.country

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.account.AccountHelper
import cool.mobile.account.dagger.AccountApiHelper
import cool.mobile.account.databinding.AccountActivityCountryPickerBinding

class CountryPickerActivity : VMBindingActivity<BaseViewModel, AccountActivityCountryPickerBinding>() {

    companion object {
        const val KEY_CODE = "code"
        const val KEY_NAME = "name"
    }

    override fun moduleTag(): String = "ACCOUNT"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        AccountApiHelper.apiAccountComponent.injectCountryPicker(this)
        viewBinding.titleBar.setTitle("选择国家和地区")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        viewBinding.countryList.setCountries(AccountHelper.getInstance().loadCountryList())
        viewBinding.countryList.setOnCountryClickListener { country ->
            setResult(RESULT_OK, Intent().putExtra(KEY_CODE, country.code?.removePrefix("+")).putExtra(KEY_NAME, country.name))
            finish()
        }
    }

    override fun initListeners() {
        viewBinding.searchEdit.doAfterTextChanged { viewBinding.countryList.filter(it?.toString()) }
    }
}
