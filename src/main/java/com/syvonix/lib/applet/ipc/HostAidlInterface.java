package com.syvonix.lib.applet.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * What the main process can ask of a running applet host: reach its service bridge and web views,
 * read its app info and performance records, capture its screen, update the user, close it.
 * Hosts register one with the main process's channel. The binder is used within the process.
 */
public interface HostAidlInterface extends IInterface {
    String DESCRIPTOR = "com.syvonix.lib.applet.ipc.HostAidlInterface";

    void requestData(AppLaunchInfo finAppProcess, String name, String params, IpcCallbackBase callback);

    void onAidlConnected();

    void sendToServiceJSBridge(AppLaunchInfo finAppProcess, String event, String params, int viewId, IpcCallbackBase callback);

    void getPerformanceList(IpcCallbackBase callback);

    void sendAppResult(AppLaunchInfo finAppProcess, String companionAppId, String params);

    void invokeWebViewMethod(AppLaunchInfo finAppProcess, String params, String secondParams, int thirdParams, IpcCallbackBase callback);

    String getAppInfo();

    String getAppId();

    void detachProcess(AppLaunchInfo finAppProcess);

    void sendEventToApp(AppLaunchInfo finAppProcess, String event, String params);

    int getProcessId();

    void executeScript(AppLaunchInfo finAppProcess, String params, IpcCallbackBase callback);

    void evaluateJavascript(AppLaunchInfo finAppProcess, IpcCallbackBase callback);

    void tracePerformance(String event, String params);

    boolean clearWebViewCookies(String cookieDomain);

    void capturePicture(AppLaunchInfo finAppProcess, boolean params, PictureCallback callback);

    void updateUserInfo(String token, String deviceId, String phone, String memberToken);

    void closeApplet(AppLaunchInfo finAppProcess);

    void moveTaskToFront();

    /** A host's end of the channel as a binder of this process. */
    abstract class Stub extends Binder implements HostAidlInterface {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static HostAidlInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof HostAidlInterface ? (HostAidlInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
