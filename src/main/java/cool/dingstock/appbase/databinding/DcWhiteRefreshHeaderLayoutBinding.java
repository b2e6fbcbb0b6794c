/*
 * Wraps the dc_white_refresh_header_layout layout: a FrameLayout root holding a
 * LottieAnimationView and a TextView. It expects the same view ids as the other refresh header
 * binding, lottieAniView and refreshStateTv. bind looks them up in that order and throws at the
 * first missing one. inflate always goes through bind after optionally attaching the root to the
 * parent.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cool.dingstock.appbase.R;

public final class DcWhiteRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAniView;

  @NonNull
  public final TextView refreshStateTv;

  /**
   * Takes the views as given; nothing here checks them, unlike bind.
   */
  public DcWhiteRefreshHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAniView, @NonNull TextView refreshStateTv) {
    this.rootView = rootView;
    this.lottieAniView = lottieAniView;
    this.refreshStateTv = refreshStateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcWhiteRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcWhiteRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's own root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.dc_white_refresh_header_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcWhiteRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds all lookups so that any missing view exits to one throw; id records
    // which lookup failed.
    missingId: {
      id = R.id.lottieAniView;
      LottieAnimationView lottieAniView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAniView == null) {
        break missingId;
      }

      // Runs only after lottieAniView is found, so a layout missing both views reports
      // lottieAniView.
      id = R.id.refreshStateTv;
      TextView refreshStateTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshStateTv == null) {
        break missingId;
      }

      return new DcWhiteRefreshHeaderLayoutBinding((FrameLayout) rootView, lottieAniView,
          refreshStateTv);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
