// Stand-in for the Heytap (OPPO) push SDK: com.heytap.msp.push.HeytapPushManager. Push is taken as
// supported on devices made by OPPO and its sister brands, from Build.MANUFACTURER.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class HeytapPushManager {
    private static Context appContext;
    private static boolean debug;

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext();
        debug = needLog;
    }

    public static boolean isSupportPush(Context context) {
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.US);
        return maker.contains("oppo") || maker.contains("oneplus") || maker.contains("realme");
    }
}
