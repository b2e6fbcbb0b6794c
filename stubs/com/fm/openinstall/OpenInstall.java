// Stand-in for the OpenInstall SDK: start-up with the application context. Install attribution is
// not part of this build; the context is kept. getWakeUp reads a wake-up link from the intent that
// opened an activity.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * An intent that carries a link (its data URI) and was not started from inside the app (no
     * openinstall_intent mark) is a wake-up: the listener gets the link's "channel" parameter and
     * its other query parameters as a JSON object. Returns whether the intent was a wake-up.
     */
    public static boolean getWakeUp(Intent intent, AppWakeUpListener listener) {
        if (intent == null || listener == null || intent.getBooleanExtra("openinstall_intent", false)) {
            return false;
        }
        Uri link = intent.getData();
        if (link == null || link.isOpaque()) {
            return false;
        }
        JSONObject params = new JSONObject(true);
        for (String name : link.getQueryParameterNames()) {
            if (!"channel".equals(name)) {
                params.put(name, link.getQueryParameter(name));
            }
        }
        listener.onWakeUp(new AppData(link.getQueryParameter("channel"), params.toJSONString()));
        return true;
    }

}
