/*
 * Binds common_capture_layer: an action ImageView, back and done IconTextViews and a done
 * LinearLayout, all under a RelativeLayout root. inflate and bind share one path, so every holder
 * carries all four children, and a missing one is caught before any caller can use the holder.
 * Lookups run in a fixed order: action, back, done layer, done text.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.IconTextView;

public final class CommonCaptureLayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final IconTextView backTxt;

  @NonNull
  public final LinearLayout doneLayer;

  @NonNull
  public final IconTextView doneTxt;

  public CommonCaptureLayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionIv,
      @NonNull IconTextView backTxt, @NonNull LinearLayout doneLayer,
      @NonNull IconTextView doneTxt) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.backTxt = backTxt;
    this.doneLayer = doneLayer;
    this.doneTxt = doneTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCaptureLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCaptureLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout parameters. The view is attached by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_capture_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCaptureLayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.common_capture_action_iv;

      ImageView actionIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.common_capture_back_txt;

      IconTextView backTxt = ViewBindings.findChildViewById(rootView, id);
      if (backTxt == null) {
        break missingId;
      }

      // The done layer and the done text have separate IDs, so a layout that keeps one but drops
      // the other still fails at its own lookup.
      id = R.id.common_capture_done_layer;

      LinearLayout doneLayer = ViewBindings.findChildViewById(rootView, id);
      if (doneLayer == null) {
        break missingId;
      }

      id = R.id.common_capture_done_txt;

      IconTextView doneTxt = ViewBindings.findChildViewById(rootView, id);
      if (doneTxt == null) {
        break missingId;
      }

      return new CommonCaptureLayerBinding((RelativeLayout) rootView, actionIv, backTxt, doneLayer,
          doneTxt);
    }
    // id holds whichever lookup failed last, for example common_capture_back_txt when the action
    // image exists but the back text does not, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
