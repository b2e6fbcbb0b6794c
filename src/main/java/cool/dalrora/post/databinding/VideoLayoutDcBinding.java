/*
 * Binds the video_layout_dc tree, a RelativeLayout root with thirty-two typed child views, to
 * final fields so callers reach each child without searching for it. The two inflate overloads
 * inflate detached, optionally add the root to a parent, and defer to bind. bind checks the
 * children one by one in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so a constructed binding never holds a null field. Callers that already have the
 * inflated tree can call bind directly. The class keeps no state beyond these references.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dalrora.lib_base.widget.tv.font.RobotoRegularTextView;
import cool.dalrora.post.R;

import moe.codeest.enviews.ENDownloadView;

public final class VideoLayoutDcBinding implements ViewBinding {
  /**
   * The inflated root itself, not a child; bind fills it by casting the view it is given to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Typed as ENDownloadView from the enviews library. If the view under R.id.loading is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView orientation;

  @NonNull
  public final ConstraintLayout postVideoCollection;

  @NonNull
  public final ConstraintLayout postVideoComment;

  @NonNull
  public final ConstraintLayout postVideoRaise;

  @NonNull
  public final ConstraintLayout postVideoShare;

  /**
   * A SeekBar, kept apart from bottomProgressbar, which is a plain ProgressBar; bind looks each
   * one up by its own id.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView raiseIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView slash;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * These three fields use RobotoRegularTextView from lib_base rather than TextView, so the
   * matching lookups in bind need views of that class.
   */
  @NonNull
  public final RobotoRegularTextView tvVideoCollection;

  @NonNull
  public final RobotoRegularTextView tvVideoComment;

  @NonNull
  public final RobotoRegularTextView tvVideoRaise;

  /**
   * The only FlexboxLayout child, from the flexbox library.
   */
  @NonNull
  public final FlexboxLayout videoActionLayer;

  @NonNull
  public final TextView videoDuration;

  /**
   * Stores each reference as given and does no checks. A caller that skips bind must supply
   * non-null views itself to keep the annotations true.
   */
  public VideoLayoutDcBinding(@NonNull RelativeLayout root, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull ImageView collectionIv, @NonNull ImageView commentIv, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull ImageView mute, @NonNull ImageView orientation,
      @NonNull ConstraintLayout postVideoCollection, @NonNull ConstraintLayout postVideoComment,
      @NonNull ConstraintLayout postVideoRaise, @NonNull ConstraintLayout postVideoShare,
      @NonNull SeekBar progress, @NonNull ImageView raiseIv, @NonNull ImageView shareIv,
      @NonNull TextView slash, @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total,
      @NonNull RobotoRegularTextView tvVideoCollection,
      @NonNull RobotoRegularTextView tvVideoComment, @NonNull RobotoRegularTextView tvVideoRaise,
      @NonNull FlexboxLayout videoActionLayer, @NonNull TextView videoDuration) {
    this.root = root;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.collectionIv = collectionIv;
    this.commentIv = commentIv;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.mute = mute;
    this.orientation = orientation;
    this.postVideoCollection = postVideoCollection;
    this.postVideoComment = postVideoComment;
    this.postVideoRaise = postVideoRaise;
    this.postVideoShare = postVideoShare;
    this.progress = progress;
    this.raiseIv = raiseIv;
    this.shareIv = shareIv;
    this.slash = slash;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvVideoCollection = tvVideoCollection;
    this.tvVideoComment = tvVideoComment;
    this.tvVideoRaise = tvVideoRaise;
    this.videoActionLayer = videoActionLayer;
    this.videoDuration = videoDuration;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with parent null and attachToParent false. The root is left
   * detached and has no layout params derived from a parent.
   */
  @NonNull
  public static VideoLayoutDcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and attaches through addView afterwards, keeping inflation
   * and the attach step apart. With attachToParent true, parent must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static VideoLayoutDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_layout_dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below rootView by id. The order
   * below decides which id the exception reports when several views are absent.
   */
  @NonNull
  public static VideoLayoutDcBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      // Example: a tree lacking both back and mute reports back, because the first break leaves id
      // at R.id.back and the later checks never run.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.collection_iv;
      ImageView collectionIv = ViewBindings.findChildViewById(rootView, id);
      if (collectionIv == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      ImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

      // Each step overwrites id before it searches, so after any break id names the view whose
      // check failed, not one checked earlier.
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      // layout_bottom and layout_top must both resolve to ConstraintLayouts. A view of another
      // class there throws ClassCastException at the assignment, not the NullPointerException at
      // the end.
      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // If the loading view is missing, the block ends with id at R.id.loading and the message
      // names that entry.
      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.orientation;
      ImageView orientation = ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      // The four post_video_* lookups expect ConstraintLayouts and run in the order collection,
      // comment, raise, share.
      id = R.id.post_video_collection;
      ConstraintLayout postVideoCollection = ViewBindings.findChildViewById(rootView, id);
      if (postVideoCollection == null) {
        break missingId;
      }

      id = R.id.post_video_comment;
      ConstraintLayout postVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (postVideoComment == null) {
        break missingId;
      }

      id = R.id.post_video_raise;
      ConstraintLayout postVideoRaise = ViewBindings.findChildViewById(rootView, id);
      if (postVideoRaise == null) {
        break missingId;
      }

      id = R.id.post_video_share;
      ConstraintLayout postVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (postVideoShare == null) {
        break missingId;
      }

      // progress must be a SeekBar here, while bottom_progressbar, found earlier, only needs to be
      // a ProgressBar.
      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.raise_iv;
      ImageView raiseIv = ViewBindings.findChildViewById(rootView, id);
      if (raiseIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.slash;
      TextView slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // surface_container and thumb both resolve to RelativeLayouts, the same class as the root,
      // but each is found as a separate descendant by its own id.
      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // These three lookups need RobotoRegularTextView instances; a plain TextView under these ids
      // fails the cast at assignment.
      id = R.id.tv_video_collection;
      RobotoRegularTextView tvVideoCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCollection == null) {
        break missingId;
      }

      id = R.id.tv_video_comment;
      RobotoRegularTextView tvVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_video_raise;
      RobotoRegularTextView tvVideoRaise = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRaise == null) {
        break missingId;
      }

      // video_action_layer must be a FlexboxLayout for the assignment to succeed.
      id = R.id.video_action_layer;
      FlexboxLayout videoActionLayer = ViewBindings.findChildViewById(rootView, id);
      if (videoActionLayer == null) {
        break missingId;
      }

      // This is the last check. Passing it means all thirty-two children were found.
      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to RelativeLayout throws
      // ClassCastException for a root of another class, and the arguments follow the constructor's
      // parameter order.
      return new VideoLayoutDcBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
          collectionIv, commentIv, current, fullscreen, layoutBottom, layoutTop, loading,
          lockScreen, mute, orientation, postVideoCollection, postVideoComment, postVideoRaise,
          postVideoShare, progress, raiseIv, shareIv, slash, smallClose, start, surfaceContainer,
          thumb, title, total, tvVideoCollection, tvVideoComment, tvVideoRaise, videoActionLayer,
          videoDuration);
    }
    // Reached only through a break, so id holds the resource of the failed lookup. getResourceName
    // formats it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
