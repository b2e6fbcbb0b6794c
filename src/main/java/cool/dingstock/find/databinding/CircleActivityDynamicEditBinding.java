/*
 * Binds the views of the circle_activity_dynamic_edit layout to final typed fields, so callers
 * reach the title bar, its icon and texts, the publish text and the ViewPager2 without repeated
 * lookups. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * either builds the object or throws, naming the first id not found. The root must be a
 * LinearLayout, and every field is set once in the constructor.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cool.dingstock.find.R;

public final class CircleActivityDynamicEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatImageView commonTitlebarLeftIcon;

  @NonNull
  public final TextView commonTitlebarTitleTv;

  @NonNull
  public final TextView transactionTitleTv;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ViewPager2 viewpager;

  public CircleActivityDynamicEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatImageView commonTitlebarLeftIcon,
      @NonNull TextView commonTitlebarTitleTv, @NonNull TextView transactionTitleTv,
      @NonNull TextView tvPublish, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.commonTitlebarLeftIcon = commonTitlebarLeftIcon;
    this.commonTitlebarTitleTv = commonTitlebarTitleTv;
    this.transactionTitleTv = transactionTitleTv;
    this.tvPublish = tvPublish;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the root element's layout_ attributes and leaves
    // the view detached, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root, which bind
    // needs, while parent still supplies layout params. Attaching is done by hand, so
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.circle_activity_dynamic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityDynamicEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    missingId: {
      id = R.id.circle_activity_dynamic_edit_titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.common_titlebar_left_icon;
      AppCompatImageView commonTitlebarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarLeftIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_tv;
      TextView commonTitlebarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarTitleTv == null) {
        break missingId;
      }

      id = R.id.transaction_title_tv;
      TextView transactionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A view passed to bind that is not a
      // LinearLayout throws ClassCastException here.
      return new CircleActivityDynamicEditBinding((LinearLayout) rootView, titleBar,
          commonTitlebarLeftIcon, commonTitlebarTitleTv, transactionTitleTv, tvPublish, viewpager);
    }
    // Example: if the title bar and left icon are found but common_titlebar_title_tv is not, id
    // still holds that id, and the message ends with its name in
    // package:id/common_titlebar_title_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
