/*
 * Typed view references for the activity_open_box_result layout, so screen code reads each view
 * from a final field instead of calling findViewById. The inflate methods build the view tree and
 * always pass it to bind. bind looks up each required id below the root in a fixed order and
 * builds the binding only when every lookup succeeds. The first missing id stops the search and is
 * reported by its resource name in a NullPointerException. Two included sub-layouts are not kept
 * as plain views: each is wrapped in its own binding class, and its inner views are reached
 * through that wrapper.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;
import cool.dingstock.box.ui.activity.openBox.MoveXLayout;

/**
 * Holds one final reference per bound view. Instances come only from bind, through the private
 * constructor, so every field is set exactly once and stays non-null for the life of the binding.
 * The references keep the whole view tree reachable for as long as the binding object is held.
 */
public final class ActivityOpenBoxResultBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot. bind casts the root it is given to FrameLayout, so a
   * root of any other view type fails there with ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout clCardA;

  @NonNull
  public final ConstraintLayout clCardB;

  @NonNull
  public final ConstraintLayout clCardC;

  @NonNull
  public final ConstraintLayout clSizeCardHint;

  @NonNull
  public final ConstraintLayout clViewHelper1;

  @NonNull
  public final ConstraintLayout clViewHelper2;

  @NonNull
  public final ConstraintLayout clViewHelper3;

  @NonNull
  public final ConstraintLayout contentLayer;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivCardA;

  @NonNull
  public final ImageView ivCardB;

  @NonNull
  public final ImageView ivCardC;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Holds the binding for the view with id layout_data, not the view itself. Views inside that
   * sub-layout are read through this object's own fields.
   */
  @NonNull
  public final BoxOpenGoodViewBinding layoutData;

  /**
   * Also a nested binding, built from the view with id layout_shadow, so its inner views are
   * reached through this wrapper rather than directly.
   */
  @NonNull
  public final BoxHandInteractHelperLayoutBinding layoutShadow;

  @NonNull
  public final LinearLayout llActionTop;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final LinearLayout llMiddleView;

  /**
   * Declared as the app's MoveXLayout rather than a platform layout, so the view with id ll_move
   * must be that class or a subclass. A different type fails with ClassCastException inside bind
   * when the lookup result is assigned.
   */
  @NonNull
  public final MoveXLayout llMove;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final LottieAnimationView multipleChooseArrowView;

  @NonNull
  public final LottieAnimationView multipleChooseLottieView;

  @NonNull
  public final LottieAnimationView multipleShowUpView;

  @NonNull
  public final FrameLayout openAniLayer;

  @NonNull
  public final LottieAnimationView openAniView;

  @NonNull
  public final LottieAnimationView resultAniView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvActionBottom;

  @NonNull
  public final TextView tvCardA;

  @NonNull
  public final TextView tvCardB;

  @NonNull
  public final TextView tvCardC;

  @NonNull
  public final TextView tvCardCHint;

  @NonNull
  public final TextView tvCardDescA;

  @NonNull
  public final TextView tvCardDescB;

  @NonNull
  public final TextView tvCardDescC;

  @NonNull
  public final TextView tvChoosedTitle;

  @NonNull
  public final TextView tvConfirmChoose;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLogo1;

  @NonNull
  public final TextView tvLogo2;

  @NonNull
  public final TextView tvLogo3;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPriceNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToBag;

  @NonNull
  public final TextView tvTryPlayBottomHint;

  @NonNull
  public final TextView tvTryPlayHint;

  @NonNull
  public final View viewCardAShadow;

  @NonNull
  public final View viewCardCArrow;

  @NonNull
  public final View viewCardCShadow;

  @NonNull
  public final View viewCardSpacer;

  @NonNull
  public final ShapeableImageView viewLoader1;

  @NonNull
  public final ShapeableImageView viewLoader2;

  @NonNull
  public final ShapeableImageView viewLoader3;

  /**
   * Private, so bind is the only way to make an instance. Every argument has passed a null check
   * in bind first. The parameters are positional and many share a type, so their order must stay
   * in step with the argument list of the call in bind.
   */
  private ActivityOpenBoxResultBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView backIv,
      @NonNull ConstraintLayout clCardA, @NonNull ConstraintLayout clCardB,
      @NonNull ConstraintLayout clCardC, @NonNull ConstraintLayout clSizeCardHint,
      @NonNull ConstraintLayout clViewHelper1, @NonNull ConstraintLayout clViewHelper2,
      @NonNull ConstraintLayout clViewHelper3, @NonNull ConstraintLayout contentLayer,
      @NonNull View fakeStatusBar, @NonNull ImageView ivCardA, @NonNull ImageView ivCardB,
      @NonNull ImageView ivCardC, @NonNull ImageView ivMsg,
      @NonNull BoxOpenGoodViewBinding layoutData,
      @NonNull BoxHandInteractHelperLayoutBinding layoutShadow,
      @NonNull LinearLayout llActionTop, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llCards, @NonNull LinearLayout llMiddleView,
      @NonNull MoveXLayout llMove, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTopView, @NonNull LottieAnimationView multipleChooseArrowView,
      @NonNull LottieAnimationView multipleChooseLottieView,
      @NonNull LottieAnimationView multipleShowUpView, @NonNull FrameLayout openAniLayer,
      @NonNull LottieAnimationView openAniView, @NonNull LottieAnimationView resultAniView,
      @NonNull View spaceView, @NonNull RelativeLayout topBar, @NonNull TextView tvActionBottom,
      @NonNull TextView tvCardA, @NonNull TextView tvCardB, @NonNull TextView tvCardC,
      @NonNull TextView tvCardCHint, @NonNull TextView tvCardDescA, @NonNull TextView tvCardDescB,
      @NonNull TextView tvCardDescC, @NonNull TextView tvChoosedTitle,
      @NonNull TextView tvConfirmChoose, @NonNull TextView tvHint, @NonNull TextView tvLogo1,
      @NonNull TextView tvLogo2, @NonNull TextView tvLogo3, @NonNull TextView tvMsg,
      @NonNull TextView tvPriceNumber, @NonNull TextView tvTitle, @NonNull TextView tvToBag,
      @NonNull TextView tvTryPlayBottomHint, @NonNull TextView tvTryPlayHint,
      @NonNull View viewCardAShadow, @NonNull View viewCardCArrow, @NonNull View viewCardCShadow,
      @NonNull View viewCardSpacer, @NonNull ShapeableImageView viewLoader1,
      @NonNull ShapeableImageView viewLoader2, @NonNull ShapeableImageView viewLoader3) {
    // Plain field assignments with no checks or copies. Non-null values are guaranteed by bind,
    // not by this constructor.
    this.rootLayout = rootLayout;
    this.backIv = backIv;
    this.clCardA = clCardA;
    this.clCardB = clCardB;
    this.clCardC = clCardC;
    this.clSizeCardHint = clSizeCardHint;
    this.clViewHelper1 = clViewHelper1;
    this.clViewHelper2 = clViewHelper2;
    this.clViewHelper3 = clViewHelper3;
    this.contentLayer = contentLayer;
    this.fakeStatusBar = fakeStatusBar;
    this.ivCardA = ivCardA;
    this.ivCardB = ivCardB;
    this.ivCardC = ivCardC;
    this.ivMsg = ivMsg;
    this.layoutData = layoutData;
    this.layoutShadow = layoutShadow;
    this.llActionTop = llActionTop;
    this.llBottomView = llBottomView;
    this.llCards = llCards;
    this.llMiddleView = llMiddleView;
    this.llMove = llMove;
    this.llShare = llShare;
    this.llTopView = llTopView;
    this.multipleChooseArrowView = multipleChooseArrowView;
    this.multipleChooseLottieView = multipleChooseLottieView;
    this.multipleShowUpView = multipleShowUpView;
    this.openAniLayer = openAniLayer;
    this.openAniView = openAniView;
    this.resultAniView = resultAniView;
    this.spaceView = spaceView;
    this.topBar = topBar;
    this.tvActionBottom = tvActionBottom;
    this.tvCardA = tvCardA;
    this.tvCardB = tvCardB;
    this.tvCardC = tvCardC;
    this.tvCardCHint = tvCardCHint;
    this.tvCardDescA = tvCardDescA;
    this.tvCardDescB = tvCardDescB;
    this.tvCardDescC = tvCardDescC;
    this.tvChoosedTitle = tvChoosedTitle;
    this.tvConfirmChoose = tvConfirmChoose;
    this.tvHint = tvHint;
    this.tvLogo1 = tvLogo1;
    this.tvLogo2 = tvLogo2;
    this.tvLogo3 = tvLogo3;
    this.tvMsg = tvMsg;
    this.tvPriceNumber = tvPriceNumber;
    this.tvTitle = tvTitle;
    this.tvToBag = tvToBag;
    this.tvTryPlayBottomHint = tvTryPlayBottomHint;
    this.tvTryPlayHint = tvTryPlayHint;
    this.viewCardAShadow = viewCardAShadow;
    this.viewCardCArrow = viewCardCArrow;
    this.viewCardCShadow = viewCardCShadow;
    this.viewCardSpacer = viewCardSpacer;
    this.viewLoader1 = viewLoader1;
    this.viewLoader2 = viewLoader2;
    this.viewLoader3 = viewLoader3;
  }

  /**
   * Returns the FrameLayout that bind received. This is the view to hand to setContentView, or to
   * add to a container when inflate was told not to attach.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Single-argument form for activities that set the root as their content themselves.
   */
  @NonNull
  public static ActivityOpenBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ parameters are not resolved against any
    // container during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout parameters used for the root. attachToParent only decides whether
   * the inflated root is then added to it. Passing true with a null parent ends in a
   * NullPointerException at addView, because no null check guards that call.
   */
  @NonNull
  public static ActivityOpenBoxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. bind needs that root to find the views and to cast it to
    // FrameLayout. Attaching, when asked, is done afterward by addView.
    View root = inflater.inflate(R.layout.activity_open_box_result, parent, false);
    if (attachToParent) {
      // Adding only after inflation keeps the returned root the same object whether or not it was
      // attached.
      parent.addView(root);
    }
    // Every inflated tree passes through the same lookups as an externally supplied view, so both
    // routes fail the same way when the layout lacks an id.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a FrameLayout whose descendants carry every id
   * looked up below. Nothing is cached, so each call repeats the full search over the tree and
   * returns a new binding.
   */
  @NonNull
  public static ActivityOpenBoxResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null this variable still holds the id
    // that failed. The code after the labelled block reads it to name the missing view.
    int id;
    // Labelled block: any failed lookup breaks out and skips the return at its end, so control
    // falls through to the exception. Success exits only through that return.
    missingId: {
      // Lookups run in alphabetical order of id name, from back_iv to view_loader3. If both
      // tv_hint and iv_msg were missing, iv_msg is found missing first and is the one reported.
      id = R.id.back_iv;
      // findChildViewById searches the descendants of rootView but not rootView itself, so an id
      // placed on the root element would not be found here.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cl_card_a;
      ConstraintLayout clCardA = ViewBindings.findChildViewById(rootView, id);
      if (clCardA == null) {
        break missingId;
      }

      id = R.id.cl_card_b;
      ConstraintLayout clCardB = ViewBindings.findChildViewById(rootView, id);
      if (clCardB == null) {
        break missingId;
      }

      id = R.id.cl_card_c;
      ConstraintLayout clCardC = ViewBindings.findChildViewById(rootView, id);
      if (clCardC == null) {
        break missingId;
      }

      id = R.id.cl_size_card_hint;
      ConstraintLayout clSizeCardHint = ViewBindings.findChildViewById(rootView, id);
      if (clSizeCardHint == null) {
        break missingId;
      }

      id = R.id.cl_view_helper1;
      ConstraintLayout clViewHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (clViewHelper1 == null) {
        break missingId;
      }

      id = R.id.cl_view_helper2;
      ConstraintLayout clViewHelper2 = ViewBindings.findChildViewById(rootView, id);
      if (clViewHelper2 == null) {
        break missingId;
      }

      id = R.id.cl_view_helper3;
      ConstraintLayout clViewHelper3 = ViewBindings.findChildViewById(rootView, id);
      if (clViewHelper3 == null) {
        break missingId;
      }

      id = R.id.content_layer;
      ConstraintLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_card_a;
      ImageView ivCardA = ViewBindings.findChildViewById(rootView, id);
      if (ivCardA == null) {
        break missingId;
      }

      id = R.id.iv_card_b;
      ImageView ivCardB = ViewBindings.findChildViewById(rootView, id);
      if (ivCardB == null) {
        break missingId;
      }

      id = R.id.iv_card_c;
      ImageView ivCardC = ViewBindings.findChildViewById(rootView, id);
      if (ivCardC == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      // The included sub-layout is first found as a plain View, because only its presence is
      // checked at this step.
      id = R.id.layout_data;
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      // The included view is wrapped right after its null check and before the next lookup, so the
      // nested binding exists by the time the constructor call needs it.
      BoxOpenGoodViewBinding layoutDataBinding = BoxOpenGoodViewBinding.bind(layoutData);

      id = R.id.layout_shadow;
      // Same pattern as layout_data: find the included root, check it for null, then wrap it in
      // its own binding class.
      View layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }
      BoxHandInteractHelperLayoutBinding layoutShadowBinding = BoxHandInteractHelperLayoutBinding.bind(layoutShadow);

      id = R.id.ll_action_top;
      LinearLayout llActionTop = ViewBindings.findChildViewById(rootView, id);
      if (llActionTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_cards;
      LinearLayout llCards = ViewBindings.findChildViewById(rootView, id);
      if (llCards == null) {
        break missingId;
      }

      id = R.id.ll_middle_view;
      LinearLayout llMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleView == null) {
        break missingId;
      }

      id = R.id.ll_move;
      // The generic lookup infers MoveXLayout from this declaration. The type check happens on
      // assignment, not inside the lookup.
      MoveXLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.multiple_choose_arrow_view;
      LottieAnimationView multipleChooseArrowView = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseArrowView == null) {
        break missingId;
      }

      id = R.id.multiple_choose_lottie_view;
      LottieAnimationView multipleChooseLottieView = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseLottieView == null) {
        break missingId;
      }

      id = R.id.multiple_show_up_view;
      LottieAnimationView multipleShowUpView = ViewBindings.findChildViewById(rootView, id);
      if (multipleShowUpView == null) {
        break missingId;
      }

      id = R.id.open_ani_layer;
      FrameLayout openAniLayer = ViewBindings.findChildViewById(rootView, id);
      if (openAniLayer == null) {
        break missingId;
      }

      id = R.id.open_ani_view;
      LottieAnimationView openAniView = ViewBindings.findChildViewById(rootView, id);
      if (openAniView == null) {
        break missingId;
      }

      id = R.id.result_ani_view;
      // A LottieAnimationView, like the other animation fields. Only its presence is checked here,
      // and no animation is set up by this class.
      LottieAnimationView resultAniView = ViewBindings.findChildViewById(rootView, id);
      if (resultAniView == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_action_bottom;
      TextView tvActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBottom == null) {
        break missingId;
      }

      id = R.id.tv_card_a;
      TextView tvCardA = ViewBindings.findChildViewById(rootView, id);
      if (tvCardA == null) {
        break missingId;
      }

      id = R.id.tv_card_b;
      TextView tvCardB = ViewBindings.findChildViewById(rootView, id);
      if (tvCardB == null) {
        break missingId;
      }

      id = R.id.tv_card_c;
      TextView tvCardC = ViewBindings.findChildViewById(rootView, id);
      if (tvCardC == null) {
        break missingId;
      }

      id = R.id.tv_card_c_hint;
      TextView tvCardCHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCHint == null) {
        break missingId;
      }

      id = R.id.tv_card_desc_a;
      TextView tvCardDescA = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescA == null) {
        break missingId;
      }

      id = R.id.tv_card_desc_b;
      TextView tvCardDescB = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescB == null) {
        break missingId;
      }

      id = R.id.tv_card_desc_c;
      TextView tvCardDescC = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescC == null) {
        break missingId;
      }

      id = R.id.tv_choosed_title;
      TextView tvChoosedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosedTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_choose;
      TextView tvConfirmChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChoose == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_logo1;
      TextView tvLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo1 == null) {
        break missingId;
      }

      id = R.id.tv_logo2;
      TextView tvLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo2 == null) {
        break missingId;
      }

      id = R.id.tv_logo3;
      TextView tvLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo3 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_price_number;
      TextView tvPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_bag;
      TextView tvToBag = ViewBindings.findChildViewById(rootView, id);
      if (tvToBag == null) {
        break missingId;
      }

      id = R.id.tv_try_play_bottom_hint;
      TextView tvTryPlayBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTryPlayBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_try_play_hint;
      TextView tvTryPlayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTryPlayHint == null) {
        break missingId;
      }

      id = R.id.view_card_a_shadow;
      View viewCardAShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewCardAShadow == null) {
        break missingId;
      }

      id = R.id.view_card_c_arrow;
      View viewCardCArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCArrow == null) {
        break missingId;
      }

      id = R.id.view_card_c_shadow;
      View viewCardCShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCShadow == null) {
        break missingId;
      }

      id = R.id.view_card_spacer;
      View viewCardSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewCardSpacer == null) {
        break missingId;
      }

      id = R.id.view_loader1;
      // The last three lookups return ShapeableImageView, the material image view that supports
      // shaped corners, and are typed as such in the fields.
      ShapeableImageView viewLoader1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader1 == null) {
        break missingId;
      }

      id = R.id.view_loader2;
      ShapeableImageView viewLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader2 == null) {
        break missingId;
      }

      id = R.id.view_loader3;
      ShapeableImageView viewLoader3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader3 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every local below is non-null. The
      // FrameLayout cast applies to the root alone. Arguments are positional, and swapping two
      // same-typed ones such as tvCardA and tvCardB would still compile but point each field at
      // the wrong view.
      return new ActivityOpenBoxResultBinding((FrameLayout) rootView, backIv, clCardA, clCardB,
          clCardC, clSizeCardHint, clViewHelper1, clViewHelper2, clViewHelper3, contentLayer,
          fakeStatusBar, ivCardA, ivCardB, ivCardC, ivMsg, layoutDataBinding, layoutShadowBinding,
          llActionTop, llBottomView, llCards, llMiddleView, llMove, llShare, llTopView,
          multipleChooseArrowView, multipleChooseLottieView, multipleShowUpView, openAniLayer,
          openAniView, resultAniView, spaceView, topBar, tvActionBottom, tvCardA, tvCardB, tvCardC,
          tvCardCHint, tvCardDescA, tvCardDescB, tvCardDescC, tvChoosedTitle, tvConfirmChoose,
          tvHint, tvLogo1, tvLogo2, tvLogo3, tvMsg, tvPriceNumber, tvTitle, tvToBag,
          tvTryPlayBottomHint, tvTryPlayHint, viewCardAShadow, viewCardCArrow, viewCardCShadow,
          viewCardSpacer, viewLoader1, viewLoader2, viewLoader3);
    }
    // Reached only after a break, so id names the view that was not found. getResourceName turns
    // it into the package:type/entry form, for example ending in id/back_iv when the first lookup
    // fails. It throws Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, not all of them. A layout missing several views needs one
    // run per fix to find the others.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
