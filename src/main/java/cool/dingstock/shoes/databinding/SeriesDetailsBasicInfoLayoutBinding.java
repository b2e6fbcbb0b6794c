/*
 * Binds a LinearLayoutCompat-rooted detail section with thirty-six required child views. These
 * include text fields, one EditText, three ScaleRatingBar widgets, five ProgressBar and five
 * scorePercentText views, several container layers and a RecyclerView. inflate builds
 * series_details_basic_info_layout and hands the root to bind. bind looks up every child by id and
 * stops at the first absent one by throwing; otherwise it passes all of them, by position, to the
 * constructor. The resulting object holds only final references, so callers do all the filling in
 * of text, ratings and list data.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.willy.ratingbar.ScaleRatingBar;

import cool.dingstock.shoes.R;

public final class SeriesDetailsBasicInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the section; bind casts the view it receives to LinearLayoutCompat, so a different
   * root type fails with ClassCastException, but only after all children were found.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat backgroundStoryLayer;

  /**
   * Bound from background_story_tv. Field names drop or change the id suffixes such as tv, et and
   * rv, so search the layout by the ids used in bind, not by these names.
   */
  @NonNull
  public final TextView backgroundStoryText;

  @NonNull
  public final ConstraintLayout commentRatingLayer;

  /**
   * The only EditText in this binding, bound from commit_content_et; the binding stores no text of
   * its own, so reading input always goes through this view.
   */
  @NonNull
  public final EditText commitContentEdit;

  /**
   * ScaleRatingBar comes from the com.willy.ratingbar library; commitRatingBar, scoreMineRatingBar
   * and scoreRatingBar share this type and are told apart only by id.
   */
  @NonNull
  public final ScaleRatingBar commitRatingBar;

  @NonNull
  public final TextView commitRatingTitle;

  @NonNull
  public final ConstraintLayout expandBackgroundStoryLayer;

  /**
   * lineLeft and lineRight are typed as plain View, so their lookups accept any widget under
   * line_left and line_right; only a missing id makes them fail.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView marketPriceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView salePriceText;

  @NonNull
  public final TextView saleTimeText;

  @NonNull
  public final TextView scoreCountText;

  @NonNull
  public final FrameLayout scoreLayer;

  @NonNull
  public final LinearLayoutCompat scoreLinesLayer;

  @NonNull
  public final ScaleRatingBar scoreMineRatingBar;

  @NonNull
  public final TextView scoreMineText;

  /**
   * The five bars are separate fields, not an array. Code that updates them in turn has to name
   * each of scorePb1 to scorePb5, and a sixth bar would need a new id, field, parameter and
   * lookup.
   */
  @NonNull
  public final ProgressBar scorePb1;

  @NonNull
  public final ProgressBar scorePb2;

  @NonNull
  public final ProgressBar scorePb3;

  @NonNull
  public final ProgressBar scorePb4;

  @NonNull
  public final ProgressBar scorePb5;

  /**
   * Numbered like the progress bars and bound from score_percent_tv_1 to score_percent_tv_5.
   */
  @NonNull
  public final TextView scorePercentText1;

  @NonNull
  public final TextView scorePercentText2;

  @NonNull
  public final TextView scorePercentText3;

  @NonNull
  public final TextView scorePercentText4;

  @NonNull
  public final TextView scorePercentText5;

  @NonNull
  public final ScaleRatingBar scoreRatingBar;

  @NonNull
  public final LinearLayoutCompat scoreRatingLayer;

  @NonNull
  public final ConstraintLayout showRatingLayer;

  @NonNull
  public final TextView skuText;

  /**
   * Bound from tide_player_help_layer; the field is typed ShapeableImageView, so the view under
   * that id must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView tidePlayerHelpImage;

  @NonNull
  public final LinearLayoutCompat tidePlayerLayer;

  /**
   * Bound from tide_player_rv; nothing here sets an adapter or layout manager, and a RecyclerView
   * shows no items without both.
   */
  @NonNull
  public final RecyclerView tidePlayerRecycler;

  /**
   * Declared last because its id, tv_commit, sorts last; fields, constructor parameters and
   * lookups all follow the ids in alphabetical order.
   */
  @NonNull
  public final TextView commitText;

  public SeriesDetailsBasicInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat backgroundStoryLayer, @NonNull TextView backgroundStoryText,
      @NonNull ConstraintLayout commentRatingLayer, @NonNull EditText commitContentEdit,
      @NonNull ScaleRatingBar commitRatingBar, @NonNull TextView commitRatingTitle,
      @NonNull ConstraintLayout expandBackgroundStoryLayer,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull TextView marketPriceText,
      @NonNull TextView nameText, @NonNull TextView salePriceText, @NonNull TextView saleTimeText,
      @NonNull TextView scoreCountText, @NonNull FrameLayout scoreLayer,
      @NonNull LinearLayoutCompat scoreLinesLayer, @NonNull ScaleRatingBar scoreMineRatingBar,
      @NonNull TextView scoreMineText, @NonNull ProgressBar scorePb1, @NonNull ProgressBar scorePb2,
      @NonNull ProgressBar scorePb3, @NonNull ProgressBar scorePb4, @NonNull ProgressBar scorePb5,
      @NonNull TextView scorePercentText1, @NonNull TextView scorePercentText2,
      @NonNull TextView scorePercentText3, @NonNull TextView scorePercentText4,
      @NonNull TextView scorePercentText5, @NonNull ScaleRatingBar scoreRatingBar,
      @NonNull LinearLayoutCompat scoreRatingLayer, @NonNull ConstraintLayout showRatingLayer,
      @NonNull TextView skuText, @NonNull ShapeableImageView tidePlayerHelpImage,
      @NonNull LinearLayoutCompat tidePlayerLayer, @NonNull RecyclerView tidePlayerRecycler,
      @NonNull TextView commitText) {
    // Each field is final and is set only here, so a binding never comes to point at a different
    // view; binding again means calling bind again.
    this.rootView = rootView;
    this.backgroundStoryLayer = backgroundStoryLayer;
    this.backgroundStoryText = backgroundStoryText;
    this.commentRatingLayer = commentRatingLayer;
    this.commitContentEdit = commitContentEdit;
    this.commitRatingBar = commitRatingBar;
    this.commitRatingTitle = commitRatingTitle;
    this.expandBackgroundStoryLayer = expandBackgroundStoryLayer;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.marketPriceText = marketPriceText;
    this.nameText = nameText;
    this.salePriceText = salePriceText;
    this.saleTimeText = saleTimeText;
    this.scoreCountText = scoreCountText;
    this.scoreLayer = scoreLayer;
    this.scoreLinesLayer = scoreLinesLayer;
    this.scoreMineRatingBar = scoreMineRatingBar;
    this.scoreMineText = scoreMineText;
    this.scorePb1 = scorePb1;
    this.scorePb2 = scorePb2;
    this.scorePb3 = scorePb3;
    this.scorePb4 = scorePb4;
    this.scorePb5 = scorePb5;
    this.scorePercentText1 = scorePercentText1;
    this.scorePercentText2 = scorePercentText2;
    this.scorePercentText3 = scorePercentText3;
    this.scorePercentText4 = scorePercentText4;
    this.scorePercentText5 = scorePercentText5;
    this.scoreRatingBar = scoreRatingBar;
    this.scoreRatingLayer = scoreRatingLayer;
    this.showRatingLayer = showRatingLayer;
    this.skuText = skuText;
    this.tidePlayerHelpImage = tidePlayerHelpImage;
    this.tidePlayerLayer = tidePlayerLayer;
    this.tidePlayerRecycler = tidePlayerRecycler;
    this.commitText = commitText;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container type to build layout params from, so the root's
   * own layout_width and layout_height attributes are not applied.
   */
  @NonNull
  public static SeriesDetailsBasicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesDetailsBasicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies the type for the root's layout params,
    // and adding happens in the branch below.
    View root = inflater.inflate(R.layout.series_details_basic_info_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end here, so an incomplete layout throws the same way either way. When attaching,
    // the root has already been added to parent by the time bind runs.
    return bind(root);
  }

  @NonNull
  public static SeriesDetailsBasicInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A break jumps to the code after this block and skips the return, so only a complete set of
    // children ever reaches the constructor.
    missingId: {
      // This id is checked first. For example, if both background_story_layer and sku_tv are
      // missing, the message names background_story_layer.
      id = R.id.background_story_layer;
      LinearLayoutCompat backgroundStoryLayer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundStoryLayer == null) {
        break missingId;
      }

      id = R.id.background_story_tv;
      TextView backgroundStoryText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundStoryText == null) {
        break missingId;
      }

      id = R.id.comment_rating_layer;
      ConstraintLayout commentRatingLayer = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingLayer == null) {
        break missingId;
      }

      id = R.id.commit_content_et;
      EditText commitContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commitContentEdit == null) {
        break missingId;
      }

      id = R.id.commit_rating_bar;
      ScaleRatingBar commitRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commitRatingBar == null) {
        break missingId;
      }

      id = R.id.commit_rating_title;
      TextView commitRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (commitRatingTitle == null) {
        break missingId;
      }

      id = R.id.expand_background_story_layer;
      ConstraintLayout expandBackgroundStoryLayer = ViewBindings.findChildViewById(rootView, id);
      if (expandBackgroundStoryLayer == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.market_price_tv;
      TextView marketPriceText = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sale_price_tv;
      TextView salePriceText = ViewBindings.findChildViewById(rootView, id);
      if (salePriceText == null) {
        break missingId;
      }

      id = R.id.sale_time_tv;
      TextView saleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (saleTimeText == null) {
        break missingId;
      }

      id = R.id.score_count_tv;
      TextView scoreCountText = ViewBindings.findChildViewById(rootView, id);
      if (scoreCountText == null) {
        break missingId;
      }

      id = R.id.score_layer;
      FrameLayout scoreLayer = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayer == null) {
        break missingId;
      }

      id = R.id.score_lines_layer;
      LinearLayoutCompat scoreLinesLayer = ViewBindings.findChildViewById(rootView, id);
      if (scoreLinesLayer == null) {
        break missingId;
      }

      id = R.id.score_mine_rating_bar;
      ScaleRatingBar scoreMineRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreMineRatingBar == null) {
        break missingId;
      }

      id = R.id.score_mine_tv;
      TextView scoreMineText = ViewBindings.findChildViewById(rootView, id);
      if (scoreMineText == null) {
        break missingId;
      }

      // The score_pb lookups run in numeric order, so if score_pb_2 and score_pb_4 are both
      // absent, the message names score_pb_2.
      id = R.id.score_pb_1;
      ProgressBar scorePb1 = ViewBindings.findChildViewById(rootView, id);
      if (scorePb1 == null) {
        break missingId;
      }

      id = R.id.score_pb_2;
      ProgressBar scorePb2 = ViewBindings.findChildViewById(rootView, id);
      if (scorePb2 == null) {
        break missingId;
      }

      id = R.id.score_pb_3;
      ProgressBar scorePb3 = ViewBindings.findChildViewById(rootView, id);
      if (scorePb3 == null) {
        break missingId;
      }

      id = R.id.score_pb_4;
      ProgressBar scorePb4 = ViewBindings.findChildViewById(rootView, id);
      if (scorePb4 == null) {
        break missingId;
      }

      id = R.id.score_pb_5;
      ProgressBar scorePb5 = ViewBindings.findChildViewById(rootView, id);
      if (scorePb5 == null) {
        break missingId;
      }

      id = R.id.score_percent_tv_1;
      TextView scorePercentText1 = ViewBindings.findChildViewById(rootView, id);
      if (scorePercentText1 == null) {
        break missingId;
      }

      id = R.id.score_percent_tv_2;
      TextView scorePercentText2 = ViewBindings.findChildViewById(rootView, id);
      if (scorePercentText2 == null) {
        break missingId;
      }

      id = R.id.score_percent_tv_3;
      TextView scorePercentText3 = ViewBindings.findChildViewById(rootView, id);
      if (scorePercentText3 == null) {
        break missingId;
      }

      id = R.id.score_percent_tv_4;
      TextView scorePercentText4 = ViewBindings.findChildViewById(rootView, id);
      if (scorePercentText4 == null) {
        break missingId;
      }

      id = R.id.score_percent_tv_5;
      TextView scorePercentText5 = ViewBindings.findChildViewById(rootView, id);
      if (scorePercentText5 == null) {
        break missingId;
      }

      id = R.id.score_rating_bar;
      ScaleRatingBar scoreRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreRatingBar == null) {
        break missingId;
      }

      id = R.id.score_rating_layer;
      LinearLayoutCompat scoreRatingLayer = ViewBindings.findChildViewById(rootView, id);
      if (scoreRatingLayer == null) {
        break missingId;
      }

      id = R.id.show_rating_layer;
      ConstraintLayout showRatingLayer = ViewBindings.findChildViewById(rootView, id);
      if (showRatingLayer == null) {
        break missingId;
      }

      id = R.id.sku_tv;
      TextView skuText = ViewBindings.findChildViewById(rootView, id);
      if (skuText == null) {
        break missingId;
      }

      id = R.id.tide_player_help_layer;
      ShapeableImageView tidePlayerHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (tidePlayerHelpImage == null) {
        break missingId;
      }

      id = R.id.tide_player_layer;
      LinearLayoutCompat tidePlayerLayer = ViewBindings.findChildViewById(rootView, id);
      if (tidePlayerLayer == null) {
        break missingId;
      }

      id = R.id.tide_player_rv;
      RecyclerView tidePlayerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tidePlayerRecycler == null) {
        break missingId;
      }

      // tv_commit is reached only after the other thirty-five lookups succeed.
      id = R.id.tv_commit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order one for one. Fifteen parameters are
      // TextView, so a swap would still compile and would bind a field to the wrong view.
      return new SeriesDetailsBasicInfoLayoutBinding((LinearLayoutCompat) rootView,
          backgroundStoryLayer, backgroundStoryText, commentRatingLayer, commitContentEdit,
          commitRatingBar, commitRatingTitle, expandBackgroundStoryLayer, lineLeft,
          lineRight, marketPriceText, nameText, salePriceText, saleTimeText, scoreCountText,
          scoreLayer, scoreLinesLayer, scoreMineRatingBar, scoreMineText, scorePb1, scorePb2,
          scorePb3, scorePb4, scorePb5, scorePercentText1, scorePercentText2, scorePercentText3,
          scorePercentText4, scorePercentText5, scoreRatingBar, scoreRatingLayer, showRatingLayer,
          skuText, tidePlayerHelpImage, tidePlayerLayer, tidePlayerRecycler, commitText);
    }
    // id still holds the lookup that failed, and getResourceName turns that integer into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any binding object exists, so no caller ever receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
