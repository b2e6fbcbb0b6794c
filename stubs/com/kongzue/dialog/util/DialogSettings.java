// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog): global dialog settings. The
// members carry the names the app's code uses: the style can be set through `style`, or through
// `c` and then applied by b(); a() and b() initialise the settings.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI
    }

    /** The style every tip and wait dialog is drawn in. */
    public static STYLE style = STYLE.STYLE_MATERIAL;
    /** A style chosen before b() runs; b() makes it the one in force. */
    public static STYLE c;

    private static boolean sInitialized;

    public static void a() {
        sInitialized = true;
    }

    public static void b() {
        if (c != null) {
            style = c;
        }
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
