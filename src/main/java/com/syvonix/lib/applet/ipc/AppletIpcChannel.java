package com.syvonix.lib.applet.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Map;

/**
 * What a running applet asks of the main process (where the host app's handlers live): opening
 * other applets, the host app's buttons (phone number, avatar, contact, feedback, launching the
 * app), configuration and user data, session checks, and lifecycle reports. The main process's
 * FinAppAIDLService hands out the channel; its binder is used within the process.
 */
public interface AppletIpcChannel extends IInterface {
    String DESCRIPTOR = "com.syvonix.lib.applet.ipc.AppletIpcChannel";

    void registerListener(HostAidlInterface listener);

    void unregisterListener(HostAidlInterface listener);

    void onAppCreate(AppLaunchInfo launchInfo);

    void onActive(String appId);

    void onAppFailure(String appId, int errorCode, String errorMsg);

    void updateAppletId(String codeId, String appId);

    String getSessionId();

    void notifySessionConflict(String appId);

    void confirmSessionConflict(String appId);

    void onNavigationBarCloseButtonClicked(String appId);

    Map<String, Object> getActivityTransitionAnim();

    void navigateToApp(String requestType, String appId, String startParams, Map<String, Object> extraData,
                       boolean transparent, boolean silent, IpcCallbackBase callback);

    void navigateToAppWithServer(String requestType, String apiServer, String appId, String startParams, String hostAppId,
                                 Map<String, Object> extraData, boolean transparent, boolean silent, IpcCallbackBase callback);

    void navigateBackApp(String appId, String extraData, String fromAppId);

    void navigateToMiniProgram(String appId, String info, boolean transparent, boolean silent);

    void navigateToAppByQrCode(String qrCode, boolean transparent, boolean silent);

    void finishRunningApplet(String appId);

    void requestJssdkConfig(String params, IpcCallbackBase callback);

    void getUserProfile(String appId, String finAppInfo, IpcCallbackBase callback);

    void getPhoneNumber(IpcCallbackBase callback);

    void chooseAvatar(IpcCallbackBase callback);

    boolean launchApp(String appParameter);

    boolean feedback(Bundle bundle);

    boolean contact(String params);

    /** A named request to the host app with JSON data (for example the user's latest crypto key). */
    void request(String params, IpcCallbackBase callback);

    void send(String event, String params, IpcCallbackBase callback);

    /** The main process's end of the channel as a binder of this process. */
    abstract class Stub extends Binder implements AppletIpcChannel {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AppletIpcChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AppletIpcChannel ? (AppletIpcChannel) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
