/*
 * Binds the home_activity_sms_edit_layout layout, whose root is a RelativeLayout, to typed fields
 * for its list and its title bar. Both inflate overloads end in bind. bind looks up the two
 * children by id and throws, naming the first one that is absent. Otherwise it returns a binding
 * whose fields are all non-null.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.calendar.R;

public final class HomeActivitySmsEditLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeActivitySmsEditRv;

  @NonNull
  public final TitleBar homeActivitySmsEditTitleBar;

  public HomeActivitySmsEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeActivitySmsEditRv,
      @NonNull TitleBar homeActivitySmsEditTitleBar) {
    this.rootView = rootView;
    this.homeActivitySmsEditRv = homeActivitySmsEditRv;
    this.homeActivitySmsEditTitleBar = homeActivitySmsEditTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySmsEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySmsEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true needs a non-null parent. The inflater is still told not to attach,
    // so the root view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.home_activity_sms_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySmsEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The list is checked before the title bar, so if both are missing the message names
    // home_activity_sms_edit_rv, and the title bar lookup never runs.
    missingId: {
      id = R.id.home_activity_sms_edit_rv;
      RecyclerView homeActivitySmsEditRv = ViewBindings.findChildViewById(rootView, id);
      if (homeActivitySmsEditRv == null) {
        break missingId;
      }

      id = R.id.home_activity_sms_edit_titleBar;
      TitleBar homeActivitySmsEditTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (homeActivitySmsEditTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // RelativeLayout, even if both children were found.
      return new HomeActivitySmsEditLayoutBinding((RelativeLayout) rootView,
          homeActivitySmsEditRv, homeActivitySmsEditTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
