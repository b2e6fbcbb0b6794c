/*
 * Gives typed access to the activity_shoes_comment layout, including a nested
 * CircleLayerCommentBinding from the post module for the included comment_layout view. inflate
 * builds the tree and hands it to bind. bind finds five views by id, adds the cast root, and
 * passes everything to the constructor, which only stores the references. If any looked-up view is
 * missing, bind throws before an instance exists.
 */
package cool.dingstock.shoes.databinding;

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
import cool.dingstock.post.databinding.CircleLayerCommentBinding;
import cool.dingstock.shoes.R;

public final class ActivityShoesCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView circleActivityCommentCommonRv;

  /**
   * Nested binding built from the comment_layout view, giving access to that included layout's
   * children.
   */
  @NonNull
  public final CircleLayerCommentBinding commentLayout;

  @NonNull
  public final FrameLayout contentLayer;

  @NonNull
  public final IconTextView homeItemProductCommentDel;

  /**
   * Same RelativeLayout as rootView, set by a cast in bind with no id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout titleLayer;

  public ActivityShoesCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView circleActivityCommentCommonRv,
      @NonNull CircleLayerCommentBinding commentLayout, @NonNull FrameLayout contentLayer,
      @NonNull IconTextView homeItemProductCommentDel, @NonNull RelativeLayout root,
      @NonNull FrameLayout titleLayer) {
    this.rootView = rootView;
    this.circleActivityCommentCommonRv = circleActivityCommentCommonRv;
    this.commentLayout = commentLayout;
    this.contentLayer = contentLayer;
    this.homeItemProductCommentDel = homeItemProductCommentDel;
    this.root = root;
    this.titleLayer = titleLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoesCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shoes_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoesCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow alphabetical id order, so if content_layer and title_layer are both absent,
    // the exception names content_layer, the first of them checked.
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
      // Runs only once comment_layout has been found, so the nested bind never receives null.
      CircleLayerCommentBinding binding_commentLayout = CircleLayerCommentBinding.bind(commentLayout);

      id = R.id.content_layer;
      FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.home_item_product_comment_del;
      IconTextView homeItemProductCommentDel = ViewBindings.findChildViewById(rootView, id);
      if (homeItemProductCommentDel == null) {
        break missingId;
      }

      // Needs no lookup and leaves id untouched; a root of another type throws ClassCastException
      // here rather than the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_layer;
      FrameLayout titleLayer = ViewBindings.findChildViewById(rootView, id);
      if (titleLayer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the two FrameLayouts,
      // contentLayer and titleLayer, would still compile if swapped.
      return new ActivityShoesCommentBinding((RelativeLayout) rootView, circleActivityCommentCommonRv, binding_commentLayout, contentLayer, homeItemProductCommentDel, root, titleLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
