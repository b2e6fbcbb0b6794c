/*
 * Wraps post_item_topic_layout, whose root is a LinearLayout, and exposes that root together with
 * one title text view. inflate creates the tree and passes it to bind, which resolves the single
 * child by id.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

public final class PostItemTopicLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root to LinearLayout and stores it in both
   * fields.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView topicTitleTv;

  public PostItemTopicLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView topicTitleTv) {
    this.rootView = rootView;
    this.content = content;
    this.topicTitleTv = topicTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added with addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.post_item_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemTopicLayoutBinding bind(@NonNull View rootView) {
    LinearLayout content = (LinearLayout) rootView;

    int id;
    id = R.id.topic_title_tv;
    TextView topicTitleTv = ViewBindings.findChildViewById(rootView, id);
    // Only one child is required, so the failure path throws directly with the resource name of
    // topic_title_tv and needs no labeled block.
    if (topicTitleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PostItemTopicLayoutBinding((LinearLayout) rootView, content, topicTitleTv);
  }
}
