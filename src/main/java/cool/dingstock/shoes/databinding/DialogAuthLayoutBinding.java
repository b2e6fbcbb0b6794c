/*
 * Gives typed access to the 20 required views of the dialog_auth_layout layout, all of them plain
 * views with no nested bindings. inflate creates the view tree and delegates to bind. bind looks
 * up each id under the root and stops at the first one that is absent; otherwise it passes all
 * references to the constructor. The constructor only stores them, so every field is set exactly
 * once and none is null in a returned instance. Changing the layout's ids or view types requires
 * matching changes in bind, the constructor and the fields together.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import cool.dingstock.shoes.R;

public final class DialogAuthLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView chooseHint;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView goodsCodeText;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so one call controls several views at once.
   */
  @NonNull
  public final Group goodsGroup;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final TextView goodsTitleText;

  /**
   * Typed as a plain View, so the line_left element may be any view type in the layout.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final RecyclerView pictureList;

  /**
   * A ScaleRatingBar from the com.willy.ratingbar package, bound like any other view.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final TextView ratingTitle;

  /**
   * A ConstraintLayout nested inside the root; findChildViewById searches the root's descendants,
   * so it is found even though it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout selectGoodsLayout;

  @NonNull
  public final TextView selectGoodsText;

  @NonNull
  public final TextView talkHint1;

  @NonNull
  public final TextView talkHint2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView publishText;

  /**
   * Parameters follow the same order as the lookups in bind; since many are TextView, a swapped
   * argument still compiles and silently binds the wrong view.
   */
  public DialogAuthLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView cancelIcon, @NonNull TextView chooseHint, @NonNull EditText contentEdit,
      @NonNull TextView goodsCodeText, @NonNull Group goodsGroup, @NonNull ImageView goodsIcon,
      @NonNull TextView goodsTitleText, @NonNull View leftLine, @NonNull View rightLine,
      @NonNull RecyclerView pictureList, @NonNull ScaleRatingBar ratingBar,
      @NonNull Group ratingGroup, @NonNull TextView ratingTitle,
      @NonNull ConstraintLayout selectGoodsLayout, @NonNull TextView selectGoodsText,
      @NonNull TextView talkHint1, @NonNull TextView talkHint2, @NonNull TextView titleText,
      @NonNull TextView publishText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.cancelIcon = cancelIcon;
    this.chooseHint = chooseHint;
    this.contentEdit = contentEdit;
    this.goodsCodeText = goodsCodeText;
    this.goodsGroup = goodsGroup;
    this.goodsIcon = goodsIcon;
    this.goodsTitleText = goodsTitleText;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.pictureList = pictureList;
    this.ratingBar = ratingBar;
    this.ratingGroup = ratingGroup;
    this.ratingTitle = ratingTitle;
    this.selectGoodsLayout = selectGoodsLayout;
    this.selectGoodsText = selectGoodsText;
    this.talkHint1 = talkHint1;
    this.talkHint2 = talkHint2;
    this.titleText = titleText;
    this.publishText = publishText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; when a parent is
    // given, only its layout params are applied.
    View root = inflater.inflate(R.layout.dialog_auth_layout, parent, false);
    // Attaching relies on parent being non-null; the one-argument inflate always passes false
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The 20 lookups run in alphabetical order of id names, not field order, and each one resets
    // id first. For example, if picture_rv and tv_publish are both absent, arrow_iv through
    // line_right pass and the message names picture_rv.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.choose_picture_hint;
      TextView chooseHint = ViewBindings.findChildViewById(rootView, id);
      if (chooseHint == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.goods_code_tv;
      TextView goodsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (goodsCodeText == null) {
        break missingId;
      }

      // A Group is found by the same id search as ordinary views.
      id = R.id.goods_group;
      Group goodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsGroup == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsIcon == null) {
        break missingId;
      }

      id = R.id.goods_title_tv;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleText == null) {
        break missingId;
      }

      id = R.id.line_left;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.line_right;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.picture_rv;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_group;
      Group ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      // select_goods and select_goods_tv are separate ids, expected to be a ConstraintLayout and a
      // TextView. A type mismatch in the layout throws ClassCastException at the assignment rather
      // than a NullPointerException.
      id = R.id.select_goods;
      ConstraintLayout selectGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodsLayout == null) {
        break missingId;
      }

      id = R.id.select_goods_tv;
      TextView selectGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodsText == null) {
        break missingId;
      }

      id = R.id.talk_hint_1;
      TextView talkHint1 = ViewBindings.findChildViewById(rootView, id);
      if (talkHint1 == null) {
        break missingId;
      }

      id = R.id.talk_hint_2;
      TextView talkHint2 = ViewBindings.findChildViewById(rootView, id);
      if (talkHint2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView publishText = ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      // Reached only after all 20 lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException in the cast.
      return new DialogAuthLayoutBinding((ConstraintLayout) rootView, arrowIcon, cancelIcon,
          chooseHint, contentEdit, goodsCodeText, goodsGroup, goodsIcon, goodsTitleText, leftLine,
          rightLine, pictureList, ratingBar, ratingGroup, ratingTitle, selectGoodsLayout,
          selectGoodsText, talkHint1, talkHint2, titleText, publishText);
    }
    // Turns the failing id into its resource name so the message identifies which of the 20 views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
