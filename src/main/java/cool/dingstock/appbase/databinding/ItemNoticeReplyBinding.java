/*
 * Ties the item_notice_reply layout to typed references for an avatar view, several text views, a
 * BetterLinkTv and a circle content block with a cover image, all under a ConstraintLayout root.
 * inflate builds the view tree and hands it to bind. bind resolves nine child ids in order and
 * either returns an instance holding all of them or throws with the name of the first id it could
 * not resolve. Fields are final, so an instance always describes exactly one bound tree.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.widget.DcAvatarView;

public final class ItemNoticeReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fLayoutUsers;

  @NonNull
  public final RoundImageView ivCircleContentCover;

  @NonNull
  public final FrameLayout layoutCircleContent;

  /**
   * Typed as DcAvatarView, so the view with id riv_avatar must be that class or a subclass; a
   * different widget there fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final DcAvatarView rivAvatar;

  @NonNull
  public final TextView tvCircleContentTxt;

  /**
   * Same rule as rivAvatar: the view under tv_content must be a BetterLinkTv, or bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BetterLinkTv tvContent;

  @NonNull
  public final TextView tvFollowUser;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores each reference as given with no checks; bind is the path that guarantees all of them
   * come from one tree.
   */
  public ItemNoticeReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout fLayoutUsers, @NonNull RoundImageView ivCircleContentCover,
      @NonNull FrameLayout layoutCircleContent, @NonNull DcAvatarView rivAvatar,
      @NonNull TextView tvCircleContentTxt, @NonNull BetterLinkTv tvContent,
      @NonNull TextView tvFollowUser, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.fLayoutUsers = fLayoutUsers;
    this.ivCircleContentCover = ivCircleContentCover;
    this.layoutCircleContent = layoutCircleContent;
    this.rivAvatar = rivAvatar;
    this.tvCircleContentTxt = tvCircleContentTxt;
    this.tvContent = tvContent;
    this.tvFollowUser = tvFollowUser;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent, while the parent still shapes layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_notice_reply, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If tv_time is absent, the first seven lookups succeed and id holds tv_time at the break. The
    // error message then names tv_time, and the tv_user_name lookup never runs.
    missingId: {
      id = R.id.fLayout_users;
      RelativeLayout fLayoutUsers = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutUsers == null) {
        break missingId;
      }

      id = R.id.iv_circle_content_cover;
      RoundImageView ivCircleContentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleContentCover == null) {
        break missingId;
      }

      id = R.id.layout_circle_content;
      FrameLayout layoutCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircleContent == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      DcAvatarView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_circle_content_txt;
      TextView tvCircleContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleContentTxt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BetterLinkTv tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_user;
      TextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything but a ConstraintLayout.
      return new ItemNoticeReplyBinding((ConstraintLayout) rootView, fLayoutUsers,
          ivCircleContentCover, layoutCircleContent, rivAvatar, tvCircleContentTxt, tvContent,
          tvFollowUser, tvTime, tvUserName);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
