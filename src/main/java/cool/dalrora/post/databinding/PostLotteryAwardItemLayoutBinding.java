/*
 * Wraps post_lottery_award_item_layout, a ConstraintLayout row with text views for an award's
 * name, description and count, a winner text view, a plain View named line and a Group. inflate
 * produces the tree, and bind resolves every child by id. bind fails with the first id it cannot
 * find.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

public final class PostLotteryAwardItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView awardCountTv;

  @NonNull
  public final TextView awardDescTv;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so one change to it
   * affects several children at once.
   */
  @NonNull
  public final Group awardEndGroup;

  @NonNull
  public final TextView awardNameTv;

  @NonNull
  public final View line;

  /**
   * This refers to the same object as rootView. bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout postLotteryAwardItem;

  @NonNull
  public final TextView winningUserTv;

  public PostLotteryAwardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardCountTv, @NonNull TextView awardDescTv, @NonNull Group awardEndGroup,
      @NonNull TextView awardNameTv, @NonNull View line,
      @NonNull ConstraintLayout postLotteryAwardItem, @NonNull TextView winningUserTv) {
    this.rootView = rootView;
    this.awardCountTv = awardCountTv;
    this.awardDescTv = awardDescTv;
    this.awardEndGroup = awardEndGroup;
    this.awardNameTv = awardNameTv;
    this.line = line;
    this.postLotteryAwardItem = postLotteryAwardItem;
    this.winningUserTv = winningUserTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostLotteryAwardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostLotteryAwardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is attached through addView only when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.post_lottery_award_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostLotteryAwardItemLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    // Six ids are checked in order. A root that lacks both award_desc_tv and line fails naming
    // award_desc_tv, because that is the first absent one.
    missingId: {
      id = R.id.award_count_tv;
      TextView awardCountTv = ViewBindings.findChildViewById(rootView, id);
      if (awardCountTv == null) {
        break missingId;
      }

      id = R.id.award_desc_tv;
      TextView awardDescTv = ViewBindings.findChildViewById(rootView, id);
      if (awardDescTv == null) {
        break missingId;
      }

      id = R.id.award_end_group;
      Group awardEndGroup = ViewBindings.findChildViewById(rootView, id);
      if (awardEndGroup == null) {
        break missingId;
      }

      id = R.id.award_name_tv;
      TextView awardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (awardNameTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No id is set at this step, so if winning_user_tv is absent next, the error names
      // winning_user_tv. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout postLotteryAwardItem = (ConstraintLayout) rootView;

      id = R.id.winning_user_tv;
      TextView winningUserTv = ViewBindings.findChildViewById(rootView, id);
      if (winningUserTv == null) {
        break missingId;
      }

      return new PostLotteryAwardItemLayoutBinding((ConstraintLayout) rootView, awardCountTv,
          awardDescTv, awardEndGroup, awardNameTv, line, postLotteryAwardItem, winningUserTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
