/*
 * Binds the post_item_link_layout tree, a LinearLayout root holding a BetterLinkTv, to typed
 * fields. inflate creates the tree and passes it to bind, which resolves the single child by id.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dingstock.post.R;

public final class PostItemLinkLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container and rootView refer to the same LinearLayout, because bind uses the root itself as
   * the container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BetterLinkTv linkDescription;

  public PostItemLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull BetterLinkTv linkDescription) {
    this.rootView = rootView;
    this.container = container;
    this.linkDescription = linkDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so inflate gets back the root LinearLayout. addView
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.post_item_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemLinkLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws a ClassCastException here, before any child lookup.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.link_dec_tv;
      BetterLinkTv linkDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkDescription == null) {
        break missingId;
      }

      return new PostItemLinkLayoutBinding((LinearLayout) rootView, container, linkDescription);
    }
    // Only link_dec_tv can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
