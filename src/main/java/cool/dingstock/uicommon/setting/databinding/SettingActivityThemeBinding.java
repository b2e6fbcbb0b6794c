/*
 * Wraps an inflated theme-settings screen and exposes its root LinearLayout, toolbar and three
 * radio buttons as typed fields. Callers either go through inflate, which ends in bind, or pass an
 * already inflated view straight to bind. bind resolves every child before it constructs the
 * object, so an instance exists only when all four views were found.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.setting.R;

public final class SettingActivityThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbFollowDark;

  @NonNull
  public final RadioButton rbFollowLight;

  @NonNull
  public final RadioButton rbFollowSystem;

  @NonNull
  public final Toolbar toolBar;

  public SettingActivityThemeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbFollowDark, @NonNull RadioButton rbFollowLight,
      @NonNull RadioButton rbFollowSystem, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.rbFollowDark = rbFollowDark;
    this.rbFollowLight = rbFollowLight;
    this.rbFollowSystem = rbFollowSystem;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by hand with addView and only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.setting_activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityThemeBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left as it is on a break, so after the block it holds the
    // first view that was not found. For example, if rb_follow_light is absent, id still equals
    // that value and the exception names it.
    int id;
    missingId: {
      id = R.id.rb_follow_dark;
      RadioButton rbFollowDark = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowDark == null) {
        break missingId;
      }

      id = R.id.rb_follow_light;
      RadioButton rbFollowLight = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowLight == null) {
        break missingId;
      }

      id = R.id.rb_follow_system;
      RadioButton rbFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowSystem == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new SettingActivityThemeBinding((LinearLayout) rootView, rbFollowDark, rbFollowLight,
          rbFollowSystem, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
