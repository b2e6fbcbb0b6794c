/*
 * Handles a successful topic-list response by posting it to the view model's live data, using the
 * model's refreshing flag to choose the target.
 */
package cool.dingstock.find.ui.dialog.choose

import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.topic.TopListEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 话题获取成功消费
 */
class FetchSuccessConsumer(
    private val model: ChooseTopicViewModel
) : Consumer<BaseResult<TopListEntity>> {
    override fun accept(t: BaseResult<TopListEntity>) {
        handleResult(t)
    }

    private fun handleResult(res: BaseResult<TopListEntity>) {
        if (!res.err) {
            if (res.res == null) {
                model.requestState.postValue(RequestState.Empty(isRefresh = model.refreshing))
            }

            // The server's next page key is stored even when the list is empty, so the following
            // loadMore continues from it.
            res.res?.run {
                model.nextKey = nextKey
                if (result.isNullOrEmpty()) {
                    model.requestState.postValue(RequestState.Empty(isRefresh = model.refreshing))
                } else {
                    // hideArrow is set to true on every item before it is posted.
                    result?.forEach {
                        it.hideArrow = true
                    }
                    if (model.refreshing) {
                        model.refreshTopics.postValue(result)
                    } else {
                        model.loadMoreTopics.postValue(result)
                    }
                }
            }

        } else {
            // A response flagged as an error posts Error with the current refreshing flag.
            model.requestState.postValue(RequestState.Error(model.refreshing))
        }
    }
}
