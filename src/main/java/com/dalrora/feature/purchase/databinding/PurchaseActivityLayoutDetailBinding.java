/*
 * Holds direct references to the views of the purchase_activity_layout_detail layout, rooted in a
 * RelativeLayout, so callers avoid repeated ID lookups. inflate builds the tree and passes it to
 * bind. bind resolves each required child in field order and either returns a fully populated
 * instance or throws naming the first missing ID. Every field is set once in the constructor and
 * never changes afterwards.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.dalrora.feature.purchase.ui.view.PurchaseInfoView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

import cool.dingstock.appbase.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Package: com.dalrora.feature.purchase.databinding
 */
public final class PurchaseActivityLayoutDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBar debugIndexTitleBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ConsecutiveViewPager pagerview;

  @NonNull
  public final PurchaseInfoView purchaseInfoView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout rootPageView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollView;

  @NonNull
  public final TextView tvPublish;

  public PurchaseActivityLayoutDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar debugIndexTitleBar, @NonNull MagicIndicator indicator,
      @NonNull RelativeLayout layoutToolbar, @NonNull ConsecutiveViewPager pagerview,
      @NonNull PurchaseInfoView purchaseInfoView, @NonNull RelativeLayout rootContainer,
      @NonNull LinearLayout rootPageView, @NonNull ConsecutiveScrollerLayout scrollView,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.debugIndexTitleBar = debugIndexTitleBar;
    this.indicator = indicator;
    this.layoutToolbar = layoutToolbar;
    this.pagerview = pagerview;
    this.purchaseInfoView = purchaseInfoView;
    this.rootContainer = rootContainer;
    this.rootPageView = rootPageView;
    this.scrollView = scrollView;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseActivityLayoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseActivityLayoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root itself; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.purchase_activity_layout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseActivityLayoutDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id; the first null result breaks out of the block,
    // skipping the remaining lookups, and the code after the block throws for that ID. Example: if
    // layout_toolbar is absent, the two earlier lookups succeed, id holds R.id.layout_toolbar at
    // the break, and the message ends with that resource's name.
    missingId: {
      id = R.id.debug_index_titleBar;
      TitleBar debugIndexTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (debugIndexTitleBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.pagerview;
      ConsecutiveViewPager pagerview = ViewBindings.findChildViewById(rootView, id);
      if (pagerview == null) {
        break missingId;
      }

      id = R.id.purchase_info_view;
      PurchaseInfoView purchaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfoView == null) {
        break missingId;
      }

      // The root itself fills rootContainer instead of a child lookup, so rootContainer and
      // rootView are always the same object; a root that is not a RelativeLayout fails here with
      // ClassCastException before any later lookup runs.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.root_page_view;
      LinearLayout rootPageView = ViewBindings.findChildViewById(rootView, id);
      if (rootPageView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ConsecutiveScrollerLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      return new PurchaseActivityLayoutDetailBinding((RelativeLayout) rootView,
          debugIndexTitleBar, indicator, layoutToolbar, pagerview, purchaseInfoView, rootContainer,
          rootPageView, scrollView, tvPublish);
    }
    // getResourceName turns the saved integer ID into its package:type/entry name, so the
    // exception text names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
