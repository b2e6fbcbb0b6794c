/*
 * Adds an address, or edits the one passed as JSON under MyAddressActivity.KEY_ADDRESS (route
 * /account/addAddress): receiver, phone number with its country code (picked on the country
 * page), region and street address. A saved address closes the page with RESULT_OK.
 */
package cool.mobile.account.ui.address

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import cool.dingstock.appbase.entity.bean.shop.UserAddressEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.mobile.account.databinding.ActivityMyAddAddressBinding
import cool.mobile.account.ui.country.CountryPickerActivity

/**
 * Edits one UserAddressEntity in place. The form fields are copied into it on save, and
 * MyAddAddressViewModel splits the region and calls the server.
 */
class MyAddAddressActivity : VMBindingActivity<MyAddAddressViewModel, ActivityMyAddAddressBinding>() {

    companion object {
        /**
         * Request code for CountryPickerActivity, matched in onActivityResult.
         */
        const val REQUEST_ZONE = 2002
    }

    /**
     * New addresses start with zone 86. An address passed in replaces this object whole, so its
     * zone may be null; showZone still shows that as +86.
     */
    private var address = UserAddressEntity(mobileZone = "86")

    override fun moduleTag(): String = "ACCOUNT"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        intent.getStringExtra(MyAddressActivity.KEY_ADDRESS)?.let {
            address = Gson().fromJson(it, UserAddressEntity::class.java)
        }
        // Whether the address has an id decides the title, and the view model uses the same test
        // to create or update.
        viewBinding.titleBar.setTitle(if (address.id == null) "新增收货地址" else "编辑收货地址")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        viewBinding.nameEdit.setText(address.name)
        viewBinding.numberEdit.setText(address.mobile)
        // City is left out when it repeats the province and there is no district: "A", "A", ""
        // shows "A". This matches save, which sets city to province when the region has one part.
        viewBinding.provinceEdit.setText(
            listOfNotNull(address.province, address.city.takeIf { it != address.province || !address.district.isNullOrEmpty() }, address.district)
                .filter { it.isNotEmpty() }.joinToString(" ")
        )
        viewBinding.addressEdit.setText(address.address)
        showZone()
        // A saved address returns RESULT_OK, which makes MyAddressActivity reload its list.
        viewModel.saved.observe(this) {
            showToastShort("保存成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initListeners() {
        viewBinding.showZoneText.setOnClickListener {
            startActivityForResult(Intent(this, CountryPickerActivity::class.java), REQUEST_ZONE)
        }
        // Trimmed form values go into address before validation, so the same object carries them
        // on a retry.
        viewBinding.saveText.setOnClickListener {
            address.name = viewBinding.nameEdit.text.toString().trim()
            address.mobile = viewBinding.numberEdit.text.toString().trim()
            address.address = viewBinding.addressEdit.text.toString().trim()
            viewModel.save(address, viewBinding.provinceEdit.text.toString())
        }
    }

    private fun showZone() {
        viewBinding.showZoneText.text = "+${address.mobileZone ?: "86"}"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ZONE && resultCode == RESULT_OK) {
            // Keeps the previous zone when the picker returns no code. The country name is shown
            // only when one comes back.
            address.mobileZone = data?.getStringExtra(CountryPickerActivity.KEY_CODE) ?: address.mobileZone
            data?.getStringExtra(CountryPickerActivity.KEY_NAME)?.let { viewBinding.showCountryText.text = it }
            showZone()
        }
    }
}
