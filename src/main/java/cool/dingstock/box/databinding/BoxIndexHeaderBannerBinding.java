/*
 * Gives typed access to the box_index_header_banner layout: a RelativeLayout root holding a Banner
 * and an IndicatorView. inflate builds the tree and passes its root to bind, which looks both
 * children up by id and throws if either is missing.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zhpan.indicator.IndicatorView;

import cool.dingstock.box.R;

public final class BoxIndexHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  private BoxIndexHeaderBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerView, @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxIndexHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxIndexHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root, not parent, is returned for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.box_index_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxIndexHeaderBannerBinding bind(@NonNull View rootView) {
    int id;
    // banner_view is checked before indicator_view, so if both are absent the message names
    // banner_view; id records whichever lookup failed.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Casts the given view to RelativeLayout; a root of another class throws ClassCastException.
      return new BoxIndexHeaderBannerBinding((RelativeLayout) rootView, bannerView, indicatorView);
    }
    // getResourceName gives the readable name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
