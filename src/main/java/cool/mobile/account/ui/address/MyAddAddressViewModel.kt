/*
 * Saves an address: a new one is created, one that has an id is updated. Name, phone number,
 * region and street address are required; saved reports success.
 */
package cool.mobile.account.ui.address

import cool.dingstock.appbase.entity.bean.shop.UserAddressEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.mobile.account.dagger.AccountApiHelper
import javax.inject.Inject

class MyAddAddressViewModel : BaseViewModel() {

    @Inject
    lateinit var accountApi: AccountApi

    @Inject
    lateinit var commonApi: CommonApi

    init {
        AccountApiHelper.apiAccountComponent.injectMyAddAddress(this)
    }

    val saved = SingleLiveEvent<Boolean>()

    /**
     * region is "province city district", separated by spaces (a missing part stays empty).
     */
    fun save(address: UserAddressEntity, region: String) {
        val parts = region.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        address.province = parts.getOrNull(0)
        address.city = parts.getOrNull(1) ?: parts.getOrNull(0)
        address.district = parts.drop(2).joinToString(" ")
        when {
            address.name.isBlank() -> showToast("请填写收货人")
            address.mobile.isNullOrBlank() -> showToast("请填写手机号")
            parts.isEmpty() -> showToast("请填写所在地区")
            address.address.isNullOrBlank() -> showToast("请填写详细地址")
            else -> {
                postLoadingDialog()
                val call = if (address.id == null) accountApi.createAddress(address).map { it.err to it.msg }
                else accountApi.updateAddress(address).map { it.err to it.msg }
                addDisposable(call.subscribe({ (err, msg) ->
                    postAlertHide()
                    if (err) showToast(msg) else saved.postValue(true)
                }, {
                    postAlertHide()
                    showToast(it.message)
                }))
            }
        }
    }
}
