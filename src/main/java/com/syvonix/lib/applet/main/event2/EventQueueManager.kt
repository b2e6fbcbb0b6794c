/*
 * Runs applet API events one at a time from a deque. `dispatchEvent` checks the name against
 * `finAppletApiEventTypes`, then queues, prioritizes or drops the event. `handleEvents` pops the
 * head into `handlingEvent` and invokes its handler. It moves on only when the handler returns
 * HANDLE_NEXT_EVENT or `cancelEvent` is called with that event's key. Nothing in the class locks,
 * so all calls are expected on one thread.
 */
package com.syvonix.lib.applet.main.event2

import android.os.Looper
import com.syvonix.lib.applet.modules.log.FLog
import java.util.LinkedList

/**
 * 事件队列管理器，串行处理小程序的API事件。
 * 支持事件类型校验、取消、优先级插队等功能。
 */
class EventQueueManager: ApiEventQueue {

    companion object {
        private const val TAG = "EventQueueManager"
    }

    /**
     * Pending events. The head runs next: key events are pushed to the front and all others
     * appended.
     */
    val events: LinkedList<FinAppletApiEvent> by lazy { LinkedList<FinAppletApiEvent>() }
    /**
     * Non-null while an event is in progress. While it is set, `handleEvents` starts nothing new.
     */
    private var handlingEvent: FinAppletApiEvent? = null
    /**
     * Stays false until the first key event arrives. Until then, an ordinary event added to an
     * empty queue is stored but not started.
     */
    private var resumeAfterInsert = false


    /**
     * 向队列添加一个事件。
     * 如果是keyEvent，则插入队头并立即尝试执行。
     * 如果已有事件在处理中且当前事件允许丢弃，则直接回调丢弃。
     *
     */
    private fun addEvent(event: FinAppletApiEvent, afterDispatch: ((Boolean) -> Unit)?) {
        FLog.d(TAG, "addEvent $event")
        if (!isEventValid(event)) {
            afterDispatch?.invoke(false)
            return
        }
        isMainThread()
        // A key event jumps ahead of everything pending. It only starts now if no other event is
        // currently handled.
        if (event.isKeyEvent) {
            events.addFirst(event)
            resumeAfterInsert = true
            handleEvents()
            return
        }
        if (events.isEmpty()) {
            // Example: A is running, the queue is empty and B has `isDiscardedWhenBusy`. B is
            // dropped with callback(true). Otherwise it is appended.
            if (event.isDiscardedWhenBusy && handlingEvent != null) {
                afterDispatch?.invoke(true)
            } else {
                events.addLast(event)
                if (resumeAfterInsert) {
                    handleEvents()
                }
            }
        } else {
            // Nothing is started on this branch. The event waits until the current chain of
            // completions reaches it.
            if (event.isDiscardedWhenBusy) {
                afterDispatch?.invoke(true)
            } else {
                events.addLast(event)
            }
        }
    }

    /**
     * 执行队列中的下一个事件。
     * 当handlingEvent为null且队列不为空时，取出队头执行。
     */
    private fun handleEvents() {
        isMainThread()
        if (events.isEmpty()) {
            FLog.d(TAG, "handleEvents queue is empty")
            return
        }
        if (handlingEvent != null) {
            FLog.d(TAG, "handleEvents handlingEvent is $handlingEvent")
            return
        }
        handlingEvent = events.removeFirst()
        FLog.d(TAG, "handleEvents ${handlingEvent?.name}")
        val handleResult = handlingEvent?.invokeHandler() ?: EventHandler.HandleResult.HANDLE_NEXT_EVENT
        FLog.d(TAG, "handleEvents handle result $handleResult")
        // Any other result leaves `handlingEvent` set. The queue then stalls until `cancelEvent`
        // receives this event's key.
        when(handleResult) {
            EventHandler.HandleResult.HANDLE_NEXT_EVENT -> {
                completeCurrentEvent()
            }

            else -> Unit
        }
    }

    /**
     * 标记当前事件已完成，清空handlingEvent，继续处理下一个事件。
     */
    private fun completeCurrentEvent() {
        // Recursion: each HANDLE_NEXT_EVENT result starts the next event on the same stack, so a
        // long run of synchronous handlers nests calls.
        handlingEvent = null
        handleEvents()
    }

    /**
     * 对外暴露的事件派发接口，分发一个事件。
     * 输入参数：
     *  - event：要分发的事件。
     * 输出参数：
     *  - booleanCallback：事件未加入队列时回调，true表示丢弃，false表示事件不合法。
     */
    override fun dispatchEvent(event: FinAppletApiEvent, booleanCallback: ((Boolean) -> Unit)?) {
        addEvent(event, booleanCallback)
    }

    /**
     * 校验事件是否合法。
     * 检查事件名是否为空，且是否属于允许的事件类型。
     */
    private fun isEventValid(event: FinAppletApiEvent): Boolean {
        return event.name.isNotBlank() &&
                finAppletApiEventTypes.contains(event.name)
    }

    /**
     * 取消事件：正在处理的事件就是对应事件时，结束当前事件并继续处理下一个事件。
     * @param eventKey 事件唯一标识
     */
    override fun cancelEvent(eventKey: String) {
        // Only the running event can be cancelled. A key that matches a queued event, or none, has
        // no effect.
        if (handlingEvent?.key == eventKey) {
            completeCurrentEvent()
        }
    }

    override fun hasPendingEvents(): Boolean {
        // True while an event runs, even if the queue itself is empty.
        return handlingEvent != null || events.isNotEmpty()
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }
}
