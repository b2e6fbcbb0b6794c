/*
 * Holds typed references to the views of the activity_bp_route layout, so callers reach them as
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new tree to bind, or calls bind directly on a tree that is
 * already inflated. bind resolves every id in a fixed order and stops at the first one it cannot
 * find. Only a complete set reaches the constructor, so a returned instance always has all
 * thirty-four child fields filled. getRoot exposes the top view, which the caller attaches to a
 * window or parent.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.bp.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was bound from; binding another tree needs a new instance.
 */
public final class ActivityBpRouteBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it is given to ConstraintLayout, so a layout whose root
   * is any other type fails with ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayer;

  @NonNull
  public final TextView countTv;

  /**
   * Typed as plain View, so any view class placed under fake_status_bar is accepted; line1 is
   * handled the same way.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final ConstraintLayout infoCard;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView modifyRouterTime;

  /**
   * Looked up from pop_iv as LottieAnimationView, so the layout must declare that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final LottieAnimationView popIv;

  @NonNull
  public final TextView presaleDescTitle;

  @NonNull
  public final ConstraintLayout presaleLayer;

  @NonNull
  public final TextView presaleLookDesc;

  @NonNull
  public final TextView presaleTitle;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout rtLayout;

  @NonNull
  public final TextView submitTimeTitle;

  @NonNull
  public final TextView submitTimeTv;

  @NonNull
  public final TextView testJumpDescTv;

  @NonNull
  public final TextView testJumpTitle;

  @NonNull
  public final CardView timeCard;

  @NonNull
  public final LinearLayout timeLin;

  @NonNull
  public final TextView timeParameterTitle;

  @NonNull
  public final TextView timeParameterTv;

  /**
   * The app's TitleBar widget from title_bar; ActivityBuyStrategyBinding binds the same id, which
   * causes no clash because each binding searches only its own tree.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClickText;

  @NonNull
  public final TextView tvTestRoute;

  /**
   * The countdown texts are bound one per unit, each from its own id; nothing here ties them
   * together, so keeping hour, minute and second consistent is left to the caller.
   */
  @NonNull
  public final TextView tvTitleCountDown;

  @NonNull
  public final TextView tvTitleHour;

  @NonNull
  public final TextView tvTitleMinute;

  @NonNull
  public final TextView tvValueHour;

  @NonNull
  public final TextView tvValueMinute;

  @NonNull
  public final TextView tvValueSecond;

  /**
   * Stores the views as given, without checks. bind is the path that guarantees each argument was
   * found under rootView, so calling this constructor directly skips that guarantee.
   */
  public ActivityBpRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayer, @NonNull TextView countTv,
      @NonNull View fakeStatusBar, @NonNull ImageView goodsIv, @NonNull TextView goodsNameTv,
      @NonNull ConstraintLayout infoCard, @NonNull ImageView ivClick,
      @NonNull LinearLayout layoutTitle, @NonNull View line1, @NonNull TextView modifyRouterTime,
      @NonNull LottieAnimationView popIv, @NonNull TextView presaleDescTitle,
      @NonNull ConstraintLayout presaleLayer, @NonNull TextView presaleLookDesc,
      @NonNull TextView presaleTitle, @NonNull TextView priceTv, @NonNull RelativeLayout rtLayout,
      @NonNull TextView submitTimeTitle, @NonNull TextView submitTimeTv,
      @NonNull TextView testJumpDescTv, @NonNull TextView testJumpTitle, @NonNull CardView timeCard,
      @NonNull LinearLayout timeLin, @NonNull TextView timeParameterTitle,
      @NonNull TextView timeParameterTv, @NonNull TitleBar titleBar, @NonNull TextView tvClickText,
      @NonNull TextView tvTestRoute, @NonNull TextView tvTitleCountDown,
      @NonNull TextView tvTitleHour, @NonNull TextView tvTitleMinute, @NonNull TextView tvValueHour,
      @NonNull TextView tvValueMinute, @NonNull TextView tvValueSecond) {
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.countTv = countTv;
    this.fakeStatusBar = fakeStatusBar;
    this.goodsIv = goodsIv;
    this.goodsNameTv = goodsNameTv;
    this.infoCard = infoCard;
    this.ivClick = ivClick;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.modifyRouterTime = modifyRouterTime;
    this.popIv = popIv;
    this.presaleDescTitle = presaleDescTitle;
    this.presaleLayer = presaleLayer;
    this.presaleLookDesc = presaleLookDesc;
    this.presaleTitle = presaleTitle;
    this.priceTv = priceTv;
    this.rtLayout = rtLayout;
    this.submitTimeTitle = submitTimeTitle;
    this.submitTimeTv = submitTimeTv;
    this.testJumpDescTv = testJumpDescTv;
    this.testJumpTitle = testJumpTitle;
    this.timeCard = timeCard;
    this.timeLin = timeLin;
    this.timeParameterTitle = timeParameterTitle;
    this.timeParameterTv = timeParameterTv;
    this.titleBar = titleBar;
    this.tvClickText = tvClickText;
    this.tvTestRoute = tvTestRoute;
    this.tvTitleCountDown = tvTitleCountDown;
    this.tvTitleHour = tvTitleHour;
    this.tvTitleMinute = tvTitleMinute;
    this.tvValueHour = tvValueHour;
    this.tvValueMinute = tvValueMinute;
    this.tvValueSecond = tvValueSecond;
  }

  /**
   * Returns the same rootView on every call. The fields point into its subtree, so this is the
   * view to set as content or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and never attaches, so the root's layout_* attributes are not turned into
   * layout params here.
   */
  @NonNull
  public static ActivityBpRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still passed so the root's layout_* attributes become layout params of the parent's type.
    // Inflating this way also returns the layout root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_bp_route, parent, false);
    // Adding the view by hand afterwards gives the same tree as attaching during inflation. A true
    // flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id still throws even though the view is already
    // inside the parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's own root, not a container holding it, because it is cast and
   * stored as the root field.
   */
  @NonNull
  public static ActivityBpRouteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A labeled block used as an early exit. Any null lookup breaks to the throw below with id
    // still holding the missing id; running to the end returns instead, so the throw runs only on
    // failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if bottom_layer
      // is found but count_tv is not, id ends as R.id.count_tv and no later id is tried, so only
      // count_tv is reported even when several views are missing.
      id = R.id.bottom_layer;
      // findChildViewById searches the children of rootView and their subtrees. The result is cast
      // to the declared type on assignment, so a view of the wrong class under this id fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.info_card;
      ConstraintLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.modify_router_time;
      TextView modifyRouterTime = ViewBindings.findChildViewById(rootView, id);
      if (modifyRouterTime == null) {
        break missingId;
      }

      id = R.id.pop_iv;
      LottieAnimationView popIv = ViewBindings.findChildViewById(rootView, id);
      if (popIv == null) {
        break missingId;
      }

      id = R.id.presale_desc_title;
      TextView presaleDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (presaleDescTitle == null) {
        break missingId;
      }

      id = R.id.presale_layer;
      ConstraintLayout presaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (presaleLayer == null) {
        break missingId;
      }

      id = R.id.presale_look_desc;
      TextView presaleLookDesc = ViewBindings.findChildViewById(rootView, id);
      if (presaleLookDesc == null) {
        break missingId;
      }

      id = R.id.presale_title;
      TextView presaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (presaleTitle == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rt_layout;
      RelativeLayout rtLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtLayout == null) {
        break missingId;
      }

      id = R.id.submit_time_title;
      TextView submitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeTitle == null) {
        break missingId;
      }

      id = R.id.submit_time_tv;
      TextView submitTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeTv == null) {
        break missingId;
      }

      id = R.id.test_jump_desc_tv;
      TextView testJumpDescTv = ViewBindings.findChildViewById(rootView, id);
      if (testJumpDescTv == null) {
        break missingId;
      }

      id = R.id.test_jump_title;
      TextView testJumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (testJumpTitle == null) {
        break missingId;
      }

      id = R.id.time_card;
      CardView timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.time_lin;
      LinearLayout timeLin = ViewBindings.findChildViewById(rootView, id);
      if (timeLin == null) {
        break missingId;
      }

      id = R.id.time_parameter_title;
      TextView timeParameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeParameterTitle == null) {
        break missingId;
      }

      id = R.id.time_parameter_tv;
      TextView timeParameterTv = ViewBindings.findChildViewById(rootView, id);
      if (timeParameterTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_click_text;
      TextView tvClickText = ViewBindings.findChildViewById(rootView, id);
      if (tvClickText == null) {
        break missingId;
      }

      id = R.id.tv_test_route;
      TextView tvTestRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRoute == null) {
        break missingId;
      }

      id = R.id.tv_title_count_down;
      TextView tvTitleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title_hour;
      TextView tvTitleHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHour == null) {
        break missingId;
      }

      id = R.id.tv_title_minute;
      TextView tvTitleMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMinute == null) {
        break missingId;
      }

      id = R.id.tv_value_hour;
      TextView tvValueHour = ViewBindings.findChildViewById(rootView, id);
      if (tvValueHour == null) {
        break missingId;
      }

      id = R.id.tv_value_minute;
      TextView tvValueMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMinute == null) {
        break missingId;
      }

      id = R.id.tv_value_second;
      TextView tvValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSecond == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The cast of rootView is the
      // last check, and a failure there is not covered by the missing-id report.
      return new ActivityBpRouteBinding((ConstraintLayout) rootView, bottomLayer, countTv,
          fakeStatusBar, goodsIv, goodsNameTv, infoCard, ivClick, layoutTitle, line1,
          modifyRouterTime, popIv, presaleDescTitle, presaleLayer, presaleLookDesc, presaleTitle,
          priceTv, rtLayout, submitTimeTitle, submitTimeTv, testJumpDescTv, testJumpTitle, timeCard,
          timeLin, timeParameterTitle, timeParameterTv, titleBar, tvClickText, tvTestRoute,
          tvTitleCountDown, tvTitleHour, tvTitleMinute, tvValueHour, tvValueMinute, tvValueSecond);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/count_tv, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a mismatch between layout and binding surfaces as that
    // type. The message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
