/*
 * Gives typed access to the views of the box_home_index_box_item_layout layout, whose root is a
 * FrameLayout. inflate creates the tree and passes its root to bind, which finds three children by
 * id and throws on the first one missing. The root itself is exposed twice, through getRoot and
 * through rootFrame.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxHomeIndexBoxItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView boxIv;

  @NonNull
  public final TextView boxNameTv;

  @NonNull
  public final CardView boxTopLayer;

  /**
   * Same object as the root view; it is taken from the cast root, not looked up by id.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private BoxHomeIndexBoxItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView boxIv, @NonNull TextView boxNameTv,
      @NonNull CardView boxTopLayer, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.boxIv = boxIv;
    this.boxNameTv = boxNameTv;
    this.boxTopLayer = boxTopLayer;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxHomeIndexBoxItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxHomeIndexBoxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_home_index_box_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxHomeIndexBoxItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go box_iv, box_name_tv, then box_top_layer, and id keeps the one being searched so
    // the throw below can name it.
    missingId: {
      id = R.id.box_iv;
      ShapeableImageView boxIv = ViewBindings.findChildViewById(rootView, id);
      if (boxIv == null) {
        break missingId;
      }

      id = R.id.box_name_tv;
      TextView boxNameTv = ViewBindings.findChildViewById(rootView, id);
      if (boxNameTv == null) {
        break missingId;
      }

      id = R.id.box_top_layer;
      CardView boxTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (boxTopLayer == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is given, so the root cannot be found by
      // id and is cast directly. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new BoxHomeIndexBoxItemLayoutBinding((FrameLayout) rootView, boxIv, boxNameTv,
          boxTopLayer, rootFrame);
    }
    // Only reached after a break; id then names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
