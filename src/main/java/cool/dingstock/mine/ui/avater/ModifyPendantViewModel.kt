/*
 * Loads the user's pendant home data into homeState and lets the user put on or take off the
 * pendant held in detailState. wearPendant relies on homeState and detailState being filled first,
 * and it exits at once while detailState is null. On success it updates the cached pendant id,
 * broadcasts an EventUpdatePendant and reports through messageState and successLiveData.
 */
package cool.dingstock.mine.ui.avater

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dingstock.appbase.entity.bean.mine.PendantDetail
import cool.dingstock.appbase.entity.bean.mine.PendantHomeBean
import cool.dalrora.appbase.entity.event.update.EventUpdatePendant
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import javax.inject.Inject

class ModifyPendantViewModel : BaseViewModel() {
    init {
        // Injection runs in init, so accountApi and mineApi are set before either method can run.
        MineApiHelper.component.inject(this)
    }

    @Inject
    lateinit var accountApi: AccountApi

    @Inject
    lateinit var mineApi: MineApi

    val pendantIds: MutableList<String> = ArrayList()

    val homeState = MutableStateFlow<PendantHomeBean?>(null)
    val detailState = MutableStateFlow<PendantDetail?>(null)
    val messageState = MutableStateFlow("")
    val successLiveData = MutableLiveData<Boolean>()

    fun getPendantHome() = viewModelScope.launch {
        accountApi.pendantHome()
            .catch {
                // Flow failures and responses flagged err both go to postStateError, and homeState
                // then keeps its old value.
                postStateError(it.toDcException().msg)
            }
            .collect {
                if (it.err) {
                    postStateError(it.msg)
                } else {
                    hideLoading()
                    homeState.value = it.res
                }
            }
    }

    fun wearPendant() = viewModelScope.launch {
        if (detailState.value == null) return@launch
        // Selecting the pendant already worn takes it off
        val isWear = homeState.value?.user?.avatarPendantId == detailState.value!!.id
        // The second argument asks to wear when true. If the worn id and the detail id are both
        // "a", isWear is true and false is sent, which takes the pendant off.
        accountApi.wearPendant(detailState.value!!.id, !isWear)
            .catch {
                messageState.value = it.toDcException().msg
                // This catch emits nothing, so map and collect are skipped after a failed request.
                successLiveData.value = false
            }
            .map {
                // If the user id is null, the map yields null, collect still runs and the event's
                // avatarInfo is null. Errors from getAccountBrief end in the empty catch, so no
                // message or success value is set.
                homeState.value?.user?.id?.let { it1 -> mineApi.fetchAccountBrief(it1) }
            }.catch { }.collect {
                // The new id comes from isWear as read before the request, not from the server's
                // reply.
                homeState.value?.user?.avatarPendantId = if (isWear) {
                    null
                } else {
                    detailState.value!!.id
                }
                EventBus.getDefault().post(
                    EventUpdatePendant(
                        homeState.value?.user?.id,
                        null,
                        it?.res?.userInfo?.avatarInfo
                    )
                )
                messageState.value = if (isWear) "取消佩戴成功" else "佩戴成功"
                successLiveData.value = true
            }
    }

}
