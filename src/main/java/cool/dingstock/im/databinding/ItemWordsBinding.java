/*
 * Binding of item_words: a fast-reply phrase of the conversation's input panel.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.im.R;

/**
 * Exposes the phrase row's root FrameLayout and its text view as fields, resolved once by bind.
 */
public final class ItemWordsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemWordsBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching. When attachment is
    // asked for, it happens by addView, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the id being looked up so that the exception after the block can name it by its
      // resource name.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, matching the type of the rootView field.
      return new ItemWordsBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
