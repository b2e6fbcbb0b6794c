package cool.dingstock.imagepicker.helper.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Launches picker screens for a result. The result comes back to a Callback through a small
 * fragment without a view that is added to the calling activity for the launch.
 */
public class PLauncher {

    private static final String TAG = "PLauncher";

    /**
     * Gets the picker screen's result code and data.
     */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Starts intent from activity and hands its result to callback. The activity must be a
     * FragmentActivity.
     */
    public static void startActivityForResult(Activity activity, Intent intent, Callback callback) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        LauncherFragment fragment = (LauncherFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new LauncherFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.start(intent, callback);
    }

    /** Keeps one callback per request code until its result arrives. */
    public static class LauncherFragment extends Fragment {
        private final android.util.SparseArray<Callback> callbacks = new android.util.SparseArray<>();
        private int nextRequestCode = 0x1000;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void start(Intent intent, Callback callback) {
            int requestCode = nextRequestCode++;
            callbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
