/*
 * Wraps the post_item_location layout, a ConstraintLayout root with three TextView children.
 * Callers get a binding from inflate or bind; bind resolves post_tv_location_name,
 * tv_location_address and tv_selected_tag in that order and throws, naming the first one absent,
 * before any instance exists. Fields are final, so one binding stays tied to the views it was
 * built from.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class PostItemLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView postTvLocationName;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvSelectedTag;

  public PostItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView postTvLocationName, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvSelectedTag) {
    this.rootView = rootView;
    this.postTvLocationName = postTvLocationName;
    this.tvLocationAddress = tvLocationAddress;
    this.tvSelectedTag = tvSelectedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the returned root to a view tree if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_item_location, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.post_tv_location_name;
      TextView postTvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (postTvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_selected_tag;
      // tv_selected_tag is required like the other two; if the first two are found but it is not,
      // id already holds tv_selected_tag when the break fires.
      TextView tvSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTag == null) {
        break missingId;
      }

      return new PostItemLocationBinding((ConstraintLayout) rootView, postTvLocationName,
          tvLocationAddress, tvSelectedTag);
    }
    // getResourceName converts the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
