/*
 * Binds the post_hot_list_item_layout tree, a ConstraintLayout holding a logo image and a name
 * text, to typed fields. A binding is created either through inflate, which passes the new tree to
 * bind, or by calling bind on a view that already exists.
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

import cool.dingstock.post.R;

public final class PostHotListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  public PostHotListItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostHotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostHotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added to it below when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.post_hot_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHotListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of the block means both children were found. Any break leaves id set to the
    // missing child, and iv_logo is checked before tv_name.
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new PostHotListItemLayoutBinding((ConstraintLayout) rootView, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
