/*
 * Gives typed access to the activity_nearby_details layout: a RelativeLayout root plus eleven
 * children, including an app bar, a header, a refresh layout and a post list. The inflate
 * overloads create the tree and delegate to bind, which finds each child by id in a fixed order
 * and only then calls the constructor. A missing child aborts binding with an exception naming
 * that id. A returned object therefore always has all twelve references set, and they stay fixed
 * afterwards.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.post.R;

public final class ActivityNearbyDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView headerBgIv;

  @NonNull
  public final AppBarLayout homeFragmentAppBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvLocationPost;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView topicCoverIv;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the given views directly; any caller other than bind must supply non-null views
   * itself.
   */
  public ActivityNearbyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerBgIv, @NonNull AppBarLayout homeFragmentAppBarLayout,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView rvLocationPost, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView topicCoverIv,
      @NonNull TextView tvLocationDesc, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headerBgIv = headerBgIv;
    this.homeFragmentAppBarLayout = homeFragmentAppBarLayout;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.rvLocationPost = rvLocationPost;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.topicCoverIv = topicCoverIv;
    this.tvLocationDesc = tvLocationDesc;
    this.tvLocationTitle = tvLocationTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityNearbyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityNearbyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the parent only lends its layout params,
    // and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_nearby_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order, and each break leaves id at the one that failed. If
    // header_bg_iv and home_fragment_appBarLayout exist but iv_back does not, the block ends on
    // the third lookup and the error names iv_back, even if later views are also absent.
    missingId: {
      id = R.id.header_bg_iv;
      ImageView headerBgIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBgIv == null) {
        break missingId;
      }

      id = R.id.home_fragment_appBarLayout;
      AppBarLayout homeFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_location_post;
      RecyclerView rvLocationPost = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationPost == null) {
        break missingId;
      }

      // findChildViewById searches only under rootView, so ids shared with other layouts, such as
      // this one, cannot pick up views from elsewhere.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic_cover_iv;
      ImageView topicCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (topicCoverIv == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityNearbyDetailsBinding((RelativeLayout) rootView, headerBgIv,
          homeFragmentAppBarLayout, ivBack, layoutHeader, rvLocationPost, smartRefreshLayout,
          titleBar, topicCoverIv, tvLocationDesc, tvLocationTitle, tvTitle);
    }
    // Maps the integer id to its resource name for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
