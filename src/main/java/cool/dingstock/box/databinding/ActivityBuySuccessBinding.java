/*
 * Builds a typed holder for the activity_buy_success layout: a ConstraintLayout root with three
 * text views, an image and a TitleBar. inflate creates the tree and bind looks up the five IDs in
 * order. bind throws on the first one missing, naming it, so a returned binding has every field
 * set.
 */
package cool.dingstock.box.databinding;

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

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.box.R;

public final class ActivityBuySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backHomeTv;

  /**
   * Found through R.id.iv, not an ID matching the field name, so searching the layout for this
   * field's name finds nothing.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  /**
   * Private, and in this class only bind calls it, once all five lookups have succeeded.
   */
  private ActivityBuySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backHomeTv, @NonNull ImageView icon, @NonNull TextView lookTv,
      @NonNull TitleBar titleBar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.backHomeTv = backHomeTv;
    this.icon = icon;
    this.lookTv = lookTv;
    this.titleBar = titleBar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, which fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_home_tv;
      TextView backHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (backHomeTv == null) {
        break missingId;
      }

      // Looks up R.id.iv but stores it as icon, the one place where the field name and its ID
      // differ.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.look_tv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a ConstraintLayout root, or
      // it throws ClassCastException.
      return new ActivityBuySuccessBinding((ConstraintLayout) rootView, backHomeTv, icon, lookTv,
          titleBar, tv);
    }
    // The error names the first missing ID in lookup order: with both look_tv and tv absent, the
    // message names look_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
