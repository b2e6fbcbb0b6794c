/*
 * Keeps direct references to the views of the purchase_fragment_layout_detail_type layout, so
 * callers need no repeated findViewById calls. Both inflate overloads end in bind, and bind can
 * also be called on a view tree the caller already has. bind looks up seven required child views
 * in a fixed order and throws on the first one it cannot find. Because of this, a returned
 * instance always has every field set.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class PurchaseFragmentLayoutDetailTypeBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final TextView historyTitleTv;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LinearLayout layerFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final ConsecutiveScrollerLayout root;

  @NonNull
  public final TextView tvFilter;

  public PurchaseFragmentLayoutDetailTypeBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull TextView historyTitleTv, @NonNull AppCompatImageView ivFilter,
      @NonNull LinearLayout layerFilter, @NonNull RecyclerView rvList, @NonNull RecyclerView rvSize,
      @NonNull ConsecutiveScrollerLayout root, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.historyTitleTv = historyTitleTv;
    this.ivFilter = ivFilter;
    this.layerFilter = layerFilter;
    this.rvList = rvList;
    this.rvSize = rvSize;
    this.root = root;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFragmentLayoutDetailTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFragmentLayoutDetailTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the top view, while false keeps it
    // detached. Attachment happens by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_fragment_layout_detail_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFragmentLayoutDetailTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id naming the first missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.history_title_tv;
      TextView historyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layer_filter;
      LinearLayout layerFilter = ViewBindings.findChildViewById(rootView, id);
      if (layerFilter == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_size;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ConsecutiveScrollerLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConsecutiveScrollerLayout; a
      // missing id never reaches this line.
      return new PurchaseFragmentLayoutDetailTypeBinding((ConsecutiveScrollerLayout) rootView,
          historyTitleTv, ivFilter, layerFilter, rvList, rvSize, root,
          tvFilter);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing rv_size view reports the resource name of R.id.rv_size rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
