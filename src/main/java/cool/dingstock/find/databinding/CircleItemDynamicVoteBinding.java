/*
 * Binds the circle_item_dynamic_vote layout: a LinearLayout root with delete and edit images and a
 * RecyclerView. bind looks up the three children in order and throws, naming the first one not
 * found, so a successful result always has every field non-null. The inflate overloads only create
 * the tree and pass its root to bind.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class CircleItemDynamicVoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoteDelete;

  @NonNull
  public final AppCompatImageView ivVoteEdit;

  @NonNull
  public final RecyclerView rvPublishVote;

  public CircleItemDynamicVoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoteDelete, @NonNull AppCompatImageView ivVoteEdit,
      @NonNull RecyclerView rvPublishVote) {
    this.rootView = rootView;
    this.ivVoteDelete = ivVoteDelete;
    this.ivVoteEdit = ivVoteEdit;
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
    // Inflating with attach false and adding the view by hand means the return value is the
    // LinearLayout root, not the parent, whichever flag is given.
    View root = inflater.inflate(R.layout.circle_item_dynamic_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemDynamicVoteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    missingId: {
      id = R.id.iv_vote_delete;
      ImageView ivVoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteDelete == null) {
        break missingId;
      }

      id = R.id.iv_vote_edit;
      AppCompatImageView ivVoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteEdit == null) {
        break missingId;
      }

      // Example: if iv_vote_delete and iv_vote_edit exist but rv_publish_vote does not, the break
      // below leaves id at rv_publish_vote, and the error names it.
      id = R.id.rv_publish_vote;
      RecyclerView rvPublishVote = ViewBindings.findChildViewById(rootView, id);
      if (rvPublishVote == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new CircleItemDynamicVoteBinding((LinearLayout) rootView, ivVoteDelete, ivVoteEdit,
          rvPublishVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
