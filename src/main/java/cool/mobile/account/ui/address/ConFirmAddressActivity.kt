/*
 * Confirms where a redeemed product goes (route /account/confirmAddress, extras as MyBagActivity
 * sends them: "id", "title", "icon", "msg" as text and "count" as a number): shows the good with its spec (msg) and the user's default address (or the first one),
 * lets another be picked on the address page, and sends the shipping order for the good to the chosen
 * one, then closes. Without any address it offers to add one.
 */
package cool.mobile.account.ui.address

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import cool.dingstock.appbase.entity.bean.shop.UserAddressEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.mobile.account.dagger.AccountApiHelper
import cool.mobile.account.databinding.ActivityConFirmAddressBinding
import javax.inject.Inject

/**
 * The good comes from the intent, and the address from the server or the address page. chosen is
 * the one address the shipping order is sent to.
 */
class ConFirmAddressActivity : VMBindingActivity<BaseViewModel, ActivityConFirmAddressBinding>() {

    companion object {
        /**
         * Request code for MyAddressActivity in choose mode, matched in onActivityResult.
         */
        const val REQUEST_CHOOSE = 2003
    }

    @Inject
    lateinit var accountApi: AccountApi

    /**
     * Null means no address is picked; only showAddress sets it, and the layouts follow it.
     */
    private var chosen: UserAddressEntity? = null

    override fun moduleTag(): String = "ACCOUNT"

    /**
     * A string extra wins over the same-named query parameter of the route URI, so the page works
     * from an intent or a route.
     */
    private fun extra(key: String): String? = intent.getStringExtra(key) ?: intent.data?.getQueryParameter(key)

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        AccountApiHelper.apiAccountComponent.injectConfirmAddress(this)
        viewBinding.titleBar.setTitle("确认收货地址")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        viewBinding.goodNameText.text = extra("title") ?: ""
        // count is read only as an int extra, so a route without it shows and orders 1.
        viewBinding.countText.text = "x${intent.getIntExtra("count", 1)}"
        viewBinding.msgText.text = extra("msg") ?: ""
        extra("icon")?.let { viewBinding.goodImage.loadWithPlaceholder(it) }
        // Shows the no-address layout until loadAddresses returns.
        showAddress(null)
        loadAddresses()
    }

    override fun initListeners() {
        // All three entry views open the address list in choose mode; the picked address comes
        // back through onActivityResult.
        val choose = {
            startActivityForResult(
                Intent(this, MyAddressActivity::class.java).putExtra(MyAddressActivity.KEY_CHOOSE, true),
                REQUEST_CHOOSE
            )
        }
        viewBinding.haveAddressLayout.setOnClickListener { choose() }
        viewBinding.noAddressLayout.setOnClickListener { choose() }
        viewBinding.addText.setOnClickListener { choose() }
        // Does nothing but toast when no address is picked. A missing good id or address id is
        // sent as an empty string. Only a successful reply closes the page; an error reply or
        // failure shows its message.
        viewBinding.getGoodText.setOnClickListener {
            val address = chosen
            if (address == null) {
                showToastShort("请选择收货地址")
            } else {
                viewModel.addDisposable(accountApi.createExpressOrder(extra("id") ?: "", intent.getIntExtra("count", 1), address.id ?: "")
                    .subscribe({ if (it.err) showToastShort(it.msg) else { showToastShort("领取成功，等待发货"); finish() } },
                        { showToastShort(it.message) }))
            }
        }
    }

    /**
     * Picks the default address, else the first. An empty list gives null and the no-address
     * layout; an error reply keeps the current choice.
     */
    private fun loadAddresses() {
        viewModel.addDisposable(accountApi.addresses().subscribe({
            if (it.err) {
                showToastShort(it.msg)
            } else {
                val list = it.res ?: emptyList()
                showAddress(list.firstOrNull { a -> a.isDefault } ?: list.firstOrNull())
            }
        }, { showToastShort(it.message) }))
    }

    private fun showAddress(address: UserAddressEntity?) {
        chosen = address
        viewBinding.haveAddressLayout.setGoneIf(address == null)
        viewBinding.noAddressLayout.setGoneIf(address != null)
        address ?: return
        viewBinding.nameText.text = address.name
        // A missing zone shows as 86: zone null and mobile "123" give "+86 123".
        viewBinding.numberText.text = "+${address.mobileZone ?: "86"} ${address.mobile ?: ""}"
        // Null parts are skipped and the rest are joined with spaces.
        viewBinding.addressText.text = listOfNotNull(address.province, address.city, address.district, address.address)
            .joinToString(" ")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A returned address is used as is. Any other outcome reloads from the server, so an
        // address deleted or changed on the address page is not kept.
        if (requestCode == REQUEST_CHOOSE) {
            val json = data?.getStringExtra(MyAddressActivity.KEY_ADDRESS)
            if (resultCode == RESULT_OK && json != null) {
                showAddress(Gson().fromJson(json, UserAddressEntity::class.java))
            } else {
                loadAddresses()
            }
        }
    }
}
