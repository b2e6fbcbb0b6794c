/*
 * Binds the item_vote_pubsh layout, whose root is itself a single TextView. bind does no child
 * lookups; it casts the given view and stores it in both fields.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.post.R;

public final class ItemVotePubshBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Holds the same object as rootView, since the layout's only view is its root.
   */
  @NonNull
  public final TextView textView;

  public ItemVotePubshBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotePubshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotePubshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the TextView root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.item_vote_pubsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVotePubshBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; a root that is not a TextView fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemVotePubshBinding((TextView) rootView, textView);
  }
}
