/*
 * Gives typed access to a layout whose ConstraintLayout root holds an AppCompatImageView, a
 * RelativeLayout and a MagicIndicator. Callers obtain it through inflate or by calling bind on an
 * existing view. bind fetches the image view, the indicator and the RelativeLayout in that order
 * and throws naming the first one absent, so no instance is ever built with a missing view.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ToolbarMonitorCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconMenu;

  @NonNull
  public final MagicIndicator monitorTitleTab;

  @NonNull
  public final RelativeLayout tabGroup;

  public ToolbarMonitorCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconMenu, @NonNull MagicIndicator monitorTitleTab,
      @NonNull RelativeLayout tabGroup) {
    this.rootView = rootView;
    this.iconMenu = iconMenu;
    this.monitorTitleTab = monitorTitleTab;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMonitorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMonitorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the flag below adds the root to the parent after
    // inflation, and the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.toolbar_monitor_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMonitorCenterBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_menu;
      AppCompatImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.monitor_title_tab;
      MagicIndicator monitorTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (monitorTitleTab == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RelativeLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      return new ToolbarMonitorCenterBinding((ConstraintLayout) rootView, iconMenu, monitorTitleTab,
          tabGroup);
    }
    // id still holds the last id tried; if icon_menu and monitor_title_tab are found but tab_group
    // is not, the message carries the resource name of R.id.tab_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
