// Stand-in for the EasyFloat library (com.lzf.easyfloat): the headless fragment that opens the
// overlay permission screen and reports the permission's state when it returns.
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

@SuppressWarnings("deprecation")
public final class OverlayPermissionFragment extends Fragment {
    private static final int REQUEST_OVERLAY = 199;
    private OnPermissionResult mResult;
    private boolean mStarted;

    static void request(Activity activity, OnPermissionResult result) {
        OverlayPermissionFragment fragment = new OverlayPermissionFragment();
        fragment.mResult = result;
        activity.getFragmentManager().beginTransaction()
                .add(fragment, "com.lzf.easyfloat.permission").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mStarted) {
            mStarted = true;
            startActivityForResult(PermissionUtils.overlaySettingsIntent(getActivity()), REQUEST_OVERLAY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_OVERLAY) {
            return;
        }
        Activity activity = getActivity();
        OnPermissionResult result = mResult;
        mResult = null;
        if (activity != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (result != null) {
            result.permissionResult(activity != null && PermissionUtils.checkPermission(activity));
        }
    }
}
