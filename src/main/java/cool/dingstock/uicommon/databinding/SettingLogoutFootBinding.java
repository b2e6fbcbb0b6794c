/*
 * Binds the setting_logout_foot layout: a LinearLayout root with one TextView, found under the id
 * setting_index_foot_txt, the same id the index foot binding looks up. Inflation and binding
 * follow the same two-step path as the other bindings here.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class SettingLogoutFootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView footText;

  public SettingLogoutFootBinding(@NonNull LinearLayout rootLayout, @NonNull TextView footText) {
    this.rootLayout = rootLayout;
    this.footText = footText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingLogoutFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLogoutFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but attached separately, so the
    // binding wraps the inflated view whatever attachToParent is.
    View root = inflater.inflate(R.layout.setting_logout_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLogoutFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_index_foot_txt;
      TextView footText = ViewBindings.findChildViewById(rootView, id);
      if (footText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SettingLogoutFootBinding((LinearLayout) rootView, footText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
