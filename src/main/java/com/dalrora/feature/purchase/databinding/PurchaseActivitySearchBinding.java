/*
 * Binds the views of the purchase_activity_search layout, rooted in a ConstraintLayout, covering
 * the search field, history area, result list, a fragment container and a constraint Group.
 * inflate creates the view tree and passes it to bind, which looks up each of the thirteen
 * children by ID. bind returns an instance only when all are found; otherwise it throws with the
 * first missing view's name. The fields are final and set once, so one instance stays tied to one
 * inflated tree.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * @Package: com.dalrora.feature.purchase.databinding
 */
public final class PurchaseActivitySearchBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; no other field refers to the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonTitlebarLeftIcon;

  @NonNull
  public final AppCompatImageView delHistory;

  @NonNull
  public final AppCompatImageView delIv;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FlexboxLayout historyFollowLayout;

  @NonNull
  public final LinearLayout historyLayer;

  @NonNull
  public final TextView historyTitleTv;

  @NonNull
  public final FrameLayout rightFra;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under this ID.
   */
  @NonNull
  public final View searchBgView;

  @NonNull
  public final EditText searchEdit;

  /**
   * A ConstraintLayout Group is itself a View with an ID, so it is found by the same child lookup
   * as ordinary widgets.
   */
  @NonNull
  public final Group searchResultGroup;

  @NonNull
  public final TextView tvHot;

  public PurchaseActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonTitlebarLeftIcon, @NonNull AppCompatImageView delHistory,
      @NonNull AppCompatImageView delIv, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FlexboxLayout historyFollowLayout, @NonNull LinearLayout historyLayer,
      @NonNull TextView historyTitleTv, @NonNull FrameLayout rightFra,
      @NonNull RecyclerView rvList, @NonNull View searchBgView, @NonNull EditText searchEdit,
      @NonNull Group searchResultGroup, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.commonTitlebarLeftIcon = commonTitlebarLeftIcon;
    this.delHistory = delHistory;
    this.delIv = delIv;
    this.fragmentContainer = fragmentContainer;
    this.historyFollowLayout = historyFollowLayout;
    this.historyLayer = historyLayer;
    this.historyTitleTv = historyTitleTv;
    this.rightFra = rightFra;
    this.rvList = rvList;
    this.searchBgView = searchBgView;
    this.searchEdit = searchEdit;
    this.searchResultGroup = searchResultGroup;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and attaches manually below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.purchase_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Thirteen lookups run in field order, and each sets id before searching so a null result can
    // break out with the ID that failed. Example: with search_edit missing, the first ten lookups
    // succeed, the break fires at the eleventh, and the exception names search_edit.
    missingId: {
      id = R.id.common_titlebar_left_icon;
      AppCompatImageView commonTitlebarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarLeftIcon == null) {
        break missingId;
      }

      id = R.id.del_history;
      AppCompatImageView delHistory = ViewBindings.findChildViewById(rootView, id);
      if (delHistory == null) {
        break missingId;
      }

      id = R.id.del_iv;
      AppCompatImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // The FragmentContainerView found here is only a reference; nothing in bind adds or attaches
      // fragments to it.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.history_follow_layout;
      FlexboxLayout historyFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyFollowLayout == null) {
        break missingId;
      }

      id = R.id.history_layer;
      LinearLayout historyLayer = ViewBindings.findChildViewById(rootView, id);
      if (historyLayer == null) {
        break missingId;
      }

      id = R.id.history_title_tv;
      TextView historyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTv == null) {
        break missingId;
      }

      id = R.id.right_fra;
      FrameLayout rightFra = ViewBindings.findChildViewById(rootView, id);
      if (rightFra == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_bg_view;
      View searchBgView = ViewBindings.findChildViewById(rootView, id);
      if (searchBgView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_result_group;
      Group searchResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultGroup == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all lookups pass, so a root
      // of another type fails with ClassCastException instead of the missing-ID exception.
      return new PurchaseActivitySearchBinding((ConstraintLayout) rootView,
          commonTitlebarLeftIcon, delHistory, delIv, fragmentContainer, historyFollowLayout,
          historyLayer, historyTitleTv, rightFra, rvList, searchBgView, searchEdit,
          searchResultGroup, tvHot);
    }
    // Builds the message from the resource name of the ID saved before the failed lookup; the
    // NullPointerException is thrown directly rather than null being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
