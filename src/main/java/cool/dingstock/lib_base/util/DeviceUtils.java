package cool.dingstock.lib_base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import cool.dingstock.lib_base.BaseLibrary;

/**
 * Device identity for the diagnostics page.
 */
public class DeviceUtils {

    /**
     * The phone's device id from TelephonyManager, or "" when there is no telephony service or
     * the app may not read it (READ_PHONE_STATE not granted, or the system withholds it).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        Context context = BaseLibrary.getInstance().getContext();
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
