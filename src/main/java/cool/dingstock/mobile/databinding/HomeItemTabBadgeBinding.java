/*
 * Binds the home_item_tab_badge layout to fields for the animated tab icon, the title text and the
 * unread marker view, all under a ConstraintLayout root. inflate creates the tree, and bind
 * resolves the three children by id. bind either returns a complete binding or throws with the
 * resource name of the missing id.
 */
package cool.dingstock.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.lottie.HomeIndexAniTab;
import cool.dingstock.mobile.R;

public final class HomeItemTabBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeIndexAniTab tabIcon;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final View unreadTag;

  public HomeItemTabBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeIndexAniTab tabIcon, @NonNull TextView tabTitle, @NonNull View unreadTag) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
    this.unreadTag = unreadTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTabBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTabBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater; when attachToParent is true the root is added to
    // parent by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.home_item_tab_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTabBadgeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the lookup that returned null. For example, a
    // layout without tag_unread reports that id even though the icon and title were found.
    missingId: {
      id = R.id.home_tab_icon;
      HomeIndexAniTab tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.home_tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tag_unread;
      View unreadTag = ViewBindings.findChildViewById(rootView, id);
      if (unreadTag == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new HomeItemTabBadgeBinding((ConstraintLayout) rootView, tabIcon, tabTitle, unreadTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
