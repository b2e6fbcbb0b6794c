/*
 * Binds the six views of the item_pendant layout: the pendant image and name, a corner image, a
 * default image, a selected icon and a nested ConstraintLayout. Callers use either inflate
 * overload or call bind on an existing root; inflation always ends in bind. bind resolves the ids
 * in a fixed order and throws a NullPointerException naming the first absent one. Only a fully
 * resolved set of views produces an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class ItemPendantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cornerIv;

  @NonNull
  public final ImageView defaultIv;

  /**
   * A ConstraintLayout inside the root, found by id; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout iconCl;

  @NonNull
  public final ImageView pendantIv;

  @NonNull
  public final TextView pendantNameTv;

  @NonNull
  public final ImageView selectedIcon;

  public ItemPendantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cornerIv,
      @NonNull ImageView defaultIv, @NonNull ConstraintLayout iconCl, @NonNull ImageView pendantIv,
      @NonNull TextView pendantNameTv, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.cornerIv = cornerIv;
    this.defaultIv = defaultIv;
    this.iconCl = iconCl;
    this.pendantIv = pendantIv;
    this.pendantNameTv = pendantNameTv;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendantBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the explicit addView below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pendant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendantBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup, so breaking out leaves it set to the missing view's id; if corner_iv
    // exists but default_iv does not, the message names default_iv.
    missingId: {
      id = R.id.corner_iv;
      ImageView cornerIv = ViewBindings.findChildViewById(rootView, id);
      if (cornerIv == null) {
        break missingId;
      }

      id = R.id.default_iv;
      ImageView defaultIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultIv == null) {
        break missingId;
      }

      id = R.id.icon_cl;
      ConstraintLayout iconCl = ViewBindings.findChildViewById(rootView, id);
      if (iconCl == null) {
        break missingId;
      }

      id = R.id.pendant_iv;
      ImageView pendantIv = ViewBindings.findChildViewById(rootView, id);
      if (pendantIv == null) {
        break missingId;
      }

      id = R.id.pendant_name_tv;
      TextView pendantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pendantNameTv == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all six children were found; a
      // different root type throws ClassCastException here.
      return new ItemPendantBinding((ConstraintLayout) rootView, cornerIv, defaultIv, iconCl,
          pendantIv, pendantNameTv, selectedIcon);
    }
    // Converts the numeric id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
