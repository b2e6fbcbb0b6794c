/*
 * Binds the item_monitor_single_type layout: a ConstraintLayout root with two ShapeableImageViews
 * and seven TextViews. inflate turns the layout into views and passes the root to bind, which
 * resolves the nine children by id one after another. Either every child is found and a binding
 * holding all of them is returned, or a NullPointerException names the first id that was not
 * found; no partial binding is ever built.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.monitor.R;

public final class ItemMonitorSingleTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id iv. avatar comes from iv_icon and sourceText from tv_from, so the
   * field names do not match the ids.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stateText;

  /**
   * Stores each argument as given; bind passes the children in the same order as the fields are
   * declared.
   */
  public ItemMonitorSingleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ShapeableImageView avatar,
      @NonNull TextView dateText, @NonNull TextView descText, @NonNull TextView sourceText,
      @NonNull TextView moreText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.image = image;
    this.avatar = avatar;
    this.dateText = dateText;
    this.descText = descText;
    this.sourceText = sourceText;
    this.moreText = moreText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorSingleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorSingleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so parent only supplies layout parameters. A true
    // attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_monitor_single_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorSingleTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow this order: iv, iv_icon, tv_date, tv_desc, tv_from, tv_more, tv_name,
    // tv_price, tv_state. At the first null the block is left with id set to that view. For
    // example, if tv_more and tv_state are both absent, five lookups succeed and the message names
    // tv_more.
    missingId: {
      id = R.id.iv;
      // The result is cast to ShapeableImageView on assignment. A view with id iv of a different
      // class therefore throws ClassCastException here instead of the missing-view exception.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a non-ConstraintLayout root is
      // reported as ClassCastException.
      return new ItemMonitorSingleTypeBinding((ConstraintLayout) rootView, image, avatar, dateText,
          descText, sourceText, moreText, nameText, priceText, stateText);
    }
    // Converts the integer id into its resource name for the message; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
