// Stand-in for the XXPermissions library (com.hjq.permissions): the headless fragment that asks
// the system for permissions on the host activity's behalf and hands the result back.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Added with no view, under a tag built from the permission list's hash, it asks only once, on its
 * first resume. When all-files access counts as special and is missing, it opens that settings
 * screen first. Then it requests the runtime permissions still missing, and ends in deliver, which
 * removes the fragment and clears the callback before reporting, so one launch reports at most
 * once.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final int REQUEST_SPECIAL = 1024;
    private static final int REQUEST_RUNTIME = 1025;

    private List<String> mPermissions = new ArrayList<>();
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    static void launch(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = new ArrayList<>(permissions);
        fragment.mCallback = callback;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG + permissions.hashCode()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRequested) {
            return;
        }
        mRequested = true;
        requestSpecialOrRuntime();
    }

    private void requestSpecialOrRuntime() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                startActivityForResult(XXPermissions.manageStorageIntent(activity), REQUEST_SPECIAL);
                return;
            }
        }
        requestRuntime();
    }

    private void requestRuntime() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission)) {
                continue;
            }
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                // Before Android 11 all-files access is the two storage permissions.
                addOnce(runtime, Permission.READ_EXTERNAL_STORAGE);
                addOnce(runtime, Permission.WRITE_EXTERNAL_STORAGE);
            } else if (!XXPermissions.isGranted(activity, permission)) {
                addOnce(runtime, permission);
            }
        }
        if (runtime.isEmpty()) {
            deliver();
            return;
        }
        requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
    }

    private static void addOnce(List<String> list, String permission) {
        if (!list.contains(permission)) {
            list.add(permission);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode == REQUEST_SPECIAL) {
            requestRuntime();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            deliver();
        }
    }

    private void deliver() {
        Activity activity = getActivity();
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        if (activity != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (callback == null || activity == null) {
            return;
        }
        List<String> granted = XXPermissions.getGranted(activity, mPermissions);
        List<String> denied = XXPermissions.getDenied(activity, mPermissions);
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        boolean never = false;
        for (String permission : denied) {
            if (!XXPermissions.isSpecial(permission)
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
                break;
            }
        }
        callback.onDenied(denied, never);
    }
}
