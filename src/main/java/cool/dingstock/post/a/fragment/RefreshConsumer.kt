/*
 * Publishes a refresh response's posts to refreshResult and stores its type and nextKey as the
 * cursor for later page loads.
 */
package cool.dingstock.post.a.fragment

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.HomePostData
import io.reactivex.rxjava3.functions.Consumer

class RefreshConsumer(val model: RecommendPostViewModel) : Consumer<BaseResult<HomePostData>> {
    override fun accept(t: BaseResult<HomePostData>) {
        if (t.err) {
            return
        }
        // A null res posts null for all three values, which clears the cursor.
        val homePostData = t.res
        model.refreshResult.postValue(homePostData?.posts)
        model.messageEvent.postValue(homePostData?.type)
        model.postIdEvent.postValue(homePostData?.nextKey)
    }
}
