/*
 * Binds the setting_item_index layout, a RelativeLayout row holding an icon, name, description and
 * value texts, a more icon and a SwitchButton. Callers get the binding from inflate or bind, and
 * bind checks the six children in order, creating the binding only when all exist. The root
 * appears twice in the binding, as rootLayout and contentLayout, so both fields always point to
 * the same RelativeLayout.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.switchbutton.SwitchButton;
import cool.dingstock.uicommon.R;

public final class SettingItemIndexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final IconTextView moreIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView valueText;

  public SettingItemIndexBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView icon, @NonNull RelativeLayout contentLayout,
      @NonNull TextView descText, @NonNull IconTextView moreIcon, @NonNull TextView nameText,
      @NonNull SwitchButton switchButton, @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.moreIcon = moreIcon;
    this.nameText = nameText;
    this.switchButton = switchButton;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added through addView, which requires a non-null
    // parent; with false the view comes back unattached for the caller to place.
    View root = inflater.inflate(R.layout.setting_item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the view just searched, so a row missing both
    // the switch and the value text reports only setting_item_index_switch, the earlier of the
    // two.
    missingId: {
      id = R.id.iv;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child found by id; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before the description lookup
      // runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.setting_item_index_des_txt;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.setting_item_index_more_icon;
      IconTextView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.setting_item_index_name_txt;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.setting_item_index_switch;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.setting_item_index_value_txt;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SettingItemIndexBinding((RelativeLayout) rootView, icon, contentLayout, descText,
          moreIcon, nameText, switchButton, valueText);
    }
    // Reached only from a break; getResourceName turns the stored int id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
