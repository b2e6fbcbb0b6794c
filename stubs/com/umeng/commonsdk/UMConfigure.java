// Stand-in for the Umeng common SDK's UMConfigure (analytics set-up), written from the app's
// callers: keeps the app key, channel and device type it is given; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sLogEnabled;
    private static boolean sPreInited;
    private static boolean sInited;
    private static String sAppKey;
    private static String sChannel;
    private static int sDeviceType;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        sPreInited = true;
        if (appKey != null && !appKey.isEmpty()) {
            sAppKey = appKey;
        }
        if (channel != null && !channel.isEmpty()) {
            sChannel = channel;
        }
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sDeviceType = deviceType;
        sInited = true;
        if (sLogEnabled) {
            Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }
}
