/*
 * Gives typed access to the empty_follow layout: a LinearLayout root with a CommonEmptyView and a
 * TextView, both required. The inflate overloads inflate detached, attach the root to parent by
 * hand if asked, and feed bind. bind checks commonEmptyView first and tv_follow second, so when
 * both are absent the exception names commonEmptyView.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dalrora.post.R;

public final class EmptyFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView commonEmptyView;

  @NonNull
  public final TextView tvFollow;

  public EmptyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView commonEmptyView, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.commonEmptyView = commonEmptyView;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root, not parent. That
    // root is added to parent only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.empty_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFollowBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.commonEmptyView;
      CommonEmptyView commonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The cast requires the root to be a LinearLayout, or
      // it throws ClassCastException.
      return new EmptyFollowBinding((LinearLayout) rootView, commonEmptyView, tvFollow);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
