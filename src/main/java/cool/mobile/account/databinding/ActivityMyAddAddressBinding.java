/*
 * Binds the add-address form layout, which holds four EditText inputs with their labels and icons,
 * a save row and a title bar, to typed final fields. Both inflate overloads inflate the layout and
 * always pass the root to bind. bind looks up eighteen child IDs in a fixed order and fails on the
 * first one that is absent. The failure is a NullPointerException carrying that ID's resource
 * name, and the root is cast to LinearLayout only after every lookup has succeeded.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.mobile.account.R;

public final class ActivityMyAddAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four EditText fields are the only editable views bound here; the TextView fields beside
   * them are bound as plain text views.
   */
  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final EditText provinceEdit;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ImageView numberIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView addressText;

  /**
   * countryText and showCountryText come from different IDs, tv_country and tv_show_country, so
   * both must exist in the layout even though their names are alike.
   */
  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView showCountryText;

  @NonNull
  public final TextView showZoneText;

  /**
   * Copies each reference into a final field without checks; only bind guarantees that none of
   * them is null.
   */
  public ActivityMyAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEdit, @NonNull EditText nameEdit, @NonNull EditText numberEdit,
      @NonNull EditText provinceEdit, @NonNull ImageView addressIcon, @NonNull ImageView nameIcon,
      @NonNull ImageView numberIcon, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout saveLayout, @NonNull TitleBar titleBar, @NonNull TextView addressText,
      @NonNull TextView countryText, @NonNull TextView nameText, @NonNull TextView numberText,
      @NonNull TextView provinceText, @NonNull TextView saveText, @NonNull TextView showCountryText,
      @NonNull TextView showZoneText) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.nameEdit = nameEdit;
    this.numberEdit = numberEdit;
    this.provinceEdit = provinceEdit;
    this.addressIcon = addressIcon;
    this.nameIcon = nameIcon;
    this.numberIcon = numberIcon;
    this.contentLayout = contentLayout;
    this.saveLayout = saveLayout;
    this.titleBar = titleBar;
    this.addressText = addressText;
    this.countryText = countryText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.provinceText = provinceText;
    this.saveText = saveText;
    this.showCountryText = showCountryText;
    this.showZoneText = showZoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller is responsible for putting
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater returns the layout root itself; attaching,
    // when asked for, is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view leaves the root already added to parent
    // when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddAddressBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error below.
    int id;
    // id keeps the last ID tried, which after a break is exactly the one that was not found.
    missingId: {
      // Searches run in declaration order starting with ed_address, so when several views are
      // absent only the earliest in this sequence is reported.
      id = R.id.ed_address;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.ed_number;
      EditText numberEdit = ViewBindings.findChildViewById(rootView, id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.ed_province;
      EditText provinceEdit = ViewBindings.findChildViewById(rootView, id);
      if (provinceEdit == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView numberIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // The title_bar ID is looked up only beneath rootView, so another layout that uses the same
      // ID name does not affect this result.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView provinceText = ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_show_country;
      TextView showCountryText = ViewBindings.findChildViewById(rootView, id);
      if (showCountryText == null) {
        break missingId;
      }

      id = R.id.tv_show_zone;
      TextView showZoneText = ViewBindings.findChildViewById(rootView, id);
      if (showZoneText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; this is the sole return, so bind either
      // yields a fully populated binding or throws.
      return new ActivityMyAddAddressBinding((LinearLayout) rootView, addressEdit, nameEdit,
          numberEdit, provinceEdit, addressIcon, nameIcon, numberIcon, contentLayout, saveLayout,
          titleBar, addressText, countryText, nameText, numberText, provinceText, saveText,
          showCountryText, showZoneText);
    }
    // The numeric ID is mapped back to its package:type/entry resource name so the message points
    // to the XML id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
