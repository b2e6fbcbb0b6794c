/*
 * Gives typed access to the item_vote_content layout, which holds an EditText and an ImageView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds each child by id
 * beneath the root. If a child is absent, bind throws a NullPointerException naming the first one
 * missing; if both are present, it builds the binding.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class ItemVoteContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editVote;

  @NonNull
  public final ImageView ivClearVoteItem;

  public ItemVoteContentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editVote,
      @NonNull ImageView ivClearVoteItem) {
    this.rootView = rootView;
    this.editVote = editVote;
    this.ivClearVoteItem = ivClearVoteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the view returned and bound is always the layout's own
    // root, never the parent.
    View root = inflater.inflate(R.layout.item_vote_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // edit_vote is checked before iv_clear_vote_item, so a layout lacking both reports
      // edit_vote.
      id = R.id.edit_vote;
      EditText editVote = ViewBindings.findChildViewById(rootView, id);
      if (editVote == null) {
        break missingId;
      }

      id = R.id.iv_clear_vote_item;
      ImageView ivClearVoteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivClearVoteItem == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout, or it throws
      // ClassCastException.
      return new ItemVoteContentBinding((ConstraintLayout) rootView, editVote, ivClearVoteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
