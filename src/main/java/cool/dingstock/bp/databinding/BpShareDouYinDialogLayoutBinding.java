/*
 * Holds typed references to the views of the bp_share_dou_yin_dialog_layout layout so callers can
 * reach them without repeated lookups. Callers either use inflate, which builds the view tree and
 * hands it to bind, or call bind directly on a tree they already have. bind looks up each required
 * child by resource id in a fixed order. It either returns a fully populated instance or throws,
 * naming the first id it could not find. All fields are final and set once in the constructor, so
 * an instance never changes after binding.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class BpShareDouYinDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayer;

  @NonNull
  public final TextView giveSuccessTv;

  @NonNull
  public final TextView notGiveTv;

  /**
   * container holds the same root ConstraintLayout as root, because bind fills both from one cast
   * of the view it was given.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView rewardAmountTv;

  @NonNull
  public final ConstraintLayout shareLayer;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final ImageView videoIv;

  @NonNull
  public final TextView videoTimeTv;

  public BpShareDouYinDialogLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayer, @NonNull TextView giveSuccessTv,
      @NonNull TextView notGiveTv, @NonNull ConstraintLayout container, @NonNull ImageView playIcon,
      @NonNull TextView rewardAmountTv, @NonNull ConstraintLayout shareLayer,
      @NonNull TextView title, @NonNull CardView videoCard, @NonNull ImageView videoIv,
      @NonNull TextView videoTimeTv) {
    this.root = root;
    this.contentLayer = contentLayer;
    this.giveSuccessTv = giveSuccessTv;
    this.notGiveTv = notGiveTv;
    this.container = container;
    this.playIcon = playIcon;
    this.rewardAmountTv = rewardAmountTv;
    this.shareLayer = shareLayer;
    this.title = title;
    this.videoCard = videoCard;
    this.videoIv = videoIv;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the layout, which is the view a dialog or parent container should
    // display.
    return root;
  }

  @NonNull
  public static BpShareDouYinDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpShareDouYinDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it only uses parent to build layout params. The explicit
    // addView below does any attaching, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.bp_share_dou_yin_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpShareDouYinDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched, so
    // the code after the block can report exactly which view is missing. Reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.content_layer;
      ConstraintLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.give_success_tv;
      TextView giveSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (giveSuccessTv == null) {
        break missingId;
      }

      id = R.id.not_give_tv;
      TextView notGiveTv = ViewBindings.findChildViewById(rootView, id);
      if (notGiveTv == null) {
        break missingId;
      }

      // The root itself is taken by cast rather than looked up, because findChildViewById searches
      // only beneath the given view. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.reward_amount_tv;
      TextView rewardAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountTv == null) {
        break missingId;
      }

      id = R.id.share_layer;
      ConstraintLayout shareLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareLayer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_card;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.video_iv;
      ImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      return new BpShareDouYinDialogLayoutBinding((ConstraintLayout) rootView, contentLayer,
          giveSuccessTv, notGiveTv, container, playIcon, rewardAmountTv, shareLayer, title,
          videoCard, videoIv, videoTimeTv);
    }
    // Example: if play_icon is absent, the three lookups before it succeed and id is left as
    // R.id.play_icon. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
