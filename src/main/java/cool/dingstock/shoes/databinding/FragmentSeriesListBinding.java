/*
 * Binds the views of the fragment_series_list layout to typed, final fields, so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind, which looks up seven required children by id and stops at the first one that is absent.
 * bind can also be called alone on a tree that was inflated elsewhere, as long as its root is a
 * ConstraintLayout holding those ids. Once built, the instance holds the same view objects the
 * tree does and never reassigns them.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.shoes.R;

public final class FragmentSeriesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView brandHeader;

  @NonNull
  public final RecyclerView brandRv;

  @NonNull
  public final ShadowLayout imageLayer;

  @NonNull
  public final ConstraintLayout layerSeriesTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollView;

  @NonNull
  public final RecyclerView sectionRv;

  public FragmentSeriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView brandHeader, @NonNull RecyclerView brandRv,
      @NonNull ShadowLayout imageLayer, @NonNull ConstraintLayout layerSeriesTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollView,
      @NonNull RecyclerView sectionRv) {
    this.rootView = rootView;
    this.brandHeader = brandHeader;
    this.brandRv = brandRv;
    this.imageLayer = imageLayer;
    this.layerSeriesTop = layerSeriesTop;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.sectionRv = sectionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and does not attach. Without a parent the inflater has no
    // container to build layout params from for the root, so the caller must supply them when
    // adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach, because
    // LayoutInflater returns the parent rather than the new root when it attaches, and bind needs
    // the root. Passing the parent still gives the root layout params that fit that parent.
    View root = inflater.inflate(R.layout.fragment_series_list, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a check breaks out of this block, id
    // still names the first missing view and the lookups after it are skipped.
    missingId: {
      id = R.id.brand_header;
      ShapeableImageView brandHeader = ViewBindings.findChildViewById(rootView, id);
      if (brandHeader == null) {
        break missingId;
      }

      id = R.id.brand_rv;
      RecyclerView brandRv = ViewBindings.findChildViewById(rootView, id);
      if (brandRv == null) {
        break missingId;
      }

      id = R.id.image_layer;
      ShadowLayout imageLayer = ViewBindings.findChildViewById(rootView, id);
      if (imageLayer == null) {
        break missingId;
      }

      id = R.id.layer_series_top;
      ConstraintLayout layerSeriesTop = ViewBindings.findChildViewById(rootView, id);
      if (layerSeriesTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ConsecutiveScrollerLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_rv;
      RecyclerView sectionRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionRv == null) {
        break missingId;
      }

      // This is reached only when all seven views were found, and the cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentSeriesListBinding((ConstraintLayout) rootView, brandHeader, brandRv,
          imageLayer, layerSeriesTop, refreshLayout, scrollView, sectionRv);
    }
    // For example, if brand_header and brand_rv are present but image_layer is not, id holds
    // image_layer's value here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
