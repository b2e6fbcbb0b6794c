/*
 * Binds the monitor_item_card layout, rooted at a ConstraintLayout, to a typed field for each
 * required descendant. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds each child in a fixed order and builds an instance only when all are present; otherwise it
 * throws with the name of the first missing id. Fields are final and are set only by the
 * constructor.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

import cool.dingstock.monitor.R;

public final class MonitorItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FrameLayout coverParent;

  @NonNull
  public final FlexboxLayout layoutFlexlayout;

  /**
   * Same object as rootView: bind casts the root once for this field and again for rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShadowLayout shadowBtn;

  @NonNull
  public final ShapeableImageView sivCategoryCover;

  @NonNull
  public final TextView tvBtnCard;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBorder;

  public MonitorItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull FrameLayout coverParent,
      @NonNull FlexboxLayout layoutFlexlayout, @NonNull ConstraintLayout root,
      @NonNull ShadowLayout shadowBtn, @NonNull ShapeableImageView sivCategoryCover,
      @NonNull TextView tvBtnCard, @NonNull TextView tvCategoryDesc,
      @NonNull TextView tvCategoryName, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.coverParent = coverParent;
    this.layoutFlexlayout = layoutFlexlayout;
    this.root = root;
    this.shadowBtn = shadowBtn;
    this.sivCategoryCover = sivCategoryCover;
    this.tvBtnCard = tvBtnCard;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvCategoryName = tvCategoryName;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because it is then passed to addView.
    // Passing it even when not attaching lets the inflater derive the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.monitor_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorItemCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the missing view's id
    // behind for the error message. For example, if cover_parent is missing, cl_content_container
    // is found, id becomes cover_parent, that lookup returns null, and control jumps past the
    // return.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.cover_parent;
      FrameLayout coverParent = ViewBindings.findChildViewById(rootView, id);
      if (coverParent == null) {
        break missingId;
      }

      id = R.id.layout_flexlayout;
      FlexboxLayout layoutFlexlayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlexlayout == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type only throws ClassCastException if
      // the first three children were found; otherwise the missing-id exception comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shadow_btn;
      ShadowLayout shadowBtn = ViewBindings.findChildViewById(rootView, id);
      if (shadowBtn == null) {
        break missingId;
      }

      id = R.id.siv_category_cover;
      ShapeableImageView sivCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCategoryCover == null) {
        break missingId;
      }

      id = R.id.tv_btn_card;
      TextView tvBtnCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCard == null) {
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

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      return new MonitorItemCardBinding((ConstraintLayout) rootView, clContentContainer, coverParent,
          layoutFlexlayout, root, shadowBtn, sivCategoryCover, tvBtnCard, tvCategoryDesc,
          tvCategoryName, viewBorder);
    }
    // getResourceName converts the stored numeric id to its package:type/entry name, and throwing
    // here means an instance with unset fields is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
