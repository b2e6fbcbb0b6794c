/*
 * Binds the dialog_order_category layout, whose root is a LinearLayoutCompat holding an ImageView
 * and five TextViews. inflate always builds the tree unattached and then calls bind, which
 * resolves each child by id within the root and throws if one is missing. The llMonitorDetailPop
 * reference is not looked up at all: it is the root itself.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

public final class DialogOrderCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView img;

  /**
   * Always the same object as rootView, since bind fills both from the one root view; changing one
   * changes the other.
   */
  @NonNull
  public final LinearLayoutCompat llMonitorDetailPop;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderResult;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvToSet;

  public DialogOrderCategoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView img,
      @NonNull LinearLayoutCompat llMonitorDetailPop, @NonNull TextView tvConfirm,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderResult,
      @NonNull TextView tvOrderState, @NonNull TextView tvToSet) {
    this.rootView = rootView;
    this.img = img;
    this.llMonitorDetailPop = llMonitorDetailPop;
    this.tvConfirm = tvConfirm;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderResult = tvOrderResult;
    this.tvOrderState = tvOrderState;
    this.tvToSet = tvToSet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the root is added to parent afterwards, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_order_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCategoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root view doubles as this child, so the cast here throws ClassCastException when the
      // root is another type, even though img was already found.
      LinearLayoutCompat llMonitorDetailPop = (LinearLayoutCompat) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_desc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_result;
      TextView tvOrderResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderResult == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_to_set;
      TextView tvToSet = ViewBindings.findChildViewById(rootView, id);
      if (tvToSet == null) {
        break missingId;
      }

      // Reaching this line means all six id lookups succeeded; rootView is cast a second time for
      // the rootView field.
      return new DialogOrderCategoryBinding((LinearLayoutCompat) rootView, img, llMonitorDetailPop,
          tvConfirm, tvOrderDesc, tvOrderResult, tvOrderState, tvToSet);
    }
    // For example, a tree with img and tv_confirm but no tv_order_desc stops at the third lookup,
    // and the message carries the full resource name of tv_order_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
