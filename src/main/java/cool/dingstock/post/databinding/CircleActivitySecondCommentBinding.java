/*
 * Holds typed references to the views of the circle_activity_second_comment layout, whose root is
 * a RelativeLayout. Inflating or binding an existing root both end in bind, which finds each
 * required child by id, wraps the comment_layout include in its own binding, and fails with the
 * first missing id. The parentLayout field is the root view itself rather than a looked-up child.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class CircleActivitySecondCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView circleActivityCommentCommonRv;

  /**
   * A nested binding built from the view found under comment_layout; its inner views are reached
   * through this field.
   */
  @NonNull
  public final CircleLayerCommentBinding commentLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Set from the root in bind, so it refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout titleLayer;

  @NonNull
  public final TextView tvTitle;

  public CircleActivitySecondCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView circleActivityCommentCommonRv,
      @NonNull CircleLayerCommentBinding commentLayout, @NonNull ImageView ivClose,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout titleLayer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleActivityCommentCommonRv = circleActivityCommentCommonRv;
    this.commentLayout = commentLayout;
    this.ivClose = ivClose;
    this.parentLayout = parentLayout;
    this.titleLayer = titleLayer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivitySecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivitySecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the view is attached below only when asked. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_activity_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivitySecondCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circle_activity_comment_common_rv;
      RecyclerView circleActivityCommentCommonRv = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityCommentCommonRv == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      // The inner bind runs before iv_close, title_layer and tv_title are checked, so an exception
      // from it propagates uncaught even when one of those is also missing.
      CircleLayerCommentBinding binding_commentLayout = CircleLayerCommentBinding.bind(commentLayout);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root is cast instead of searched; this
      // requires a RelativeLayout root.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.title_layer;
      FrameLayout titleLayer = ViewBindings.findChildViewById(rootView, id);
      if (titleLayer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all arguments are non-null.
      return new CircleActivitySecondCommentBinding((RelativeLayout) rootView,
          circleActivityCommentCommonRv, binding_commentLayout, ivClose, parentLayout, titleLayer,
          tvTitle);
    }
    // id holds the value set just before the failing lookup, which the message turns into a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
