/*
 * Provides a single shared service that starts a UC web engine and creates web views. getInstance
 * instantiates MRUCServiceImpl reflectively and casts it to this type. If that throws, it uses a
 * plain MRUCService whose methods report nothing: isAvailable and the start methods return false,
 * createWebView returns null and getUserAgent returns an empty string. The start overloads pass
 * null params and a launch time of 0 down to startWithBundleAndCode, so a subclass only needs to
 * override that one.
 */
package com.mpaas.mriver.nebula.api.uc;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.ariver.app.api.Page;
import com.mpaas.mriver.nebula.api.webview.APWebView;
import com.mpaas.mriver.uc.MRUCServiceImpl;

public class MRUCService {
    public static boolean enabled = false;

    /**
     * Volatile so that double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile MRUCService instance = null;

    public static final MRUCService getInstance() {
        if (instance == null) {
            synchronized (MRUCService.class) {
                if (instance == null) {
                    try {
                        Class servClazz = MRUCServiceImpl.class;
                        Object servInstance = servClazz.newInstance();
                        // A failed cast throws a ClassCastException, which is caught below and
                        // also leads to the base-class fallback.
                        instance = (MRUCService) servInstance;
                    } catch (Exception e) {
                        instance = new MRUCService();
                    }
                }

            }
        }

        return instance;
    }

    protected MRUCService() {
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean start(Context context, boolean loadUC) {
        return startWithBundle(context, loadUC, null);
    }

    public boolean startWithBundle(Context context, boolean loadUC, Bundle startParams) {
        return startWithBundleAndCode(context, loadUC, startParams, 0);
    }

    public boolean startWithBundleAndCode(Context context, boolean loadUC, Bundle startParams, int launchTime) {
        return false;
    }

    public APWebView createWebView(Context context, boolean crossProcess, Page page) {
        return null;
    }

    public String getUserAgent() {
        return "";
    }
}
