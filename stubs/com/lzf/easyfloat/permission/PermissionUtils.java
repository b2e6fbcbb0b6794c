// Stand-in for the EasyFloat library (com.lzf.easyfloat): checks the overlay ("draw over other
// apps") permission and asks for it by opening its settings screen from a headless fragment,
// reporting the setting's state once the user comes back.
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, OnPermissionResult result) {
        if (checkPermission(activity)) {
            if (result != null) {
                result.permissionResult(true);
            }
            return;
        }
        OverlayPermissionFragment.request(activity, result);
    }

    static Intent overlaySettingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
    }
}
