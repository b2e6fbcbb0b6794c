/*
 * Holds the ConstraintLayout root of the layout_post_item_talk layout behind the ViewBinding
 * interface. Each inflate overload inflates that layout and passes the result to bind, which casts
 * and keeps it.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.post.R;

public final class LayoutPostItemTalkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutPostItemTalkBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPostItemTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostItemTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent shape the layout params without attaching. The view joins
    // parent below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_post_item_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostItemTalkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new LayoutPostItemTalkBinding((ConstraintLayout) rootView);
  }
}
