/*
 * Binds the home_fragment_dingchao_layout_new layout, whose root is a LinearLayout, to typed
 * fields. The inflate overloads create the tree and delegate to bind. bind resolves thirteen child
 * ids in a fixed order and builds the instance only when all of them are present. Compared with
 * HomeFragmentDingchaoLayoutBinding, this layout has no app bar or refresh layout but carries a
 * top bar with message, search and sign icons and a tagUnread view.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.widget.NoScrollViewPager;
import cool.dingstock.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentDingchaoLayoutNewBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot; touchRoot refers to the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled by casting rootView in bind, not by an id lookup, so it is always identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout touchRoot;

  @NonNull
  public final ImageView publishIv;

  @NonNull
  public final ShapeableImageView homeActivityIv;

  @NonNull
  public final NoScrollViewPager postViewPager;

  @NonNull
  public final MagicIndicator postTab;

  @NonNull
  public final LinearLayout homeTopBar;

  @NonNull
  public final ShapeableImageView floatAd;

  @NonNull
  public final ImageView floatAdClose;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat floatAdLayout;

  @NonNull
  public final AppCompatImageView messageIv;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final AppCompatImageView signIv;

  @NonNull
  public final View tagUnread;

  /**
   * Plain field assignment with no validation; only bind ensures the views belong to one inflated
   * tree.
   */
  public HomeFragmentDingchaoLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout touchRoot, @NonNull ImageView publishIv,
      @NonNull ShapeableImageView homeActivityIv, @NonNull NoScrollViewPager postViewPager,
      @NonNull MagicIndicator postTab, @NonNull LinearLayout homeTopBar,
      @NonNull ShapeableImageView floatAd, @NonNull ImageView floatAdClose,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayoutCompat floatAdLayout,
      @NonNull AppCompatImageView messageIv, @NonNull AppCompatImageView searchIv,
      @NonNull AppCompatImageView signIv, @NonNull View tagUnread) {
    this.rootView = rootView;
    this.touchRoot = touchRoot;
    this.publishIv = publishIv;
    this.homeActivityIv = homeActivityIv;
    this.postViewPager = postViewPager;
    this.postTab = postTab;
    this.homeTopBar = homeTopBar;
    this.floatAd = floatAd;
    this.floatAdClose = floatAdClose;
    this.layoutTop = layoutTop;
    this.floatAdLayout = floatAdLayout;
    this.messageIv = messageIv;
    this.searchIv = searchIv;
    this.signIv = signIv;
    this.tagUnread = tagUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root somewhere.
   */
  @NonNull
  public static HomeFragmentDingchaoLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDingchaoLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater never adds the view. The addView below
    // does that, keeping the returned binding rooted at the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.home_fragment_dingchao_layout_new, parent, false);
    // If this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDingchaoLayoutNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    // A null lookup breaks out of this block, which skips the constructor call and falls through
    // to the exception.
    missingId: {
      // Throws ClassCastException if the inflated root is not a LinearLayout, before any child is
      // checked.
      LinearLayout touchRoot = (LinearLayout) rootView;

      id = R.id.circle_activity_topic_detail_publish_iv;
      // Finds a descendant of rootView with this id, or returns null if there is none.
      ImageView publishIv = ViewBindings.findChildViewById(rootView, id);
      if (publishIv == null) {
        break missingId;
      }

      id = R.id.home_activity_iv;
      ShapeableImageView homeActivityIv = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityIv == null) {
        break missingId;
      }

      id = R.id.home_fragment_post_vp;
      NoScrollViewPager postViewPager = ViewBindings.findChildViewById(rootView, id);
      if (postViewPager == null) {
        break missingId;
      }

      id = R.id.home_post_tab;
      MagicIndicator postTab = ViewBindings.findChildViewById(rootView, id);
      if (postTab == null) {
        break missingId;
      }

      id = R.id.home_top_bar;
      LinearLayout homeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBar == null) {
        break missingId;
      }

      id = R.id.iv_float_ad;
      ShapeableImageView floatAd = ViewBindings.findChildViewById(rootView, id);
      if (floatAd == null) {
        break missingId;
      }

      id = R.id.iv_float_ad_close;
      ImageView floatAdClose = ViewBindings.findChildViewById(rootView, id);
      if (floatAdClose == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_float_ad;
      LinearLayoutCompat floatAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatAdLayout == null) {
        break missingId;
      }

      id = R.id.message_iv;
      AppCompatImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.sign_iv;
      AppCompatImageView signIv = ViewBindings.findChildViewById(rootView, id);
      if (signIv == null) {
        break missingId;
      }

      id = R.id.tag_unread;
      View tagUnread = ViewBindings.findChildViewById(rootView, id);
      if (tagUnread == null) {
        break missingId;
      }

      // Only reachable when none of the thirteen checks broke out, so each field receives a
      // non-null view.
      return new HomeFragmentDingchaoLayoutNewBinding((LinearLayout) rootView, touchRoot, publishIv,
          homeActivityIv, postViewPager, postTab, homeTopBar, floatAd, floatAdClose, layoutTop,
          floatAdLayout, messageIv, searchIv, signIv, tagUnread);
    }
    // Converts the id into a readable resource name for the message. If message_iv were missing,
    // the first nine lookups would succeed, id would hold R.id.message_iv, and that name would be
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at the first missing id; later ids are not checked, so a layout with several absent
    // views reports them one per attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
