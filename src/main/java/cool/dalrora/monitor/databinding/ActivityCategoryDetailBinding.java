/*
 * Gives typed references to the views of the activity_category_detail layout, so screen code
 * reaches each widget through a field instead of repeated lookups. Control always ends in bind:
 * the inflate overloads build the view tree from the layout resource and pass its root to bind.
 * Bind looks up every required child by id, stops at the first absent one, and otherwise hands all
 * the results to the constructor. The instance holds no other state, each field keeps the same
 * view for as long as the binding is kept, and getRoot exposes the top view for setContentView or
 * a parent container.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.databinding.ViewFakeStatusBarBinding;
import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dalrora.monitor.R;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the root it is given to ConstraintLayout, so a
   * tree whose root is another type cannot be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout appbarChild;

  @NonNull
  public final ConstraintLayout clTopBg;

  @NonNull
  public final CommonEmptyView emptyView;

  /**
   * A nested binding for an included layout rather than a view: reach its views through its own
   * fields and its top view through its getRoot.
   */
  @NonNull
  public final ViewFakeStatusBarBinding fakeLayout;

  @NonNull
  public final ShapeableImageView iv0;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final ShapeableImageView iv5;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView monitorDetailBg;

  /**
   * The same object as rootView, because bind fills both from the root passed in, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final View viewCancelBg;

  @NonNull
  public final View viewManagerBg;

  public ActivityCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout appbarChild,
      @NonNull ConstraintLayout clTopBg, @NonNull CommonEmptyView emptyView,
      @NonNull ViewFakeStatusBarBinding fakeLayout, @NonNull ShapeableImageView iv0,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull ShapeableImageView iv4,
      @NonNull ShapeableImageView iv5, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivBg, @NonNull AppCompatImageView ivCancel,
      @NonNull ImageView ivCategoryLogo, @NonNull ConstraintLayout layoutTop,
      @NonNull ImageView monitorDetailBg, @NonNull ConstraintLayout rootLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvCategoryDesc, @NonNull TextView tvCategoryName,
      @NonNull TextView tvManager, @NonNull TextView tvOrder, @NonNull View viewCancelBg,
      @NonNull View viewManagerBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarChild = appbarChild;
    this.clTopBg = clTopBg;
    this.emptyView = emptyView;
    this.fakeLayout = fakeLayout;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCancel = ivCancel;
    this.ivCategoryLogo = ivCategoryLogo;
    this.layoutTop = layoutTop;
    this.monitorDetailBg = monitorDetailBg;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvCategoryName = tvCategoryName;
    this.tvManager = tvManager;
    this.tvOrder = tvOrder;
    this.viewCancelBg = viewCancelBg;
    this.viewManagerBg = viewManagerBg;
  }

  /**
   * Returns the root typed as ConstraintLayout so callers need no cast; this is the view to pass
   * to setContentView when the layout is an activity's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the tree is left detached.
   */
  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so the inflater uses parent only to build
    // layout params and returns the layout root rather than parent; the add is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated; rootView must be the top of an
   * activity_category_detail tree, since every child is searched for below it.
   */
  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view in
    // this order; for example, if appBar exists but appbar_child does not, the message reports
    // appbar_child and no later id is checked.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // which is what each break tests for.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar_child;
      ConstraintLayout appbarChild = ViewBindings.findChildViewById(rootView, id);
      if (appbarChild == null) {
        break missingId;
      }

      id = R.id.cl_top_bg;
      ConstraintLayout clTopBg = ViewBindings.findChildViewById(rootView, id);
      if (clTopBg == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fake_layout;
      // Fetched as a plain View because it is wrapped in its own binding just after the null
      // check, so the nested bind always receives a non-null root.
      View fakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayout == null) {
        break missingId;
      }
      ViewFakeStatusBarBinding binding_fakeLayout = ViewFakeStatusBarBinding.bind(fakeLayout);

      id = R.id.iv_0;
      ShapeableImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ShapeableImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_category_logo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.monitor_detail_bg;
      ImageView monitorDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (monitorDetailBg == null) {
        break missingId;
      }

      // Needs no lookup because the layout's root is itself this view; a root of another type
      // throws ClassCastException here instead of the missing-view NullPointerException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.view_cancel_bg;
      View viewCancelBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelBg == null) {
        break missingId;
      }

      id = R.id.view_manager_bg;
      View viewManagerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewManagerBg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments must follow the constructor's
      // parameter order exactly, since neighbours share types (iv0 to iv5, the four TextViews) and
      // a swap would still compile.
      return new ActivityCategoryDetailBinding((ConstraintLayout) rootView, appBar, appbarChild,
          clTopBg, emptyView, binding_fakeLayout, iv0, iv1, iv2, iv3, iv4, iv5, ivBack, ivBg,
          ivCancel, ivCategoryLogo, layoutTop, monitorDetailBg, rootLayout, refreshLayout, rv,
          tvCategoryDesc, tvCategoryName, tvManager, tvOrder, viewCancelBg, viewManagerBg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this, so it also reaches callers of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
