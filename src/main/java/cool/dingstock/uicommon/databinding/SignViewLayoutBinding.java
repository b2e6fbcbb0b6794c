/*
 * Binds the sign_view_layout views: a FrameLayout root with a Lottie background animation, a close
 * icon, a data text and result image, a draw layer and result, a sign line with two sign texts,
 * and a share area made of a card, an image layer and several share option layers. inflate
 * produces the root and hands it to bind, which resolves nineteen children by id in one fixed
 * sequence. It constructs the binding only after all of them are found. rootLayout and
 * rootContainer both hold the root view, so either field reaches it.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cool.dingstock.uicommon.R;

public final class SignViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LottieAnimationView backgroundAnimation;

  /**
   * Typed as plain View, so callers get no subclass methods from this field without a cast.
   */
  @NonNull
  public final View bottomBarView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final ImageView resultImage;

  /**
   * Same object as rootLayout; bind fills it with the cast root rather than a lookup.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final FrameLayout screenshotsLayout;

  @NonNull
  public final CardView shareCard;

  @NonNull
  public final LinearLayoutCompat shareDynamicLayer;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FrameLayout shareImageLayer;

  @NonNull
  public final LinearLayout shareLayer;

  @NonNull
  public final LinearLayoutCompat shareMomentsLayer;

  @NonNull
  public final LinearLayoutCompat shareSaveLayer;

  @NonNull
  public final LinearLayoutCompat shareWechatLayer;

  @NonNull
  public final LinearLayout signLine;

  @NonNull
  public final TextView signNextText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final ConstraintLayout drawLayer;

  @NonNull
  public final FrameLayout drawResult;

  /**
   * Parameter order must match bind's call exactly, because the several FrameLayout, ImageView,
   * TextView and LinearLayoutCompat parameters would each accept a swapped view without a compile
   * error.
   */
  public SignViewLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull LottieAnimationView backgroundAnimation, @NonNull View bottomBarView,
      @NonNull ImageView closeIcon, @NonNull TextView dataText, @NonNull ImageView resultImage,
      @NonNull FrameLayout rootContainer, @NonNull FrameLayout screenshotsLayout,
      @NonNull CardView shareCard, @NonNull LinearLayoutCompat shareDynamicLayer,
      @NonNull ImageView shareImage, @NonNull FrameLayout shareImageLayer,
      @NonNull LinearLayout shareLayer, @NonNull LinearLayoutCompat shareMomentsLayer,
      @NonNull LinearLayoutCompat shareSaveLayer, @NonNull LinearLayoutCompat shareWechatLayer,
      @NonNull LinearLayout signLine, @NonNull TextView signNextText, @NonNull TextView signText,
      @NonNull ConstraintLayout drawLayer, @NonNull FrameLayout drawResult) {
    this.rootLayout = rootLayout;
    this.backgroundAnimation = backgroundAnimation;
    this.bottomBarView = bottomBarView;
    this.closeIcon = closeIcon;
    this.dataText = dataText;
    this.resultImage = resultImage;
    this.rootContainer = rootContainer;
    this.screenshotsLayout = screenshotsLayout;
    this.shareCard = shareCard;
    this.shareDynamicLayer = shareDynamicLayer;
    this.shareImage = shareImage;
    this.shareImageLayer = shareImageLayer;
    this.shareLayer = shareLayer;
    this.shareMomentsLayer = shareMomentsLayer;
    this.shareSaveLayer = shareSaveLayer;
    this.shareWechatLayer = shareWechatLayer;
    this.signLine = signLine;
    this.signNextText = signNextText;
    this.signText = signText;
    this.drawLayer = drawLayer;
    this.drawResult = drawResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SignViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the FrameLayout root; the
    // inflater does not attach it, so the addView below is the only attach and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sign_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their ids and stop at the first null; for example a
    // layout without share_card breaks out with id equal to R.id.share_card, and no later view
    // such as sign_tv is searched.
    missingId: {
      id = R.id.bg_ani_view;
      LottieAnimationView backgroundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimation == null) {
        break missingId;
      }

      id = R.id.bottom_bar_v;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      // rootContainer is the root cast, not a looked-up child, and it sits between result_img and
      // screenshots to keep the same order as the constructor parameters.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.screenshots;
      FrameLayout screenshotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsLayout == null) {
        break missingId;
      }

      id = R.id.share_card;
      CardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.share_dynamic_layer;
      LinearLayoutCompat shareDynamicLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareDynamicLayer == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_image_layer;
      FrameLayout shareImageLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareImageLayer == null) {
        break missingId;
      }

      id = R.id.share_layer;
      LinearLayout shareLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareLayer == null) {
        break missingId;
      }

      id = R.id.share_moments_layer;
      LinearLayoutCompat shareMomentsLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareMomentsLayer == null) {
        break missingId;
      }

      id = R.id.share_save_layer;
      LinearLayoutCompat shareSaveLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareSaveLayer == null) {
        break missingId;
      }

      id = R.id.share_wechat_layer;
      LinearLayoutCompat shareWechatLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatLayer == null) {
        break missingId;
      }

      id = R.id.sign_line;
      LinearLayout signLine = ViewBindings.findChildViewById(rootView, id);
      if (signLine == null) {
        break missingId;
      }

      id = R.id.sign_next;
      TextView signNextText = ViewBindings.findChildViewById(rootView, id);
      if (signNextText == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.the_draw_layer;
      ConstraintLayout drawLayer = ViewBindings.findChildViewById(rootView, id);
      if (drawLayer == null) {
        break missingId;
      }

      id = R.id.the_draw_result;
      FrameLayout drawResult = ViewBindings.findChildViewById(rootView, id);
      if (drawResult == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups succeeded, so every field of the new binding is a
      // non-null view from this root.
      return new SignViewLayoutBinding((FrameLayout) rootView, backgroundAnimation, bottomBarView,
          closeIcon, dataText, resultImage, rootContainer, screenshotsLayout, shareCard,
          shareDynamicLayer, shareImage, shareImageLayer, shareLayer, shareMomentsLayer,
          shareSaveLayer, shareWechatLayer, signLine, signNextText, signText, drawLayer, drawResult);
    }
    // id still holds the last id assigned before the break, so the message names the first missing
    // child by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
