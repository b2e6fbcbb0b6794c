/*
 * Three int codes, 0 to 2, for off, on and automatic modes.
 */
package app.config;

public class ProcessMode {
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_AUTO = 2;
}
