/*
 * Drives JS API calls through BridgeDispatcher against an app node and page node, collecting each
 * reply in an Answers callback. A test builds one BridgeTestSupport per activity, calls call with
 * an action name and JSON params, then awaits the first answer; call returns without waiting for
 * it, so work such as a location request can be completed afterwards.
 */
package com.mpaas.mriver.jsapi;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.ariver.app.AppNode;
import com.alibaba.ariver.app.PageNode;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.engine.common.bridge.BridgeDispatcher;
import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * Makes JS API calls the way the container does: an app and a page node, the page's ApiContext,
 * and a BridgeCallback that keeps every JSON answer.
 */
public class BridgeTestSupport {

    public static class Answers implements BridgeCallback {
        /**
         * Copy-on-write list, so answers sent from a background thread are seen by the polling
         * loop in await without locking.
         */
        public final List<JSONObject> results = new CopyOnWriteArrayList<>();

        @Override
        public void sendJSONResponse(JSONObject result) {
            results.add(result);
        }

        /** Runs the main looper until an answer arrives (background work included), at most 5 s. */
        public JSONObject await() {
            long end = System.currentTimeMillis() + 5000;
            // Each round advances the main looper's clock by 10 ms and then sleeps 10 ms of real
            // time, so both posted main-thread work and background threads get to run; the 5000 ms
            // deadline is wall-clock time.
            while (results.isEmpty() && System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
            }
            // Returns only the first answer, or null when none came in time; later answers stay in
            // results.
            return results.isEmpty() ? null : results.get(0);
        }
    }

    public final AppNode app = new AppNode("2021000000000001", true);
    public final PageNode page;
    public final ApiContext apiContext;

    public BridgeTestSupport(Application application, Activity activity) {
        // The container initialisers run with the application before the page node and ApiContext
        // are built from the activity.
        RVInitializer.init(application, null);
        LauncherApplicationAgent.init(application);
        page = new PageNode(app, "https://appx/index.html#pages/index/index", null, activity);
        apiContext = new ApiContext(activity);
    }

    public Answers call(String action, JSONObject params) {
        // A fresh Answers per call keeps the replies of separate calls apart.
        Answers answers = new Answers();
        BridgeDispatcher.dispatch(action, params, page, apiContext, answers);
        return answers;
    }
}
