/*
 * Wraps the featured layout. It inflates R.layout.common_layout_featured, or takes an existing
 * tree, and binds the root LinearLayout with its RelativeLayout layer, RecyclerView list and
 * MagicIndicator tab strip. Both inflate overloads finish in bind, which finds each child by id
 * under the root. It builds the holder only when all three children are present.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CommonLayoutFeaturedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout featuredLayer;

  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final MagicIndicator featuredTabs;

  public CommonLayoutFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout featuredLayer, @NonNull RecyclerView featuredList,
      @NonNull MagicIndicator featuredTabs) {
    this.rootView = rootView;
    this.featuredLayer = featuredLayer;
    this.featuredList = featuredList;
    this.featuredTabs = featuredTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is this layout's root, not the parent.
    // Attaching is done afterwards through addView, which throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutFeaturedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.common_layout_featured_layer;
      RelativeLayout featuredLayer = ViewBindings.findChildViewById(rootView, id);
      if (featuredLayer == null) {
        break missingId;
      }

      id = R.id.common_layout_featured_rv;
      RecyclerView featuredList = ViewBindings.findChildViewById(rootView, id);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.common_layout_featuredTab;
      MagicIndicator featuredTabs = ViewBindings.findChildViewById(rootView, id);
      if (featuredTabs == null) {
        break missingId;
      }

      return new CommonLayoutFeaturedBinding((LinearLayout) rootView, featuredLayer, featuredList,
          featuredTabs);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, when
    // only the list is missing, the exception names the common_layout_featured_rv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
