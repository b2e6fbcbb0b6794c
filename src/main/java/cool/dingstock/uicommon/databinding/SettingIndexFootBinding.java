/*
 * Binds the setting_index_foot layout, a LinearLayout root holding a single foot TextView,
 * following the same inflate-then-bind path as the other bindings in this package.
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

public final class SettingIndexFootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView footText;

  public SettingIndexFootBinding(@NonNull LinearLayout rootLayout, @NonNull TextView footText) {
    this.rootLayout = rootLayout;
    this.footText = footText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingIndexFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingIndexFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so the
    // returned binding always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.setting_index_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingIndexFootBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the block either returns the binding or falls through to throw a
    // NullPointerException carrying the resource name of setting_index_foot_txt.
    missingId: {
      id = R.id.setting_index_foot_txt;
      TextView footText = ViewBindings.findChildViewById(rootView, id);
      if (footText == null) {
        break missingId;
      }

      return new SettingIndexFootBinding((LinearLayout) rootView, footText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
