/*
 * Binds the circle_item_dynamic_multi_image_child layout, whose PercentRelativeLayout root holds a
 * single RoundImageView from the imagepicker package, and keeps both in final fields. The inflate
 * overloads build the tree, and bind checks that the image view exists, throwing if it does not.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class CircleItemDynamicMultiImageChildBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final RoundImageView circleItemDynamicMultiImageChildIv;

  public CircleItemDynamicMultiImageChildBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull RoundImageView circleItemDynamicMultiImageChildIv) {
    this.rootView = rootView;
    this.circleItemDynamicMultiImageChildIv = circleItemDynamicMultiImageChildIv;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemDynamicMultiImageChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes and returns
    // the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemDynamicMultiImageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate time, so the returned view is the PercentRelativeLayout root that
    // bind needs, even when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_item_dynamic_multi_image_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemDynamicMultiImageChildBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    missingId: {
      id = R.id.circle_item_dynamic_multi_image_child_iv;
      RoundImageView circleItemDynamicMultiImageChildIv = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicMultiImageChildIv == null) {
        break missingId;
      }

      return new CircleItemDynamicMultiImageChildBinding((PercentRelativeLayout) rootView,
          circleItemDynamicMultiImageChildIv);
    }
    // With only one lookup, reaching this line means circle_item_dynamic_multi_image_child_iv is
    // missing. getResourceName turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
