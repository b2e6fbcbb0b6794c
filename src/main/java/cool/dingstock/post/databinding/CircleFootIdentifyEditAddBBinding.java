/*
 * Gives typed access to the circle_foot_identify_edit_add_b layout, a RelativeLayout root holding
 * one ImageView and one TextView. Both inflate overloads end in bind, and bind can also take a
 * view that was inflated elsewhere. bind looks up the children by ID in a fixed order and throws
 * on the first one it cannot find. Any instance it returns therefore has every field set.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class CircleFootIdentifyEditAddBBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView circleItemIdentifySelectIv;

  @NonNull
  public final TextView circleItemIdentifyTxt;

  public CircleFootIdentifyEditAddBBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circleItemIdentifySelectIv, @NonNull TextView circleItemIdentifyTxt) {
    this.rootView = rootView;
    this.circleItemIdentifySelectIv = circleItemIdentifySelectIv;
    this.circleItemIdentifyTxt = circleItemIdentifyTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFootIdentifyEditAddBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFootIdentifyEditAddBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a non-null parent only supplies layout params.
    // addView attaches it when asked, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.circle_foot_identify_edit_add_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFootIdentifyEditAddBBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still holding the ID it searched for, so
    // only the first missing view is named. For example, a missing text view gives a message
    // ending in id/circle_item_identify_txt.
    missingId: {
      id = R.id.circle_item_identify_select_iv;
      ImageView circleItemIdentifySelectIv = ViewBindings.findChildViewById(rootView, id);
      if (circleItemIdentifySelectIv == null) {
        break missingId;
      }

      id = R.id.circle_item_identify_txt;
      TextView circleItemIdentifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleItemIdentifyTxt == null) {
        break missingId;
      }

      // The cast runs after both lookups and throws ClassCastException if the root is not a
      // RelativeLayout.
      return new CircleFootIdentifyEditAddBBinding((RelativeLayout) rootView,
          circleItemIdentifySelectIv, circleItemIdentifyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
