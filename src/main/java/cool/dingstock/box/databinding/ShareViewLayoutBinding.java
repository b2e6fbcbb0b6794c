/*
 * Binds the share_view_layout layout: a FrameLayout root holding four LinearLayoutCompat views, a
 * LinearLayout, two plain views and an included share view. bind looks up the children by id in a
 * fixed order. It hands the included view to ShareBoxViewLayoutBinding.bind, so its inner views
 * are reached through the nested shareView field. Any absent view, whether here or inside the
 * included layout, ends binding with a NullPointerException naming the missing id.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class ShareViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so that view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomBarV;

  @NonNull
  public final LinearLayoutCompat dynamicLayer;

  /**
   * Found under id share_layer. The other layer fields likewise drop the share_ prefix of their
   * ids.
   */
  @NonNull
  public final LinearLayout layerContent;

  @NonNull
  public final LinearLayoutCompat momentsLayer;

  @NonNull
  public final LinearLayoutCompat saveLayer;

  /**
   * A nested binding, not a view: its getRoot and its own shareView field both return the included
   * view found under share_view.
   */
  @NonNull
  public final ShareBoxViewLayoutBinding shareView;

  @NonNull
  public final LinearLayoutCompat wechatLayer;

  @NonNull
  public final View viewBack;

  private ShareViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull View bottomBarV,
      @NonNull LinearLayoutCompat dynamicLayer, @NonNull LinearLayout layerContent,
      @NonNull LinearLayoutCompat momentsLayer, @NonNull LinearLayoutCompat saveLayer,
      @NonNull ShareBoxViewLayoutBinding shareView, @NonNull LinearLayoutCompat wechatLayer,
      @NonNull View viewBack) {
    this.rootView = rootView;
    this.bottomBarV = bottomBarV;
    this.dynamicLayer = dynamicLayer;
    this.layerContent = layerContent;
    this.momentsLayer = momentsLayer;
    this.saveLayer = saveLayer;
    this.shareView = shareView;
    this.wechatLayer = wechatLayer;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so inflate returns the FrameLayout root; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.share_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break names the first absent view: if bottom_bar_v
    // is found but share_dynamic_layer is not, the second check breaks with that id.
    missingId: {
      id = R.id.bottom_bar_v;
      View bottomBarV = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarV == null) {
        break missingId;
      }

      id = R.id.share_dynamic_layer;
      LinearLayoutCompat dynamicLayer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayer == null) {
        break missingId;
      }

      id = R.id.share_layer;
      LinearLayout layerContent = ViewBindings.findChildViewById(rootView, id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.share_moments_layer;
      LinearLayoutCompat momentsLayer = ViewBindings.findChildViewById(rootView, id);
      if (momentsLayer == null) {
        break missingId;
      }

      id = R.id.share_save_layer;
      LinearLayoutCompat saveLayer = ViewBindings.findChildViewById(rootView, id);
      if (saveLayer == null) {
        break missingId;
      }

      id = R.id.share_view;
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }
      // The included view is bound right after lookup, so ShareBoxViewLayoutBinding.bind casts it
      // to ConstraintLayout and searches its children. A missing inner view or a wrong type there
      // throws before share_wechat_layer and view_back are looked up.
      ShareBoxViewLayoutBinding binding_shareView = ShareBoxViewLayoutBinding.bind(shareView);

      id = R.id.share_wechat_layer;
      LinearLayoutCompat wechatLayer = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayer == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast runs only after every lookup and the nested bind succeed; a non-FrameLayout root
      // throws ClassCastException.
      return new ShareViewLayoutBinding((FrameLayout) rootView, bottomBarV, dynamicLayer,
          layerContent, momentsLayer, saveLayer, binding_shareView, wechatLayer, viewBack);
    }
    // Only lookups in this method reach here; the included layout's own missing views are reported
    // by its bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
