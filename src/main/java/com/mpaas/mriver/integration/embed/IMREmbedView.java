/*
 * The calls MRComponentView makes on a native component: setup with its element id and hosting
 * page, a request for the view at a given size with its params, lifecycle calls that follow the
 * web view, and bridge messages answered through a BridgeCallback.
 */
package com.mpaas.mriver.integration.embed;

import android.content.Context;
import android.view.View;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * A native component MRComponentView hosts for one page element.
 */
public interface IMREmbedView {

    void initElementId(String elementId);

    void onCreate(Context context, Page page, MRComponentView componentView);

    View getView(int width, int height, String viewId, String type, Map<String, String> params);

    void onAttachedToWebView();

    void onDetachedToWebView();

    void onDestroy();

    void onEmbedViewVisibilityChanged(int visible);

    void onReceivedMessage(String actionType, JSONObject data, BridgeCallback callback);

    void onReceivedRender(JSONObject data, BridgeCallback callback);

    /**
     * Permission results are passed on with the request code, so each component can match the
     * results to the request it made.
     */
    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onWebViewPause();

    void onWebViewResume();
}
