/*
 * Ties the itemview_share layout to typed fields for a cover ImageView and a title TextView under
 * a ConstraintLayout root. bind resolves the two child ids in order and throws naming the first
 * one missing. The root field is not looked up at all but is the bound view itself.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class ItemviewShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareCover;

  /**
   * Same object as rootView; bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvShareTitle;

  public ItemviewShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareCover, @NonNull ConstraintLayout root,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivShareCover = ivShareCover;
    this.root = root;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.itemview_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_share_cover;
      ImageView ivShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCover == null) {
        break missingId;
      }

      // No id lookup here, so this step can never trigger the missing-view error; a root that is
      // not a ConstraintLayout fails with ClassCastException at this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new ItemviewShareBinding((ConstraintLayout) rootView, ivShareCover, root,
          tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
