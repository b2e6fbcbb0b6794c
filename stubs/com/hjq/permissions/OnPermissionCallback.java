// Stand-in for the XXPermissions library (com.hjq.permissions): the result of a permission
// request. onGranted gets the granted permissions and whether all asked for were granted;
// onDenied gets the denied ones and whether any of them was denied for good ("don't ask again").
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
