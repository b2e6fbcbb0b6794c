/*
 * Wraps the home_activity_product_comment layout. inflate creates the view tree and hands its root
 * to bind. bind looks up each required child by ID, wraps the two included sub-layouts in their
 * own bindings, and passes everything to the constructor. The root must be a RelativeLayout, and
 * it is stored both as rootView and as parentLayout. Lookups run in a fixed order and stop at the
 * first missing view, which is reported by resource name in a NullPointerException, so an instance
 * only exists once every field is filled.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.monitor.R;
import cool.dingstock.post.databinding.CircleLayerCommentBinding;

public final class HomeActivityProductCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView circleRecycler;

  @NonNull
  public final CircleLayerCommentBinding commentLayout;

  @NonNull
  public final FrameLayout contentLayer;

  @NonNull
  public final FrameLayout homeItemLayer;

  @NonNull
  public final IconTextView deleteButton;

  /**
   * line is typed as a plain View, so a view of any class with this ID is accepted and no cast can
   * fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final HomeItemProductCommentBinding productComment;

  /**
   * parentLayout is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout titleLayer;

  public HomeActivityProductCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView circleRecycler, @NonNull CircleLayerCommentBinding commentLayout,
      @NonNull FrameLayout contentLayer, @NonNull FrameLayout homeItemLayer,
      @NonNull IconTextView deleteButton, @NonNull View line,
      @NonNull HomeItemProductCommentBinding productComment,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout titleLayer) {
    this.rootView = rootView;
    this.circleRecycler = circleRecycler;
    this.commentLayout = commentLayout;
    this.contentLayer = contentLayer;
    this.homeItemLayer = homeItemLayer;
    this.deleteButton = deleteButton;
    this.line = line;
    this.productComment = productComment;
    this.parentLayout = parentLayout;
    this.titleLayer = titleLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityProductCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityProductCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent still supplies layout params, then adds the view
    // only when asked; bind always receives the new root, never the parent.
    View root = inflater.inflate(R.layout.home_activity_product_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityProductCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id still holds the
    // ID that failed, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.circle_activity_comment_common_rv;
      // A view with this ID but of another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      RecyclerView circleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (circleRecycler == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      // The included view is wrapped at once, so a view missing inside it is reported by
      // CircleLayerCommentBinding.bind before any later ID here is checked.
      CircleLayerCommentBinding binding_commentLayout = CircleLayerCommentBinding.bind(commentLayout);

      id = R.id.content_layer;
      FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.home_item_layer;
      FrameLayout homeItemLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeItemLayer == null) {
        break missingId;
      }

      id = R.id.home_item_product_comment_del;
      IconTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.product_comment;
      View productComment = ViewBindings.findChildViewById(rootView, id);
      if (productComment == null) {
        break missingId;
      }
      HomeItemProductCommentBinding binding_productComment = HomeItemProductCommentBinding.bind(productComment);

      // No lookup is done here: the root is reused, so this cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.title_layer;
      FrameLayout titleLayer = ViewBindings.findChildViewById(rootView, id);
      if (titleLayer == null) {
        break missingId;
      }

      return new HomeActivityProductCommentBinding((RelativeLayout) rootView, circleRecycler,
          binding_commentLayout, contentLayer, homeItemLayer, deleteButton, line,
          binding_productComment, parentLayout, titleLayer);
    }
    // Example: if every view up to home_item_layer is found but home_item_product_comment_del is
    // absent, id still holds that ID, and the message ends with its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
