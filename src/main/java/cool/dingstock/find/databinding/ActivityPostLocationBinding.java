/*
 * Holds typed references to the views of the activity_post_location layout, so callers can use
 * them without looking each one up again. Callers get an instance in one of two ways: through an
 * inflate overload, which always ends in bind, or by passing an already inflated tree straight to
 * bind. bind finds each required child by id in a fixed order. It builds the instance only when
 * all ten are found; otherwise it throws before any object exists. All fields are final and are
 * set once by the constructor.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class ActivityPostLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clearAddressLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatImageView unselectedIcon;

  public ActivityPostLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clearAddressLayout, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView cancelText, @NonNull EditText searchEdit,
      @NonNull AppCompatImageView clearIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull RecyclerView locationList, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView hintText, @NonNull AppCompatImageView unselectedIcon) {
    this.rootView = rootView;
    this.clearAddressLayout = clearAddressLayout;
    this.toolbarLayout = toolbarLayout;
    this.cancelText = cancelText;
    this.searchEdit = searchEdit;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.locationList = locationList;
    this.searchLayout = searchLayout;
    this.hintText = hintText;
    this.unselectedIcon = unselectedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater creates no layout params from a container and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only lets it build matching layout params,
    // and the addView below does the attaching, so calling with attachToParent true and a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_post_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostLocationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup just failed, and the message below can name it.
    int id;
    // Each step sets id first and leaves the block on null, so the first missing view in this
    // order is the only one reported: if searchEdit and locationList are both absent, only
    // post_location_edt_search is named.
    missingId: {
      id = R.id.layout_clear_address;
      ConstraintLayout clearAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAddressLayout == null) {
        break missingId;
      }

      id = R.id.post_layout_toolbar;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.post_location_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.post_location_edt_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.post_location_iv_clear;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.post_location_iv_search;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.post_location_rv;
      RecyclerView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.post_location_search;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_location_unselected;
      AppCompatImageView unselectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityPostLocationBinding((RelativeLayout) rootView, clearAddressLayout,
          toolbarLayout, cancelText, searchEdit, clearIcon, searchIcon, locationList, searchLayout,
          hintText, unselectedIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
