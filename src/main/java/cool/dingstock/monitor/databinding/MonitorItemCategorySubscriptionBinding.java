/*
 * Binds the monitor_item_category_subscription layout, rooted at a ConstraintLayout, to a typed
 * field for each of its seven required descendants. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds the children in a fixed order and returns an instance only
 * when all exist; otherwise it throws an exception naming the first id it could not find. There is
 * no separate root field, so getRoot is the only way to reach the top view.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.monitor.R;

public final class MonitorItemCategorySubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCategoryCover;

  @NonNull
  public final TextView ivHasSubscribe;

  @NonNull
  public final FrameLayout layoutCategoryCover;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribeSetting;

  public MonitorItemCategorySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCategoryCover, @NonNull TextView ivHasSubscribe,
      @NonNull FrameLayout layoutCategoryCover, @NonNull TextView tvCategoryDesc,
      @NonNull TextView tvCategoryName, @NonNull TextView tvSubscribe,
      @NonNull TextView tvSubscribeSetting) {
    this.rootView = rootView;
    this.ivCategoryCover = ivCategoryCover;
    this.ivHasSubscribe = ivHasSubscribe;
    this.layoutCategoryCover = layoutCategoryCover;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvCategoryName = tvCategoryName;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeSetting = tvSubscribeSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorItemCategorySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorItemCategorySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.monitor_item_category_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorItemCategorySubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup is what lets the code after the block report which view was
    // missing, and the first absent id in lookup order wins. For example, if only tv_subscribe is
    // missing, five lookups succeed, the sixth returns null with id equal to tv_subscribe, and
    // tv_subscribe_setting is never searched.
    missingId: {
      id = R.id.iv_category_cover;
      ShapeableImageView ivCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryCover == null) {
        break missingId;
      }

      id = R.id.iv_has_subscribe;
      TextView ivHasSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivHasSubscribe == null) {
        break missingId;
      }

      id = R.id.layout_category_cover;
      FrameLayout layoutCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryCover == null) {
        break missingId;
      }

      id = R.id.tv_category_desc;
      TextView tvCategoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_setting;
      TextView tvSubscribeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeSetting == null) {
        break missingId;
      }

      // The root is cast last, after every lookup has succeeded, so a root of the wrong type
      // throws ClassCastException only when no child is missing.
      return new MonitorItemCategorySubscriptionBinding((ConstraintLayout) rootView,
          ivCategoryCover, ivHasSubscribe, layoutCategoryCover, tvCategoryDesc, tvCategoryName,
          tvSubscribe, tvSubscribeSetting);
    }
    // Builds the message from the resource name of the missing id and throws a
    // NullPointerException, so no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
