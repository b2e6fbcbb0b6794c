/*
 * Binds the circle_item_dynamic_edit_link layout: a ConstraintLayout root with a delete image, a
 * ShapeableImageView icon, a title text and a loading image. bind resolves the children in that
 * order and throws with the first missing id. The inflate overloads only create the view tree and
 * hand it to bind. The linkContainer field and rootView are the same object, so either one can be
 * used.
 */
package cool.dingstock.find.databinding;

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

import cool.dingstock.find.R;

public final class CircleItemDynamicEditLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleItemDynamicEditLinkDel;

  @NonNull
  public final ShapeableImageView circleItemDynamicEditLinkIcon;

  @NonNull
  public final TextView circleItemDynamicEditLinkTitle;

  @NonNull
  public final ConstraintLayout linkContainer;

  @NonNull
  public final ImageView loading;

  public CircleItemDynamicEditLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleItemDynamicEditLinkDel,
      @NonNull ShapeableImageView circleItemDynamicEditLinkIcon,
      @NonNull TextView circleItemDynamicEditLinkTitle,
      @NonNull ConstraintLayout linkContainer, @NonNull ImageView loading) {
    this.rootView = rootView;
    this.circleItemDynamicEditLinkDel = circleItemDynamicEditLinkDel;
    this.circleItemDynamicEditLinkIcon = circleItemDynamicEditLinkIcon;
    this.circleItemDynamicEditLinkTitle = circleItemDynamicEditLinkTitle;
    this.linkContainer = linkContainer;
    this.loading = loading;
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
    // Attach stays false so the result is the inflated root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.circle_item_dynamic_edit_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemDynamicEditLinkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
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

      // The container is not looked up: it is the root view itself, cast. This step can never
      // break out, and id keeps the link title's id until the loading lookup sets its own.
      ConstraintLayout linkContainer = (ConstraintLayout) rootView;

      // The id here is circle_publish_link_loading, not a circle_item_dynamic_edit_link_ name, so
      // a missing loading view is reported under that name.
      id = R.id.circle_publish_link_loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linkContainer. A root that is not a
      // ConstraintLayout has already failed at the earlier cast for linkContainer.
      return new CircleItemDynamicEditLinkBinding((ConstraintLayout) rootView,
          circleItemDynamicEditLinkDel, circleItemDynamicEditLinkIcon, circleItemDynamicEditLinkTitle,
          linkContainer, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
