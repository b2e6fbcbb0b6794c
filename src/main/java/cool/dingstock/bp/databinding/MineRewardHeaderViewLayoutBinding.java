/*
 * Binds the mine_reward_header_view_layout layout, whose root is a LinearLayout, to eight typed
 * fields for its text views, divider and title row. The inflate overloads create the root
 * detached, attach it to the parent only on request, and then call bind. bind checks the IDs one
 * after another and throws for the first absent one, so a returned binding always has every field
 * filled.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

/**
 * All fields are final and assigned once; their non-null guarantee comes from bind checking each
 * lookup before construction.
 */
public final class MineRewardHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cumulativeText;

  @NonNull
  public final TextView enableWithdrawalTitle;

  @NonNull
  public final TextView enableWithdrawalText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView notIssueText;

  @NonNull
  public final LinearLayout titleLayer;

  @NonNull
  public final TextView withdrawalButton;

  @NonNull
  public final TextView withdrawaledText;

  public MineRewardHeaderViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cumulativeText, @NonNull TextView enableWithdrawalTitle,
      @NonNull TextView enableWithdrawalText, @NonNull View dividerLine,
      @NonNull TextView notIssueText, @NonNull LinearLayout titleLayer,
      @NonNull TextView withdrawalButton, @NonNull TextView withdrawaledText) {
    this.rootView = rootView;
    this.cumulativeText = cumulativeText;
    this.enableWithdrawalTitle = enableWithdrawalTitle;
    this.enableWithdrawalText = enableWithdrawalText;
    this.dividerLine = dividerLine;
    this.notIssueText = notIssueText;
    this.titleLayer = titleLayer;
    this.withdrawalButton = withdrawalButton;
    this.withdrawaledText = withdrawaledText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the root to that class before passing it here.
    return rootView;
  }

  @NonNull
  public static MineRewardHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRewardHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, while passing the
    // parent still lets it supply LayoutParams for that root.
    View root = inflater.inflate(R.layout.mine_reward_header_view_layout, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRewardHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Breaking out of the labelled block leaves id on the first missing view and skips the
    // constructor, so only the code after the block can run.
    missingId: {
      id = R.id.cumulative_tv;
      TextView cumulativeText = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeText == null) {
        break missingId;
      }

      id = R.id.enable_withdrawal_title;
      TextView enableWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (enableWithdrawalTitle == null) {
        break missingId;
      }

      id = R.id.enable_withdrawal_tv;
      TextView enableWithdrawalText = ViewBindings.findChildViewById(rootView, id);
      if (enableWithdrawalText == null) {
        break missingId;
      }

      // The XML ID is line but the field is dividerLine; an error for this view reports id/line.
      id = R.id.line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.not_issue_tv;
      TextView notIssueText = ViewBindings.findChildViewById(rootView, id);
      if (notIssueText == null) {
        break missingId;
      }

      id = R.id.title_layer;
      LinearLayout titleLayer = ViewBindings.findChildViewById(rootView, id);
      if (titleLayer == null) {
        break missingId;
      }

      id = R.id.withdrawal_btn;
      TextView withdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalButton == null) {
        break missingId;
      }

      id = R.id.withdrawaled_tv;
      TextView withdrawaledText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawaledText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the inflated root is some
      // other view type, even though every child was found.
      return new MineRewardHeaderViewLayoutBinding((LinearLayout) rootView, cumulativeText,
          enableWithdrawalTitle, enableWithdrawalText, dividerLine, notIssueText, titleLayer,
          withdrawalButton, withdrawaledText);
    }
    // Example: with withdrawal_btn absent, lookups stop there and the message names
    // <package>:id/withdrawal_btn, not withdrawaled_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
