/*
 * Wraps Xiaomi push callbacks: each one first goes to an XMPushMessageReceiver inside a try with
 * an empty catch. Register results and notification events are then also reported to PushManager
 * under PushType.XIAOMI. Register results are reported asynchronously through runWhenConfigReady,
 * which waits until PushManager has a push config. Clicks and arrivals are reported at once on the
 * calling thread.
 */
package cool.dalrora.im.push

import android.content.Context

import com.tencent.android.mipush.XMPushMessageReceiver
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

import io.rong.push.PushManager
import io.rong.push.PushType
import io.rong.push.core.PushUtils
import io.rong.push.notification.PushNotificationMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyMiPushMessageReceiver: PushMessageReceiver() {
    val xmReceiver = XMPushMessageReceiver()

    /**
     * 注册成功时把 token 交给融云推送，失败时上报错误；两者都等推送配置就绪后执行
     */
    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        try {
            xmReceiver.onReceiveRegisterResult(context, message)
        } catch (e: Exception) {
        }
        var cmdArg1: String? = null
        var cmdArg2: String? = null
        val command = message?.command
        val arguments = message?.commandArguments
        // Each index is checked against size, so a null or empty argument list leaves the values
        // null instead of throwing.
        if (arguments != null && arguments.size > 0) {
            cmdArg1 = arguments[0]
        }
        if (arguments != null && arguments.size > 1) {
            cmdArg2 = arguments[1]
        }

        // The command and a success result code (0) decide the branch. A successful register command
        // sends cmdArg1 as the token, which is null when there were no arguments. Anything else,
        // including a null message, reports an error with the result code, or 0 when message is null.
        if (command ==  MiPushClient.COMMAND_REGISTER && message?.resultCode == 0L) {
            runWhenConfigReady {
                PushManager.getInstance().onReceiveToken(context, PushType.XIAOMI, cmdArg1)
            }
        } else {
            runWhenConfigReady {
                PushManager.getInstance().onErrorResponse(context, PushType.XIAOMI, "request_token", message?.resultCode ?: 0L)
            }
        }
    }

    /**
     * Pass-through messages and command results go only to xmReceiver and are never reported to
     * PushManager.
     */
    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage) {
        try {
            xmReceiver.onReceivePassThroughMessage(context, message)
        } catch (e: Exception) {
        }
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        try {
            xmReceiver.onNotificationMessageClicked(context, message)
        } catch (e: Exception) {
        }
        // Both context and message must be non-null; the content string is converted to a
        // PushNotificationMessage, and null is passed as the second argument.
        if (context != null && message != null) {
            val pushMessage: PushNotificationMessage =
                PushUtils.transformToPushMessage(message.content)
            PushManager.getInstance()
                .onNotificationMessageClicked(context, null, PushType.XIAOMI, pushMessage)
        }
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        try {
            xmReceiver.onNotificationMessageArrived(context, message)
        } catch (e: Exception) {
        }
        if (context != null && message != null) {
            val pushMessage: PushNotificationMessage =
                PushUtils.transformToPushMessage(message.content)
            PushManager.getInstance()
                .onNotificationMessageArrived(context, PushType.XIAOMI, pushMessage)
        }
    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        try {
            xmReceiver.onCommandResult(context, message)
        } catch (e: Exception) {
        }
    }

    // 每 100ms 检查一次推送配置，最多 100 次，配置就绪后才执行 block
    fun runWhenConfigReady(block: ()-> Unit) {
        // A new IO scope is made on every call and its job is not kept, so nothing waits for or
        // cancels it. For example, a config that appears 350 ms after the call is seen on the
        // check made with i = 4, and block runs. If the config is still null after 100 checks,
        // about 10 s, block is dropped without any report. Exceptions from block are swallowed.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            var i = 0
            try {
                while (PushManager.getInstance().getPushConfig() == null && i < 100) {
                    delay(100)
                    i++
                }
                if (PushManager.getInstance().getPushConfig() != null) {
                    block()
                }
            } catch (e: Exception) {
            }
        }
    }
}
