/*
 * Binds the item_keyword layout, a FrameLayout root with a delete ImageView and a TextView.
 * inflate creates the tree and calls bind, which finds both children by ID in order and throws
 * naming the first one absent.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;

public final class ItemKeywordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView textView;

  /**
   * The constructor takes the views as given and checks nothing; bind only calls it after every
   * lookup has returned non-null.
   */
  public ItemKeywordBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteImage,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // delete_iv is checked before text, so if both are missing the error names delete_iv.
      id = R.id.delete_iv;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; otherwise
      // ClassCastException replaces the missing-view error.
      return new ItemKeywordBinding((FrameLayout) rootView, deleteImage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
