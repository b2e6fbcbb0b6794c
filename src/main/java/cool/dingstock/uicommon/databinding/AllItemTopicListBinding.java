/*
 * Wraps the topic list item layout, a FrameLayout root holding an arrow, a cover image, an inner
 * LinearLayout and title and description texts. inflate() builds the view tree from the layout
 * resource and hands it to bind(), which fetches the five children by id in a fixed order and
 * stores them in final fields. The one-argument inflate() yields a detached root for the caller to
 * place.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.uicommon.R;

public final class AllItemTopicListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivTopicCover;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicTitle;

  public AllItemTopicListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ShapeableImageView ivTopicCover, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvTopicDesc, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTopicCover = ivTopicCover;
    this.layoutRoot = layoutRoot;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets it generate the root's layout
    // params without adding it; addView below does the attaching, so attachToParent must not be
    // true with a null parent.
    View root = inflater.inflate(R.layout.all_item_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllItemTopicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches below rootView and skips rootView itself, so every id looked up
      // here must sit on a descendant.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_topic_cover;
      ShapeableImageView ivTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      return new AllItemTopicListBinding((FrameLayout) rootView, ivArrow, ivTopicCover, layoutRoot,
          tvTopicDesc, tvTopicTitle);
    }
    // For example, if iv_arrow and iv_topic_cover exist but layout_root does not, id holds
    // R.id.layout_root here and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
