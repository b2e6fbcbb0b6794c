/*
 * Success Consumer for any BaseResult; getInstance hands out one shared instance, which
 * deleteBagItem pairs with NoopErrorConsumer.
 */
package cool.dingstock.box.ui.activity.bag

import cool.dingstock.appbase.entity.bean.base.BaseResult

import io.reactivex.rxjava3.functions.Consumer

/**
 * 占位Consumer
 * 不做任何处理
 */
internal class NoopSuccessConsumer : Consumer<BaseResult<out Any>> {
    companion object {
        private val instance = NoopSuccessConsumer()
        fun getInstance() = NoopSuccessConsumer.instance
    }

    override fun accept(t: BaseResult<out Any>) {

    }
}
