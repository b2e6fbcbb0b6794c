/*
 * Binds the circle_item_dynamic_vote layout, a LinearLayout root with three ImageViews and the
 * RecyclerView rvPublishVote. inflate builds the tree and bind fills the fields, throwing
 * NullPointerException with the resource name of the first ID it cannot find. The code only
 * gathers references: nothing here sets an adapter or layout manager on the RecyclerView.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class CircleItemDynamicVoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoteDelete;

  @NonNull
  public final ImageView ivVoteEdit;

  @NonNull
  public final ImageView ivVoteLogo;

  /**
   * Any view found under rv_publish_vote must be a RecyclerView; any other type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RecyclerView rvPublishVote;

  public CircleItemDynamicVoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoteDelete, @NonNull ImageView ivVoteEdit, @NonNull ImageView ivVoteLogo,
      @NonNull RecyclerView rvPublishVote) {
    this.rootView = rootView;
    this.ivVoteDelete = ivVoteDelete;
    this.ivVoteEdit = ivVoteEdit;
    this.ivVoteLogo = ivVoteLogo;
    this.rvPublishVote = rvPublishVote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemDynamicVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemDynamicVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself, which bind needs for its cast. A
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.circle_item_dynamic_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemDynamicVoteBinding bind(@NonNull View rootView) {
    int id;
    // The checks run delete, edit, logo, then the list, so with both iv_vote_edit and
    // rv_publish_vote missing the message names iv_vote_edit.
    missingId: {
      id = R.id.iv_vote_delete;
      ImageView ivVoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteDelete == null) {
        break missingId;
      }

      id = R.id.iv_vote_edit;
      ImageView ivVoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteEdit == null) {
        break missingId;
      }

      id = R.id.iv_vote_logo;
      ImageView ivVoteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteLogo == null) {
        break missingId;
      }

      id = R.id.rv_publish_vote;
      RecyclerView rvPublishVote = ViewBindings.findChildViewById(rootView, id);
      if (rvPublishVote == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new CircleItemDynamicVoteBinding((LinearLayout) rootView, ivVoteDelete, ivVoteEdit,
          ivVoteLogo, rvPublishVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
