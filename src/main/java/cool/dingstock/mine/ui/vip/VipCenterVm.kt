/*
 * Loads the VIP membership center from the account, common and mine APIs and publishes the results
 * through single-shot LiveData events that the screen observes. loadVip zips the KOL info and the
 * price list into KolWithPrices through ResultZipper, so a failure in either response fails the
 * pair, and the refresh flag then picks how loading and errors are shown. loadVip also loads
 * privileges as a separate request. loadPrices and loadPricesByCode share selectedCode: the
 * general load clears it, and the code load sets it only on success. refreshUserVip tells other
 * screens through EventBus and this screen through vipChangedEvent.
 */
package cool.dingstock.mine.ui.vip

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.mine.VipPrivilegeEntity
import cool.dingstock.appbase.entity.bean.vip.KOLEntity
import cool.dingstock.appbase.entity.bean.vip.VipPriceEntity
import cool.dingstock.appbase.entity.event.update.EventUserVipChange
import cool.dingstock.appbase.exception.DcException
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.R
import cool.dingstock.mine.dagger.MineApiHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import android.util.Log
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class VipCenterVm : BaseViewModel() {
    init {
        // Fills the @Inject lateinit API fields below. Every load method depends on this, and init
        // runs before any method can be called.
        MineApiHelper.component.inject(this)
    }

    @Inject
    lateinit var accountApi: AccountApi
    @Inject
    lateinit var commonApi: CommonApi
    @Inject
    lateinit var mineApi: MineApi

    /**
     * KOL信息，来自接口
     */
    val kolLiveData = SingleLiveEvent<KOLEntity>()

    /**
     * 会员价格列表，来自接口
     */
    val pricesLiveData = SingleLiveEvent<ArrayList<VipPriceEntity>>()

    /**
     * 加载会员中心信息事件
     */
    val refreshEvent = SingleLiveEvent<Boolean>()

    /**
     * 会员选中事件
     */
    val selectedEvent = SingleLiveEvent<Boolean>()

    /**
     * 会员状态发生改变事件，T：成为会员
     */
    val vipChangedEvent = SingleLiveEvent<Boolean>()

    /**
     * 会员权益信息，来自接口
     */
    val privilegesLiveData = SingleLiveEvent<ArrayList<VipPrivilegeEntity>>()

    /**
     * 用户选中的code
     */
    var selectedCode = ""

    /**
     * 加载会员价格信息
     */
    fun loadPrices() {
        showLoading()
        val disposable = accountApi.vipPrices().subscribe({
            hideLoading()
            // A response can arrive without an exception yet have err set or res null. Both count
            // as failure, and the server's msg is shown.
            if (it.err || it.res == null) {
                //加载失败，设置空闲状态
                selectedCode = ""
                postLoadingDialog(it.msg)
            } else {
                //加载成功，设置空闲状态
                selectedCode = ""
                // false marks the posted list as the default prices, not prices picked by a code.
                selectedEvent.postValue(false)
                pricesLiveData.postValue(it.res)
            }
        }, {
            // Transport errors also clear the selection. The generic error text is used when the
            // exception has no message.
            selectedCode = ""
            hideLoading()
            postLoadingDialog(it.message ?: resources2.getString(R.string.common_status_error_tips))
        })
        addDisposable(disposable)
    }


    /**
     * 按code加载会员价格信息
     */
    fun loadPricesByCode(code: String) {
        showLoading()
        val disposable = accountApi.vipPricesByCode(code).subscribe({
            hideLoading()
            if (it.err || it.res == null) {
                //加载失败，设置空闲状态
                selectedCode = ""
                postLoadingDialog(it.msg)
            } else {
                selectedEvent.postValue(true)
                pricesLiveData.postValue(it.res)
                // The code is stored only after a successful load, so a failed lookup leaves
                // selectedCode empty instead of holding an unverified code.
                selectedCode = code
            }
        }, {
            selectedCode = ""
            hideLoading()
            postLoadingDialog(it.message ?: resources2.getString(R.string.common_status_error_tips))
        })
        addDisposable(disposable)
    }

    /**
     * 打开KOL入会推荐
     */
    fun openKolInvitation() {
        showLoading()
        // Fetches the config under the key kolInvitations and routes to its url if one is present.
        // All failures only hide the loading indicator.
        val disposable = commonApi.commonConfig("kolInvitations")
            .subscribe({
                hideLoading()
                if (it.err || it.res == null) {
                    //加载失败
                } else {
                    it.res?.url?.let {
                        postRouter(it)
                    }
                }
            }, {
                hideLoading()
            })
        addDisposable(disposable)
    }


    /**
     * 请求vip和kol数据
     *
     * @param refresh true 则显示页面加载中显示 false则通过弹窗显示加载中
     */
    fun loadVip(refresh: Boolean) {
        // In refresh mode the page's own indicator shows loading, so no dialog opens. The
        // consumers hide the dialog only when refresh is false.
        if (!refresh) {
            showLoadingDialog()
        }
        // zip waits for one item from each request and combines them. If either request errors or
        // ResultZipper throws, only CombinedErrorConsumer runs and nothing is posted.
        val disposable = Flowable.zip(accountApi.kolInfo(),
            accountApi.vipPrices(),
            ResultZipper())
            .subscribe(CombinedSuccessConsumer(refresh, this),
                CombinedErrorConsumer(refresh, this))
        addDisposable(disposable)
        // This runs outside the zip, so a privileges failure does not affect how the KOL info or
        // prices are shown.
        loadPrivileges()
    }


    /**
     * 加载权益
     */
    fun loadPrivileges() {
        val disposable = mineApi.vipPrivileges()
            .subscribe(
                {
                    // Failed or empty privilege responses are dropped. Exceptions are only logged.
                    if (!it.err && it.res != null) {
                        privilegesLiveData.postValue(it.res)
                    }
                },
                LogErrorConsumer
            )
        addDisposable(disposable)
    }

    /**
     * 刷新用户会员信息
     */
    fun refreshUserVip() {
        accountApi.userInfo().subscribe({
            // Only err is checked and res is never read. Any non-error reply counts as the user
            // becoming VIP.
            if (!it.err) {
                EventBus.getDefault().post(EventUserVipChange(true))
                vipChangedEvent.postValue(true)
            }
        }, IgnoreErrorConsumer)
    }

    /**
     * Throwing DcException with the failing result's code and msg is what sends zip failures to
     * the error consumer. The KOL result is checked first, so when both fail the KOL error is the
     * one reported.
     */
    class ResultZipper : BiFunction<BaseResult<KOLEntity>,
            BaseResult<java.util.ArrayList<VipPriceEntity>>,
            KolWithPrices> {

        override fun apply(
            t1: BaseResult<KOLEntity>,
            t2: BaseResult<java.util.ArrayList<VipPriceEntity>>,
        ): KolWithPrices {
            if (t1.err || t1.res == null) {
                throw DcException(t1.code, t1.msg)
            }
            if (t2.err || t2.res == null) {
                throw DcException(t2.code, t2.msg)
            }
            return KolWithPrices(t1.res, t2.res)
        }
    }

    /**
     * In refresh mode it posts refreshEvent true after the data, and also when data is missing, so
     * the page can end its refresh. In dialog mode it hides the dialog first and shows a state
     * error if data is missing.
     */
    class CombinedSuccessConsumer(
        private val refresh: Boolean,
        private val vm: VipCenterVm,
    ) : Consumer<KolWithPrices> {
        override fun accept(it: KolWithPrices) {

            if (!refresh) {
                vm.hideLoadingDialog()
            }
            //刷新成功
            if (it.kol == null || it.prices == null) {
                if (refresh) {
                    vm.refreshEvent.postValue(true)
                } else {
                    vm.postStateError(vm.resources2.getString(R.string.common_status_error_tips))
                }
                return
            }
            vm.pricesLiveData.postValue(it.prices)
            vm.kolLiveData.postValue(it.kol)
            if (refresh) {
                vm.refreshEvent.postValue(true)
            }
        }
    }


    /**
     * In refresh mode it only ends the refresh, without a message. In dialog mode it shows the
     * throwable's message, or the generic text, as the page error state.
     */
    class CombinedErrorConsumer(
        private val refresh: Boolean,
        private val vm: VipCenterVm,
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            //刷新失败
            if (refresh) {
                vm.refreshEvent.postValue(true)
            } else {
                vm.hideLoadingDialog()
                vm.postStateError(it.message
                    ?: vm.resources2.getString(R.string.common_status_error_tips))
            }
        }
    }


    /**
     * A shared, stateless consumer that logs the error at debug level under the tag request.
     */
    object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Log.d("request", it.localizedMessage ?: it.toString())
        }
    }

    /**
     * Swallows the error, so a failed user refresh has no visible effect.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            //do nothing;
        }
    }

}
