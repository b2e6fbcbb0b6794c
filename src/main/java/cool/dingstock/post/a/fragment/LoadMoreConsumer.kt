/*
 * Publishes a next-page response's posts and stores its type and nextKey as the cursor for the
 * following request.
 */
package cool.dingstock.post.a.fragment

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.HomePostData
import io.reactivex.rxjava3.functions.Consumer

class LoadMoreConsumer(val model: RecommendPostViewModel) : Consumer<BaseResult<HomePostData>> {
    override fun accept(it: BaseResult<HomePostData>) {
        // On err nothing is posted, so the cursor stays unchanged.
        if (it.err) {
            return
        }
        val homePostData = it.res
        // A null res posts null for all three values, which clears the cursor.
        model.loadMoreResult.postValue(homePostData?.posts)
        model.messageEvent.postValue(homePostData?.type)
        model.postIdEvent.postValue(homePostData?.nextKey)
    }
}
