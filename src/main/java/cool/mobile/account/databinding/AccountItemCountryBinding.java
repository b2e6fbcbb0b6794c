/*
 * Binds one country row, a LinearLayout with a code text, a name text and a section text, all
 * three required. inflate builds the row from R.layout.account_item_country, and bind checks the
 * three ids in order before it casts the root.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.mobile.account.R;

public final class AccountItemCountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountItemCountryCodeTxt;

  @NonNull
  public final TextView accountItemCountryNameTxt;

  @NonNull
  public final TextView sectionTextView;

  public AccountItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountItemCountryCodeTxt, @NonNull TextView accountItemCountryNameTxt,
      @NonNull TextView sectionTextView) {
    this.rootView = rootView;
    this.accountItemCountryCodeTxt = accountItemCountryCodeTxt;
    this.accountItemCountryNameTxt = accountItemCountryNameTxt;
    this.sectionTextView = sectionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the row layout parameters from that
    // parent without adding it. An attachToParent of true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.account_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // If the code text is missing, control breaks out at once and the name and section lookups
      // are never made.
      id = R.id.account_item_country_code_txt;
      TextView accountItemCountryCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountItemCountryCodeTxt == null) {
        break missingId;
      }

      id = R.id.account_item_country_name_txt;
      TextView accountItemCountryNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountItemCountryNameTxt == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new AccountItemCountryBinding((LinearLayout) rootView, accountItemCountryCodeTxt,
          accountItemCountryNameTxt, sectionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
