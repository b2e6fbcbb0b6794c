/*
 * Binds the score header layout: it inflates the layout or takes an inflated ConstraintLayout root
 * and resolves eight required children by id into typed fields. The container field is not a
 * separate child but the root itself, assigned partway through bind. Any missing child makes bind
 * throw with the name of the first absent id, so a returned binding never holds null fields.
 */
package cool.dingstock.uicommon.databinding;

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

import com.airbnb.lottie.LottieAnimationView;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.uicommon.R;

public final class MineScoreHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView exchangeTv;

  @NonNull
  public final View headView;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View scoreBg;

  @NonNull
  public final ImageView scoreIv;

  /**
   * Declared as RobotoBoldTv, so the layout element with this id must be that class or a subclass,
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RobotoBoldTv scoreTv;

  /**
   * A LottieAnimationView from the Lottie library, resolved like the others; the binding only
   * holds the reference and never starts or configures the animation.
   */
  @NonNull
  public final LottieAnimationView signLottie;

  @NonNull
  public final ImageView signResultImg;

  public MineScoreHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView exchangeTv, @NonNull View headView, @NonNull ConstraintLayout container,
      @NonNull View scoreBg, @NonNull ImageView scoreIv, @NonNull RobotoBoldTv scoreTv,
      @NonNull LottieAnimationView signLottie, @NonNull ImageView signResultImg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.exchangeTv = exchangeTv;
    this.headView = headView;
    this.container = container;
    this.scoreBg = scoreBg;
    this.scoreIv = scoreIv;
    this.scoreTv = scoreTv;
    this.signLottie = signLottie;
    this.signResultImg = signResultImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineScoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the header root; a true
    // attachToParent needs a non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.mine_score_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineScoreHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id so that a break leaves the failing id in place for the
      // message below.
      id = R.id.avatar_iv;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.exchange_tv;
      TextView exchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTv == null) {
        break missingId;
      }

      id = R.id.head_v;
      // Typed as plain View, so any element with this id is accepted.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // The root cast comes after three lookups, so a root of the wrong type is only detected once
      // avatar, exchange and head views have all been found; if one of those is missing, the
      // missing-id error comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mine_score_iv_bg;
      View scoreBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreBg == null) {
        break missingId;
      }

      id = R.id.score_iv;
      ImageView scoreIv = ViewBindings.findChildViewById(rootView, id);
      if (scoreIv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      RobotoBoldTv scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.sign_lottie_v;
      LottieAnimationView signLottie = ViewBindings.findChildViewById(rootView, id);
      if (signLottie == null) {
        break missingId;
      }

      id = R.id.sign_result_img;
      ImageView signResultImg = ViewBindings.findChildViewById(rootView, id);
      if (signResultImg == null) {
        break missingId;
      }

      // Passes rootView as both the root and container, matching the cast above.
      return new MineScoreHeaderBinding((ConstraintLayout) rootView, avatar, exchangeTv, headView,
          container, scoreBg, scoreIv, scoreTv, signLottie, signResultImg);
    }
    // Converts the recorded id to its full resource name; for example, a layout lacking score_tv
    // reports a name ending in id/score_tv, provided the earlier ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
