/*
 * The user's delivery addresses (route /account/myAddress): list, add, edit, delete and set as
 * default. Opened with "choose" = true it picks one: a tap returns the address (as JSON under
 * KEY_ADDRESS) to the caller. An empty list shows the empty layout with its add action.
 */
package cool.mobile.account.ui.address

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.shop.UserAddressEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.mobile.account.dagger.AccountApiHelper
import cool.mobile.account.databinding.ActivityMyAddressBinding
import cool.mobile.account.itemView.AddressItemBinder
import javax.inject.Inject

/**
 * Lists addresses from the server and opens MyAddAddressActivity to add or edit. Every successful
 * change reloads the whole list with load.
 */
class MyAddressActivity : VMBindingActivity<BaseViewModel, ActivityMyAddressBinding>() {

    companion object {
        /**
         * Extra key for both directions: the address JSON sent to the editor and the JSON returned
         * to a choosing caller.
         */
        const val KEY_ADDRESS = "address"
        /**
         * Choose mode is on with a true boolean extra or the route query "choose=true".
         */
        const val KEY_CHOOSE = "choose"
        /**
         * Request code for the editor; only a RESULT_OK from it triggers a reload.
         */
        const val REQUEST_EDIT = 2001
    }

    @Inject
    lateinit var accountApi: AccountApi

    /**
     * Starts empty; the address binder is registered in initViewAndEvent before any data is set.
     */
    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private var choose = false

    override fun moduleTag(): String = "ACCOUNT"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        AccountApiHelper.apiAccountComponent.injectMyAddress(this)
        choose = intent.getBooleanExtra(KEY_CHOOSE, false) ||
            intent.data?.getQueryParameter(KEY_CHOOSE) == "true"
        viewBinding.titleBar.setTitle("收货地址")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        val binder = AddressItemBinder()
        binder.actionListener = object : AddressItemBinder.ActionListener {
            override fun onEditAddress(data: UserAddressEntity) = openEditor(data)

            override fun onRemoveAddress(id: String) = remove(id)

            // Outside choose mode a tap on the row does nothing here.
            override fun onItemClick(data: UserAddressEntity) {
                if (choose) {
                    setResult(RESULT_OK, Intent().putExtra(KEY_ADDRESS, Gson().toJson(data)))
                    finish()
                }
            }

            override fun onSetDefault(data: UserAddressEntity) = setDefault(data)
        }
        mAdapter.addItemBinder(UserAddressEntity::class.java, binder)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.refreshLayout.setOnRefreshListener { load() }
        // The loading view shows only on the first load; pull-to-refresh calls load without it.
        showLoadingView()
        load()
    }

    override fun initListeners() {
        viewBinding.addAddressText.setOnClickListener { openEditor(null) }
        viewBinding.emptyActionText.setOnClickListener { openEditor(null) }
    }

    /**
     * A null address opens an empty form; otherwise the address goes over as JSON.
     */
    private fun openEditor(address: UserAddressEntity?) {
        val intent = Intent(this, MyAddAddressActivity::class.java)
        address?.let { intent.putExtra(KEY_ADDRESS, Gson().toJson(it)) }
        startActivityForResult(intent, REQUEST_EDIT)
    }

    /**
     * Both outcomes hide the loading view and end the refresh. An error reply shows the error view
     * and leaves the list as it was; an empty list swaps the list for the empty layout.
     */
    fun load() {
        viewModel.addDisposable(accountApi.addresses().subscribe({
            hideLoadingView()
            viewBinding.refreshLayout.finishRefresh()
            if (it.err) {
                showErrorView(it.msg)
                return@subscribe
            }
            val list = it.res ?: emptyList()
            mAdapter.setList(list)
            viewBinding.emptyLayout.setGoneIf(list.isNotEmpty())
            viewBinding.recyclerView.setGoneIf(list.isEmpty())
        }, {
            hideLoadingView()
            viewBinding.refreshLayout.finishRefresh()
            showErrorView(it.message)
        }))
    }

    /**
     * Reloads only after a successful delete; an error reply or failure shows a toast.
     */
    private fun remove(id: String) {
        viewModel.addDisposable(accountApi.deleteAddress(id).subscribe({
            if (it.err) showToastShort(it.msg) else load()
        }, { showToastShort(it.message) }))
    }

    /**
     * Sets the flag on the list's own object before the call. load runs even after an error reply,
     * so the list shows the server's state again.
     */
    private fun setDefault(address: UserAddressEntity) {
        address.isDefault = true
        viewModel.addDisposable(accountApi.updateAddress(address).subscribe({
            if (it.err) showToastShort(it.msg)
            load()
        }, { showToastShort(it.message) }))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the editor saved; a cancelled editor leaves the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) load()
    }
}
