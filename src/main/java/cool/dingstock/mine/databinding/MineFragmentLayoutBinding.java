/*
 * Gives typed access to eighteen descendants of a FrameLayout root, using widgets from several
 * libraries such as an AppBarLayout, a SmartRefreshLayout, a MagicIndicator, a PAGView and a
 * ViewPager. One of them, avatar_shadow, is not stored as a view but wrapped in a nested
 * MineAvatarShadowBinding, so this binding also depends on that class's bind rules. Both inflate
 * overloads end in bind, which resolves the views one by one in a fixed order and builds the
 * instance only after all of them succeed. The first absent id aborts with a NullPointerException
 * naming it.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.libpag.PAGView;

public final class MineFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the avatar_shadow view; its getRoot is that view, and its viewShadowBg
   * field reaches the shadow child inside it.
   */
  @NonNull
  public final MineAvatarShadowBinding avatarShadow;

  @NonNull
  public final FrameLayout followView;

  @NonNull
  public final AppBarLayout homeFragmentAppBarLayout;

  @NonNull
  public final FrameLayout imView;

  @NonNull
  public final FrameLayout imViewWithoutFollow;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final ConstraintLayout mineAvatarBg;

  @NonNull
  public final AppCompatImageView mineAvatarIv;

  @NonNull
  public final AppCompatImageView mineOverlay;

  @NonNull
  public final SmartRefreshLayout mineSwipeRefresh;

  @NonNull
  public final LinearLayout mineTopBar;

  @NonNull
  public final AppCompatImageView mineTopLeftIcon;

  @NonNull
  public final AppCompatImageView mineTopLeftMenu;

  @NonNull
  public final PAGView mingPagBigAvatar;

  /**
   * Found with the same R.id.tv_title constant as the dialog binding's title, but each lookup
   * searches only under its own root, so each binding gets the view from its own layout.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The field keeps the id name view as it stands; it refers to a LinearLayout descendant, not to
   * the root.
   */
  @NonNull
  public final LinearLayout view;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores the arguments as given without checks; the non-null guarantee comes from bind, so
   * direct callers must supply all nineteen views themselves.
   */
  public MineFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MineAvatarShadowBinding avatarShadow, @NonNull FrameLayout followView,
      @NonNull AppBarLayout homeFragmentAppBarLayout, @NonNull FrameLayout imView,
      @NonNull FrameLayout imViewWithoutFollow, @NonNull MagicIndicator indicator,
      @NonNull LinearLayout llActionContainer, @NonNull ConstraintLayout mineAvatarBg,
      @NonNull AppCompatImageView mineAvatarIv, @NonNull AppCompatImageView mineOverlay,
      @NonNull SmartRefreshLayout mineSwipeRefresh, @NonNull LinearLayout mineTopBar,
      @NonNull AppCompatImageView mineTopLeftIcon, @NonNull AppCompatImageView mineTopLeftMenu,
      @NonNull PAGView mingPagBigAvatar, @NonNull TextView tvTitle, @NonNull LinearLayout view,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.avatarShadow = avatarShadow;
    this.followView = followView;
    this.homeFragmentAppBarLayout = homeFragmentAppBarLayout;
    this.imView = imView;
    this.imViewWithoutFollow = imViewWithoutFollow;
    this.indicator = indicator;
    this.llActionContainer = llActionContainer;
    this.mineAvatarBg = mineAvatarBg;
    this.mineAvatarIv = mineAvatarIv;
    this.mineOverlay = mineOverlay;
    this.mineSwipeRefresh = mineSwipeRefresh;
    this.mineTopBar = mineTopBar;
    this.mineTopLeftIcon = mineTopLeftIcon;
    this.mineTopLeftMenu = mineTopLeftMenu;
    this.mingPagBigAvatar = mingPagBigAvatar;
    this.tvTitle = tvTitle;
    this.view = view;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater applies no parent layout params, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView below, so passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_shadow;
      // Found as a plain View and handed to MineAvatarShadowBinding.bind, which casts it to
      // ConstraintLayout and requires a view_shadow_bg child.
      View avatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (avatarShadow == null) {
        break missingId;
      }
      // The nested bind runs before the remaining seventeen lookups, so a layout missing both
      // view_shadow_bg and follow_view reports view_shadow_bg first, and that exception leaves
      // this method directly instead of through the missingId block.
      MineAvatarShadowBinding binding_avatarShadow = MineAvatarShadowBinding.bind(avatarShadow);

      id = R.id.follow_view;
      // Each lookup from here on assigns the generic result to a typed local, so a view with the
      // right id but a different class throws ClassCastException here rather than the missing-view
      // exception.
      FrameLayout followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.home_fragment_appBarLayout;
      AppBarLayout homeFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.im_view;
      FrameLayout imView = ViewBindings.findChildViewById(rootView, id);
      if (imView == null) {
        break missingId;
      }

      id = R.id.im_view_without_follow;
      FrameLayout imViewWithoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (imViewWithoutFollow == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_action_container;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.mine_avatar_bg;
      ConstraintLayout mineAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarBg == null) {
        break missingId;
      }

      id = R.id.mine_avatar_iv;
      AppCompatImageView mineAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.mine_overlay;
      AppCompatImageView mineOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mineOverlay == null) {
        break missingId;
      }

      id = R.id.mine_swipe_refresh;
      SmartRefreshLayout mineSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mineSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mine_top_bar;
      LinearLayout mineTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBar == null) {
        break missingId;
      }

      id = R.id.mine_top_left_icon;
      AppCompatImageView mineTopLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineTopLeftIcon == null) {
        break missingId;
      }

      id = R.id.mine_top_left_menu;
      AppCompatImageView mineTopLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (mineTopLeftMenu == null) {
        break missingId;
      }

      id = R.id.ming_pag_big_avatar;
      PAGView mingPagBigAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mingPagBigAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last lookup; if every other view is present but vp is absent, id still holds R.id.vp at
      // the break and the message names vp.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw avatar_shadow view, and the root
      // cast requires a FrameLayout.
      return new MineFragmentLayoutBinding((FrameLayout) rootView, binding_avatarShadow, followView,
          homeFragmentAppBarLayout, imView, imViewWithoutFollow, indicator, llActionContainer,
          mineAvatarBg, mineAvatarIv, mineOverlay, mineSwipeRefresh, mineTopBar, mineTopLeftIcon,
          mineTopLeftMenu, mingPagBigAvatar, tvTitle, view, vp);
    }
    // Reached only through a break; id then holds the id of the lookup that returned null,
    // resolved to its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
