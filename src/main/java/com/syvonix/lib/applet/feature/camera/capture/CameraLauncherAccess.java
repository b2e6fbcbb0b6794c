/*
 * Read access to the paths CameraLauncher last asked the camera to write (for CameraResultParser).
 */
package com.syvonix.lib.applet.feature.camera.capture;

public final class CameraLauncherAccess {
    private CameraLauncherAccess() {
    }

    public static String lastImagePath() {
        return CameraLauncher.lastImagePath;
    }

    public static String lastVideoPath() {
        return CameraLauncher.lastVideoPath;
    }

    public static boolean lastWasVideo() {
        return CameraLauncher.lastWasVideo;
    }
}
