/*
 * Holds typed references to the views of the layout_skeleton_lab layout, so callers reach them as
 * fields instead of repeating id lookups. Both inflate overloads lead into bind. bind resolves
 * twelve required child ids under one root and either builds the binding or throws, naming the
 * first id it could not find. All fields are final and set once in the constructor, so a binding
 * always reflects the tree it was bound against. A newly inflated tree needs a new instance.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonLabBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, typed as LinearLayoutCompat because bind casts the root to
   * that type; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final AppCompatImageView goodsTitleIv;

  @NonNull
  public final ConstraintLayout hintListLin;

  @NonNull
  public final TextView hintListTv;

  @NonNull
  public final AppCompatImageView ivHintList;

  @NonNull
  public final AppCompatImageView ivSearchLogo;

  @NonNull
  public final LinearLayout searchLayer;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final LinearLayout useHintLin;

  /**
   * Stores the given views without checking them; only bind guarantees that each argument was
   * actually found under the root.
   */
  public LayoutSkeletonLabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backIv, @NonNull View fakeStatusBar,
      @NonNull AppCompatImageView goodsTitleIv, @NonNull ConstraintLayout hintListLin,
      @NonNull TextView hintListTv, @NonNull AppCompatImageView ivHintList,
      @NonNull AppCompatImageView ivSearchLogo, @NonNull LinearLayout searchLayer,
      @NonNull RelativeLayout topBar, @NonNull TextView tvDesc, @NonNull TextView tvSearchHint,
      @NonNull LinearLayout useHintLin) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.fakeStatusBar = fakeStatusBar;
    this.goodsTitleIv = goodsTitleIv;
    this.hintListLin = hintListLin;
    this.hintListTv = hintListTv;
    this.ivHintList = ivHintList;
    this.ivSearchLogo = ivSearchLogo;
    this.searchLayer = searchLayer;
    this.topBar = topBar;
    this.tvDesc = tvDesc;
    this.tvSearchHint = tvSearchHint;
    this.useHintLin = useHintLin;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the root gets no layout params from a container and is left for
   * the caller to add.
   */
  @NonNull
  public static LayoutSkeletonLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the inflater returns the root itself rather than the parent, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.layout_skeleton_lab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order. If a root is missing both back_iv and top_bar, id
   * still holds back_iv when the block breaks, so only that first missing id is reported.
   */
  @NonNull
  public static LayoutSkeletonLabBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.goods_title_iv;
      AppCompatImageView goodsTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleIv == null) {
        break missingId;
      }

      id = R.id.hint_list_lin;
      ConstraintLayout hintListLin = ViewBindings.findChildViewById(rootView, id);
      if (hintListLin == null) {
        break missingId;
      }

      id = R.id.hint_list_tv;
      TextView hintListTv = ViewBindings.findChildViewById(rootView, id);
      if (hintListTv == null) {
        break missingId;
      }

      id = R.id.iv_hint_list;
      AppCompatImageView ivHintList = ViewBindings.findChildViewById(rootView, id);
      if (ivHintList == null) {
        break missingId;
      }

      id = R.id.iv_search_logo;
      AppCompatImageView ivSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLogo == null) {
        break missingId;
      }

      id = R.id.search_layer;
      LinearLayout searchLayer = ViewBindings.findChildViewById(rootView, id);
      if (searchLayer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.use_hint_lin;
      LinearLayout useHintLin = ViewBindings.findChildViewById(rootView, id);
      if (useHintLin == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. Any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new LayoutSkeletonLabBinding((LinearLayoutCompat) rootView, backIv, fakeStatusBar,
          goodsTitleIv, hintListLin, hintListTv, ivHintList, ivSearchLogo, searchLayer, topBar,
          tvDesc, tvSearchHint, useHintLin);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
