/*
 * Gives floating views the window manager they add and move their windows with.
 */
package floatwindow;

import android.content.Context;
import android.view.WindowManager;

public class WindowManagerHelper {

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
