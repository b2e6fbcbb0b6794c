/*
 * Binds the physics layout: a FrameLayout root holding a JBoxCollisionView and twelve ImageViews.
 * bind finds the collision view first, then the images in the textual order of their IDs, so
 * login_iv_10 through login_iv_12 come before login_iv_2. It builds the binding only when all
 * thirteen are present. Otherwise it throws with the name of the first one missing.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.lib_base.view.jbox2d.JBoxCollisionView;
import cool.mobile.account.R;

public final class LayoutViewPhysicsBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot. The cast in bind requires the layout root to be
   * exactly that type or a subclass.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBoxCollisionView jboxView;

  @NonNull
  public final ImageView loginIv1;

  @NonNull
  public final ImageView loginIv10;

  @NonNull
  public final ImageView loginIv11;

  @NonNull
  public final ImageView loginIv12;

  @NonNull
  public final ImageView loginIv2;

  @NonNull
  public final ImageView loginIv3;

  @NonNull
  public final ImageView loginIv4;

  @NonNull
  public final ImageView loginIv5;

  @NonNull
  public final ImageView loginIv6;

  @NonNull
  public final ImageView loginIv7;

  @NonNull
  public final ImageView loginIv8;

  @NonNull
  public final ImageView loginIv9;

  /**
   * The twelve ImageView parameters share one type and run 1, 10, 11, 12, 2 … 9, not in numeric
   * order. Passing them numerically would still compile but put the login_iv_2 view into
   * loginIv10.
   */
  public LayoutViewPhysicsBinding(@NonNull FrameLayout rootView,
      @NonNull JBoxCollisionView jboxView, @NonNull ImageView loginIv1,
      @NonNull ImageView loginIv10, @NonNull ImageView loginIv11, @NonNull ImageView loginIv12,
      @NonNull ImageView loginIv2, @NonNull ImageView loginIv3, @NonNull ImageView loginIv4,
      @NonNull ImageView loginIv5, @NonNull ImageView loginIv6, @NonNull ImageView loginIv7,
      @NonNull ImageView loginIv8, @NonNull ImageView loginIv9) {
    this.rootView = rootView;
    this.jboxView = jboxView;
    this.loginIv1 = loginIv1;
    this.loginIv10 = loginIv10;
    this.loginIv11 = loginIv11;
    this.loginIv12 = loginIv12;
    this.loginIv2 = loginIv2;
    this.loginIv3 = loginIv3;
    this.loginIv4 = loginIv4;
    this.loginIv5 = loginIv5;
    this.loginIv6 = loginIv6;
    this.loginIv7 = loginIv7;
    this.loginIv8 = loginIv8;
    this.loginIv9 = loginIv9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewPhysicsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewPhysicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root while still using the parent's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_view_physics, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPhysicsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.jbox_view;
      // The lookup result is cast to JBoxCollisionView. A different view class under jbox_view
      // throws ClassCastException rather than reaching the missing-ID report.
      JBoxCollisionView jboxView = ViewBindings.findChildViewById(rootView, id);
      if (jboxView == null) {
        break missingId;
      }

      id = R.id.login_iv_1;
      ImageView loginIv1 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv1 == null) {
        break missingId;
      }

      id = R.id.login_iv_10;
      ImageView loginIv10 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv10 == null) {
        break missingId;
      }

      id = R.id.login_iv_11;
      ImageView loginIv11 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv11 == null) {
        break missingId;
      }

      id = R.id.login_iv_12;
      ImageView loginIv12 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv12 == null) {
        break missingId;
      }

      id = R.id.login_iv_2;
      ImageView loginIv2 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv2 == null) {
        break missingId;
      }

      id = R.id.login_iv_3;
      ImageView loginIv3 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv3 == null) {
        break missingId;
      }

      id = R.id.login_iv_4;
      ImageView loginIv4 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv4 == null) {
        break missingId;
      }

      id = R.id.login_iv_5;
      ImageView loginIv5 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv5 == null) {
        break missingId;
      }

      id = R.id.login_iv_6;
      ImageView loginIv6 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv6 == null) {
        break missingId;
      }

      id = R.id.login_iv_7;
      ImageView loginIv7 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv7 == null) {
        break missingId;
      }

      id = R.id.login_iv_8;
      ImageView loginIv8 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv8 == null) {
        break missingId;
      }

      id = R.id.login_iv_9;
      ImageView loginIv9 = ViewBindings.findChildViewById(rootView, id);
      if (loginIv9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's non-numeric order, which matches the field and lookup
      // order above.
      return new LayoutViewPhysicsBinding((FrameLayout) rootView, jboxView, loginIv1, loginIv10,
          loginIv11, loginIv12, loginIv2, loginIv3, loginIv4, loginIv5, loginIv6, loginIv7, loginIv8,
          loginIv9);
    }
    // Example: if login_iv_12 is absent, jbox_view, login_iv_1, login_iv_10 and login_iv_11 are
    // found first. id then holds R.id.login_iv_12, and the lookups for login_iv_2 to login_iv_9
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is always reported as NullPointerException, whichever one it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
