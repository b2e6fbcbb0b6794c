/*
 * Binds common_activity_clip: a done TextView, a SubsamplingScaleImageView and a ClipView under a
 * RelativeLayout root. Inflation always routes through bind, which resolves the three children in
 * that order and builds the holder only once all of them are found. The holder stores references
 * only; reading or changing the views is left to whoever holds it.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.clip.ClipView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class CommonActivityClipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView doneTxt;

  @NonNull
  public final SubsamplingScaleImageView scaleImage;

  @NonNull
  public final ClipView clipView;

  public CommonActivityClipBinding(@NonNull RelativeLayout rootView, @NonNull TextView doneTxt,
      @NonNull SubsamplingScaleImageView scaleImage, @NonNull ClipView clipView) {
    this.rootView = rootView;
    this.doneTxt = doneTxt;
    this.scaleImage = scaleImage;
    this.clipView = clipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout attributes are resolved against it, but the view
    // is attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.common_activity_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityClipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.common_activity_clip_done_txt;

      TextView doneTxt = ViewBindings.findChildViewById(rootView, id);
      if (doneTxt == null) {
        break missingId;
      }

      // The ID is switched before each lookup, so on failure the message below names this view
      // rather than the previous one.
      id = R.id.common_activity_clip_siv;

      SubsamplingScaleImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      id = R.id.common_activity_clip_view;

      ClipView clipView = ViewBindings.findChildViewById(rootView, id);
      if (clipView == null) {
        break missingId;
      }

      return new CommonActivityClipBinding((RelativeLayout) rootView, doneTxt, scaleImage, clipView);
    }
    // getResourceName resolves the last assigned id, for example common_activity_clip_view when
    // only the ClipView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
