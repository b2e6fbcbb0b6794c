/*
 * Holds typed references to the fifteen child views of the item_lottery_note layout, so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * resolves every child id in a fixed order and only then calls the constructor. The instance keeps
 * final references only, so it reflects the view tree as it was when bound. A layout that lacks
 * any of the ids fails at bind time with a NullPointerException naming the first missing resource,
 * rather than later at a field access.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class ItemLotteryNoteBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, returned by getRoot; every other field is a view
   * found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView failedTv;

  /**
   * A ConstraintLayout Group: setting its visibility also changes the visibility of every view it
   * references, so one call can switch a whole block of views; the same holds for
   * haveNotLotteryGroup.
   */
  @NonNull
  public final Group hadLotteryGroup;

  @NonNull
  public final Group haveNotLotteryGroup;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView jumpToDealTv;

  @NonNull
  public final ConstraintLayout lotteryStateCl;

  @NonNull
  public final AppCompatImageView lotteryStateIcon;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView shopIconIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView stateDateTv;

  @NonNull
  public final TextView stateYearTv;

  @NonNull
  public final TextView succeedTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only stores the references and checks nothing; bind performs the null checks before it calls
   * this, so direct callers must supply views from one tree themselves.
   */
  public ItemLotteryNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView failedTv,
      @NonNull Group hadLotteryGroup, @NonNull Group haveNotLotteryGroup,
      @NonNull ImageView iconIv, @NonNull TextView jumpToDealTv,
      @NonNull ConstraintLayout lotteryStateCl, @NonNull AppCompatImageView lotteryStateIcon,
      @NonNull ImageView moreIv, @NonNull ImageView shopIconIv, @NonNull TextView shopNameTv,
      @NonNull TextView stateDateTv, @NonNull TextView stateYearTv, @NonNull TextView succeedTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.failedTv = failedTv;
    this.hadLotteryGroup = hadLotteryGroup;
    this.haveNotLotteryGroup = haveNotLotteryGroup;
    this.iconIv = iconIv;
    this.jumpToDealTv = jumpToDealTv;
    this.lotteryStateCl = lotteryStateCl;
    this.lotteryStateIcon = lotteryStateIcon;
    this.moreIv = moreIv;
    this.shopIconIv = shopIconIv;
    this.shopNameTv = shopNameTv;
    this.stateDateTv = stateDateTv;
    this.stateYearTv = stateYearTv;
    this.succeedTv = succeedTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a given parent supply layout params without attaching the root,
    // and keeps inflate returning the layout's own root rather than the parent; attaching is done
    // below, so bind always receives the real root.
    View root = inflater.inflate(R.layout.item_lottery_note, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryNoteBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor and landing on the error
    // path. Lookups run in a fixed order, so only the first missing id is reported: if failed
    // exists but had_lottery does not, id equals R.id.had_lottery when the break happens.
    missingId: {
      id = R.id.failed;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when rootView is not a ViewGroup, which sends binding to the error path at this first
      // lookup.
      TextView failedTv = ViewBindings.findChildViewById(rootView, id);
      if (failedTv == null) {
        break missingId;
      }

      id = R.id.had_lottery;
      Group hadLotteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (hadLotteryGroup == null) {
        break missingId;
      }

      id = R.id.have_not_lottery;
      Group haveNotLotteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (haveNotLotteryGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.jump_to_deal;
      TextView jumpToDealTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpToDealTv == null) {
        break missingId;
      }

      id = R.id.lottery_state_cl;
      ConstraintLayout lotteryStateCl = ViewBindings.findChildViewById(rootView, id);
      if (lotteryStateCl == null) {
        break missingId;
      }

      id = R.id.lottery_state_icon;
      AppCompatImageView lotteryStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryStateIcon == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      ImageView shopIconIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIconIv == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.state_date;
      TextView stateDateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateDateTv == null) {
        break missingId;
      }

      id = R.id.state_year;
      TextView stateYearTv = ViewBindings.findChildViewById(rootView, id);
      if (stateYearTv == null) {
        break missingId;
      }

      id = R.id.succeed;
      TextView succeedTv = ViewBindings.findChildViewById(rootView, id);
      if (succeedTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after all fourteen children were found; a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-id error.
      return new ItemLotteryNoteBinding((ConstraintLayout) rootView, failedTv, hadLotteryGroup,
          haveNotLotteryGroup, iconIv, jumpToDealTv, lotteryStateCl, lotteryStateIcon, moreIv,
          shopIconIv, shopNameTv, stateDateTv, stateYearTv, succeedTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so the
    // text ends in id/had_lottery in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
