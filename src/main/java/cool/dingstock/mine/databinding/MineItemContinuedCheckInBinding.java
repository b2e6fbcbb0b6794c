/*
 * Gives typed access to eight descendants of a LinearLayout root: two FrameLayouts, a plain View,
 * an ImageView and four TextViews. Both inflate overloads delegate to bind after inflating. bind
 * checks the ids in a fixed order and builds the instance only when all eight are found; otherwise
 * it throws a NullPointerException with the resource name of the first missing id. The constructor
 * stores whatever it is given, so the non-null guarantee on the fields holds only for instances
 * made through bind.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class MineItemContinuedCheckInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flayoutContent;

  @NonNull
  public final View mineCheckedDivider;

  @NonNull
  public final TextView mineCheckedInDesc;

  @NonNull
  public final ImageView mineIvCheckedIn;

  @NonNull
  public final TextView mineTvCheckedInDouble;

  @NonNull
  public final TextView mineTvNameCheckIn;

  @NonNull
  public final TextView mineTvScoreCheckedIn;

  @NonNull
  public final FrameLayout uiCheckedInLayoutBg;

  public MineItemContinuedCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flayoutContent, @NonNull View mineCheckedDivider,
      @NonNull TextView mineCheckedInDesc, @NonNull ImageView mineIvCheckedIn,
      @NonNull TextView mineTvCheckedInDouble, @NonNull TextView mineTvNameCheckIn,
      @NonNull TextView mineTvScoreCheckedIn, @NonNull FrameLayout uiCheckedInLayoutBg) {
    this.rootView = rootView;
    this.flayoutContent = flayoutContent;
    this.mineCheckedDivider = mineCheckedDivider;
    this.mineCheckedInDesc = mineCheckedInDesc;
    this.mineIvCheckedIn = mineIvCheckedIn;
    this.mineTvCheckedInDouble = mineTvCheckedInDouble;
    this.mineTvNameCheckIn = mineTvNameCheckIn;
    this.mineTvScoreCheckedIn = mineTvScoreCheckedIn;
    this.uiCheckedInLayoutBg = uiCheckedInLayoutBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemContinuedCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemContinuedCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_continued_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemContinuedCheckInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flayout_content;
      // The order of lookups decides which id is reported: if flayout_content and
      // ui_checked_in_layout_bg are both absent, the break happens here and the message names
      // flayout_content.
      FrameLayout flayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (flayoutContent == null) {
        break missingId;
      }

      id = R.id.mine_checked_divider;
      // Declared as plain View, so a widget of any class with this id is accepted; the typed
      // locals below instead throw ClassCastException on a class mismatch.
      View mineCheckedDivider = ViewBindings.findChildViewById(rootView, id);
      if (mineCheckedDivider == null) {
        break missingId;
      }

      id = R.id.mine_checked_in_desc;
      TextView mineCheckedInDesc = ViewBindings.findChildViewById(rootView, id);
      if (mineCheckedInDesc == null) {
        break missingId;
      }

      id = R.id.mine_iv_checked_in;
      // Must be an ImageView or a subclass; a differently typed view with this id fails the
      // assignment rather than reaching the break.
      ImageView mineIvCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (mineIvCheckedIn == null) {
        break missingId;
      }

      id = R.id.mine_tv_checked_in_double;
      TextView mineTvCheckedInDouble = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCheckedInDouble == null) {
        break missingId;
      }

      id = R.id.mine_tv_name_check_in;
      TextView mineTvNameCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (mineTvNameCheckIn == null) {
        break missingId;
      }

      id = R.id.mine_tv_score_checked_in;
      TextView mineTvScoreCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (mineTvScoreCheckedIn == null) {
        break missingId;
      }

      id = R.id.ui_checked_in_layout_bg;
      FrameLayout uiCheckedInLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (uiCheckedInLayoutBg == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new MineItemContinuedCheckInBinding((LinearLayout) rootView, flayoutContent,
          mineCheckedDivider, mineCheckedInDesc, mineIvCheckedIn, mineTvCheckedInDouble,
          mineTvNameCheckIn, mineTvScoreCheckedIn, uiCheckedInLayoutBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
