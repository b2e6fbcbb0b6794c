/*
 * Holds the state for a shoe's real-photo screen. It loads grouped pictures, pages in more of them
 * with a cursor and posts comments on a linked post. loadFirstData must run before loadMorePics,
 * because it resets nextKey, index, picUrls and userNames, which paging then extends. Each picture
 * gets a running index that matches its position in picUrls and userNames. Results go out through
 * LiveData and failures appear as toasts.
 */
package cool.dingstock.shoes.ui.allPicture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.net.api.shoes.ShoesApi
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.entity.bean.shoes.AllPicEntity
import cool.dingstock.appbase.entity.bean.shoes.RealPicEntity
import cool.dingstock.appbase.entity.event.circle.EventCommentSuccess
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.item.DynamicCommentItemBinder
import cool.dingstock.shoes.dagger.ShoesApiHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class AllPictureViewModel : BaseViewModel() {

    @Inject
    lateinit var shoesApi: ShoesApi

    @Inject
    lateinit var homeApi: HomeApi

    /**
     * Paging cursor for fetchMorePics; it is null before the first load and whenever no group or
     * page supplies one.
     */
    var nextKey: Long? = null

    /**
     * 帖子评论发布成功
     */
    val commentPosted = MutableLiveData<Boolean>()

    /**
     * 款式id
     */
    var styleId: String = ""

    /**
     * 帖子id
     */
    var dynamicId: String = ""

    /**
     * 首页实物图
     */
    val allPictures = MutableLiveData<ArrayList<AllPicEntity>>()

    /**
     * 更多实物图
     */
    val morePics = MutableLiveData<ArrayList<RealPicEntity>>()

    /**
     * 鞋子id
     */
    var shoeId: String = ""

    /**
     * Position to give the next picture; it always equals the current size of picUrls and
     * userNames.
     */
    private var index = 0

    /**
     * 收集所有的实物图的url
     */
    val picUrls = arrayListOf<String>()

    val userNames = arrayListOf<String>()

    var scale: Float = 0f

    var itemCount = 0

    init {
        // Injection runs at construction, so shoesApi and homeApi are set before any request
        // method is called.
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    /**
     * 发送评论
     */
    fun sendComment(text: String) {
        homeApi.commentDynamic(
            dynamicId,
            null,
            null,
            text,
            null,
            null,
            null,
        ).subscribe({
            if (!it.err && it.res != null) {
                // Stamps the returned comment with dynamicId before it is broadcast, so receivers
                // can tell which post it belongs to.
                it.res!!.mainId = dynamicId
                commentPosted.postValue(true)
                EventBus.getDefault().post(
                    EventCommentSuccess(
                        DynamicCommentItemBinder.Style.getCommentStyle(),
                        it.res!!
                    )
                )
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message ?: "")
        })
    }

    fun loadFirstData() {
        nextKey = null
        doRequest(viewModelScope, {
            shoesApi.getAllPics(shoeId)
        }, {
            if (!it.err) {
                allPictures.postValue(it.res ?: arrayListOf())
                val data = it.res ?: arrayListOf()
                // Counts groups, not pictures.
                itemCount = data.size
                picUrls.clear()
                userNames.clear()
                index = 0
                data.forEach { item ->
                    item.images?.forEach {
                        // For example, groups holding 3 and 2 images get indexes 0 to 4, leaving
                        // index at 5.
                        it.index = index
                        // A missing url or nickname is stored as an empty string, so both lists
                        // stay aligned with index.
                        picUrls.add(it.url ?: "")
                        userNames.add(it.user?.nickName ?: "")
                        index += 1
                    }
                    // When several groups carry a nextKey, the last one wins.
                    if (item.nextKey != null) {
                        nextKey = item.nextKey
                    }
                }
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }

    fun loadMorePics() {
        doRequest(viewModelScope, {
            shoesApi.getMorePics(shoeId, nextKey)
        }, {
            if (!it.err) {
                morePics.postValue(it.res?.list ?: arrayListOf())
                it.res?.list?.forEach { p ->
                    p.index = index
                    picUrls.add(p.url ?: "")
                    userNames.add(p.user?.nickName ?: "")
                    index += 1
                }
                // Assigned even when the response has none, which leaves the cursor null.
                nextKey = it.res?.nextKey
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }
}
