/*
 * Lifecycle that a keyboard implementation exposes to MRInputBoardProvider: show, report
 * visibility, hide and release its view.
 */
package com.mpaas.mriver.uc.webview;

import android.app.Activity;
import android.view.View;

import com.mpaas.mriver.nebula.api.webview.APWebView;

public interface OnKeyboardEventListener {
    boolean show(Activity activity, APWebView APWebView);
    View getKeyboard();
    boolean isKeyboardShown();
    boolean onHide();
    boolean onRelease();
}
