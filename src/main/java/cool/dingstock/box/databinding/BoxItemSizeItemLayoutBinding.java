/*
 * Binds the box_item_size_item_layout layout, a LinearLayoutCompat root with one TextView child
 * found by the ID tv_size. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and call bind, which either returns a binding holding both views or throws, naming the
 * missing ID.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxItemSizeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvSize;

  private BoxItemSizeItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemSizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemSizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the layout root, not the parent, is what
    // gets bound; attaching is done below.
    View root = inflater.inflate(R.layout.box_item_size_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemSizeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_size is missing, the break leaves id set to it and the exception message ends with
      // its full resource name.
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new BoxItemSizeItemLayoutBinding((LinearLayoutCompat) rootView, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
