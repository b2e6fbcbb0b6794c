/*
 * Binds a FrameLayout-rooted layout holding a single RecyclerView. inflate builds the tree, and
 * bind resolves rv_post_action, throwing with that id's resource name if it is absent.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class DialogPostActionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPostAction;

  public DialogPostActionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPostAction) {
    this.rootView = rootView;
    this.rvPostAction = rvPostAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attachToParent is
    // true, it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_post_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_post_action;
      RecyclerView rvPostAction = ViewBindings.findChildViewById(rootView, id);
      if (rvPostAction == null) {
        break missingId;
      }

      // There is only one lookup, so a failure message always names rv_post_action.
      return new DialogPostActionBinding((FrameLayout) rootView, rvPostAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
