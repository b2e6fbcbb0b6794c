/*
 * Wraps simple_pager_tip_txt_title_layout, a LinearLayout root with two TextViews and a plain
 * View, exposing them as final fields. inflate hands the inflated root to bind. bind looks up
 * tip_txt, tv and view_hint_point in that order and constructs the object only if all three exist.
 * The first missing view ends binding with a NullPointerException naming its ID.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class SimplePagerTipTxtTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipTxt;

  @NonNull
  public final TextView tv;

  /**
   * Declared as a plain View, so any view class under view_hint_point binds without a narrower
   * type check.
   */
  @NonNull
  public final View viewHintPoint;

  public SimplePagerTipTxtTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipTxt, @NonNull TextView tv, @NonNull View viewHintPoint) {
    this.rootView = rootView;
    this.tipTxt = tipTxt;
    this.tv = tv;
    this.viewHintPoint = viewHintPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePagerTipTxtTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePagerTipTxtTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it without being
    // added; addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.simple_pager_tip_txt_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePagerTipTxtTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out of this block at the first null, leaving id on that view's ID for the
    // error message; later IDs are never looked up.
    missingId: {
      id = R.id.tip_txt;
      TextView tipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipTxt == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_hint_point;
      View viewHintPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewHintPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even though every
      // lookup succeeded.
      return new SimplePagerTipTxtTitleLayoutBinding((LinearLayout) rootView, tipTxt, tv,
          viewHintPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
