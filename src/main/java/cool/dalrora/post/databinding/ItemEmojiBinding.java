/*
 * Binds the emoji item: a ConstraintLayout root and the TextView emoji_tv inside it. inflate
 * creates the tree and delegates to bind, which looks up emoji_tv and throws a
 * NullPointerException with its resource name if it is absent.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emojiTv;

  public ItemEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emojiTv) {
    this.rootView = rootView;
    this.emojiTv = emojiTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // With one required child the check is inline, and id is resolved to its name only on the
    // failure path.
    int id = R.id.emoji_tv;
    TextView emojiTv = ViewBindings.findChildViewById(rootView, id);
    if (emojiTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root of any other type throws ClassCastException.
    return new ItemEmojiBinding((ConstraintLayout) rootView, emojiTv);
  }
}
