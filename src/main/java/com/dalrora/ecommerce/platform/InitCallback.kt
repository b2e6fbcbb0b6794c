/*
 * Receives the result of the asynchronous SDK start begun in AlibcECommerce.init and only logs it
 * under the tag AlibcTask.
 */
package com.dalrora.ecommerce.platform

import android.util.Log
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback

class InitCallback : AlibcTradeInitCallback {
    override fun onFailure(code: Int, s: String) {
        Log.e("AlibcTask", "onFailure: reason is $s  code is $code")
    }

    override fun onSuccess() {
        Log.d("AlibcTask", "onSuccess: 初始化阿里百川成功" )
    }
}
