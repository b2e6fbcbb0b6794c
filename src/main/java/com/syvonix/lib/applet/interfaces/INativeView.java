/*
 * A view the host app supplies for an applet component that has no web rendering (live player,
 * live pusher, camera, or any type the host registers): created, updated and destroyed as the
 * page asks, and sent tasks ("invokeNativeViewTask") by name.
 */
package com.syvonix.lib.applet.interfaces;

import android.content.Context;
import android.view.View;

import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams;
import com.syvonix.lib.applet.model.ShowNativeViewParams;

import java.util.Map;

public interface INativeView {

    /** Sends an event from the view to the page (as custom_event_onNativeViewTask). */
    interface EventChannel {
        void send(String eventName, Map<String, Object> detail);
    }

    /** Answers one task: its result data goes back to the page. */
    interface ICallback {
        void onSuccess(Map<String, Object> data);

        void onFail(Map<String, Object> data);
    }

    View onCreateView(Context context, ShowNativeViewParams params, EventChannel eventChannel);

    void onUpdateView(Context context, ShowNativeViewParams params, View view);

    void onDestroyView(Context context, String nativeViewId, View view);

    void onInvokeNativeViewTask(Context context, InvokeNativeViewTaskParams invokeNativeViewTaskParams,
                                View nativeView, ICallback callback);
}
