/*
 * Holds typed references to the setting_activity_sys_permission layout: four LinearLayout rows,
 * layoutAlbum, layoutCalendar, layoutLocation and layoutNotice, and a TitleBar, all under a
 * LinearLayout root. inflate builds the tree, adds it to parent only when asked, and then calls
 * bind. bind resolves the five IDs in a fixed order and throws NullPointerException naming the
 * first one missing, so a returned binding always has every row set and the rows can be handled
 * without null checks.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.uicommon.setting.R;

public final class SettingActivitySysPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final TitleBar titleBar;

  public SettingActivitySysPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlbum, @NonNull LinearLayout layoutCalendar,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutNotice,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutAlbum = layoutAlbum;
    this.layoutCalendar = layoutCalendar;
    this.layoutLocation = layoutLocation;
    this.layoutNotice = layoutNotice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivitySysPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivitySysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; addView below does it when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.setting_activity_sys_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivitySysPermissionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // id holds the current lookup's ID, so a break leaves it naming the missing view; with
    // layout_calendar and layout_notice both absent, only layout_calendar is reported.
    missingId: {
      id = R.id.layout_album;
      // Each row is found by searching beneath rootView, and its type is taken from this variable,
      // so a non-LinearLayout view with this ID throws ClassCastException instead.
      LinearLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root and the rows share the type LinearLayout, but only the root is cast; the rows
      // come from the ID lookups above.
      return new SettingActivitySysPermissionBinding((LinearLayout) rootView, layoutAlbum,
          layoutCalendar, layoutLocation, layoutNotice, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
