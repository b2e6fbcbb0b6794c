/*
 * Binds a single-label item whose root is a ConstraintLayout. inflate creates the view from the
 * layout resource, and bind checks that the label with id tv exists before wrapping root and label
 * together.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxDanmuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private BoxDanmuItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxDanmuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxDanmuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_danmu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The only shared step between the two inflate paths and direct callers. Any view passed to
    // bind must contain a TextView with id tv under a ConstraintLayout root.
    return bind(root);
  }

  @NonNull
  public static BoxDanmuItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv;
      // The result is assigned to a TextView without a check on its class, so a view with this id
      // of another type fails with ClassCastException at this line instead of reaching the
      // missing-id error.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BoxDanmuItemLayoutBinding((ConstraintLayout) rootView, text);
    }
    // Reached only when the lookup above returned null. The message then ends in id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
