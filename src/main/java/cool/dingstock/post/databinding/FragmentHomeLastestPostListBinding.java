/*
 * Binds the fragment_home_lastest_post_list layout. bind finds the FrameLayout with id
 * lastest_content_layer under a LinearLayout root, and the binding exposes both through final
 * fields, while the inflate overloads only produce the root that bind needs.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class FragmentHomeLastestPostListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayer;

  public FragmentHomeLastestPostListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayer) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLastestPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes have no container to resolve against, and the
    // caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLastestPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_lastest_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLastestPostListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastest_content_layer;
      FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        // A missing content layer aborts binding, and id still equals lastest_content_layer for
        // the message below.
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new FragmentHomeLastestPostListBinding((LinearLayout) rootView, contentLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
