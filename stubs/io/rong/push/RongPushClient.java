// Stand-in for the RongCloud push SDK: io.rong.push.RongPushClient. Holds the push set-up; register
// registers the channel of the phone's maker when the set-up has it on and a channel for it was
// put in PushFactory (each registration reports its token or error to PushManager).
package io.rong.push;

import android.content.Context;
import android.os.Build;

import io.rong.push.platform.IPush;
import io.rong.push.pushconfig.PushConfig;
import io.rong.push.pushconfig.PushFactory;

import java.util.Locale;

public class RongPushClient {
    private static volatile PushConfig pushConfig;
    private static long lastConfigId;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static void register(Context context) {
        PushConfig config = pushConfig;
        PushType type = makerChannel();
        if (config == null || type == null || !config.isEnabled(type)) return;
        IPush push = PushFactory.getPushProcessor(type);
        if (push != null) push.register(context, config, ++lastConfigId);
    }

    /** The push channel of the phone's maker; null for makers without one. */
    private static PushType makerChannel() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) return PushType.OPPO;
        if (maker.contains("xiaomi")) return PushType.XIAOMI;
        if (maker.contains("huawei")) return PushType.HUAWEI;
        if (maker.contains("vivo")) return PushType.VIVO;
        if (maker.contains("meizu")) return PushType.MEIZU;
        return null;
    }
}
