package cool.dingstock.lib_base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app: its version name and the distribution channel written into
 * the manifest's UMENG_CHANNEL meta-data.
 */
public class DeviceUtil {

    /**
     * The versionName of this package, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The channel from the manifest meta-data, or null when none is declared.
     */
    public static String getChannel(Context context) {
        return AppUtils.INSTANCE.getUmengChannel(context);
    }
}
