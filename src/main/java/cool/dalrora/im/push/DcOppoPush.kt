/*
 * Registers OPPO push through the Heytap SDK within the Rong push framework. It logs the start,
 * initializes the SDK, and reports an unsupported device to PushManager instead of going on. On
 * Android O and later it then creates the notification channel "rc_notification_id", whose name
 * comes from a string resource.
 */
package cool.dalrora.im.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.heytap.msp.push.HeytapPushManager
import io.rong.common.fwlog.FwLog
import io.rong.push.PushErrorCode
import io.rong.push.PushManager
import io.rong.push.PushType
import io.rong.push.common.RLog
import io.rong.push.platform.IPush
import io.rong.push.pushconfig.PushConfig

class DcOppoPush : IPush {
    private val tag = DcOppoPush::class.java.simpleName
    @SuppressLint("WrongConstant")
    override fun register(context: Context, pushConfig: PushConfig, pushConfigId: Long) {
        FwLog.info(
            FwLog.LogTag.L_PUSH_CONFIG_REGISTER_T,
            FwLog.param("id", pushConfigId).add("pushType", PushType.OPPO.getName()).add("info","start register")
        )

        /**
         * 初始化 OPPO Push
         */
        HeytapPushManager.init(context, true)

        /**
         * 检查设备是否支持 OPPO 推送
         */
        if (!HeytapPushManager.isSupportPush(context)) {
            RLog.e(tag, "the phone is not support oppo push!")
            // The failure is reported under "request_token" with NOT_SUPPORT_BY_OFFICIAL_PUSH, and
            // the return skips channel creation.
            PushManager.getInstance()
                .onErrorResponse(
                    context,
                    PushType.OPPO,
                    "request_token",
                    PushErrorCode.NOT_SUPPORT_BY_OFFICIAL_PUSH.code
                )
            return
        }

        RLog.d(tag, "Oppo push start to register")
        // NotificationChannel exists only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val idString = "rc_notification_id"
            // getIdentifier returns 0 when the app lacks this resource, and getString(0) then
            // throws Resources.NotFoundException.
            val nameId: Int = context.resources.getIdentifier(
                "rc_notification_channel_name",
                "string",
                context.packageName
            )
            val name: String = context.resources.getString(nameId)

            notificationChannel = NotificationChannel(idString, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            // Repeating this on each register is harmless, because an existing channel with this
            // id keeps its user settings.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
