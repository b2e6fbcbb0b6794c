/*
 * Binds HomeH5Fragment's web view from its inflated layout, then clears it on unbind. Construct it
 * with the fragment's root view, and call unbind once when that view is destroyed.
 */
package cool.dingstock.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.webview.DCWebView;
import cool.dingstock.home.R;

public class HomeH5Fragment_ViewBinding implements Unbinder {
    private HomeH5Fragment target;

    public HomeH5Fragment_ViewBinding(HomeH5Fragment target, View source) {
        this.target = target;

        target.dcWebView = Utils.findRequiredViewAsType(source, R.id.home_h5_fragment_webview, "field 'dcWebView'", DCWebView.class);
    }

    @Override
    public void unbind() {
        HomeH5Fragment target = this.target;
        // The first unbind nulls target, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dcWebView = null;
    }
}
