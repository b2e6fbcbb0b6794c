/*
 * Inflates or wraps the activity_helper_web layout and holds typed references to its title bar,
 * refresh layout, status view, DCWebView, back icon and two title-area text views. Both inflate
 * overloads funnel into bind. bind resolves every child by ID and fails fast with the resource
 * name of the first one that is absent, so a constructed binding always has all seven children
 * non-null. The root must be a FrameLayout, because bind casts it.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.webview.DCWebView;
import cool.dingstock.appbase.widget.IconTextView;

public final class ActivityHelperWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewFakeStatus;

  /**
   * findChildViewById is generic, so a view of another class under webView_wv fails with
   * ClassCastException at the assignment in bind, not with the missing-ID error.
   */
  @NonNull
  public final DCWebView webViewWv;

  @NonNull
  public final AppCompatImageView webviewIvBack;

  @NonNull
  public final TextView webviewTvRight;

  @NonNull
  public final IconTextView webviewTvTitle;

  public ActivityHelperWebBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutTitleBar, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull View viewFakeStatus, @NonNull DCWebView webViewWv,
      @NonNull AppCompatImageView webviewIvBack, @NonNull TextView webviewTvRight,
      @NonNull IconTextView webviewTvTitle) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewFakeStatus = viewFakeStatus;
    this.webViewWv = webViewWv;
    this.webviewIvBack = webviewIvBack;
    this.webviewTvRight = webviewTvRight;
    this.webviewTvTitle = webviewTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelperWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container
    // or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's LayoutParams for that parent type,
    // while attach stays false so the returned view is the new root that bind expects.
    View root = inflater.inflate(R.layout.activity_helper_web, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelperWebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so after a break it still names the lookup that failed.
    missingId: {
      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id still holds swipe_refresh_layout, the remaining
      // five lookups are skipped, and the message ends with a name of the form
      // package:id/swipe_refresh_layout.
      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_fake_status;
      View viewFakeStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeStatus == null) {
        break missingId;
      }

      id = R.id.webView_wv;
      DCWebView webViewWv = ViewBindings.findChildViewById(rootView, id);
      if (webViewWv == null) {
        break missingId;
      }

      id = R.id.webview_iv_back;
      AppCompatImageView webviewIvBack = ViewBindings.findChildViewById(rootView, id);
      if (webviewIvBack == null) {
        break missingId;
      }

      id = R.id.webview_tv_right;
      TextView webviewTvRight = ViewBindings.findChildViewById(rootView, id);
      if (webviewTvRight == null) {
        break missingId;
      }

      id = R.id.webview_tv_title;
      IconTextView webviewTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new ActivityHelperWebBinding((FrameLayout) rootView, layoutTitleBar,
          swipeRefreshLayout, viewFakeStatus, webViewWv, webviewIvBack, webviewTvRight,
          webviewTvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; it throws
    // Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
