/*
 * Binds the guide_indicator_layout layout: a LinearLayout root with two ImageViews and one
 * TextView, held as bottomIv, topIv and tv. Both inflate overloads pass through bind, which
 * resolves the three children in that order. It either returns a binding with all of them set or
 * throws naming the first absent id.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class GuideIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tv;

  public GuideIndicatorLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomIv,
      @NonNull ImageView topIv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottomIv = bottomIv;
    this.topIv = topIv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_indicator_layout, parent, false);
    // Inflating with attachToParent true would return parent instead of the layout root, so adding
    // afterwards keeps the inflated root as the value handed to bind. A true flag with a null
    // parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideIndicatorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    missingId: {
      id = R.id.bottom_iv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout causes
      // ClassCastException even when all children exist.
      return new GuideIndicatorLayoutBinding((LinearLayout) rootView, bottomIv, topIv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
