/*
 * Wraps post_lottery_details_layout, a ConstraintLayout with a gift image, countdown and state
 * text views, and a RecyclerView. inflate builds the tree and passes its root to bind, which looks
 * up the four children by id and constructs the binding. bind can also be used on a tree inflated
 * elsewhere.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.post.R;

public final class PostLotteryDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView detailsGiftIv;

  @NonNull
  public final TextView detailsLotteryCountdownTv;

  @NonNull
  public final TextView detailsLotteryStateTv;

  /**
   * Only the view reference is bound here; no adapter is set on it in this class.
   */
  @NonNull
  public final RecyclerView lotteryRv;

  public PostLotteryDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView detailsGiftIv, @NonNull TextView detailsLotteryCountdownTv,
      @NonNull TextView detailsLotteryStateTv, @NonNull RecyclerView lotteryRv) {
    this.rootView = rootView;
    this.detailsGiftIv = detailsGiftIv;
    this.detailsLotteryCountdownTv = detailsLotteryCountdownTv;
    this.detailsLotteryStateTv = detailsLotteryStateTv;
    this.lotteryRv = lotteryRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostLotteryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostLotteryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it. With the
    // one-argument inflate, the parent is null and no params are derived. attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.post_lottery_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostLotteryDetailsLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    // The four lookups run in field order and stop at the first null. For example, a root without
    // details_lottery_state_tv fails naming it, even if lottery_rv is also absent.
    missingId: {
      id = R.id.details_gift_iv;
      ShapeableImageView detailsGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (detailsGiftIv == null) {
        break missingId;
      }

      id = R.id.details_lottery_countdown_tv;
      TextView detailsLotteryCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsLotteryCountdownTv == null) {
        break missingId;
      }

      id = R.id.details_lottery_state_tv;
      TextView detailsLotteryStateTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsLotteryStateTv == null) {
        break missingId;
      }

      id = R.id.lottery_rv;
      RecyclerView lotteryRv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here after all lookups succeed.
      return new PostLotteryDetailsLayoutBinding((ConstraintLayout) rootView, detailsGiftIv,
          detailsLotteryCountdownTv, detailsLotteryStateTv, lotteryRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
