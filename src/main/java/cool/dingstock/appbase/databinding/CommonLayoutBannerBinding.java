/*
 * Wraps the banner layout. It inflates R.layout.common_layout_banner, or takes a tree that is
 * already inflated, then finds the card, pager and point-row children by id. It keeps them, with
 * the root FrameLayout, in final fields. Both inflate overloads end in bind, which is the only
 * place the child lookups and type checks happen.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dingstock.appbase.R;

public final class CommonLayoutBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final LinearLayout pointLayer;

  public CommonLayoutBannerBinding(@NonNull FrameLayout rootView, @NonNull CardView bannerCard,
      @NonNull ViewPager bannerPager, @NonNull LinearLayout pointLayer) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerPager = bannerPager;
    this.pointLayer = pointLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the banner root instead of the
    // parent, while the parent still supplies layout params. The addView below does the attaching,
    // and it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.common_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutBannerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // The three children are looked up in field order, and the first null one breaks out. The root
    // is cast to FrameLayout only after all three are found, so a root of another type fails with
    // ClassCastException at that point.
    missingId: {
      id = R.id.card_view;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.common_banner;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.common_banner_point_layer;
      LinearLayout pointLayer = ViewBindings.findChildViewById(rootView, id);
      if (pointLayer == null) {
        break missingId;
      }

      return new CommonLayoutBannerBinding((FrameLayout) rootView, bannerCard, bannerPager,
          pointLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
