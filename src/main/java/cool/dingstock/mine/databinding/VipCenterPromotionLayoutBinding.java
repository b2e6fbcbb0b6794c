/*
 * Binds a promotion code layout: a FrameLayout root holding a check TextView and an EditText.
 * inflate builds the tree from the layout resource and hands it to bind, which resolves the two
 * children by id and throws on the first missing one. The container field is the root itself.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class VipCenterPromotionLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView codeCheck;

  @NonNull
  public final EditText kolEdit;

  /**
   * Aliases rootView; it is the same FrameLayout, not a nested child.
   */
  @NonNull
  public final FrameLayout container;

  public VipCenterPromotionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView codeCheck, @NonNull EditText kolEdit, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.codeCheck = codeCheck;
    this.kolEdit = kolEdit;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_center_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterPromotionLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.code_check_tv;
      TextView codeCheck = ViewBindings.findChildViewById(rootView, id);
      if (codeCheck == null) {
        break missingId;
      }

      id = R.id.kol_edit;
      // A view under kol_edit that is not an EditText fails this assignment with
      // ClassCastException rather than the missing-view error.
      EditText kolEdit = ViewBindings.findChildViewById(rootView, id);
      if (kolEdit == null) {
        break missingId;
      }

      // Runs after both lookups succeed; a root of another type throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new VipCenterPromotionLayoutBinding((FrameLayout) rootView, codeCheck, kolEdit,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
