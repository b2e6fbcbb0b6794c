// Stand-in for the XXPermissions library (com.hjq.permissions): names of the permissions the app
// asks for through XXPermissions.
package com.hjq.permissions;

public final class Permission {
    private Permission() {
    }

    /** All-files access; on Android 11+ it is granted on its own settings screen. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
