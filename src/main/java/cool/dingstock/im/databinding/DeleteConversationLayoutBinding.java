/*
 * Inflates or wraps the delete conversation layout and holds its ConstraintLayout root, an icon
 * and a frame. The inflate overloads hand the inflated view to bind, which looks up both children
 * under the root, casts the root and passes all three to the constructor. Any absent child aborts
 * with a NullPointerException carrying that child's resource name.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.im.R;

public final class DeleteConversationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final FrameLayout deleteLayout;

  public DeleteConversationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull FrameLayout deleteLayout) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.deleteLayout = deleteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, so bind gets the right
    // view; a true flag with a null parent then fails in addView.
    View root = inflater.inflate(R.layout.delete_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteConversationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Lookups run in declared order, so with both children absent only delete_conversation is
    // reported.
    missingId: {
      id = R.id.delete_conversation;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_conversation_fl;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must be a ConstraintLayout or the
      // cast throws.
      return new DeleteConversationLayoutBinding((ConstraintLayout) rootView, deleteIcon,
          deleteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
