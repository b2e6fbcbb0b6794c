/*
 * Wraps vip_dialog_choicer_layout with no child lookups. bind checks that the root is non-null and
 * casts it to FrameLayout, so getRoot returns that type directly. inflate inflates detached, adds
 * to parent only when attachToParent is true, and passes the root to bind.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

/**
 * Binds vip_dialog_choicer_layout, the VIP plan chooser included in the pay dialog; its root is a
 * FrameLayout and nothing reads views inside it.
 */
public final class VipDialogChoicerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VipDialogChoicerLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogChoicerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogChoicerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_dialog_choicer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogChoicerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when rootView is not a FrameLayout; roots produced by
    // inflate come from this layout.
    return new VipDialogChoicerLayoutBinding((FrameLayout) rootView);
  }
}
