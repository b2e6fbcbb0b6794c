/*
 * Fans every Meizu push callback out to two delegate receivers created with this one. mzReceiver
 * always gets each call first, then meizuReceiver gets it with the same arguments. Each delegate
 * call sits in its own try block with an empty catch, so an exception in the first never stops the
 * second and no delegate exception leaves this receiver. The two delegates are the only state, and
 * onNotificationDeleted is the only override that also runs the base class implementation.
 */
package cool.dalrora.im.push

import android.content.Context
import android.content.Intent

import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus
import com.tencent.android.mzpush.MZPushMessageReceiver

import io.rong.push.platform.meizu.MeiZuReceiver

/**
 * 接收魅族推送的广播接收器，并把每个回调转发给下面两个广播接收器
 */
class MyMZPushReceiver: MzPushMessageReceiver() {
    /**
     * Both delegates are built directly as plain field objects and are not registered with the
     * system here, so they only receive what the overrides below hand to them.
     */
    val mzReceiver = MZPushMessageReceiver()
    val meizuReceiver = io.rong.push.platform.meizu.MeiZuReceiver()

    override fun onMessage(context: Context?, intent: Intent?) {
        try {
            mzReceiver.onMessage(context, intent)
        } catch (e: Exception) {
        }
        // A separate try keeps the second delegate running even when the first throws; every
        // callback below repeats this pairing in the same order.
        try {
            meizuReceiver.onMessage(context, intent)
        } catch (e: Exception) {
        }
    }

    override fun onNotificationArrived(context: Context?, message: MzPushMessage?) {
        try {
            mzReceiver.onNotificationArrived(context, message)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onNotificationArrived(context, message)
        } catch (e: Exception) {
        }
    }

    override fun onNotificationClicked(context: Context?, message: MzPushMessage?) {
        try {
            mzReceiver.onNotificationClicked(context, message)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onNotificationClicked(context, message)
        } catch (e: Exception) {
        }
    }

    override fun onNotificationDeleted(context: Context?, message: MzPushMessage?) {
        // The base implementation runs before either delegate and sits outside any try, so an
        // exception from super would skip both delegates and leave this method.
        super.onNotificationDeleted(context, message)
        try {
            mzReceiver.onNotificationDeleted(context, message)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onNotificationDeleted(context, message)
        } catch (e: Exception) {
        }
    }

    override fun onPushStatus(context: Context?, status: PushSwitchStatus?) {
        try {
            mzReceiver.onPushStatus(context, status)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onPushStatus(context, status)
        } catch (e: Exception) {
        }
    }

    /**
     * This override does not call super.onReceive, so the base receiver's own handling of the
     * intent is skipped here and only the two delegates see the raw intent.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            mzReceiver.onReceive(context, intent)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onReceive(context, intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Registration results reach both delegates unchanged, including a null status.
     */
    override fun onRegisterStatus(context: Context?, status: RegisterStatus?) {
        try {
            mzReceiver.onRegisterStatus(context, status)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onRegisterStatus(context, status)
        } catch (e: Exception) {
        }
    }

    override fun onSubAliasStatus(context: Context?, status: SubAliasStatus?) {
        try {
            mzReceiver.onSubAliasStatus(context, status)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onSubAliasStatus(context, status)
        } catch (e: Exception) {
        }
    }

    override fun onSubTagsStatus(context: Context?, status: SubTagsStatus?) {
        try {
            mzReceiver.onSubTagsStatus(context, status)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onSubTagsStatus(context, status)
        } catch (e: Exception) {
        }
    }

    override fun onUnRegisterStatus(context: Context?, status: UnRegisterStatus?) {
        try {
            mzReceiver.onUnRegisterStatus(context, status)
        } catch (e: Exception) {
        }
        try {
            meizuReceiver.onUnRegisterStatus(context, status)
        } catch (e: Exception) {
        }
    }
}
