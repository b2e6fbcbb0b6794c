/*
 * Binds the post_hot_trading_post_header_layout tree to typed fields for a title, a description, a
 * product RecyclerView and a ConstraintLayout layer, all under a LinearLayoutCompat root. inflate
 * builds the tree and delegates to bind. bind resolves the four children by id and either returns
 * a complete binding or throws, naming the first id it could not find.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class PostHotTradingPostHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final ConstraintLayout tradingLayer;

  @NonNull
  public final TextView titleView;

  public PostHotTradingPostHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView descriptionView, @NonNull RecyclerView productRecyclerView,
      @NonNull ConstraintLayout tradingLayer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.productRecyclerView = productRecyclerView;
    this.tradingLayer = tradingLayer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PostHotTradingPostHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostHotTradingPostHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of parent, so bind receives the
    // LinearLayoutCompat it casts. addView then attaches the root, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.post_hot_trading_post_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHotTradingPostHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at any break it holds the id of the child just
    // found missing. For example, with des_tv present and hot_product_rv absent, the message names
    // hot_product_rv and the last two lookups are skipped. Because des_tv is checked before
    // title_tv, if both are missing, des_tv is the one reported.
    missingId: {
      id = R.id.des_tv;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.hot_product_rv;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_trading_layer;
      ConstraintLayout tradingLayer = ViewBindings.findChildViewById(rootView, id);
      if (tradingLayer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new PostHotTradingPostHeaderLayoutBinding((LinearLayoutCompat) rootView,
          descriptionView, productRecyclerView, tradingLayer, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
