/*
 * Binds the bp_result_hint_dialog_layout layout into one object. The layout is a FrameLayout root
 * holding a confirm button, a content container, a never_hint_tv text and a RecyclerView. inflate
 * creates the layout and passes its root to bind, which resolves each child in turn and then
 * returns the finished object or throws naming the first missing id. The root frame is stored both
 * as rootView and as rootFrame.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class BpResultHintDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentLayer;

  @NonNull
  public final TextView neverHintTv;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView rv;

  /**
   * bind passes the same FrameLayout for rootView and rootFrame.
   */
  public BpResultHintDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton, @NonNull LinearLayout contentLayer,
      @NonNull TextView neverHintTv, @NonNull FrameLayout rootFrame, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayer = contentLayer;
    this.neverHintTv = neverHintTv;
    this.rootFrame = rootFrame;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpResultHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpResultHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bp_result_hint_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpResultHintDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the exception below, with id still holding the id that failed.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.never_hint_tv;
      TextView neverHintTv = ViewBindings.findChildViewById(rootView, id);
      if (neverHintTv == null) {
        break missingId;
      }

      // Cast instead of looked up because findChildViewById never matches the root itself.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rv;
      // rv is looked up last, so a layout missing both never_hint_tv and rv reports never_hint_tv.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new BpResultHintDialogLayoutBinding((FrameLayout) rootView, confirmButton,
          contentLayer, neverHintTv, rootFrame, rv);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
