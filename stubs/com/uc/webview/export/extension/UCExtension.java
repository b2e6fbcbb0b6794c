/*
 * Stand-in for the UC web view SDK: the UC kernel's extra hooks on a web view (its client and the soft
 * keyboard). Only a web view running on the UC kernel has one; none does in this build.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

public class UCExtension {

    public interface OnSoftKeyboardListener {
        boolean displaySoftKeyboard(String keyboardType, int inputType, ValueCallback<String> callback);

        boolean hideSoftKeyboard();

        boolean onFinishComposingText();
    }

    private UCClient client;
    private OnSoftKeyboardListener softKeyboardListener;

    public void setClient(UCClient client) {
        this.client = client;
    }

    public UCClient getClient() {
        return client;
    }

    public void setSoftKeyboardListener(OnSoftKeyboardListener listener) {
        this.softKeyboardListener = listener;
    }

    public OnSoftKeyboardListener getSoftKeyboardListener() {
        return softKeyboardListener;
    }
}
