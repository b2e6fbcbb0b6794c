/*
 * Creates BpLocalHelper on the main looper, passing it the shared readyLiveData. scheduleInit
 * creates one immediately if none exists, then posts a message five seconds later. If ready is
 * still not true then, the handler builds a replacement. getLocalHelper requires scheduleInit to
 * have run first.
 */
package cool.dingstock.appbase.helper.bp

import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import cool.dingstock.lib_base.BaseLibrary

/**
 * Desc: 延迟创建 BpLocalHelper
 */
object BpInitHelper {
    private var localHelper: BpLocalHelper? = null
    private val readyLiveData = MutableLiveData<Boolean>()
    private const val delayMillis = 5000L

    fun getLocalHelper(): BpLocalHelper {
        return localHelper!!
    }

    fun isReady(): Boolean {
        return readyLiveData.value == true
    }

    private val initHandler: Handler = object : Handler(BaseLibrary.getInstance().context.mainLooper) {
        override fun handleMessage(msg: Message) {
            // The replacement shares the same readyLiveData.
            if (!isReady()) {
                localHelper = BpLocalHelper(BaseLibrary.getInstance().context, readyLiveData)
            }
            super.handleMessage(msg)
        }
    }

    fun scheduleInit() {
        if (localHelper == null) {
            localHelper =
                BpLocalHelper(BaseLibrary.getInstance().context, readyLiveData)
        }
        // Each call posts another delayed message, so repeated calls can each trigger a
        // replacement.
        initHandler.sendEmptyMessageDelayed(0, delayMillis)
    }


}
