/*
 * Wraps the layout_header_choose_topic layout, a LinearLayout root, exposing its one required
 * RelativeLayout child layout_unselected. Both inflate overloads funnel into bind, so the child
 * check runs whether the view was inflated here or elsewhere. getRoot then returns the same root
 * that bind cast.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class LayoutHeaderChooseTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutUnselected;

  public LayoutHeaderChooseTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutUnselected) {
    this.rootView = rootView;
    this.layoutUnselected = layoutUnselected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_choose_topic, parent, false);
    // Attaches only when asked; the caller must then supply a parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderChooseTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.layout_unselected;
      // A null result means layout_unselected is absent, so control jumps past the constructor to
      // the exception that names it.
      RelativeLayout layoutUnselected = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnselected == null) {
        break missingId;
      }

      return new LayoutHeaderChooseTopicBinding((LinearLayout) rootView, layoutUnselected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
