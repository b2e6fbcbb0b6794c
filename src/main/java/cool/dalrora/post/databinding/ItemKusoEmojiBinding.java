/*
 * Binds the kuso emoji item: a ConstraintLayout root holding the ImageView emoji_iv. inflate
 * builds the tree, attaches it to a parent if asked and passes it to bind, which finds emoji_iv by
 * id or throws.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

public final class ItemKusoEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id inside the root; bind guarantees it is non-null.
   */
  @NonNull
  public final ImageView emojiIv;

  public ItemKusoEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emojiIv) {
    this.rootView = rootView;
    this.emojiIv = emojiIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKusoEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKusoEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_kuso_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKusoEmojiBinding bind(@NonNull View rootView) {
    int id = R.id.emoji_iv;
    ImageView emojiIv = ViewBindings.findChildViewById(rootView, id);
    if (emojiIv == null) {
      // The message names the id through the root's resources; for example, it ends with the name
      // of emoji_iv.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemKusoEmojiBinding((ConstraintLayout) rootView, emojiIv);
  }
}
