/*
 * Binds the activity_hot_rank_detail layout, rooted at a RelativeLayout, into sixteen typed
 * references. They cover an AppBarLayout header, a back button and logo, title and description
 * texts, a discussion count, a join area with its icon and text, a users container and a
 * RecyclerView of posts. Control goes from either inflate overload to bind, which builds the
 * binding only when every lookup succeeds and otherwise throws on the first missing id. The fields
 * are final and read directly by callers, so the binding is a fixed set of the views found at bind
 * time.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cool.dingstock.find.R;

public final class ActivityHotRankDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView addIcon;

  @NonNull
  public final TextView addText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat contentLayer;

  @NonNull
  public final RelativeLayout fLayoutUsers;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTopicHotLogo;

  @NonNull
  public final FrameLayout joinLayer;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvTopicPost;

  @NonNull
  public final LinearLayoutCompat titleBar;

  @NonNull
  public final TextView tvDiscussNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicTitle;

  public ActivityHotRankDetailBinding(@NonNull RelativeLayout root, @NonNull TextView addIcon,
      @NonNull TextView addText, @NonNull AppBarLayout appBar,
      @NonNull LinearLayoutCompat contentLayer, @NonNull RelativeLayout fLayoutUsers,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTopicHotLogo,
      @NonNull FrameLayout joinLayer, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView rvTopicPost, @NonNull LinearLayoutCompat titleBar,
      @NonNull TextView tvDiscussNumber, @NonNull TextView tvTitle, @NonNull TextView tvTopicDesc,
      @NonNull TextView tvTopicTitle) {
    this.root = root;
    this.addIcon = addIcon;
    this.addText = addText;
    this.appBar = appBar;
    this.contentLayer = contentLayer;
    this.fLayoutUsers = fLayoutUsers;
    this.ivBack = ivBack;
    this.ivTopicHotLogo = ivTopicHotLogo;
    this.joinLayer = joinLayer;
    this.layoutHeader = layoutHeader;
    this.rvTopicPost = rvTopicPost;
    this.titleBar = titleBar;
    this.tvDiscussNumber = tvDiscussNumber;
    this.tvTitle = tvTitle;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicTitle = tvTopicTitle;
  }

  @NonNull
  public static ActivityHotRankDetailBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // Any failed lookup jumps past the return to the throw, with id still set to that view's id.
    // For example, with fourteen views found and tv_topic_title missing, the message names
    // tv_topic_title and nothing is constructed.
    missingId: {
      id = R.id.add_iv;
      // addIcon is resolved as a TextView; if the view under this id has another class, the
      // assignment throws ClassCastException instead of taking the missing-view path.
      TextView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_txt;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.appBar;
      // findChildViewById checks each direct child of rootView together with its descendants, so
      // views nested inside appBar are still found by their own lookups. With a duplicated id, the
      // first match under the earliest child wins, and rootView's own id is never matched.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.fLayout_users;
      RelativeLayout fLayoutUsers = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutUsers == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_topic_hot_logo;
      AppCompatImageView ivTopicHotLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicHotLogo == null) {
        break missingId;
      }

      id = R.id.join_layer;
      FrameLayout joinLayer = ViewBindings.findChildViewById(rootView, id);
      if (joinLayer == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_topic_post;
      RecyclerView rvTopicPost = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicPost == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // titleBar is a LinearLayoutCompat in this layout, while the same id name is bound as a
      // ConstraintLayout for party details; each binding casts to its own layout's type.
      LinearLayoutCompat titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_discuss_number;
      TextView tvDiscussNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several share the TextView
      // type, so reordering them would still compile but would wire, for example, tvTitle into
      // tvTopicDesc.
      return new ActivityHotRankDetailBinding((RelativeLayout) rootView, addIcon, addText, appBar,
          contentLayer, fLayoutUsers, ivBack, ivTopicHotLogo, joinLayer, layoutHeader, rvTopicPost,
          titleBar, tvDiscussNumber, tvTitle, tvTopicDesc, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityHotRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, with parent used only for layout params. Attaching
    // happens explicitly afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hot_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
