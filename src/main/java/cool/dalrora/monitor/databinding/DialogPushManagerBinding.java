/*
 * Binds the dialog_push_manager layout: a LinearLayout root with a close image, a state container,
 * a RecyclerView and a title. inflate feeds the built tree to bind, which looks up the four
 * children by id in a fixed order and throws naming the first absent one.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.monitor.R;

public final class DialogPushManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view with id close_iv must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView closeIv;

  @NonNull
  public final LinearLayoutCompat llStateView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  public DialogPushManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView closeIv, @NonNull LinearLayoutCompat llStateView,
      @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.llStateView = llStateView;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is appended as the
    // last child of parent.
    View root = inflater.inflate(R.layout.dialog_push_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushManagerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Children are searched only in the subtree under rootView, so an id such as rv that other
    // layouts also use resolves to this dialog's view.
    missingId: {
      id = R.id.close_iv;
      ShapeableImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ll_state_view;
      LinearLayoutCompat llStateView = ViewBindings.findChildViewById(rootView, id);
      if (llStateView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPushManagerBinding((LinearLayout) rootView, closeIv, llStateView, rv, title);
    }
    // Only reached via a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
