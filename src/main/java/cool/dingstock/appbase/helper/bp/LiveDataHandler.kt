/*
 * Posts true to the given LiveData for every message it handles, whatever the message contains.
 */
package cool.dingstock.appbase.helper.bp

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.MutableLiveData

/**
 * 自定义 Handler
 */
class LiveDataHandler(private val liveData: MutableLiveData<Boolean>, looper: Looper):Handler(looper) {
    override fun handleMessage(msg: Message) {
        // postValue lets this Handler run on any looper.
        liveData.postValue(true)
        super.handleMessage(msg)
    }
}
