/*
 * Keeps one shared BpLocalHelper, with every instance using the same readyState LiveData.
 * scheduleInit creates the helper if none exists, then posts a check that runs after
 * timeoutMillis. If readyState is still not true by then, the helper is replaced. getCurrentHelper
 * throws if it is called before scheduleInit.
 */
package cool.dingstock.appbase.helper.bp

import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder

object BpLocalHelperHolder {

    private val readyState = MutableLiveData<Boolean>()

    private var currentHelper: BpLocalHelper? = null

    fun getCurrentHelper(): BpLocalHelper = currentHelper!!

    fun isReady(): Boolean = readyState.value == true

    fun scheduleInit() {
        if (currentHelper == null) {
            currentHelper = BpLocalHelper(AppContextHolder.getInstance().context, readyState)
        }
        // Every call posts another delayed check, so repeated calls can replace the helper more
        // than once.
        handler.sendEmptyMessageDelayed(0, timeoutMillis)
    }

    private val timeoutMillis = 5000L

    // 延迟到期后仍未就绪则重新创建
    private val handler = object : Handler(AppContextHolder.getInstance().context.mainLooper) {
        override fun handleMessage(msg: Message) {
            if (isReady().not()) {
                currentHelper = BpLocalHelper(AppContextHolder.getInstance().context, readyState)
            }
            super.handleMessage(msg)
        }
    }


}
