/*
 * Wraps the views of a LinearLayout-rooted dialog layout: a close icon, a vote-item list, an
 * add-item row, a content area and a publish text. inflate produces the tree, and bind resolves
 * the children by id, so a binding can only be built over a complete layout. The root appears
 * twice, as rootView and as llDialogLayout, because bind assigns the root to both.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.post.R;

public final class DialogCircleVoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutAddVoteItem;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llDialogLayout;

  @NonNull
  public final RecyclerView rvVoteList;

  @NonNull
  public final TextView tvPublishVote;

  public DialogCircleVoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayer, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout layoutAddVoteItem, @NonNull LinearLayout llDialogLayout,
      @NonNull RecyclerView rvVoteList, @NonNull TextView tvPublishVote) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.ivClose = ivClose;
    this.layoutAddVoteItem = layoutAddVoteItem;
    this.llDialogLayout = llDialogLayout;
    this.rvVoteList = rvVoteList;
    this.tvPublishVote = tvPublishVote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, a null parent makes the
    // addView call below throw, so pass a parent whenever attaching.
    View root = inflater.inflate(R.layout.dialog_circle_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layer;
      LinearLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_add_vote_item;
      LinearLayout layoutAddVoteItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddVoteItem == null) {
        break missingId;
      }

      // Taken from the root between lookups. Because it is not searched for, its id is never
      // written to id and can't appear in the missing-view message.
      LinearLayout llDialogLayout = (LinearLayout) rootView;

      id = R.id.rv_vote_list;
      RecyclerView rvVoteList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoteList == null) {
        break missingId;
      }

      id = R.id.tv_publish_vote;
      TextView tvPublishVote = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishVote == null) {
        break missingId;
      }

      // The root is cast twice, here and earlier for llDialogLayout, so both casts require a
      // LinearLayout root.
      return new DialogCircleVoteBinding((LinearLayout) rootView, contentLayer, ivClose,
          layoutAddVoteItem, llDialogLayout, rvVoteList, tvPublishVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
