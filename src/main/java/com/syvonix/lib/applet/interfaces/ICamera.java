/*
 * A camera view the host app supplies for <camera> when it registers one for "camera".
 */
package com.syvonix.lib.applet.interfaces;

import android.content.Context;
import android.view.View;

import com.syvonix.lib.applet.model.CameraParams;
import com.syvonix.lib.applet.model.ShowNativeViewParams;

import java.util.List;
import java.util.Map;

/**
 * Camera contract for the host app: create, update and destroy a camera view, and build the
 * handler that runs its tasks.
 */
public interface ICamera {

    /**
     * Events the camera view reports back: init done and scanned code carry detail maps, while
     * stop and error carry none.
     */
    interface Callback {
        void onInitDone(Map<String, Object> params);

        void onStop();

        void onError();

        void onScanCode(Map<String, Object> params);
    }

    /**
     * Each camera task takes the task's argument list and answers through the native-view
     * callback.
     */
    interface EventHandler {
        void setCameraZoom(List<Object> data, INativeView.ICallback callback);

        void takeCameraPhoto(List<Object> data, INativeView.ICallback callback);

        void startCameraRecord(List<Object> data, INativeView.ICallback callback);

        void stopCameraRecord(List<Object> data, INativeView.ICallback callback);

        void cameraFrameListenerStart(List<Object> data, INativeView.ICallback callback);

        void cameraFrameListenerStop(List<Object> data, INativeView.ICallback callback);
    }

    /**
     * Returns the view to show; callback is where that camera's events are sent.
     */
    View onCreateCamera(Context context, CameraParams params, ShowNativeViewParams showNativeViewParams,
                        Callback callback);

    /**
     * Applies new camera and show params to the view that onCreateCamera returned.
     */
    void onUpdateCamera(Context context, CameraParams params, ShowNativeViewParams showNativeViewParams, View view);

    /**
     * Releases the view created for nativeViewId.
     */
    void onDestroyCamera(Context context, String nativeViewId, View view);

    /**
     * Built for one nativeViewId and its view, so the tasks reach that camera.
     */
    EventHandler onCreateEventHandler(Context context, String nativeViewId, View view);
}
