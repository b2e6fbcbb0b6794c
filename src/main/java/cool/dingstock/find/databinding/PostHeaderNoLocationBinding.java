/*
 * Wraps the post_header_no_location layout, a FrameLayout root with a TextView child and an
 * AppCompatImageView child. inflate produces the view tree and bind resolves both children by id,
 * so a constructed binding never has a missing view. tvLocationUnselected is typed as an
 * AppCompatImageView both in its field and in the lookup.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class PostHeaderNoLocationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatImageView tvLocationUnselected;

  public PostHeaderNoLocationBinding(@NonNull FrameLayout rootView, @NonNull TextView textView2,
      @NonNull AppCompatImageView tvLocationUnselected) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvLocationUnselected = tvLocationUnselected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostHeaderNoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostHeaderNoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but with attach false, so addView below is the
    // only place the root joins the parent.
    View root = inflater.inflate(R.layout.post_header_no_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHeaderNoLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run textView2 first, then tv_location_unselected; whichever fails first leaves its
    // id in id, which the exception then names.
    missingId: {
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_location_unselected;
      AppCompatImageView tvLocationUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUnselected == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, even after both children
      // were found.
      return new PostHeaderNoLocationBinding((FrameLayout) rootView, textView2, tvLocationUnselected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
