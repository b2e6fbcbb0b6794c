/*
 * Opens the system camera to take a photo or record a video into a file of the applet's temp
 * directory; the result comes back to the activity's onActivityResult with the request code given
 * to start, and CameraResultParser finds the captured file. Options can be set as properties
 * (setMediaType / setOutputDir ...) or with the short forms (mediaType("VIDEO"), outputDir(dir) ...).
 * mediaType: "IMAGE" (default), "VIDEO", or "ALL" (the user picks photo or video).
 */
package com.syvonix.lib.applet.feature.camera.capture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.syvonix.lib.applet.utils.FileUtils3;

import java.io.File;

public class CameraLauncher {

    /** Where the last capture was asked to be written (camera apps often return no data). */
    static volatile String lastImagePath;
    static volatile String lastVideoPath;
    static volatile boolean lastWasVideo;

    private final Activity activity;
    private String mediaType = "IMAGE";
    private boolean useFrontCamera;
    private int maxDuration;
    private String outputDir;
    private int requestCode = -1;

    public CameraLauncher(Activity activity) {
        this.activity = activity;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType == null ? "IMAGE" : mediaType;
    }

    public CameraLauncher mediaType(String mediaType) {
        setMediaType(mediaType);
        return this;
    }

    public boolean getUseFrontCamera() {
        return useFrontCamera;
    }

    public void setUseFrontCamera(boolean useFrontCamera) {
        this.useFrontCamera = useFrontCamera;
    }

    public void setFrontCamera(boolean front) {
        setUseFrontCamera(front);
    }

    public CameraLauncher useFrontCamera(boolean front) {
        setUseFrontCamera(front);
        return this;
    }

    /** Longest video, in milliseconds (0: no limit). */
    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDurationMs) {
        this.maxDuration = maxDurationMs;
    }

    public CameraLauncher maxDuration(int maxDurationMs) {
        setMaxDuration(maxDurationMs);
        return this;
    }

    public String getOutputDir() {
        return outputDir;
    }

    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
    }

    public void setSaveDir(String dir) {
        setOutputDir(dir);
    }

    public CameraLauncher outputDir(String dir) {
        setOutputDir(dir);
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** Starts the camera with this request code. */
    public void setRequestCode(int requestCode) {
        start(requestCode);
    }

    public void start(int requestCode) {
        this.requestCode = requestCode;
        File dir = new File(outputDir != null ? outputDir : activity.getCacheDir().getAbsolutePath());
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        long now = System.currentTimeMillis();
        Intent image = null;
        Intent video = null;
        lastImagePath = null;
        lastVideoPath = null;
        if (!"VIDEO".equalsIgnoreCase(mediaType)) {
            File file = new File(dir, "camera_" + now + ".jpg");
            lastImagePath = file.getAbsolutePath();
            image = captureIntent(MediaStore.ACTION_IMAGE_CAPTURE, file);
        }
        if (!"IMAGE".equalsIgnoreCase(mediaType)) {
            File file = new File(dir, "camera_" + now + ".mp4");
            lastVideoPath = file.getAbsolutePath();
            video = captureIntent(MediaStore.ACTION_VIDEO_CAPTURE, file);
            if (maxDuration > 0) {
                video.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, maxDuration / 1000));
            }
        }
        Intent launch;
        if (image != null && video != null) {
            launch = Intent.createChooser(image, null);
            launch.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{video});
            lastWasVideo = false;
        } else {
            launch = image != null ? image : video;
            lastWasVideo = video != null;
        }
        activity.startActivityForResult(launch, requestCode);
    }

    private Intent captureIntent(String action, File output) {
        Intent intent = new Intent(action);
        Uri uri = FileUtils3.INSTANCE.getUriForFile(activity, output);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (useFrontCamera) {
            // Honoured by many camera apps (there is no standard extra).
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        return intent;
    }
}
