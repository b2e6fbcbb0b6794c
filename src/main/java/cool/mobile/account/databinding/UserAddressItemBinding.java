/*
 * Binds one address item layout whose ConstraintLayout root is also exposed as itemLayout. bind
 * takes the root as itemLayout, then finds seven required children by ID in order. It returns a
 * binding only when all are found; the first missing child ends the search with an exception
 * naming its ID.
 */
package cool.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.mobile.account.R;

public final class UserAddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivAddressChooseed;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final ImageView ivRemoveAddress;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvContactMessage;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvMainAddress;

  /**
   * Stores references positionally without checks. The three ImageViews and three TextViews share
   * types, so a swapped argument compiles but binds the wrong view.
   */
  public UserAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivAddressChooseed,
      @NonNull ImageView ivEditAddress, @NonNull ImageView ivRemoveAddress,
      @NonNull View spaceView, @NonNull TextView tvContactMessage,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvMainAddress) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAddressChooseed = ivAddressChooseed;
    this.ivEditAddress = ivEditAddress;
    this.ivRemoveAddress = ivRemoveAddress;
    this.spaceView = spaceView;
    this.tvContactMessage = tvContactMessage;
    this.tvLocationAddress = tvLocationAddress;
    this.tvMainAddress = tvMainAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the item root pick up the parent's layout parameters
    // without being attached by the inflater.
    View root = inflater.inflate(R.layout.user_address_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first assigned, so this step cannot use the missing-ID report.
      // A non-ConstraintLayout root throws ClassCastException before any lookup.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_address_chooseed;
      // A null result means iv_address_chooseed is not under rootView. A view of another class
      // fails the implicit cast instead.
      ImageView ivAddressChooseed = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressChooseed == null) {
        break missingId;
      }

      id = R.id.iv_edit_address;
      ImageView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.iv_remove_address;
      ImageView ivRemoveAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAddress == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_contact_message;
      TextView tvContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMessage == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_main_address;
      TextView tvMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAddress == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as itemLayout.
      return new UserAddressItemBinding((ConstraintLayout) rootView, itemLayout, ivAddressChooseed,
          ivEditAddress, ivRemoveAddress, spaceView, tvContactMessage, tvLocationAddress,
          tvMainAddress);
    }
    // Example: if iv_remove_address is absent, iv_address_chooseed and iv_edit_address are found
    // first, and id holds R.id.iv_remove_address when its name is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
