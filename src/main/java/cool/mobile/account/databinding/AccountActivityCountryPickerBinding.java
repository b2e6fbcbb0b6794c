/*
 * Connects the country picker layout to typed fields. inflate builds the view tree and bind finds
 * each required child by id, throwing a NullPointerException that names the first child that is
 * absent. The root must be a RelativeLayout, because bind casts it to that type.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.mobile.account.R;
import cool.mobile.account.country.CountryListView;

public final class AccountActivityCountryPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CountryListView countryList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TitleBar titleBar;

  public AccountActivityCountryPickerBinding(@NonNull RelativeLayout root,
      @NonNull CountryListView countryList, @NonNull EditText searchEdit,
      @NonNull RelativeLayout searchLayout, @NonNull TitleBar titleBar) {
    this.root = root;
    this.countryList = countryList;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters that suit it.
    // Attachment is always false here and is done by hand below, so an attachToParent of true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.account_activity_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityCountryPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it still names the missing view. For
      // example, if the search edit is absent, the message ends with the resource name for
      // account_country_picker_search_edit.
      id = R.id.account_country_picker_lv;
      CountryListView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.account_country_picker_search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.account_country_picker_search_layer;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.account_country_picker_titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new AccountActivityCountryPickerBinding((RelativeLayout) rootView, countryList,
          searchEdit, searchLayout, titleBar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
