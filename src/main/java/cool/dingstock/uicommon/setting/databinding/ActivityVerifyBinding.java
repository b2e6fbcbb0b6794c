/*
 * Binds the activity_verify layout to typed fields: a FrameLayout, a NestedScrollView, a TitleBar
 * and the tvVerify text under a ConstraintLayout root. inflate builds the view tree, optionally
 * adds it to parent, and then calls bind, which looks up the four IDs in a fixed order. The first
 * ID not found stops the lookup and is reported by resource name in a NullPointerException, so a
 * returned binding never holds a null view.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.uicommon.setting.R;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVerify;

  public ActivityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.scrollLayout = scrollLayout;
    this.titleBar = titleBar;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent only provides layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    missingId: {
      // The field is bottomLayout but the ID looked up is layout_bottom, so renaming the ID in the
      // layout changes this lookup and not the field name.
      id = R.id.layout_bottom;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // R.id.title_bar is the same constant other bindings in this package look up, but the search
      // is limited to rootView, so layouts that share the ID do not mix.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, bottomLayout, scrollLayout,
          titleBar, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
