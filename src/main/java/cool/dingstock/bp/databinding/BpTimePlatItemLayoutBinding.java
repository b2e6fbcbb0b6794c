/*
 * Wraps the bp_time_plat_item_layout tree, an image and a text inside a LinearLayoutCompat root.
 * inflate builds the views and delegates to bind, which looks up iv and then tv and returns the
 * binding, throwing if either is missing. The root is exposed twice, as rootView and as root.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class BpTimePlatItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView tv;

  public BpTimePlatItemLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iv,
      @NonNull LinearLayoutCompat root, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.root = root;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BpTimePlatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpTimePlatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, so that attaching happens only through the
    // explicit addView when attachToParent is set.
    View root = inflater.inflate(R.layout.bp_time_plat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpTimePlatItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // root is the bound view itself, obtained by cast rather than lookup because
      // findChildViewById searches only below the given view. rootView and root therefore hold the
      // same object.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new BpTimePlatItemLayoutBinding((LinearLayoutCompat) rootView, iv, root, tv);
    }
    // id still holds whichever lookup failed: R.id.iv if iv was not found, or R.id.tv if
    // iv was found but tv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
