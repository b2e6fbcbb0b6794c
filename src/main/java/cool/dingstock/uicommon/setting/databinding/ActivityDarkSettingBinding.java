/*
 * Holds typed references to the activity_dark_setting layout's views: two SwitchButtons, a label
 * and a TitleBar. inflate creates the layout and passes its root to bind, which resolves the four
 * children by id. bind returns a binding only if all four are found, and otherwise throws with the
 * resource name of the missing id.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.switchbutton.SwitchButton;
import cool.dingstock.uicommon.setting.R;

public final class ActivityDarkSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under dark_mode_btn; followSystemSwitch below comes from follow_system_btn, and
   * darkModeText from dark_mode_tv.
   */
  @NonNull
  public final SwitchButton darkModeSwitch;

  @NonNull
  public final TextView darkModeText;

  @NonNull
  public final SwitchButton followSystemSwitch;

  @NonNull
  public final TitleBar titleBar;

  public ActivityDarkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton darkModeSwitch, @NonNull TextView darkModeText,
      @NonNull SwitchButton followSystemSwitch, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.darkModeSwitch = darkModeSwitch;
    this.darkModeText = darkModeText;
    this.followSystemSwitch = followSystemSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root comes back for bind. When attachToParent is
    // true, addView is called next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dark_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDarkSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and break out of this block to the error path; dark_mode_btn
    // is checked first and title_bar last.
    missingId: {
      id = R.id.dark_mode_btn;
      SwitchButton darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.dark_mode_tv;
      TextView darkModeText = ViewBindings.findChildViewById(rootView, id);
      if (darkModeText == null) {
        break missingId;
      }

      id = R.id.follow_system_btn;
      SwitchButton followSystemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (followSystemSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new ActivityDarkSettingBinding((LinearLayout) rootView, darkModeSwitch, darkModeText,
          followSystemSwitch, titleBar);
    }
    // id holds the id whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
