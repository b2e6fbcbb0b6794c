/*
 * Binds the circle_item_dynamic_edit_link layout: a ConstraintLayout root with two ImageViews, a
 * ShapeableImageView and a TextView. inflate builds the tree and hands the root to bind. bind
 * finds the four children by ID and throws NullPointerException with the resource name of the
 * first one missing. The box field is not looked up but is the root view itself, so it and
 * rootView always refer to the same object.
 */
package cool.dingstock.post.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.post.R;

public final class CircleItemDynamicEditLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleItemDynamicEditLinkDel;

  @NonNull
  public final ShapeableImageView circleItemDynamicEditLinkIcon;

  @NonNull
  public final TextView circleItemDynamicEditLinkTitle;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout circleItemDynamicEditLinkBox;

  @NonNull
  public final ImageView circlePublishLinkLoading;

  /**
   * Arguments follow the field order; bind passes the root twice, once as rootView and once as the
   * box.
   */
  public CircleItemDynamicEditLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleItemDynamicEditLinkDel,
      @NonNull ShapeableImageView circleItemDynamicEditLinkIcon,
      @NonNull TextView circleItemDynamicEditLinkTitle,
      @NonNull ConstraintLayout circleItemDynamicEditLinkBox,
      @NonNull ImageView circlePublishLinkLoading) {
    this.rootView = rootView;
    this.circleItemDynamicEditLinkDel = circleItemDynamicEditLinkDel;
    this.circleItemDynamicEditLinkIcon = circleItemDynamicEditLinkIcon;
    this.circleItemDynamicEditLinkTitle = circleItemDynamicEditLinkTitle;
    this.circleItemDynamicEditLinkBox = circleItemDynamicEditLinkBox;
    this.circlePublishLinkLoading = circlePublishLinkLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemDynamicEditLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemDynamicEditLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_item_dynamic_edit_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemDynamicEditLinkBinding bind(@NonNull View rootView) {
    // Lookups run del, icon, title, then loading. If several are missing, the error names the
    // earliest, so a missing title and loading view reports circle_item_dynamic_edit_link_title.
    int id;
    missingId: {
      id = R.id.circle_item_dynamic_edit_link_del;
      ImageView circleItemDynamicEditLinkDel = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicEditLinkDel == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_edit_link_icon;
      ShapeableImageView circleItemDynamicEditLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicEditLinkIcon == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_edit_link_title;
      TextView circleItemDynamicEditLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicEditLinkTitle == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is cast here instead of being
      // looked up. A root that is not a ConstraintLayout throws ClassCastException at this point,
      // before the loading view is checked.
      ConstraintLayout circleItemDynamicEditLinkBox = (ConstraintLayout) rootView;

      id = R.id.circle_publish_link_loading;
      ImageView circlePublishLinkLoading = ViewBindings.findChildViewById(rootView, id);
      if (circlePublishLinkLoading == null) {
        break missingId;
      }

      return new CircleItemDynamicEditLinkBinding((ConstraintLayout) rootView,
          circleItemDynamicEditLinkDel, circleItemDynamicEditLinkIcon,
          circleItemDynamicEditLinkTitle, circleItemDynamicEditLinkBox, circlePublishLinkLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
