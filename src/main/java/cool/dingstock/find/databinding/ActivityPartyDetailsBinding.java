/*
 * Binds the activity_party_details layout, rooted at a RelativeLayout, into fourteen typed
 * references. They cover an app bar with header, a cover ImageView and a ShapeableImageView, title
 * and description texts, a join area with two TextViews, a title bar with back button and title,
 * and a RecyclerView of posts. Both inflate overloads end in bind, which resolves every child by
 * id in a fixed order and returns a complete binding, or throws naming the first id it could not
 * find. The binding holds only final references, so it adds no state beyond the view tree it
 * points into.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.find.R;

public final class ActivityPartyDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView joinIv;

  @NonNull
  public final FrameLayout joinLayer;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ImageView partyCoverIv;

  @NonNull
  public final TextView partyDescTv;

  @NonNull
  public final ShapeableImageView partyIv;

  @NonNull
  public final TextView partyTitleTv;

  @NonNull
  public final RecyclerView postRv;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  public ActivityPartyDetailsBinding(@NonNull RelativeLayout root,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBack, @NonNull TextView joinIv,
      @NonNull FrameLayout joinLayer, @NonNull TextView joinTv,
      @NonNull ConstraintLayout layoutHeader, @NonNull ImageView partyCoverIv,
      @NonNull TextView partyDescTv, @NonNull ShapeableImageView partyIv,
      @NonNull TextView partyTitleTv, @NonNull RecyclerView postRv,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitle) {
    this.root = root;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.joinIv = joinIv;
    this.joinLayer = joinLayer;
    this.joinTv = joinTv;
    this.layoutHeader = layoutHeader;
    this.partyCoverIv = partyCoverIv;
    this.partyDescTv = partyDescTv;
    this.partyIv = partyIv;
    this.partyTitleTv = partyTitleTv;
    this.postRv = postRv;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPartyDetailsBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // Every lookup assigns id first and breaks out on null, so the throw below always reports the
    // view that failed. If appBar and postRv are both absent, only appBar is named because it is
    // searched first.
    missingId: {
      id = R.id.appBar;
      // appBar, layoutHeader and titleBar are stored only as containers; children such as ivBack
      // or tvTitle are found by separate lookups, since the search covers all descendants below
      // rootView.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.join_iv;
      // joinIv is declared a TextView, so this lookup succeeds only if the view is a TextView or
      // subclass; any other class throws ClassCastException at this assignment.
      TextView joinIv = ViewBindings.findChildViewById(rootView, id);
      if (joinIv == null) {
        break missingId;
      }

      id = R.id.join_layer;
      FrameLayout joinLayer = ViewBindings.findChildViewById(rootView, id);
      if (joinLayer == null) {
        break missingId;
      }

      id = R.id.join_tv;
      TextView joinTv = ViewBindings.findChildViewById(rootView, id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.party_cover_iv;
      ImageView partyCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (partyCoverIv == null) {
        break missingId;
      }

      id = R.id.party_desc_tv;
      TextView partyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (partyDescTv == null) {
        break missingId;
      }

      id = R.id.party_iv;
      ShapeableImageView partyIv = ViewBindings.findChildViewById(rootView, id);
      if (partyIv == null) {
        break missingId;
      }

      id = R.id.party_title_tv;
      TextView partyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partyTitleTv == null) {
        break missingId;
      }

      id = R.id.post_rv;
      RecyclerView postRv = ViewBindings.findChildViewById(rootView, id);
      if (postRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after all thirteen children were found.
      return new ActivityPartyDetailsBinding((RelativeLayout) rootView, appBar, ivBack, joinIv,
          joinLayer, joinTv, layoutHeader, partyCoverIv, partyDescTv, partyIv, partyTitleTv, postRv,
          titleBar, tvTitle);
    }
    // Turns the integer id into its package-qualified resource name for the message; this path
    // signals failure with a plain NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPartyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params during inflation. The explicit addView below
    // attaches the root as the last child and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_party_details, parent, false);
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
