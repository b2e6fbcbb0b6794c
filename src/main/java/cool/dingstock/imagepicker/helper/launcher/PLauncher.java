package cool.dingstock.imagepicker.helper.launcher;

import android.content.Intent;

/**
 * Launches picker screens for a result.
 */
public class PLauncher {

    /**
     * Gets the picker screen's result code and data.
     */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }
}
