/*
 * Checks whether an app with a given package name is installed by scanning the installed-package
 * list from the package manager. A null context gives false.
 */
package cool.dingstock.lib_base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class SystemUtils {
    //判断应用是否安装
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        List<PackageInfo> pinfos = context.getPackageManager()  
                .getInstalledPackages(0);
        for (PackageInfo pinfo : pinfos) {
            // packageName must not be null, because equals is called on it.
            if (packageName.equals(pinfo.packageName)) {
                // 该包名的应用已安装，直接返回true
                return true;
            }
        }
        return false;
    }
}
