/*
 * Holds the views of the box_item_filter_all layout: an ImageView and a TextView under a
 * ConstraintLayout root. inflate produces the root and forwards it to bind. bind finds the two
 * children by ID in order and throws with the resource name of the first one it cannot find.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxItemFilterAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boxIvFilterAll;

  @NonNull
  public final TextView boxTvFilterAllName;

  private BoxItemFilterAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boxIvFilterAll, @NonNull TextView boxTvFilterAllName) {
    this.rootView = rootView;
    this.boxIvFilterAll = boxIvFilterAll;
    this.boxTvFilterAllName = boxTvFilterAllName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemFilterAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemFilterAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. With attachToParent true the root is added
    // afterwards, so a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.box_item_filter_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemFilterAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the ID that failed. If box_iv_filter_all is missing, the second lookup
    // never runs and the message names box_iv_filter_all.
    missingId: {
      id = R.id.box_iv_filter_all;
      ImageView boxIvFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (boxIvFilterAll == null) {
        break missingId;
      }

      id = R.id.box_tv_filter_all_name;
      TextView boxTvFilterAllName = ViewBindings.findChildViewById(rootView, id);
      if (boxTvFilterAllName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; anything else throws ClassCastException.
      return new BoxItemFilterAllBinding((ConstraintLayout) rootView, boxIvFilterAll,
          boxTvFilterAllName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
