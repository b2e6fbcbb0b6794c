/*
 * Binds dialog_bp_choose_time_type, a FrameLayout root holding a LinearLayout content area, a
 * SimplePickerView and three TextViews. inflate builds the tree and hands it to bind. bind
 * resolves each required child in order and either returns a complete binding or throws, naming
 * the first id not found. container is the root FrameLayout itself, so it and rootView reference
 * the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

import top.leefeng.datepicker.SimplePickerView;

public final class DialogBpChooseTimeTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimplePickerView pickerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  public DialogBpChooseTimeTypeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayer, @NonNull FrameLayout container,
      @NonNull SimplePickerView pickerView, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.container = container;
    this.pickerView = pickerView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBpChooseTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBpChooseTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater only borrows parent for layout params. Attaching is left to
    // the addView call so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_bp_choose_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBpChooseTimeTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id pointing at the missing view for
    // the error message after the block.
    missingId: {
      id = R.id.content_layer;
      LinearLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      // The cast runs only after content_layer is found. A non-FrameLayout root that lacks
      // content_layer reports the missing id, while one that has it throws ClassCastException
      // here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.picker_view;
      SimplePickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      return new DialogBpChooseTimeTypeBinding((FrameLayout) rootView, contentLayer, container,
          pickerView, tvCancel, tvSubmit, tvTips);
    }
    // Example: if tv_submit is absent, content_layer, picker_view and tv_cancel are found first,
    // and id is left as R.id.tv_submit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
