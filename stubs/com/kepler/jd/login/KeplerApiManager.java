// Stand-in for the JD Kepler SDK: start-up and opening JD pages. The JD service is not part of this
// build: start-up reports failure, and a page is handed to the system (the JD app or a browser),
// reporting status 5 when something took it and 3 (no JD app) when nothing did.
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    public static void asyncInitSdk(Application application, String appKey, String appSecret, AsyncInitListener listener) {
        if (listener != null) {
            listener.onFailure();
        }
    }

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (action != null) {
                action.onStatus(OpenAppAction.OpenAppAction_result_APP, url);
            }
        } catch (Exception e) {
            if (action != null) {
                action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP, url);
            }
        }
    }
}
