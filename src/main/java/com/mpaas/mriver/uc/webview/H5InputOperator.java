package com.mpaas.mriver.uc.webview;

/**
 * What the custom keyboard's confirm key does to the page.
 */
public interface H5InputOperator {

    void onKeyboardConfirm();

    void resizeAndHideKeyboard();
}
