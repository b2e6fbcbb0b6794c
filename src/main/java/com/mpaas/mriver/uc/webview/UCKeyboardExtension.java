/*
 * Connects page lifecycle events and JS bridge calls to the number keyboard of a UCWebView. Every
 * handler finds the web view as the tag of the page render's view and skips its work when that tag
 * is not a UCWebView. Back presses at page and app level blur the focused element and report
 * whether the number keyboard is shown. setKeyboardType passes the requested type and the page's
 * app to the web view, and all three bridge actions answer SUCCESS.
 */
package com.mpaas.mriver.uc.webview;

import android.os.Bundle;
import android.view.View;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.BackKeyDownPoint;
import com.alibaba.ariver.app.api.point.app.PushWindowPoint;
import com.alibaba.ariver.app.api.point.page.BackPressedPoint;
import com.alibaba.ariver.app.api.point.page.PagePausePoint;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.extension.bridge.SimpleBridgeExtension;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

public class UCKeyboardExtension extends SimpleBridgeExtension implements BackKeyDownPoint, PushWindowPoint, BackPressedPoint, PagePausePoint {
    
    @Override
    
    public Boolean handleBackPressed(Page page) {
        // Returns TRUE only when the web view is found and reports, after the blur, that its
        // number keyboard is shown; every other case gives FALSE.
        if (page != null && page.getRender() != null) {
            View view = page.getRender().getView();
            if (view != null && (view.getTag() instanceof UCWebView)) {
                UCWebView webView = (UCWebView) view.getTag();
                webView.sendBlurToFocusElement();
                return Boolean.valueOf(webView.isNumberKeyboardShown());
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public boolean handlePushWindow(Page page, String url, Bundle startParams, Bundle sceneParams) {
        // Queries the keyboard state but always returns false.
        if (page != null && page.getRender() != null) {
            View view = page.getRender().getView();
            if (view != null && (view.getTag() instanceof UCWebView)) {
                ((UCWebView) view.getTag()).isNumberKeyboardShown();
            }
        }
        return false;
    }

    @ActionFilter
    @AutoCallback
    public BridgeResponse hideAllKeyboard(@BindingRequest JSONObject params, @BindingApiContext ApiContext apiContext, @BindingNode(Page.class) Page page) {
        // The type parameter is only logged; the keyboard work is the blur below.
        RVLogger.d("UCKeyboardExtension", "set keyboard type: " + params.getString("type"));
        if (page != null && page.getRender() != null) {
            View view = page.getRender().getView();
            if (view != null && (view.getTag() instanceof UCWebView)) {
                UCWebView webView = (UCWebView) view.getTag();
                webView.sendBlurToFocusElement();
                webView.isNumberKeyboardShown();
            }
        }
        return BridgeResponse.SUCCESS;
    }

    @Override
    public Boolean intercept(App app) {
        // Same steps as handleBackPressed, but on the app's active page; an app with no active
        // page or render gives FALSE.
        if (app.getActivePage() != null && app.getActivePage().getRender() != null) {
            View view = app.getActivePage().getRender().getView();
            if (view != null && (view.getTag() instanceof UCWebView)) {
                UCWebView webView = (UCWebView) view.getTag();
                webView.sendBlurToFocusElement();
                return Boolean.valueOf(webView.isNumberKeyboardShown());
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public void onPagePause(Page page) {
        if (!(page == null || page.getRender() == null)) {
            View view = page.getRender().getView();
            // 跳下一个页面，隐藏了键盘
            if (view != null && (view.getTag() instanceof UCWebView)) {
                ((UCWebView) view.getTag()).isNumberKeyboardShown();
            }
        }
    }

    @ActionFilter
    @AutoCallback
    public BridgeResponse setInputTextChanged(@BindingRequest JSONObject params, @BindingApiContext ApiContext apiContext,
            @BindingNode(Page.class) Page page) {
        // Accepts the call and reports SUCCESS without doing anything else.
        return BridgeResponse.SUCCESS;
    }

    @ActionFilter
    @AutoCallback
    public BridgeResponse setKeyboardType(@BindingRequest JSONObject params, @BindingApiContext ApiContext apiContext,
            @BindingNode(Page.class) Page page) {
        // fastjson returns null for a missing type key, and that null is passed on unchanged.
        String type = params.getString("type");
        RVLogger.d("UCKeyboardExtension", "set keyboard type: " + type);
        if (page != null && page.getRender() != null) {
            View view = page.getRender().getView();
            if (view != null && (view.getTag() instanceof UCWebView)) {
                ((UCWebView) view.getTag()).updateKeyboardApp(type, page.getApp());
            }
        }
        return BridgeResponse.SUCCESS;
    }
}
