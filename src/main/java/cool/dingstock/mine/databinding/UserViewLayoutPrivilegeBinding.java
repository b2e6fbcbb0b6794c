/*
 * Binds user_view_layout_privilege: a FrameLayout root with a BannerViewPager named banner and a
 * LinearLayout named rvRights. Both inflate overloads end in bind. bind looks up the two children
 * by ID and throws NullPointerException naming the first absent one. Otherwise it returns a
 * binding of final references, and getRoot returns the FrameLayout.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import cool.dingstock.mine.R;

public final class UserViewLayoutPrivilegeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  /**
   * Declared as a LinearLayout, so the child with ID rv_rights must be a LinearLayout or one of
   * its subclasses; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout rvRights;

  public UserViewLayoutPrivilegeBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager banner, @NonNull LinearLayout rvRights) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvRights = rvRights;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewLayoutPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewLayoutPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater, and the explicit addView attaches only on request. That
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.user_view_layout_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewLayoutPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // banner is checked first, so when both children are missing, the error names banner and not
    // rv_rights.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      LinearLayout rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      // Both children were found by this point; the root must still be a FrameLayout for the cast
      // to succeed.
      return new UserViewLayoutPrivilegeBinding((FrameLayout) rootView, banner, rvRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
