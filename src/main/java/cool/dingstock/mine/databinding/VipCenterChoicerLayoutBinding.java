/*
 * Binds a VIP plan chooser layout: a ConstraintLayout root containing a music hint block, a
 * FlexboxLayout of goods, first and second prize icons, music title and description TextViews and
 * three plain arrow Views. inflate turns the layout resource into a tree and passes it to bind,
 * which resolves nine children by id in a fixed order and throws on the first missing one. The
 * container field is the root itself rather than a child, so it aliases rootView.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.mine.R;

public final class VipCenterChoicerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout musicHint;

  @NonNull
  public final FlexboxLayout goodsBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView firstPrizeIcon;

  @NonNull
  public final ImageView secondPrizeIcon;

  @NonNull
  public final TextView musicDesc;

  @NonNull
  public final TextView musicTitle;

  /**
   * The arrows are held as plain Views, so any view type under these ids is accepted; only the
   * presence of the id is checked.
   */
  @NonNull
  public final View arrowDay;

  @NonNull
  public final View arrowMonth;

  @NonNull
  public final View arrowYear;

  public VipCenterChoicerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout musicHint, @NonNull FlexboxLayout goodsBox,
      @NonNull ConstraintLayout container, @NonNull ImageView firstPrizeIcon,
      @NonNull ImageView secondPrizeIcon, @NonNull TextView musicDesc,
      @NonNull TextView musicTitle, @NonNull View arrowDay, @NonNull View arrowMonth,
      @NonNull View arrowYear) {
    this.rootView = rootView;
    this.musicHint = musicHint;
    this.goodsBox = goodsBox;
    this.container = container;
    this.firstPrizeIcon = firstPrizeIcon;
    this.secondPrizeIcon = secondPrizeIcon;
    this.musicDesc = musicDesc;
    this.musicTitle = musicTitle;
    this.arrowDay = arrowDay;
    this.arrowMonth = arrowMonth;
    this.arrowYear = arrowYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterChoicerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterChoicerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true; it is added below, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.vip_center_choicer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterChoicerLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names the view that
    // was not found.
    missingId: {
      id = R.id.cl_vip_music_hint;
      ConstraintLayout musicHint = ViewBindings.findChildViewById(rootView, id);
      if (musicHint == null) {
        break missingId;
      }

      id = R.id.flex_box_goods;
      FlexboxLayout goodsBox = ViewBindings.findChildViewById(rootView, id);
      if (goodsBox == null) {
        break missingId;
      }

      // This cast runs before the prize icons are looked up: a root of another type throws
      // ClassCastException here even if iv_first_prize is also missing, so the missing-view error
      // is never reached.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_first_prize;
      ImageView firstPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstPrizeIcon == null) {
        break missingId;
      }

      id = R.id.iv_second_prize;
      ImageView secondPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondPrizeIcon == null) {
        break missingId;
      }

      id = R.id.tv_vip_music_desc;
      TextView musicDesc = ViewBindings.findChildViewById(rootView, id);
      if (musicDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_music_title;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // The three arrows are checked in the order day, month, year; a layout missing both month
      // and year reports view_arrow_month.
      id = R.id.view_arrow_day;
      View arrowDay = ViewBindings.findChildViewById(rootView, id);
      if (arrowDay == null) {
        break missingId;
      }

      id = R.id.view_arrow_month;
      View arrowMonth = ViewBindings.findChildViewById(rootView, id);
      if (arrowMonth == null) {
        break missingId;
      }

      id = R.id.view_arrow_year;
      View arrowYear = ViewBindings.findChildViewById(rootView, id);
      if (arrowYear == null) {
        break missingId;
      }

      // container and the first argument are the same root object passed twice.
      return new VipCenterChoicerLayoutBinding((ConstraintLayout) rootView, musicHint, goodsBox,
          container, firstPrizeIcon, secondPrizeIcon, musicDesc, musicTitle, arrowDay, arrowMonth,
          arrowYear);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
