/*
 * Binds the home_fragment_h5_layout layout, whose root is a TouchFrameLayout holding a DCWebView
 * and a SmartRefreshLayout. inflate builds the tree and passes it to bind, which checks both child
 * ids and reuses the root itself as container.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.customerview.TouchFrameLayout;
import cool.dingstock.appbase.webview.DCWebView;
import cool.dingstock.home.R;

public final class HomeFragmentH5LayoutBinding implements ViewBinding {
  @NonNull
  public final TouchFrameLayout rootView;

  @NonNull
  public final DCWebView webView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final TouchFrameLayout container;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  public HomeFragmentH5LayoutBinding(@NonNull TouchFrameLayout rootView,
      @NonNull DCWebView webView, @NonNull TouchFrameLayout container,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.container = container;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public TouchFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentH5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the addView below does
    // it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_fragment_h5_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentH5LayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the exception, skipping the constructor call.
    missingId: {
      id = R.id.home_h5_fragment_webview;
      DCWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after the web view is found. A root of another type throws ClassCastException
      // here, while a missing web view is reported first as a missing id.
      TouchFrameLayout container = (TouchFrameLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new HomeFragmentH5LayoutBinding((TouchFrameLayout) rootView, webView, container,
          swipeRefreshLayout);
    }
    // Names the id that failed. For example, a layout without swipe_refresh_layout gets past the
    // web view lookup and reports swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
