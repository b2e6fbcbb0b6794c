/*
 * Holds the state of the box-opening screen and sends its prize requests through the injected
 * BoxApi. Each request turns the reply into a LiveData value or a toast. Size and multiple card
 * exchanges post to their result LiveData. Prize choices post to the first or second choice
 * LiveData or raise errorFlag, and claiming sets claimSuccess. The again card instead goes through
 * a coin check and posts an EventBus event.
 */
package cool.dingstock.box.ui.activity.openBox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.AfterUseCardsPrizeListEntity
import cool.dingstock.appbase.entity.bean.box.ChoosePrizeEntity
import cool.dingstock.appbase.entity.bean.box.OpenBoxEntity
import cool.dalrora.appbase.entity.event.box.EventUseCardOpenBox
import cool.dingstock.appbase.ext.launch
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class OpenBoxViewModel : BaseViewModel() {


    init {
        // Injection runs in init so that boxApi is set before any request method runs; a call made
        // before this would throw on the uninitialized lateinit.
        BoxApiHelper.getApiBoxComponent().injectOpenBoxViewModel(this)
    }

    /**
     * Must be assigned before useCard or checkCoinAndExchange, which both read its record id;
     * reading it while unset throws.
     */
    lateinit var entity: OpenBoxEntity
    //换全部奖品 和 尺寸奖品时选择的位置
    var choosePrizePosition = 0
    //是否兑换成功
    val exchangeSuccess = MutableLiveData<Boolean>()

    //多抽卡换全部奖品的结果
    val multipleExchangeResult = MutableLiveData<AfterUseCardsPrizeListEntity>()

    //尺码卡换全部奖品的结果
    val sizeExchangeResult = MutableLiveData<AfterUseCardsPrizeListEntity>()

    //选择第一个产品后的结果
    val firstChoosePrize = MutableLiveData<ChoosePrizeEntity>()

    //选择第二个产品后的结果
    val secondChoosePrize = MutableLiveData<ChoosePrizeEntity>()

    //选择产品失败
    val errorFlag = MutableLiveData<Boolean>()

    //记录当前用户的钻石个数
    var diamondBalance = ""
    var type = ""
    var preRecordId = ""
    // read back by the result page: the open count it was started with, and the share fields it
    // keeps (toast text, whether the first exchange is free) and the new player's reward
    var cardIndex = 0
    var toastMessage = ""
    var exchangeFirst = false
    var newPlayerReward = 0
    var targetId = ""

    /**
     * 订单id
     */
    var orderId = ""

    var openCount = 0

    var isOpened = false

    @Inject
    lateinit var boxApi: BoxApi

    /**
     * Fetches user info in viewModelScope. It announces the again-card exchange only when the
     * reply has no error and passes the coin test. A failed reply or a thrown error only shows a
     * toast.
     */
    private fun checkCoinAndExchange(cost: Int) {
        viewModelScope.launch({
            boxApi.getBoxUserInfo()
        }, {
            if (!it.err) {
                // With coin 500, coinBalance 200 and cost 250, 500 - 200 = 300 and 300 >= 250, so
                // the check passes. A missing res counts as 0 coins.
                if ((it.res?.coin ?: 0) - coinBalance >= cost) {
                    val event = EventUseCardOpenBox().apply {
                        type = this@OpenBoxViewModel.type
                        preRecordId = entity.getRecordId().toString()
                        isExChangeCardFirst = true
                    }
                    // The event carries the current type, the entity's record id and the
                    // first-exchange flag set to true.
                    EventBus.getDefault().post(event)
                    exchangeSuccess.postValue(true)
                } else {
                    showToast("盯币不足,购买道具后无法回收盯币")
                }
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }

    /**
     * Posts the chosen prize to firstChoosePrize only when the reply has no error and has a
     * payload. An error reply, a null payload or a thrown error sets errorFlag and shows a toast.
     */
    fun chooseFirstPrize(preRecordId: String, targetId: String) {
        boxApi.choosePrizeFirst(preRecordId, targetId).subscribe({
            if (!it.err && it.res != null) firstChoosePrize.postValue(it.res) else {
                errorFlag.postValue(true)
                showToast(it.msg)
            }
        }, {
            errorFlag.postValue(true)
            showToast(it.message)
        })
    }


    /**
     * Same flow as chooseFirstPrize, using choosePrizeSecond and secondChoosePrize.
     */
    fun chooseSecondPrize(preRecordId: String, targetId: String) {
        boxApi.choosePrizeSecond(preRecordId, targetId).subscribe({
            if (!it.err && it.res != null) secondChoosePrize.postValue(it.res) else {
                errorFlag.postValue(true)
                showToast(it.msg)
            }
        }, {
            errorFlag.postValue(true)
            showToast(it.message)
        })
    }

    /**
     * 置换使用道具卡
     *
     * size:尺码卡,again:再来一次卡,multiple:多抽卡
     */
    fun useCard(cardType: String, cost: Int) {
        // Any other card type does nothing. Cost is used only by the again branch, and both card
        // exchanges pass true so their success toast is shown.
        when (cardType) {
            "size" -> {
                sizeExchange(entity.getRecordId().toString(), true)
            }

            "again" -> {
                checkCoinAndExchange(cost)
            }

            "multiple" -> {
                multipleExchange(entity.getRecordId().toString(), true)
            }
        }
    }

    /**
     * 领取好物
     */
    fun claimPrize() {
        // Only a reply without error sets claimSuccess; every kind of failure shows the same
        // toast.
        boxApi.claimPrize().subscribe({
            if (!it.err) {
                claimSuccess.postValue(true)
                showToast("领取成功")
            } else {
                showToast("领取失败")
            }
        }, {
            showToast("领取失败")
        })
    }

    //领取好物成功
    val claimSuccess = MutableLiveData<Boolean>()


    /**
     * isExChangeCardFirst only decides whether the success toast appears; a valid result is posted
     * either way.
     */
    fun multipleExchange(id: String, isExChangeCardFirst: Boolean) {
        boxApi.useMultipleCard(id).subscribe(
            MultipleExchangeConsumer(isExChangeCardFirst, this),
            Consumer {
                showToast(it.message)
            }
        )
    }

    /**
     * A nested class rather than an inner one, so it reaches the view model only through the model
     * reference it is given.
     */
    private class MultipleExchangeConsumer(
        private val isExChangeCardFirst: Boolean,
        private val model: OpenBoxViewModel
    ) : Consumer<BaseResult<AfterUseCardsPrizeListEntity?>> {

        override fun accept(it: BaseResult<AfterUseCardsPrizeListEntity?>) {
            if (!it.err && it.res != null) {
                if (isExChangeCardFirst) model.showToast("兑换成功")
                model.multipleExchangeResult.postValue(it.res)
            } else model.showToast(it.msg)
        }

    }


    /**
     * Same flow as multipleExchange, posting to sizeExchangeResult through SizeExchangeConsumer.
     */
    fun sizeExchange(id: String, isExChangeCardFirst: Boolean) {
        boxApi.useSizeCard(id).subscribe(
            SizeExchangeConsumer(isExChangeCardFirst, this),
            Consumer {
                showToast(it.message)
            }
        )
    }

    private class SizeExchangeConsumer(
        private val isExChangeCardFirst: Boolean,
        private val model: OpenBoxViewModel
    ) : Consumer<BaseResult<AfterUseCardsPrizeListEntity?>> {

        override fun accept(it: BaseResult<AfterUseCardsPrizeListEntity?>) {
            if (!it.err && it.res != null) {
                if (isExChangeCardFirst) model.showToast("兑换成功")
                model.sizeExchangeResult.postValue(it.res)
            } else model.showToast(it.msg)
        }
    }


    /**
     * Subtracted from the fetched coin count in checkCoinAndExchange; at 0, the whole fetched
     * count is compared with cost.
     */
    var coinBalance = 0

}
