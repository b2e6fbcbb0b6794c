/*
 * Pages through the history of a Rong IM SYSTEM conversation twenty messages at a time, using
 * lastMessageId as the cursor. Each CommandNotificationMessage payload is parsed from JSON into a
 * SystemNoticeBean stamped with its formatted send time. The first page goes to noticeList and
 * later pages go to moreNoticeList. loadState reports success, empty or error, along with whether
 * that was the first page. refresh resets the cursor and the page flag, then loads again.
 */
package cool.dingstock.im.viewmodel

import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.im.SystemNoticeBean
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.lib_base.util.DateUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandNotificationMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import json.JsonUtils

class SystemNoticeViewModel : BaseViewModel() {
    /**
     * Starts at -1 and becomes the id of the last message in each loaded page, so the next request
     * continues from there.
     */
    private var lastMessageId: Int = -1
    val noticeList = SingleLiveEvent<List<SystemNoticeBean>>()
    val moreNoticeList = SingleLiveEvent<List<SystemNoticeBean>>()

    //是否为空
    val emptyFlag = SingleLiveEvent<Boolean>()

    //当前加载状态
    val loadState = SingleLiveEvent<PageLoadState>()

    /**
     * Chooses which LiveData receives a page. It is cleared only after a first page has been
     * posted, so an empty first load leaves it true.
     */
    private var firstPage = true

    fun loadHistoryMessage(targetId: String = "systemSales"): Job = viewModelScope.launch {
        // The result arrives through the callback, so the returned Job finishes once the request
        // is issued, not when the data comes back.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, targetId, lastMessageId, 20, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>?) {
                try {
                    //如果message为空，则数据异常，不更新最后一个消息id
                    if (messages == null) {
                        // The cursor is not moved here, so the next call asks for the same page
                        // again.
                        loadState.postValue(PageLoadState.Empty("数据为空", firstPage))
                        return
                    }
                    //如果message内无数据
                    if (messages.isEmpty()) {
                        emptyFlag.postValue(true)
                        loadState.postValue(PageLoadState.Empty("数据为空", firstPage))
                        return
                    }
                    // Success is posted after conversion. Messages that are not
                    // CommandNotificationMessage are skipped, so a successful page may hold fewer
                    // than twenty notices, or none.
                    val notices = mutableListOf<SystemNoticeBean>()
                    //将所有的data转为对象
                    messages.forEach {
                        it.content?.let { messageContent ->
                            if (messageContent is CommandNotificationMessage) {
                                var data = JsonUtils.fromJson(messageContent.data, SystemNoticeBean::class.java)
                                val splitTime = DateUtils.formatTime(it.sentTime)
                                data.time = splitTime
                                notices.add(data!!)
                            }
                        }
                    }
                    //保存最后一条消息id
                    lastMessageId = messages.last().messageId
                    loadState.postValue(PageLoadState.Success("加载成功", firstPage))
                    //更新数据
                    if (firstPage) {
                        noticeList.postValue(notices)
                        // For example, the first call posts to noticeList and clears the flag, and
                        // the next call, starting from the saved cursor, posts to moreNoticeList.
                        firstPage = false
                    } else {
                        moreNoticeList.postValue(notices)
                    }
                } catch (e: Exception) {
                    // A parsing exception leaves the cursor where it was and reports an error.
                    e.printStackTrace()
                    loadState.postValue(PageLoadState.Error("数据异常", firstPage))
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                loadState.postValue(PageLoadState.Error(errorCode?.message
                        ?: "数据异常", firstPage))
            }
        })
    }


    fun refresh() {
        // Both resets must happen before loading, so the request starts from -1 and its result
        // goes to noticeList.
        firstPage = true
        lastMessageId = -1
        loadHistoryMessage()
    }
}
