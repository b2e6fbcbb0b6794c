/*
 * Binds a layout whose root is itself a RecyclerView and exposes it under two names. bind checks
 * the root for null, casts it once and passes the same object as both fields.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.post.R;

public final class HomeTouchCardViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Always the same instance as rootView; nothing is looked up by id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Override
  @NonNull
  public final RecyclerView getRoot() {
    return rootView;
  }

  public HomeTouchCardViewLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeTouchCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTouchCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout parameters; the addView below attaches the RecyclerView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_touch_card_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTouchCardViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HomeTouchCardViewLayoutBinding(recyclerView, recyclerView);
  }
}
