/*
 * Gives typed access to the circle_item_dynamic_multi_image_child layout, a PercentRelativeLayout
 * root around one RoundImageView. inflate creates the view tree and passes it to bind, and bind
 * can also wrap a tree inflated elsewhere. A missing image view raises NullPointerException naming
 * its ID.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.post.R;

public final class CircleItemDynamicMultiImageChildBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  /**
   * Found by ID below the root. It is never null in a built instance, because bind throws before
   * constructing one.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemDynamicMultiImageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. Attaching,
    // when asked, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_item_dynamic_multi_image_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemDynamicMultiImageChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_item_dynamic_multi_image_child_iv;
      RoundImageView circleItemDynamicMultiImageChildIv = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicMultiImageChildIv == null) {
        break missingId;
      }

      // The cast needs the root to be a PercentRelativeLayout and throws ClassCastException
      // otherwise.
      return new CircleItemDynamicMultiImageChildBinding((PercentRelativeLayout) rootView,
          circleItemDynamicMultiImageChildIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
