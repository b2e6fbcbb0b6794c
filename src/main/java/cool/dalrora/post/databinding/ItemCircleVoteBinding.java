/*
 * Binds a layout whose root is a VoteView and which has no children read by id; bind checks the
 * root for null and casts it.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.widget.vote.VoteView;
import cool.dalrora.post.R;

public final class ItemCircleVoteBinding implements ViewBinding {
  @NonNull
  public final VoteView rootView;

  @Override
  @NonNull
  public final VoteView getRoot() {
    return rootView;
  }

  /**
   * Holds the root only; there are no child fields to fill.
   */
  public ItemCircleVoteBinding(@NonNull VoteView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemCircleVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_circle_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleVoteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a VoteView.
    return new ItemCircleVoteBinding((VoteView) rootView);
  }
}
