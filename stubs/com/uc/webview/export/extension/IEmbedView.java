/*
 * Stand-in for the UC web view SDK: a native view the kernel places in a page.
 */
package com.uc.webview.export.extension;

import android.view.View;

public interface IEmbedView {

    View getView();
}
