/*
 * Binds the base_layout_view_loading layout, a FrameLayout root holding one LottieAnimationView.
 * bind resolves that single child by ID and throws with its resource name if it is absent.
 * layoutLoadingView is not searched for: bind assigns it the root itself, so it and rootView are
 * one object.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cool.dingstock.appbase.R;

public final class BaseLayoutViewLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAniView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final FrameLayout layoutLoadingView;

  public BaseLayoutViewLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAniView, @NonNull FrameLayout layoutLoadingView) {
    this.rootView = rootView;
    this.lottieAniView = lottieAniView;
    this.layoutLoadingView = layoutLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so bind receives the new root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.base_layout_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutViewLoadingBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // If this lookup fails, id still holds lottie_AniView, and the message names that ID.
      id = R.id.lottie_AniView;
      // A view with this ID that is not a LottieAnimationView fails with ClassCastException at
      // this assignment, not with the missing-ID error.
      LottieAnimationView lottieAniView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAniView == null) {
        break missingId;
      }

      // Reused from the root, so the only failure here is a ClassCastException when the root is
      // not a FrameLayout.
      FrameLayout layoutLoadingView = (FrameLayout) rootView;

      return new BaseLayoutViewLoadingBinding((FrameLayout) rootView, lottieAniView,
          layoutLoadingView);
    }
    // Reached only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
