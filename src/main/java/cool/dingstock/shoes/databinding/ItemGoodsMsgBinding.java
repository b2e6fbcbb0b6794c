/*
 * Gives typed access to the item_goods_msg layout: one ImageView and two TextViews under a
 * LinearLayoutCompat root. inflate builds the tree, and bind resolves iv_logo, tv_number and
 * tv_title in turn, stopping at the first absent one with a NullPointerException that names it.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.shoes.R;

public final class ItemGoodsMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  public ItemGoodsMsgBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView logo,
      @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-specific layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so root is always the inflated item.
    View root = inflater.inflate(R.layout.item_goods_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsMsgBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById casts its result to the declared type. A view with the right id but
    // another class therefore fails at this assignment with a ClassCastException instead of taking
    // the missing-view path.
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGoodsMsgBinding((LinearLayoutCompat) rootView, logo, number, title);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
