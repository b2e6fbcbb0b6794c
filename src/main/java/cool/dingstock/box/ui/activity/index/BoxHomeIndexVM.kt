/*
 * View model for the box home screen. It loads the home index, activity info and coupon search,
 * opens boxes, and drives a DanMu ticker. startDanMu starts a background loop on
 * DanMuThreadHelper. The loop drains danMuQueue, posting one entry to danMuLiveData per randomized
 * interval, and calls fetchDanMuList to refill the queue whenever it is empty. The fetchingDanMu
 * and resumed flags gate those refills, and stopDanMu ends the loop. Network results reach the
 * screen through LiveData, SingleLiveEvent or StateFlow, and failures go to toasts or the error
 * state.
 */
package cool.dingstock.box.ui.activity.index

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.box.BagGoodEntity
import cool.dingstock.appbase.entity.bean.box.BoxActivityEntity
import cool.dingstock.appbase.entity.bean.box.BoxCouponSearchBean
import cool.dingstock.appbase.entity.bean.box.BoxHomeIndexResultEntity
import cool.dingstock.appbase.entity.bean.box.OpenBoxEntity
import cool.dalrora.appbase.entity.event.box.EventBoxOpen
import cool.dingstock.appbase.ext.launchNet
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.box.dagger.BoxApiHelper
import cool.dingstock.box.helper.DanMuThreadHelper
import cool.dingstock.lib_base.util.Logger
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BoxHomeIndexVM : BaseViewModel() {

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var boxApi: BoxApi

    init {
        // Injection runs at construction, so commonApi and boxApi are set before any method can
        // use them.
        BoxApiHelper.getApiBoxComponent().injectBoxHomeIndexVM(this)
    }


    /**
     * Lower bound, in milliseconds, of the gap between shown entries; it is overwritten by each
     * successful DanMu response.
     */
    var minDeltaTime: Long = 0

    /**
     * While this stays 0, the display loop never re-rolls currentIntervalMillis, so entries keep
     * the 5000 ms default gap.
     */
    var maxDeltaTime:Long = 0

    private var lastShowTime: Long =0L

    var homeIndexResult: BoxHomeIndexResultEntity? = null
    var selectedBagGood: BagGoodEntity? = null

    val homeIndexLiveData = MutableLiveData<BoxHomeIndexResultEntity>()
    val danMuLiveData = MutableLiveData<String>()

    val openBoxEvent = SingleLiveEvent<OpenBoxEntity>()

    val activityLiveData = MutableLiveData<BoxActivityEntity>()


    val danMuQueue = LinkedBlockingQueue<String>()
    private var currentIntervalMillis = 5000L
    /**
     * Written by stopDanMu and startDanMu and read by the worker loop on another thread, hence
     * atomic.
     */
    private var stopped = AtomicBoolean(false)

     /**
      * True while a DanMu request is in flight or during the 5-second wait after an empty or
      * failed one.
      */
     var fetchingDanMu = AtomicBoolean(false)

    /**
     * Starts false, so nothing is fetched until onResume has been called, even if the loop is
     * running.
     */
    private var resumed = AtomicBoolean(false)

    var lastRecordId = ""

    val couponSearchFlow = MutableStateFlow<BoxCouponSearchBean?>(null)

    fun stopDanMu(){
        stopped.set(true)
        danMuQueue.clear()
    }

    fun loadCommonConfig(type:String){
        commonApi.commonConfig(type)
            .subscribe(Consumer {
                // Routes only when the response has no error and carries a url; otherwise it shows
                // the response message.
                if(!it.err && it.res?.url!=null){
                    postRouter(it.res!!.url!!)
                }else{
                    showToast(it.msg)
                }
            },Consumer {
                showToast(it.message)
            })
    }

    /**
     * The worker loop calls this every 10 ms while the queue is empty, so the two early returns
     * turn repeated calls into no-ops.
     */
    fun fetchDanMuList() {
        if (fetchingDanMu.get()) {
            return
        }
        if(!resumed.get()){
            return
        }
        Logger.d("getDanMuList-------------")
        fetchingDanMu.set(true)

        boxApi.danMuList()
            .subscribe(Consumer {
                if (!it.err && it.res != null) {
                    Logger.d(it.res.toString())

                    maxDeltaTime = it.res!!.maxDeltaTime
                    minDeltaTime = it.res!!.minDeltaTime

                    danMuQueue.addAll(it.res!!.list)

                    val size = it.res?.list?.size ?: 0

                    // A non-empty batch clears the flag at once, so the next empty queue fetches
                    // again; an empty batch waits 5 seconds so the 10 ms loop does not keep
                    // hitting the server.
                    if (size > 0) {
                        fetchingDanMu.set(false)
                    } else {
                        // nothing received: allow the next fetch after 5 seconds
                        Flowable
                            .timer(5, TimeUnit.SECONDS)
                            .subscribe(Consumer { fetchingDanMu.set(false) })
                    }

                } else {
                    // Error responses and failed requests (next branch) use the same 5-second
                    // backoff before fetching is allowed again.
                    Flowable
                        .timer(5, TimeUnit.SECONDS)
                        .subscribe(Consumer { fetchingDanMu.set(false) })
                }

            }, Consumer {

                Flowable
                    .timer(5, TimeUnit.SECONDS)
                    .subscribe(Consumer { fetchingDanMu.set(false) })
            })

    }

    /**
     * Posts loading, success and error states; refreshHomeIndex below does the same fetch without
     * the loading state and ignores request failures.
     */
    fun loadHomeIndex() {
        postStateLoading()

        boxApi.homeIndex()
            .subscribe(Consumer {
                if (!it.err && it.res != null) {
                    postStateSuccess()
                    homeIndexResult = it.res
                    homeIndexLiveData.postValue(it.res!!)

                } else {
                    postStateError(it.msg)
                }


            }, Consumer {
                postStateError(it.message)
            })

    }

    fun startDanMu() {
        stopped.set(false)

        fetchDanMuList()

        // polls the queue and posts one entry per randomized interval until stopped
        DanMuThreadHelper.execute(Runnable {
            while (!stopped.get()) {

                if (danMuQueue.isEmpty()) {
                    fetchDanMuList()
                } else {
                    // lastShowTime starts at 0, so the first queued entry shows on the first pass.
                    if(System.currentTimeMillis() - lastShowTime > currentIntervalMillis){
                        Logger.d("showDanmu"+danMuQueue.size+"-------------")
                        lastShowTime = System.currentTimeMillis()
                        danMuLiveData.postValue(danMuQueue.poll())

                        if(maxDeltaTime>0){
                            val random = Math.random()
                            // Picks a gap in [min, max): with min 2000, max 6000 and random 0.5,
                            // (0.5 * 4000) + 2000 = 4000 ms.
                            currentIntervalMillis =  (random*(maxDeltaTime - minDeltaTime)).toLong() + minDeltaTime
                        }

                    }

                }

                // Keeps the loop from busy-spinning; the loop rechecks the stop flag and the queue
                // every 10 ms.
                Thread.sleep(10)
            }

            Logger.d("run-------------end")
        })
    }


   fun loadActivityInfo(){
        viewModelScope.launchNet( {
            boxApi.activityInfo()
        },{
            // The error path posts null, so observers must handle a missing activity.
            activityLiveData.postValue(it.res)
        },{
            activityLiveData.postValue(null)
        })
    }


    /**
     * The loading dialog is hidden on both success and failure; preRecordId and reOpen are passed
     * straight to the API.
     */
    fun openBox(id: String, count: Int,isTry:Boolean,reOpen:Boolean,preRecordId:String,showToast:Boolean) {
        showLoadingDialog()

        boxApi.openBox(id, count,isTry,reOpen,preRecordId)
            .subscribe(Consumer {
                hideLoadingDialog()
                if (!it.err && it.res != null) {
                    if(showToast)showToast("兑换成功")
                    EventBus.getDefault().post(EventBoxOpen())
                    // Tags the result with the requested box id before observers get it through
                    // the single-shot event.
                    it.res!!.boxId = id
                    openBoxEvent.postValue(it.res!!)
                } else {
                    showToast(it.msg)
                }
            }, Consumer {
                hideLoadingDialog()
                showToast(it.message)
            })
    }


    fun refreshHomeIndex() {
        boxApi.homeIndex()
            .subscribe(Consumer {
                if (!it.err && it.res != null) {
                    homeIndexResult = it.res
                    homeIndexLiveData.postValue(it.res!!)

                } else {
                    postStateError(it.msg)
                }


            }, Consumer { })
    }

    fun clearDanMuQueue(){
       danMuQueue.clear()
    }

    fun searchCoupon() = viewModelScope.launch {
        boxApi.searchCoupon().catch {
            it.printStackTrace()
        }.collect {
            if(!it.err){
                // Responses with err set leave the previous value in couponSearchFlow, and a
                // thrown error only prints its trace.
                couponSearchFlow.value = it.res
            }
        }
    }

    fun onPause() {
        resumed.set(false)
    }

    fun onResume() {
        resumed.set(true)
    }
}
