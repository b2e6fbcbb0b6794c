/*
 * Turns any stream failure of a topic fetch into an Error request state, tagged with whether the
 * fetch was a refresh or a load-more.
 */
package cool.dingstock.find.ui.dialog.choose

import cool.dalrora.appbase.entity.bean.RequestState
import io.reactivex.rxjava3.functions.Consumer

/**
 * 话题获取失败消费
 */
class FetchErrorConsumer(
    private val model: ChooseTopicViewModel
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handleError(t)
    }

    private fun handleError(err: Throwable) {
        model.requestState.postValue(RequestState.Error(model.refreshing))
    }
}
