/*
 * Binds the default web-view screen layout to typed fields: a title bar with a back image, a title
 * and a right-hand text, a full-screen video container, a fake status-bar view and a
 * SystemWebView. inflate creates the tree detached and attaches it only on request. bind resolves
 * all seven children in declaration order and builds the binding only if every one exists. The
 * first missing child stops the lookups and raises an exception naming that id.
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

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.webview.system.SystemWebView;
import cool.dingstock.appbase.widget.IconTextView;

public final class ActivityDcDefaultWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView commonTitlebarLeftTxt;

  @NonNull
  public final IconTextView commonTitlebarTitleTv;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final TextView rightTxtTv;

  @NonNull
  public final FrameLayout videoFullView;

  /**
   * Typed as a plain View, so callers get no subclass-specific methods without casting.
   */
  @NonNull
  public final View viewFakeStatus;

  @NonNull
  public final SystemWebView webViewWv;

  private ActivityDcDefaultWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView commonTitlebarLeftTxt,
      @NonNull IconTextView commonTitlebarTitleTv, @NonNull LinearLayout layoutTitleBar,
      @NonNull TextView rightTxtTv, @NonNull FrameLayout videoFullView,
      @NonNull View viewFakeStatus, @NonNull SystemWebView webViewWv) {
    this.rootView = rootView;
    this.commonTitlebarLeftTxt = commonTitlebarLeftTxt;
    this.commonTitlebarTitleTv = commonTitlebarTitleTv;
    this.layoutTitleBar = layoutTitleBar;
    this.rightTxtTv = rightTxtTv;
    this.videoFullView = videoFullView;
    this.viewFakeStatus = viewFakeStatus;
    this.webViewWv = webViewWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDcDefaultWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcDefaultWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_dc_default_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDcDefaultWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order, and id holds the one in progress so a break reports it. Example:
    // a layout missing webView_wv passes six checks, then breaks with id equal to webView_wv.
    missingId: {
      id = R.id.common_titlebar_left_txt;
      AppCompatImageView commonTitlebarLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarLeftTxt == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_tv;
      IconTextView commonTitlebarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarTitleTv == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.right_txt_tv;
      TextView rightTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTxtTv == null) {
        break missingId;
      }

      id = R.id.video_fullView;
      FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.view_fake_status;
      View viewFakeStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeStatus == null) {
        break missingId;
      }

      id = R.id.webView_wv;
      SystemWebView webViewWv = ViewBindings.findChildViewById(rootView, id);
      if (webViewWv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDcDefaultWebViewBinding((LinearLayout) rootView, commonTitlebarLeftTxt,
          commonTitlebarTitleTv, layoutTitleBar, rightTxtTv, videoFullView, viewFakeStatus,
          webViewWv);
    }
    // Reached only through a break. The resource name gives the package, type and entry of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
