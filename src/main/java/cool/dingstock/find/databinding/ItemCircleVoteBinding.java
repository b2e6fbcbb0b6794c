/*
 * Wraps the root of item_circle_vote, whose root view is itself a VoteView, so the binding exposes
 * that view directly and needs no child lookups.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.widget.vote.VoteView;
import cool.dingstock.find.R;

public final class ItemCircleVoteBinding implements ViewBinding {
  @NonNull
  public final VoteView rootView;

  public ItemCircleVoteBinding(@NonNull VoteView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VoteView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root by hand when asked; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_circle_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleVoteBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check reports it as a
    // NullPointerException named rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a VoteView.
    return new ItemCircleVoteBinding((VoteView) rootView);
  }
}
