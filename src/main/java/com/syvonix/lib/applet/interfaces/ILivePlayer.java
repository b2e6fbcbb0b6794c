/*
 * A live-stream player the host app supplies (registered for "live-player"): the runtime creates
 * its view for a <live-player> component, forwards the page's player tasks to its EventHandler and
 * the player's events back to the page through its Callback.
 */
package com.syvonix.lib.applet.interfaces;

import android.content.Context;
import android.view.View;

import com.syvonix.lib.applet.model.LivePlayerParams;
import com.syvonix.lib.applet.model.ShowNativeViewParams;

import java.util.List;
import java.util.Map;

public interface ILivePlayer {

    interface Callback {
        void onStateChange(Map<String, Object> params);

        void onNetStatus(Map<String, Object> params);

        void onAudioVolumeNotify(Map<String, Object> params);

        void onFullScreenChange(Map<String, Object> params);

        void onEnterPictureInPicture();

        void onLeavePictureInPicture();

        void onObjectFit(Map<String, Object> params);
    }

    /**
     * The tasks a page can send to a player (names as the page sends them); data is the task's
     * arguments (the page's list) or, for tasks the runtime sends itself, a map.
     */
    interface EventHandler {
        void livePlayerPlay(Object data, INativeView.ICallback callback);

        void liveplayerPause(Object data, INativeView.ICallback callback);

        void liveplayerResume(Object data, INativeView.ICallback callback);

        void liveplayerStop(Object data, INativeView.ICallback callback);

        void livePlayerMute(Object data, INativeView.ICallback callback);

        void liveplayerSnapshot(Object data, INativeView.ICallback callback);

        void liveplayerRequestFullScreen(Object data, INativeView.ICallback callback);

        void livePlayerExitFullScreen(Object data, INativeView.ICallback callback);

        void livePlayerExitPictureInPicture(Object data, INativeView.ICallback callback);
    }

    View onCreateLivePlayer(Context context, LivePlayerParams params, ShowNativeViewParams showNativeViewParams,
                            Callback callback);

    void onUpdateLivePlayer(Context context, LivePlayerParams params, ShowNativeViewParams showNativeViewParams,
                            View view);

    void onDestroyLivePlayer(Context context, String nativeViewId, View view);

    EventHandler onCreateEventHandler(Context context, String nativeViewId, View view);

    /** The player's parameters as last created/updated. */
    LivePlayerParams getLivePlayerParams();

    ShowNativeViewParams getShowNativeViewParams();

    /** The player's state code (as reported in onStateChange). */
    int getState();

    void onPageResume(boolean forceResume);

    void onPagePause(boolean forceResume);

    /** Per-player flags the runtime keeps (e.g. "autoPlayIfResume"). */
    boolean getBooleanValue(String key);

    void setBooleanValue(String key, boolean value);
}
