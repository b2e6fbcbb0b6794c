/*
 * Binds common_activity_video_view, exposing its RelativeLayout root and one required VideoPlayer
 * child found by R.id.video_player. Both inflate overloads funnel into bind, so a layout without
 * that child fails as soon as it is inflated, with a NullPointerException carrying the ID's name.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.videoview.VideoPlayer;

public final class CommonActivityVideoViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoPlayer player;

  public CommonActivityVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_video_view, parent, false);
    // A true attachToParent with a null parent throws at addView, because only this explicit call
    // attaches the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.video_player;

      // The lookup returns null when the view is not found instead of throwing, so the check below
      // turns that into the labeled break.
      VideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new CommonActivityVideoViewBinding((RelativeLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
