/*
 * Gives typed access to a comment item layout. It covers an avatar, user name, verified and medal
 * icons, time, content text, a like area with icon and count, a nested RecyclerView and a
 * CommentImagesView. inflate creates the tree and passes its root to bind, which walks eleven ids
 * in a fixed order and keeps the current one in id. On the first missing view, bind leaves the
 * labeled block and throws with that id's resource name; otherwise it returns a binding whose
 * final fields tie it to one view tree.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dingstock.post.R;
import cool.dingstock.post.widget.CommentImagesView;
import cool.dingstock.widget.DcAvatarView;

public final class DynamicCommentItemLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout the whole item hangs from; every other field is a descendant found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as BetterLinkTv, so the view at this id must be that class or a subclass. Any other view
   * type there makes bind fail with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final BetterLinkTv circleItemDynamicCommentContentTxt;

  @NonNull
  public final ImageView circleItemDynamicCommentLikeIcon;

  /**
   * Container of the like icon and like text. It is looked up separately from those two children,
   * so all three ids must exist.
   */
  @NonNull
  public final LinearLayout circleItemDynamicCommentLikeLayer;

  @NonNull
  public final TextView circleItemDynamicCommentLikeTxt;

  /**
   * Nested list inside the item; bind only locates it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView circleItemDynamicCommentSubContentRecycler;

  @NonNull
  public final TextView circleItemDynamicCommentTimeTxt;

  @NonNull
  public final DcAvatarView circleItemDynamicCommentUserIv;

  @NonNull
  public final TextView circleItemDynamicCommentUsernameTxt;

  @NonNull
  public final AppCompatImageView groupItemDynamicUserVerified;

  @NonNull
  public final AppCompatImageView ivMedal;

  /**
   * Custom view type, so the layout must declare CommentImagesView or a subclass at
   * view_comment_images for the typed lookup to succeed.
   */
  @NonNull
  public final CommentImagesView viewCommentImages;

  public DynamicCommentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BetterLinkTv circleItemDynamicCommentContentTxt,
      @NonNull ImageView circleItemDynamicCommentLikeIcon,
      @NonNull LinearLayout circleItemDynamicCommentLikeLayer,
      @NonNull TextView circleItemDynamicCommentLikeTxt,
      @NonNull RecyclerView circleItemDynamicCommentSubContentRecycler,
      @NonNull TextView circleItemDynamicCommentTimeTxt,
      @NonNull DcAvatarView circleItemDynamicCommentUserIv,
      @NonNull TextView circleItemDynamicCommentUsernameTxt,
      @NonNull AppCompatImageView groupItemDynamicUserVerified, @NonNull AppCompatImageView ivMedal,
      @NonNull CommentImagesView viewCommentImages) {
    this.rootView = rootView;
    this.circleItemDynamicCommentContentTxt = circleItemDynamicCommentContentTxt;
    this.circleItemDynamicCommentLikeIcon = circleItemDynamicCommentLikeIcon;
    this.circleItemDynamicCommentLikeLayer = circleItemDynamicCommentLikeLayer;
    this.circleItemDynamicCommentLikeTxt = circleItemDynamicCommentLikeTxt;
    this.circleItemDynamicCommentSubContentRecycler = circleItemDynamicCommentSubContentRecycler;
    this.circleItemDynamicCommentTimeTxt = circleItemDynamicCommentTimeTxt;
    this.circleItemDynamicCommentUserIv = circleItemDynamicCommentUserIv;
    this.circleItemDynamicCommentUsernameTxt = circleItemDynamicCommentUsernameTxt;
    this.groupItemDynamicUserVerified = groupItemDynamicUserVerified;
    this.ivMedal = ivMedal;
    this.viewCommentImages = viewCommentImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays this item's root, while passing parent still
    // lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.dynamic_comment_item_layout, parent, false);
    // Attaches only on request; when true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only after a break, where it names the
    // view that was missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure. If the content text and like icon
      // resolve but like_layer is absent, id still equals
      // R.id.circle_item_dynamic_comment_like_layer when the block is left, and the remaining
      // eight ids are never checked.
      id = R.id.circle_item_dynamic_comment_content_txt;
      BetterLinkTv circleItemDynamicCommentContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicCommentContentTxt == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_comment_like_icon;
      ImageView circleItemDynamicCommentLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicCommentLikeIcon == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_comment_like_layer;
      LinearLayout circleItemDynamicCommentLikeLayer = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicCommentLikeLayer == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_comment_like_txt;
      TextView circleItemDynamicCommentLikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicCommentLikeTxt == null) {
        break missingId;
      }

      // This id keeps its mixed-case subContent spelling, so its resource name in any error
      // message keeps that spelling too.
      id = R.id.circle_item_dynamic_comment_subContent_recycler;
      RecyclerView circleItemDynamicCommentSubContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicCommentSubContentRecycler == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_comment_time_txt;
      TextView circleItemDynamicCommentTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicCommentTimeTxt == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_comment_user_iv;
      DcAvatarView circleItemDynamicCommentUserIv = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicCommentUserIv == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_comment_username_txt;
      TextView circleItemDynamicCommentUsernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicCommentUsernameTxt == null) {
        break missingId;
      }

      id = R.id.group_item_dynamic_user_verified;
      AppCompatImageView groupItemDynamicUserVerified = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDynamicUserVerified == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.view_comment_images;
      CommentImagesView viewCommentImages = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentImages == null) {
        break missingId;
      }

      // The root cast runs last, after all eleven lookups succeed; a root that is not a
      // LinearLayout fails here rather than inside the lookup sequence.
      return new DynamicCommentItemLayoutBinding((LinearLayout) rootView,
          circleItemDynamicCommentContentTxt, circleItemDynamicCommentLikeIcon,
          circleItemDynamicCommentLikeLayer, circleItemDynamicCommentLikeTxt,
          circleItemDynamicCommentSubContentRecycler, circleItemDynamicCommentTimeTxt,
          circleItemDynamicCommentUserIv, circleItemDynamicCommentUsernameTxt,
          groupItemDynamicUserVerified, ivMedal, viewCommentImages);
    }
    // getResourceName returns the package:type/entry form, so the message points at the exact id
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
