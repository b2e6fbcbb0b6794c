/*
 * Binds a LinearLayout-rooted layout to a GodCommentTextView, a CommentImagesView, and the root
 * reused as container. bind finds the two children and casts the root once, passing that same
 * LinearLayout as both rootView and container, so getRoot and container return the same view.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;
import cool.dingstock.post.view.GodCommentTextView;
import cool.dingstock.post.widget.CommentImagesView;

public final class CommunityLayoutTopCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GodCommentTextView godCommentTv;

  @NonNull
  public final CommentImagesView viewCommentImages;

  /**
   * Arguments run rootView, godCommentTv, container, viewCommentImages, unlike the field order;
   * bind supplies the root in both the first and third positions.
   */
  public CommunityLayoutTopCommentBinding(@NonNull LinearLayout rootView,
      @NonNull GodCommentTextView godCommentTv, @NonNull LinearLayout container,
      @NonNull CommentImagesView viewCommentImages) {
    this.rootView = rootView;
    this.container = container;
    this.godCommentTv = godCommentTv;
    this.viewCommentImages = viewCommentImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutTopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutTopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_layout_top_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutTopCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.god_comment_tv;
      GodCommentTextView godCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (godCommentTv == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root of the wrong type throws
      // ClassCastException before view_comment_images is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.view_comment_images;
      CommentImagesView viewCommentImages = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentImages == null) {
        break missingId;
      }

      return new CommunityLayoutTopCommentBinding(container, godCommentTv, container,
          viewCommentImages);
    }
    // Only god_comment_tv or view_comment_images can be named here; container never fails a lookup
    // because it is the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
