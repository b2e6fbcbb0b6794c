/*
 * Binds the six child views of the item_medal layout to final fields, giving callers typed access
 * to the medal text and image, the availability text and the countdown views. Both inflate
 * overloads create the layout and delegate to bind. bind looks up each id in order and constructs
 * the instance only when all of them are present. A missing id ends binding with a
 * NullPointerException naming that id, so no instance is ever partially bound.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final ImageView clockIv;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so one
   * call covers them all.
   */
  @NonNull
  public final Group countDownGroup;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final ImageView metalIv;

  @NonNull
  public final TextView metalTv;

  public ItemMedalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView availableTv,
      @NonNull ImageView clockIv, @NonNull Group countDownGroup, @NonNull TextView countDownTv,
      @NonNull ImageView metalIv, @NonNull TextView metalTv) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.clockIv = clockIv;
    this.countDownGroup = countDownGroup;
    this.countDownTv = countDownTv;
    this.metalIv = metalIv;
    this.metalTv = metalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent; attaching is
    // done by hand so bind receives the root either way.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still holding the failed id: a layout lacking
    // count_down_tv reaches the throw with id equal to R.id.count_down_tv after the first three
    // lookups succeed.
    missingId: {
      id = R.id.available_tv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.clock_iv;
      ImageView clockIv = ViewBindings.findChildViewById(rootView, id);
      if (clockIv == null) {
        break missingId;
      }

      id = R.id.count_down_group;
      Group countDownGroup = ViewBindings.findChildViewById(rootView, id);
      if (countDownGroup == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.metal_iv;
      ImageView metalIv = ViewBindings.findChildViewById(rootView, id);
      if (metalIv == null) {
        break missingId;
      }

      id = R.id.metal_tv;
      TextView metalTv = ViewBindings.findChildViewById(rootView, id);
      if (metalTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException, which
      // can only happen after all six lookups have succeeded.
      return new ItemMedalBinding((ConstraintLayout) rootView, availableTv, clockIv, countDownGroup,
          countDownTv, metalIv, metalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
