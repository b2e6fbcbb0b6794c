/*
 * A live-stream pusher (camera broadcast) the host app supplies (registered for "live-pusher").
 */
package com.syvonix.lib.applet.interfaces;

import android.content.Context;
import android.view.View;

import com.syvonix.lib.applet.model.LivePusherParams;
import com.syvonix.lib.applet.model.ShowNativeViewParams;

import java.util.List;
import java.util.Map;

public interface ILivePusher {

    /**
     * Events from the pusher: state, network status, audio volume and errors carry detail maps,
     * and background music reports start, progress and completion.
     */
    interface Callback {
        void onStateChange(Map<String, Object> params);

        void onNetStatus(Map<String, Object> params);

        void onAudioVolumeNotify(Map<String, Object> params);

        void onError(Map<String, Object> params);

        void onBgmStart();

        void onBgmProgress(Map<String, Object> params);

        void onBgmComplete();
    }

    /** The tasks a page can send to a pusher (names as the page sends them). */
    interface EventHandler {
        /**
         * Every task takes the page's argument list and answers through the native-view callback,
         * whether it succeeds or fails.
         */
        void livePusherStart(List<Object> data, INativeView.ICallback callback);

        void livePusherStop(List<Object> data, INativeView.ICallback callback);

        void livePusherPause(List<Object> data, INativeView.ICallback callback);

        void livePusherResume(List<Object> data, INativeView.ICallback callback);

        /**
         * Preview tasks have their own start and stop, apart from livePusherStart and
         * livePusherStop.
         */
        void livePusherStartPreview(List<Object> data, INativeView.ICallback callback);

        void livePusherStopPreview(List<Object> data, INativeView.ICallback callback);

        void livePusherSwitchCamera(List<Object> data, INativeView.ICallback callback);

        void livePusherToggleTorch(List<Object> data, INativeView.ICallback callback);

        void livePusherSnapshot(List<Object> data, INativeView.ICallback callback);

        /**
         * Microphone volume is a separate task from the background-music volume set by
         * livePusherSetBGMVolume.
         */
        void livePusherSetMICVolume(List<Object> data, INativeView.ICallback callback);

        /**
         * The four background-music tasks after play (pause, resume, stop, volume) act on what
         * play started.
         */
        void livePusherPlayBGM(List<Object> data, INativeView.ICallback callback);

        void livePusherPauseBGM(List<Object> data, INativeView.ICallback callback);

        void livePusherResumeBGM(List<Object> data, INativeView.ICallback callback);

        void livePusherStopBGM(List<Object> data, INativeView.ICallback callback);

        void livePusherSetBGMVolume(List<Object> data, INativeView.ICallback callback);
    }

    /**
     * Returns the pusher view; callback is the channel for its events.
     */
    View onCreateLivePusher(Context context, LivePusherParams params, ShowNativeViewParams showNativeViewParams,
                            Callback callback);

    /**
     * Applies new pusher and show params to the view that onCreateLivePusher returned.
     */
    void onUpdateLivePusher(Context context, LivePusherParams params, ShowNativeViewParams showNativeViewParams,
                            View view);

    /**
     * Releases the view created for nativeViewId.
     */
    void onDestroyLivePusher(Context context, String nativeViewId, View view);

    /**
     * Built for one nativeViewId and its view, and receives the EventHandler tasks for that
     * pusher.
     */
    EventHandler onCreateEventHandler(Context context, String nativeViewId, View view);

    /**
     * Lets the runtime read back the pusher params it holds.
     */
    LivePusherParams getLivePusherParams();

    ShowNativeViewParams getShowNativeViewParams();
}
