/*
 * Binds the activity_medal_detail layout: after inflate creates the tree, bind collects seventeen
 * required child views into public final fields behind one ConstraintLayout root. The views cover
 * a progress card, preview layer, two Lottie animations, a PAG view, a star rating bar, a title
 * bar and several text views. Every field is filled only after all lookups succeed, so a caller
 * holding an instance can use each field without null checks.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.willy.ratingbar.ScaleRatingBar;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;

import org.libpag.PAGView;

public final class ActivityMedalDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardProgressBar;

  /**
   * Typed as plain View, so any kind of view carrying the fake_status_bar id satisfies the lookup.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayoutCompat layerPreview;

  @NonNull
  public final LottieAnimationView lottieGetMedal;

  @NonNull
  public final LottieAnimationView lottieOpenMedal;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScaleRatingBar starLevel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCheckMyMedal;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvValueTime;

  /**
   * Assigns each argument to its matching field with no validation; the parameter order must match
   * the argument order used at the end of bind.
   */
  public ActivityMedalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardProgressBar, @NonNull View fakeStatusBar, @NonNull ImageView ivMedal,
      @NonNull ImageView ivPreview, @NonNull LinearLayoutCompat layerPreview,
      @NonNull LottieAnimationView lottieGetMedal, @NonNull LottieAnimationView lottieOpenMedal,
      @NonNull PAGView pagView, @NonNull ProgressBar progressBar, @NonNull ScaleRatingBar starLevel,
      @NonNull TitleBar titleBar, @NonNull TextView tvBtn, @NonNull TextView tvCheckMyMedal,
      @NonNull TextView tvCondition, @NonNull TextView tvGetTime, @NonNull TextView tvMedalName,
      @NonNull TextView tvValueTime) {
    this.rootView = rootView;
    this.cardProgressBar = cardProgressBar;
    this.fakeStatusBar = fakeStatusBar;
    this.ivMedal = ivMedal;
    this.ivPreview = ivPreview;
    this.layerPreview = layerPreview;
    this.lottieGetMedal = lottieGetMedal;
    this.lottieOpenMedal = lottieOpenMedal;
    this.pagView = pagView;
    this.progressBar = progressBar;
    this.starLevel = starLevel;
    this.titleBar = titleBar;
    this.tvBtn = tvBtn;
    this.tvCheckMyMedal = tvCheckMyMedal;
    this.tvCondition = tvCondition;
    this.tvGetTime = tvGetTime;
    this.tvMedalName = tvMedalName;
    this.tvValueTime = tvValueTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which is the view an activity or parent should
    // display.
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root; when
    // attachToParent is true, parent must be non-null or the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Sixteen lookups run in this order and each sets id first, so the failure path below names
    // exactly the first missing view; if only tv_condition is absent, all earlier views are found,
    // id equals R.id.tv_condition and the exception names that id, while the later text views are
    // never searched.
    missingId: {
      id = R.id.card_progress_bar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layer_preview;
      LinearLayoutCompat layerPreview = ViewBindings.findChildViewById(rootView, id);
      if (layerPreview == null) {
        break missingId;
      }

      id = R.id.lottie_get_medal;
      LottieAnimationView lottieGetMedal = ViewBindings.findChildViewById(rootView, id);
      if (lottieGetMedal == null) {
        break missingId;
      }

      id = R.id.lottie_open_medal;
      LottieAnimationView lottieOpenMedal = ViewBindings.findChildViewById(rootView, id);
      if (lottieOpenMedal == null) {
        break missingId;
      }

      // This id and progressBar below use camel case, unlike the other ids here, so renaming
      // either in the layout must keep these references in step.
      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.star_level;
      // The rating bar must be of the ScaleRatingBar type.
      ScaleRatingBar starLevel = ViewBindings.findChildViewById(rootView, id);
      if (starLevel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_check_my_medal;
      TextView tvCheckMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMyMedal == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_value_time;
      TextView tvValueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast assumes the layout root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMedalDetailBinding((ConstraintLayout) rootView, cardProgressBar,
          fakeStatusBar, ivMedal, ivPreview, layerPreview, lottieGetMedal, lottieOpenMedal, pagView,
          progressBar, starLevel, titleBar, tvBtn, tvCheckMyMedal, tvCondition, tvGetTime,
          tvMedalName, tvValueTime);
    }
    // Converts the numeric id back to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the missing id's name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
