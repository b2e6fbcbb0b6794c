/*
 * Wraps the post_item_location_permissin layout, a CardView holding a cover image and two text
 * views, and exposes them as final fields. inflate builds the view tree and hands its root to
 * bind, which finds each child by id and constructs the binding. bind can also be called on a tree
 * that was inflated elsewhere.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.post.R;

public final class PostItemLocationPermissinBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView postLocationCover;

  @NonNull
  public final TextView postLocationDesc;

  @NonNull
  public final TextView postLocationTitle;

  public PostItemLocationPermissinBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView postLocationCover, @NonNull TextView postLocationDesc,
      @NonNull TextView postLocationTitle) {
    this.rootView = rootView;
    this.postLocationCover = postLocationCover;
    this.postLocationDesc = postLocationDesc;
    this.postLocationTitle = postLocationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemLocationPermissinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemLocationPermissinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent only lets it build layout params, and
    // attaching is done by addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.post_item_location_permissin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemLocationPermissinBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    // Lookups run in field order and the first null breaks out of the block. For example, if
    // post_location_desc is absent the error names it, even when post_location_title is absent
    // too.
    missingId: {
      id = R.id.post_location_cover;
      ShapeableImageView postLocationCover = ViewBindings.findChildViewById(rootView, id);
      if (postLocationCover == null) {
        break missingId;
      }

      id = R.id.post_location_desc;
      TextView postLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (postLocationDesc == null) {
        break missingId;
      }

      id = R.id.post_location_title;
      TextView postLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (postLocationTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException here after every lookup has succeeded.
      return new PostItemLocationPermissinBinding((CardView) rootView, postLocationCover,
          postLocationDesc, postLocationTitle);
    }
    // getResourceName gives the full package:type/entry name of the kept id, so a failed title
    // lookup yields a name ending in id/post_location_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
