/*
 * Maps the dynamic_edit_link_layout layout onto typed fields: a delete icon, a BetterLinkTv title,
 * a loading icon and a link icon. The root LinearLayout is also exposed a second time as
 * container. The inflate overloads build the tree and pass it to bind. bind checks four child ids
 * in order and throws on the first one missing.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dalrora.find.R;

public final class DynamicEditLinkLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final BetterLinkTv titleTv;

  /**
   * Holds the same object as rootView, because bind takes it from the root by cast rather than by
   * a child lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final ImageView linkIconIv;

  public DynamicEditLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull BetterLinkTv titleTv, @NonNull LinearLayout container,
      @NonNull ImageView loadingIv, @NonNull ImageView linkIconIv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.titleTv = titleTv;
    this.container = container;
    this.loadingIv = loadingIv;
    this.linkIconIv = linkIconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicEditLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicEditLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root. Attachment is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.dynamic_edit_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicEditLinkLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id is updated before every lookup, so a break reports the view that was not found. A
      // missing link_icon_iv, for instance, is reported only after the three earlier lookups
      // succeed.
      id = R.id.circle_item_dynamic_edit_link_del;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_edit_link_title;
      BetterLinkTv titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The container is the root view itself, so no lookup is done and there is no failure case
      // to check. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.circle_publish_link_loading;
      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.link_icon_iv;
      ImageView linkIconIv = ViewBindings.findChildViewById(rootView, id);
      if (linkIconIv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast again for the rootView
      // field, giving rootView and container the same reference.
      return new DynamicEditLinkLayoutBinding((LinearLayout) rootView, deleteIv, titleTv, container,
          loadingIv, linkIconIv);
    }
    // The numeric id is turned into its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
