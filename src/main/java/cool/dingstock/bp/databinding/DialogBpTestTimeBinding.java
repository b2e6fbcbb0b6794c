/*
 * Binds dialog_bp_test_time, a FrameLayout root holding a LinearLayout content area, a
 * ConstraintLayout recorder area, a RecyclerView and four TextViews. inflate builds the tree and
 * passes it to bind, which looks up each required child in order. bind returns a binding only when
 * all of them exist, and otherwise throws naming the first missing id. container and rootView both
 * hold the root FrameLayout, and every field is fixed after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class DialogBpTestTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView reTest;

  @NonNull
  public final ConstraintLayout recorderLayer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAns;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  public DialogBpTestTimeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayer, @NonNull FrameLayout container,
      @NonNull TextView reTest, @NonNull ConstraintLayout recorderLayer,
      @NonNull RecyclerView rv, @NonNull TextView tvAns, @NonNull TextView tvSubmit,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.container = container;
    this.reTest = reTest;
    this.recorderLayer = recorderLayer;
    this.rv = rv;
    this.tvAns = tvAns;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBpTestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the view unattached, and its root layout_ attributes produce
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBpTestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater. parent only shapes layout params, and the
    // explicit addView attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bp_test_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBpTestTimeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the throw, with id set to the lookup
    // that returned null.
    missingId: {
      id = R.id.content_layer;
      LinearLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches beneath the given view, not
      // the view itself. A non-FrameLayout root throws ClassCastException here once content_layer
      // has been found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.re_test;
      TextView reTest = ViewBindings.findChildViewById(rootView, id);
      if (reTest == null) {
        break missingId;
      }

      id = R.id.recorder_layer;
      ConstraintLayout recorderLayer = ViewBindings.findChildViewById(rootView, id);
      if (recorderLayer == null) {
        break missingId;
      }

      // rv must be a RecyclerView. The lookup's generic return type is inferred from this
      // variable, so a view of another type with this id fails with ClassCastException rather than
      // returning null.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_ans;
      TextView tvAns = ViewBindings.findChildViewById(rootView, id);
      if (tvAns == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogBpTestTimeBinding((FrameLayout) rootView, contentLayer, container, reTest,
          recorderLayer, rv, tvAns, tvSubmit, tvTips);
    }
    // Example: if tv_ans is missing, content_layer, re_test, recorder_layer and rv are found
    // first, and id is left as R.id.tv_ans for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
