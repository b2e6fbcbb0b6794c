/*
 * Gives typed access to the views in session_custom_tab_layout, whose root is a LinearLayout.
 * inflate creates the tree, optionally adds it to a parent, and then delegates to bind. bind
 * resolves four children by id in a fixed order and returns a holder only when every one is found.
 * The first absent id aborts binding with a NullPointerException naming that resource, so removing
 * or renaming one of these ids in the layout fails at bind time rather than when the view is later
 * used.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class SessionCustomTabLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type may carry the left id in the layout.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final TextView tabDataTv;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tabTimeTv;

  /**
   * Takes views that are already resolved; bind is the path that checks they are present.
   */
  public SessionCustomTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull View leftView,
      @NonNull TextView tabDataTv, @NonNull View tabIndicator, @NonNull TextView tabTimeTv) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.tabDataTv = tabDataTv;
    this.tabIndicator = tabIndicator;
    this.tabTimeTv = tabTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the inflated root itself, which is what bind
    // needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.session_custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionCustomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.left;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.tab_data_tv;
      TextView tabDataTv = ViewBindings.findChildViewById(rootView, id);
      if (tabDataTv == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_time_tv;
      TextView tabTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new SessionCustomTabLayoutBinding((LinearLayout) rootView, leftView, tabDataTv,
          tabIndicator, tabTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
