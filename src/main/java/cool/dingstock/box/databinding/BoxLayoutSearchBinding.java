/*
 * Binds the box_layout_search layout, whose LinearLayout root holds the hint TextView. bind looks
 * up that one child and exposes the root twice, as rootView through getRoot and as searchLayout,
 * so both fields name the same object.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout searchLayout;

  private BoxLayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.box_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxLayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_category_tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // searchLayout is the root view itself, so it is taken by cast rather than by an ID lookup,
      // which covers only the root's descendants.
      LinearLayout searchLayout = (LinearLayout) rootView;

      return new BoxLayoutSearchBinding((LinearLayout) rootView, hintText, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
