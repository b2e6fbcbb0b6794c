/*
 * Looks up the title bar and web view in the given source view and stores them in the target
 * activity's fields. unbind later nulls those fields and this binding's own reference to the
 * activity.
 */
package cool.dingstock.appbase.webview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.TitleBar;

public class DCWebViewActivity_ViewBinding implements Unbinder {
  private DCWebViewActivity target;

  public DCWebViewActivity_ViewBinding(DCWebViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.webView_titleBar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_wv, "field 'webView'", DCWebView.class);
  }

  @Override
  public void unbind() {
    DCWebViewActivity target = this.target;
    // A second unbind finds the target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
