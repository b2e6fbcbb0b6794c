/*
 * Holds typed references to the five required views of the activity_box_buy_success layout, built
 * through the same inflate-then-bind path as the other bindings: inflate() builds the view tree
 * and bind() checks each id, throwing with the resource name of the first missing view.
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

public final class ActivityBoxBuySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backHomeTv;

  /**
   * Bound to the view with id iv; the field name differs from the id, so look for iv in the layout
   * when changing it.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound to the view with id tv, not an id matching the field name.
   */
  @NonNull
  public final TextView messageTv;

  /**
   * Argument order follows the lookup order in bind(), ending with messageTv.
   */
  private ActivityBoxBuySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backHomeTv, @NonNull ImageView icon, @NonNull TextView lookTv,
      @NonNull TitleBar titleBar, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.backHomeTv = backHomeTv;
    this.icon = icon;
    this.lookTv = lookTv;
    this.titleBar = titleBar;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and a null parent
    // with attachToParent true throws in the next step.
    View root = inflater.inflate(R.layout.activity_box_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxBuySuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_home_tv;
      TextView backHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (backHomeTv == null) {
        break missingId;
      }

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
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityBoxBuySuccessBinding((ConstraintLayout) rootView, backHomeTv, icon, lookTv,
          titleBar, messageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
