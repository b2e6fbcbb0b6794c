/*
 * Binds the circle_foot_identify_edit_add layout to final fields: a PercentRelativeLayout root
 * holding an ImageView and a TextView. The no-parent inflate forwards to the three-argument one,
 * which inflates, attaches if asked, then calls bind. bind on its own serves views inflated by
 * other means. An instance is built only once both required children have been found.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class CircleFootIdentifyEditAddBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView circleItemIdentifySelectIv;

  @NonNull
  public final TextView circleItemIdentifyTxt;

  public CircleFootIdentifyEditAddBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView circleItemIdentifySelectIv, @NonNull TextView circleItemIdentifyTxt) {
    this.rootView = rootView;
    this.circleItemIdentifySelectIv = circleItemIdentifySelectIv;
    this.circleItemIdentifyTxt = circleItemIdentifyTxt;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFootIdentifyEditAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFootIdentifyEditAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind expects. The parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.circle_foot_identify_edit_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFootIdentifyEditAddBinding bind(@NonNull View rootView) {
    int id;
    // The image view is looked up first, then the text view. The first null leaves id at that ID
    // for the message built after the block.
    missingId: {
      id = R.id.circle_item_identify_select_iv;
      ImageView circleItemIdentifySelectIv = ViewBindings.findChildViewById(rootView, id);
      if (circleItemIdentifySelectIv == null) {
        break missingId;
      }

      id = R.id.circle_item_identify_txt;
      TextView circleItemIdentifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleItemIdentifyTxt == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for any root type other than
      // PercentRelativeLayout, even when both children exist.
      return new CircleFootIdentifyEditAddBinding((PercentRelativeLayout) rootView,
          circleItemIdentifySelectIv, circleItemIdentifyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
