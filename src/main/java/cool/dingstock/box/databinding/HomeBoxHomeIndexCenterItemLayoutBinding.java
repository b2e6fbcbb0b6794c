/*
 * Gives typed access to the two required views of the home_box_home_index_center_item_layout
 * layout, an image and a Lottie animation view under a ConstraintLayout root. The inflate
 * overloads create the layout and pass its root to bind. bind looks both views up and throws if
 * either is absent.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class HomeBoxHomeIndexCenterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView centerIv;

  @NonNull
  public final LottieAnimationView lottieAniView;

  private HomeBoxHomeIndexCenterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView centerIv, @NonNull LottieAnimationView lottieAniView) {
    this.rootView = rootView;
    this.centerIv = centerIv;
    this.lottieAniView = lottieAniView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBoxHomeIndexCenterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not converted into layout params and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBoxHomeIndexCenterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only supplies layout params and inflate returns the
    // item root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_box_home_index_center_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBoxHomeIndexCenterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first absent view: if center_iv exists
    // but lottieAniView does not, the message names lottieAniView.
    missingId: {
      id = R.id.center_iv;
      ShapeableImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.lottieAniView;
      LottieAnimationView lottieAniView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAniView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new HomeBoxHomeIndexCenterItemLayoutBinding((ConstraintLayout) rootView, centerIv,
          lottieAniView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
