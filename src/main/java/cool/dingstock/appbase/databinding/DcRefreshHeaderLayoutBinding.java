/*
 * Wraps the dc_refresh_header_layout layout: a FrameLayout root with a LottieAnimationView
 * (lottieAniView) and a TextView (refreshStateTv). bind finds both under the root in that order,
 * throws at the first missing one, and casts the root only once both are found. inflate produces
 * the root unattached, adds it to the parent when asked, and passes it to bind.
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

public final class DcRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAniView;

  @NonNull
  public final TextView refreshStateTv;

  /**
   * Assigns the views directly with no checks; construct through bind when the views must be
   * verified.
   */
  public DcRefreshHeaderLayoutBinding(@NonNull FrameLayout rootView,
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
  public static DcRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so inflate returns the layout root rather than
    // the parent, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.dc_refresh_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still set to that lookup's id.
    missingId: {
      id = R.id.lottieAniView;
      LottieAnimationView lottieAniView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAniView == null) {
        break missingId;
      }

      // Reached only if the animation view was found; when both are missing the error names
      // lottieAniView.
      id = R.id.refreshStateTv;
      TextView refreshStateTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshStateTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, but only after both children
      // are found.
      return new DcRefreshHeaderLayoutBinding((FrameLayout) rootView, lottieAniView, refreshStateTv);
    }
    // The resolved resource name gives a readable id in the exception instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
