/*
 * Binds a layout made of a single LinearLayoutCompat with no children tracked by id, so binding is
 * just a null check and a cast of the root.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.post.R;

public final class HomeTopicAllViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public HomeTopicAllViewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopicAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopicAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; when attachToParent is true, the root is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.home_topic_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopicAllViewBinding bind(@NonNull View rootView) {
    // This is the only validation, since no child is looked up; the exception message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new HomeTopicAllViewBinding((LinearLayoutCompat) rootView);
  }
}
