/*
 * Holds typed references to the views of the circle_activity_dynamic_edit layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, which checks sixteen child ids in a fixed
 * order. Two of those children, link_layer and vote_layer, are wrapped in their own binding
 * classes, so their inner views are reached through linkLayer and voteLayer rather than through
 * fields here. A binding is returned only when every lookup succeeds; otherwise the first missing
 * id is reported in a NullPointerException.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.post.R;

public final class CircleActivityDynamicEditBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText circleActivityDynamicEditEdit;

  @NonNull
  public final LinearLayout circleActivityDynamicEditLayer;

  @NonNull
  public final RecyclerView circleActivityDynamicEditRv;

  /**
   * Despite its name, this field is typed as a ConstraintLayout, so the view with this id must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout circleActivityDynamicEditTitleBar;

  @NonNull
  public final IconTextView commonTitlebarLeftIcon;

  @NonNull
  public final TextView commonTitlebarTitleTv;

  @NonNull
  public final ImageView ivDynamicImage;

  @NonNull
  public final ImageView ivDynamicLink;

  @NonNull
  public final LinearLayout layoutDynamicImage;

  @NonNull
  public final LinearLayout layoutDynamicLink;

  @NonNull
  public final LinearLayout layoutDynamicVote;

  /**
   * A nested binding: its views are reached as linkLayer.<field>, and linkLayer.getRoot() is the
   * included view itself.
   */
  @NonNull
  public final CircleItemDynamicEditLinkBinding linkLayer;

  @NonNull
  public final TextView tvDynamicImage;

  @NonNull
  public final TextView tvDynamicLink;

  @NonNull
  public final TextView tvPublish;

  /**
   * Typed as plain View, so any view class under view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * A nested binding for the included vote layout, reached the same way as linkLayer.
   */
  @NonNull
  public final CircleItemDynamicVoteBinding voteLayer;

  /**
   * Stores the given views and nested bindings without checks; bind is the path that verifies them
   * before calling this.
   */
  public CircleActivityDynamicEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText circleActivityDynamicEditEdit,
      @NonNull LinearLayout circleActivityDynamicEditLayer,
      @NonNull RecyclerView circleActivityDynamicEditRv,
      @NonNull ConstraintLayout circleActivityDynamicEditTitleBar,
      @NonNull IconTextView commonTitlebarLeftIcon, @NonNull TextView commonTitlebarTitleTv,
      @NonNull ImageView ivDynamicImage, @NonNull ImageView ivDynamicLink,
      @NonNull LinearLayout layoutDynamicImage, @NonNull LinearLayout layoutDynamicLink,
      @NonNull LinearLayout layoutDynamicVote, @NonNull CircleItemDynamicEditLinkBinding linkLayer,
      @NonNull TextView tvDynamicImage, @NonNull TextView tvDynamicLink,
      @NonNull TextView tvPublish, @NonNull View viewDivider,
      @NonNull CircleItemDynamicVoteBinding voteLayer) {
    this.rootView = rootView;
    this.circleActivityDynamicEditEdit = circleActivityDynamicEditEdit;
    this.circleActivityDynamicEditLayer = circleActivityDynamicEditLayer;
    this.circleActivityDynamicEditRv = circleActivityDynamicEditRv;
    this.circleActivityDynamicEditTitleBar = circleActivityDynamicEditTitleBar;
    this.commonTitlebarLeftIcon = commonTitlebarLeftIcon;
    this.commonTitlebarTitleTv = commonTitlebarTitleTv;
    this.ivDynamicImage = ivDynamicImage;
    this.ivDynamicLink = ivDynamicLink;
    this.layoutDynamicImage = layoutDynamicImage;
    this.layoutDynamicLink = layoutDynamicLink;
    this.layoutDynamicVote = layoutDynamicVote;
    this.linkLayer = linkLayer;
    this.tvDynamicImage = tvDynamicImage;
    this.tvDynamicLink = tvDynamicLink;
    this.tvPublish = tvPublish;
    this.viewDivider = viewDivider;
    this.voteLayer = voteLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the manual addView below
    // does the attaching. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.circle_activity_dynamic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static CircleActivityDynamicEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom, and the first failure ends the search. If tv_publish and
      // vote_layer are both missing, the message names tv_publish.
      id = R.id.circle_activity_dynamic_edit_edit;
      EditText circleActivityDynamicEditEdit = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDynamicEditEdit == null) {
        break missingId;
      }

      id = R.id.circle_activity_dynamic_edit_layer;
      LinearLayout circleActivityDynamicEditLayer = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDynamicEditLayer == null) {
        break missingId;
      }

      id = R.id.circle_activity_dynamic_edit_rv;
      RecyclerView circleActivityDynamicEditRv = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDynamicEditRv == null) {
        break missingId;
      }

      id = R.id.circle_activity_dynamic_edit_titleBar;
      ConstraintLayout circleActivityDynamicEditTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDynamicEditTitleBar == null) {
        break missingId;
      }

      id = R.id.common_titlebar_left_icon;
      IconTextView commonTitlebarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarLeftIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_tv;
      TextView commonTitlebarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_image;
      ImageView ivDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicImage == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_link;
      ImageView ivDynamicLink = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLink == null) {
        break missingId;
      }

      id = R.id.layout_dynamic_image;
      LinearLayout layoutDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicImage == null) {
        break missingId;
      }

      id = R.id.layout_dynamic_link;
      LinearLayout layoutDynamicLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicLink == null) {
        break missingId;
      }

      id = R.id.layout_dynamic_vote;
      LinearLayout layoutDynamicVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicVote == null) {
        break missingId;
      }

      id = R.id.link_layer;
      View linkLayer = ViewBindings.findChildViewById(rootView, id);
      if (linkLayer == null) {
        break missingId;
      }
      // This inner bind runs before the remaining ids are checked. An exception from it propagates
      // uncaught, even when a later id such as tv_publish is also missing.
      CircleItemDynamicEditLinkBinding binding_linkLayer = CircleItemDynamicEditLinkBinding.bind(linkLayer);

      id = R.id.tv_dynamic_image;
      TextView tvDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicImage == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_link;
      TextView tvDynamicLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicLink == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Only presence is checked here; a plain View needs no particular subclass.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vote_layer;
      View voteLayer = ViewBindings.findChildViewById(rootView, id);
      if (voteLayer == null) {
        break missingId;
      }
      // As with link_layer, the included view is found first and then wrapped, and any exception
      // from the inner bind propagates uncaught.
      CircleItemDynamicVoteBinding binding_voteLayer = CircleItemDynamicVoteBinding.bind(voteLayer);

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new CircleActivityDynamicEditBinding((RelativeLayout) rootView,
          circleActivityDynamicEditEdit, circleActivityDynamicEditLayer,
          circleActivityDynamicEditRv, circleActivityDynamicEditTitleBar, commonTitlebarLeftIcon,
          commonTitlebarTitleTv, ivDynamicImage, ivDynamicLink, layoutDynamicImage,
          layoutDynamicLink, layoutDynamicVote, binding_linkLayer, tvDynamicImage, tvDynamicLink,
          tvPublish, viewDivider, binding_voteLayer);
    }
    // Reached only through a break, so id is the first missing one; getResourceName gives its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
